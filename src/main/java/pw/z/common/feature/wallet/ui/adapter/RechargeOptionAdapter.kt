/*
 * Lists recharge options with single selection stored on each RechargeOption's isSelected flag.
 * Clicks recompute selection by index and notify with the "selected" payload, so bindDataPayloads
 * updates only the row's selected state. The type value is copied into every binding at inflation.
 */
package pw.z.common.feature.wallet.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.common.databinding.DtCItemRechargeOptionBinding
import pw.z.common.feature.wallet.bean.response.RechargeOption

class RechargeOptionAdapter : BaseRecyclerViewAdapter<RechargeOption, DtCItemRechargeOptionBinding>() {
    var type = 1

    fun getSelectedOption(): RechargeOption? = dataList.find { it.isSelected }

    fun setAllSelected(array: Boolean){
        dataList.forEach { it.isSelected = array }
        // Unlike the click path, this rebinds every row fully rather than sending the payload.
        notifyDataSetChanged()
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): DtCItemRechargeOptionBinding =
        DtCItemRechargeOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            this.type=this@RechargeOptionAdapter.type
        }

    override fun bindData(holder: BaseViewHolder<DtCItemRechargeOptionBinding>, item: RechargeOption) {
        // Exceptions during binding are swallowed by runCatching.
        holder.binding.runCatching {
            tvDiamondCount.text = item.iconAmount.toString()
            tvPrice.text = "¥${item.price.trimTrailingZeros()}"
            // 绑定时设置选中态
            root.isSelected = item.isSelected
            root.setThrottledClickListener {
                // 重新获取最新的position和item，避免onBindViewHolder绑定时的position已变化
                val currentPosition = holder.bindingAdapterPosition
                val currentItem = this@RechargeOptionAdapter.getItemOrNull(currentPosition) ?: return@setThrottledClickListener
                // 仅选中当前点击项
                dataList.forEachIndexed { idx, opt ->
                    opt.isSelected = (idx == currentPosition)
                }
                notifyItemRangeChanged(0, itemCount, "selected")
                onItemClick?.invoke(currentPosition, currentItem)
            }
        }
    }

    override fun bindDataPayloads(
        holder: BaseViewHolder<DtCItemRechargeOptionBinding>,
        item: RechargeOption,
        payloads: List<Any>
    ) {
        super.bindDataPayloads(holder, item, payloads)
        val payload = payloads.firstOrNull()
        if (payload == "selected") {
            holder.binding.root.isSelected = item.isSelected
        }
    }
}
