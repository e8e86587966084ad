/*
 * Displays bill records in a RecyclerView through ListAdapter diffing. The adapter keeps its own
 * running list, which paging calls replace, extend or empty, and each change submits a fresh copy
 * of it. BillDiffCallback matches rows by id and then compares contents. When a row is bound, it
 * formats the creation time and picks the amount's sign and colour from the adapter-wide billType
 * and, for mixed records, from each record's tradeType.
 */
package pw.z.common.feature.wallet.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ResourceIds
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.common.databinding.ItemBillBinding
import pw.z.common.feature.wallet.bean.response.BillDetailRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BillAdapter : ListAdapter<BillDetailRecord, BillAdapter.BillViewHolder>(BillDiffCallback()) {

    /**
     * This is the accumulated source of truth. ListAdapter only ever receives copies of it, so
     * later mutations here never alter the list DiffUtil is comparing against.
     */
    private val dataList = mutableListOf<BillDetailRecord>()
    /**
     * A single formatter in the default locale is created once and reused for every bind.
     */
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault())
    /**
     * billType is read only when a row binds. Changing it does not redraw rows already on screen
     * until they are bound again.
     */
    var billType: Int = 0 // 账单类型 0:收支记录, 1:收入记录, 其他:支出记录

    fun setData(data: List<BillDetailRecord>) {
        dataList.clear()
        dataList.addAll(data)
        // The list is passed as a copy because ListAdapter ignores a submit of the same list
        // instance it already holds, so submitting dataList itself after mutating it would show
        // nothing new.
        submitList(dataList.toList())
    }

    fun addData(data: List<BillDetailRecord>) {
        // Pages are appended as given. Records that repeat an existing id are kept, and DiffUtil
        // then sees two items with the same id.
        dataList.addAll(data)
        submitList(dataList.toList())
    }

    fun clear() {
        dataList.clear()
        submitList(emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val binding = ItemBillBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BillViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        holder.bind(getItem(position), dateFormat, billType)
    }

    // 条目数量以已提交的列表为准
    override fun getItemCount(): Int = currentList.size

    class BillViewHolder(private val binding: ItemBillBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(record: BillDetailRecord, dateFormat: SimpleDateFormat, billType: Int) {
            // 设置业务描述
            binding.tvBusinessDesc.text = record.businessDesc ?: ""

            // 格式化时间
            val timestamp = record.createTime?.toLongOrNull() ?: 0L
            val date = Date(timestamp)
            binding.tvTime.text = dateFormat.format(date)

            // 格式化金额
            val operateCoins = record.operateCoins.trimTrailingZeros()
            // For example, billType 1 always gives "+" even when tradeType is 2. billType 0 with
            // tradeType 2 gives "-". Any other billType always gives "-".
            val amountText = when (billType) {
                1 -> "+$operateCoins" // 收入记录
                0 -> {
                    // 收支记录：根据交易类型显示正负号
                    if (record.tradeType == 1) "+$operateCoins" else "-$operateCoins" // 1:收入
                }
                else -> "-$operateCoins" // 支出记录
            }
            binding.tvAmount.text = amountText

            // 根据收入/支出类型设置颜色
            val colorId = when (billType) {
                1 -> ResourceIds.Color2.color_8C7DFC // 收入
                0 -> {
                    // 收支记录：根据交易类型设置颜色
                    if (record.tradeType == 1) {
                        ResourceIds.Color2.color_8C7DFC // 收入
                    } else {
                        ResourceIds.Color2.color_85_010101 // 支出
                    }
                }
                else -> ResourceIds.Color2.color_85_010101 // 支出
            }
            binding.tvAmount.setTextColor(binding.root.context.getColor(colorId))
        }
    }

    class BillDiffCallback : DiffUtil.ItemCallback<BillDetailRecord>() {
        override fun areItemsTheSame(oldItem: BillDetailRecord, newItem: BillDetailRecord): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BillDetailRecord, newItem: BillDetailRecord): Boolean {
            return oldItem == newItem
        }
    }
}
