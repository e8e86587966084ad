/*
 * Shows recharge options inside a dialog with single selection and an optional recommended badge.
 * Selection state lives on the RechargeOption objects themselves. Selection changes are broadcast
 * with the "selected" payload so that bindDataPayloads only refreshes the row's selected state.
 * The badge, in contrast, is drawn only in the full bind.
 */
package pw.z.common.feature.wallet.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.common.databinding.DtCItemRechargeDialogOptionBinding
import pw.z.common.feature.wallet.bean.response.RechargeOption

class RechargeDialogOptionAdapter :
    BaseRecyclerViewAdapter<RechargeOption, DtCItemRechargeDialogOptionBinding>() {
    
    /**
     * The value is copied into each binding only when its view is inflated, so it must be set
     * before the list first creates rows.
     */
    var type:Int =1;

    /**
     * -1 means no row shows the badge.
     */
    private var recommendedPosition: Int = -1

    fun getSelectedOption(): RechargeOption? = dataList.find { it.isSelected }

    fun setAllSelected(array: Boolean) {
        dataList.forEach { it.isSelected = array }
        notifyItemRangeChanged(0, itemCount, "selected")
    }

    // 设置推荐选项位置并刷新
    fun setRecommendedPosition(position: Int) {
        recommendedPosition = position
        // A full rebind is required because tvRecommend visibility is set only in bindData and
        // never on the payload path.
        notifyDataSetChanged()
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): DtCItemRechargeDialogOptionBinding =
        DtCItemRechargeDialogOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            this.type=this@RechargeDialogOptionAdapter.type
        }

    override fun bindData(
        holder: BaseViewHolder<DtCItemRechargeDialogOptionBinding>,
        item: RechargeOption
    ) {
        // runCatching swallows any exception thrown while binding, leaving that row partly filled.
        holder.binding.runCatching {
            tvDiamondCount.text = item.iconAmount.toString()
            tvPrice.text = "¥${item.price.trimTrailingZeros()}"
            // 绑定时设置选中态
            root.isSelected = item.isSelected
            // 绑定时处理推荐标签显示
            val currentPosition = holder.bindingAdapterPosition
            tvRecommend.visibility = if (currentPosition == recommendedPosition) View.VISIBLE else View.GONE
            root.setThrottledClickListener {
                // 使用绑定时的position获取item
                val currentItem = this@RechargeDialogOptionAdapter.getItemOrNull(currentPosition) ?: return@setThrottledClickListener
                // This clears every option and notifies, then marks the clicked one and notifies
                // again. The net result is exactly one selected option.
                setAllSelected(false)
                currentItem.isSelected = true
                notifyItemRangeChanged(0, itemCount, "selected")
                onItemClick?.invoke(currentPosition, currentItem)
                // 选中后清除推荐角标
                recommendedPosition = -1
            }
        }
    }

    override fun bindDataPayloads(
        holder: BaseViewHolder<DtCItemRechargeDialogOptionBinding>,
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
