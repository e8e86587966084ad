/*
 * Shows withdrawal records in a RecyclerView list. setData, addData and clear keep a local copy of
 * the records and give ListAdapter a fresh snapshot of it, and DiffUtil uses BillDiffCallback to
 * work out what changed. onBindViewHolder passes each record, plus one date formatter that all
 * holders share, to ViewHolder.bind. bind maps coinType and status to the labels, the time shown,
 * the amount and the status colour.
 */
package pw.z.common.feature.wallet.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.common.databinding.ItemWithdrawRecordBinding
import pw.z.common.feature.wallet.bean.response.WithdrawDetailRecord

/**
 * 提现记录数据适配器
 * 处理资金流水列表的展示逻辑
 */
class WithdrawRecordAdapter : ListAdapter<WithdrawDetailRecord, WithdrawRecordAdapter.ViewHolder>(BillDiffCallback()) {
    // 本地存储数据列表，用于分页加载
    private val dataList = mutableListOf<WithdrawDetailRecord>()

    // 日期格式化工具
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault())

    // 账单类型标识
    var billType: Int = 0

    /**
     * 设置数据列表
     */
    fun setData(data: List<WithdrawDetailRecord>) {
        // Replaces everything held. Submitting dataList.toList() instead of dataList gives
        // ListAdapter a new list instance each time, since it ignores a resubmitted identical
        // list.
        dataList.clear()
        dataList.addAll(data)
        submitList(dataList.toList())
    }

    /**
     * 添加数据到列表（分页加载）
     */
    fun addData(data: List<WithdrawDetailRecord>) {
        // Appends a page after the records already held, in arrival order; nothing is
        // deduplicated, so the same page added twice shows twice.
        dataList.addAll(data)
        submitList(dataList.toList())
    }

    /**
     * 清空数据
     */
    fun clear() { 
        // Empties the local copy too, so a later addData starts from nothing instead of re-showing
        // old pages.
        dataList.clear()
        submitList(emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, dateFormat)
    }

    /**
     * Counts currentList, the list ListAdapter has applied, rather than dataList, which may
     * already hold newer records while a diff is pending.
     */
    override fun getItemCount(): Int = currentList.size

    class BillDiffCallback : DiffUtil.ItemCallback<WithdrawDetailRecord>() {
        /**
         * Both checks compare whole records with ==, so a record whose fields change is treated as
         * one item removed and another inserted, not as an updated item.
         */
        override fun areItemsTheSame(oldItem: WithdrawDetailRecord, newItem: WithdrawDetailRecord): Boolean {
            return oldItem == newItem // 使用数据类的equals方法
        }

        override fun areContentsTheSame(oldItem: WithdrawDetailRecord, newItem: WithdrawDetailRecord): Boolean {
            return oldItem == newItem // 使用数据类的equals方法
        }
    }

    /**
     * 资金流水列表项视图持有者
     */
    class ViewHolder(private val binding: ItemWithdrawRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定提现记录数据到视图
         */
        fun bind(record: WithdrawDetailRecord, dateFormat: SimpleDateFormat) {
            // 设置提现类型
            val typeText = if (record.coinType == 1) {
                "点点币提现"
            } else {
                "魅力值提现"
            }
            binding.tvBusinessDesc.text = typeText

            // 设置时间（根据状态显示不同时间）
            val timeToShow = if (record.status == 3) { // 已完成
                // 显示到账时间
                dateFormat.format(Date(record.completedTime?.toLong() ?: 0L))
            } else {
                // 显示申请时间
                dateFormat.format(Date(record.applyTime?.toLong() ?: 0L))
            }
            // Status 3 shows completedTime and any other status shows applyTime, and a null time
            // is formatted from 0L. The formatter is the adapter's single shared instance, so
            // binding must stay on one thread.
            binding.tvTime.text = timeToShow

            // 设置提现金额
            binding.tvAmount.text = record.actualAmount.trimTrailingZeros()

            // 设置状态和对应颜色
            val statusColor = when (record.status) {
                // Colour and text follow the same cases: 3 and 4 each get their own, and any other
                // value, for example 1, gets the in-progress colour and text.
                3 -> Color.parseColor("#36AC00") // 成功 - 绿色
                4 -> Color.parseColor("#FF5050") // 失败 - 红色
                else -> Color.parseColor("#FFC300") // 进行中 - 橙色
            }
            binding.tvStatus.setTextColor(statusColor)

            // 设置状态文本
            val statusText = when (record.status) {
                3 -> "已完成"
                4 -> "提现失败"
                else -> "进行中"
            }
            binding.tvStatus.text = statusText
        }
    }
}
