/*
 * Shows DictItem labels as selectable tags, in single-select or multi-select mode depending on
 * isSingle. Selection is held in each item's selected flag. Because setData copies item
 * references, the caller's objects see the change. A tap updates the flags, calls the select
 * listener and redraws, so each rebind restyles the text, star and weight.
 */
package pw.z.evnoren.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.z.evnoren.bean.response.DictItem
import pw.z.evnoren.databinding.ItemSettleinTagSelectBinding

/**
 * SettleIn 标签选择适配器
 * @param isSingle 是否仅允许单选（true=整个列表只能选1个，false=多选）
 */
class SettleInTagSelectAdapter(
    val isSingle: Boolean
) : RecyclerView.Adapter<SettleInTagSelectAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    private val list = mutableListOf<DictItem>()

    /**
     * The list is replaced with the given items, keeping their existing selected flags as the
     * starting state.
     */
    fun setData(data: List<DictItem>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Takes no arguments, so the owner must read the selected flags on its own DictItem objects.
     */
    private var onSelectListener: (() -> Unit)? = null

    fun setOnSelectListener(selectChangeAction: () -> Unit) {
        this.onSelectListener = selectChangeAction
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemSettleinTagSelectBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(val binding: ItemSettleinTagSelectBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DictItem) {
            // Captured at bind time. The multi-select toggle stays accurate because every tap
            // rebinds all rows through notifyDataSetChanged.
            val isSelected = item.selected
            binding.run {
                // 标签文字
                tvLabelName.text = item.value
                // 选中态
                tvLabelName.isSelected = isSelected
                // 选中态：显示星标
                ivLabelStar.visibility = if (isSelected) View.VISIBLE else View.GONE
                // 选中态：加粗字体
                if (isSelected) {
                    tvLabelName.setTypeface(null, Typeface.BOLD)
                } else {
                    tvLabelName.setTypeface(null, Typeface.NORMAL)
                }
                // 点击事件
                root.setOnClickListener {
                    // In single mode, tapping the selected tag again keeps it selected; only multi
                    // mode lets a tap unselect.
                    if (isSingle) {
                        // 单选：先全部取消，再选中当前
                        list.forEach { it.selected = false }
                        item.selected = true
                    } else {
                        // 多选：切换当前项状态
                        item.selected = !isSelected
                    }
                    onSelectListener?.invoke()
                    notifyDataSetChanged()
                }
            }
        }
    }
}
