/*
 * Lays out image URLs as a grid, sizing each cell from the screen width and the total item count.
 * Only the outer corners of the whole grid are rounded. maxSize is the column count and is read on
 * every bind. Tapping a cell opens ImagePreviewActivity at that cell's position.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.databinding.ItemHighlightImageBinding
import pw.z.evnoren.ui.ImagePreviewActivity

class HighlightImageAdapter : BaseRecyclerViewAdapter<String, ItemHighlightImageBinding>() {

    var maxSize = 3

    companion object {

        /**
         * Computed once, when the companion is first used, so later changes to the screen width
         * are not picked up.
         */
        private val VIEW_WIDTH = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(56F)

        private val VIEW_ITEM_GAP = ConvertUtils.dp2px(3F)

        private val VIEW_ITEM_CORNER = ConvertUtils.dp2px(10F)

        fun getViewItemGap() = VIEW_ITEM_GAP
    }

    override fun bindData(holder: BaseViewHolder<ItemHighlightImageBinding>, item: String) {
        val binding = holder.binding
        runCatching {
            val itemCount = itemCount
            val fineCount = minOf(itemCount, maxSize)
            val viewSize: Int
            val viewHeight: Int
            when (itemCount) {
                1 -> {
                    // One image gets three quarters of the width at a 3:2 ratio. For example, a
                    // 1024px grid width gives 768 by 512.
                    viewSize = VIEW_WIDTH * 3 / 4
                    viewHeight = viewSize * 2 / 3
                }

                2, 4 -> {
                    viewSize = VIEW_WIDTH / 3
                    viewHeight = viewSize
                }

                else -> {
                    // Other counts split the width evenly after the gaps. For example, 1024px with
                    // 3 columns and an 8px gap gives (1024 - 16) / 3 = 336.
                    viewSize = (VIEW_WIDTH - getViewItemGap() * (fineCount - 1)) / fineCount
                    viewHeight = viewSize
                }
            }

            val curPosition = holder.bindingAdapterPosition
            val curRow = curPosition / maxSize
            val curCol = curPosition % maxSize
            val isFirstRow = curRow == 0
            // The last row index comes from the final item. For example, 7 items in 3 columns put
            // position 6 in row 2.
            val isLastRow = curRow == (itemCount - 1) / maxSize
            val isFirstCol = curCol == 0
            // Being the final item also ends a row, so a short last row still rounds the right
            // corners of its last cell.
            val isLastCol = curCol == fineCount - 1 || curPosition == itemCount - 1

            // Corners that are not grid corners are set to 0, so a recycled view never keeps radii
            // from its earlier position.
            binding.ivPhotoShape.setLeftBottomRadius(
                if (isLastRow && isFirstCol) {
                    VIEW_ITEM_CORNER
                } else {
                    0
                },
            )
            binding.ivPhotoShape.setLeftTopRadius(
                if (isFirstRow && isFirstCol) {
                    VIEW_ITEM_CORNER
                } else {
                    0
                },
            )
            binding.ivPhotoShape.setRightTopRadius(
                if (isFirstRow && isLastCol) {
                    VIEW_ITEM_CORNER
                } else {
                    0
                },
            )
            binding.ivPhotoShape.setRightBottomRadius(
                if (isLastRow && isLastCol) {
                    VIEW_ITEM_CORNER
                } else {
                    0
                },
            )
            ImageLoader.showUrl(
                binding.ivPhotoShape.context,
                item,
                binding.ivPhotoShape,
            )
            binding.root.layoutParams.width = viewSize
            binding.root.layoutParams.height = viewHeight

            // The position is read at tap time rather than at bind time. dataList is passed as a
            // new ArrayList copy.
            binding.root.setThrottledClickListener {
                val position = holder.bindingAdapterPosition
                ImagePreviewActivity.start(binding.ivPhotoShape.context, ArrayList(dataList), position)
            }
        }
        return
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemHighlightImageBinding =
        ItemHighlightImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
