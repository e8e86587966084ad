/*
 * Displays game categories as icon-and-name cells and tracks one selected position. The selected
 * cell's icon animates to full size and its name turns purple and bold, while the others get a
 * 0.75-scaled icon and lighter text. setSelectedPosition stores the position and rebinds all rows,
 * and getSelectedItem reads the item at that position. The most recently started scale animator is
 * kept so that onDestroy can cancel it.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.content.ContextCompat
import app.config.ResourceIds
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.z.imchat.bean.response.GameCategoryItem
import pw.z.imchat.databinding.ItemGameCategoryBinding

/**
 * 订单分配游戏类型列表适配器
 * 支持缩放动画和选中状态管理
 */
class OrderDistributeGameCategoryAdapter :
    BaseRecyclerViewAdapter<GameCategoryItem, ItemGameCategoryBinding>() {

    // 当前选中的位置 (-1 表示未选中)
    private var selectedPosition = -1

    /**
     * Holds only the animator from the latest bind of a selected row. Earlier animators are
     * overwritten here, not cancelled.
     */
    private var scaleAnim: ViewPropertyAnimator? = null

    fun getSelectedItem(): GameCategoryItem? {
        // Before any selection is made, this asks the base adapter for position -1.
        return getItemOrNull(selectedPosition)
    }

    fun onDestroy() {
        scaleAnim?.cancel()
        scaleAnim = null
    }

    /**
     * 设置选中位置并刷新
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun bindData(
        holder: BaseViewHolder<ItemGameCategoryBinding>,
        item: GameCategoryItem
    ) {
        runCatching {
            with(holder.binding) {
                runCatching {
                    val isSelected = selectedPosition == holder.bindingAdapterPosition

                    // 加载图标
                    ImageLoader.showUrl(ivGameIcon.context, item.fileUrl ?: "", ivGameIcon)

                    // 设置缩放 (选中放大，未选中缩小)
                    if (isSelected) {
                        // The icon animates from whatever scale the reused view already had up to
                        // 1.0. For example, selecting item 3 rebinds every row: item 3 grows from
                        // 0.75 to 1.0 over 300 ms while the previously selected item snaps
                        // straight to 0.75.
                        scaleAnim = ivGameIcon.animate()
                        scaleAnim?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(300)
                            ?.start()
                    } else {
                        ivGameIcon.scaleX = 0.75f
                        ivGameIcon.scaleY = 0.75f
                    }

                    tvGameName.text = item.categoryName ?: ""
                    tvGameName.setTextColor(
                        ContextCompat.getColor(
                            ivGameIcon.context,
                            if (isSelected) ResourceIds.Color2.color_8C7DFC else ResourceIds.Color2.color_50_010101
                        )
                    )
                    tvGameName.paint.isFakeBoldText = isSelected
                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemGameCategoryBinding {
        return ItemGameCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
