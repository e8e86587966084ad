/*
 * Runs a grid of picked pictures followed by an add tile. Each entry is a SelectPic, and the add
 * tile is the entry whose isAdd is true. addData puts pictures before the last entry and drops the
 * add tile once the list grows past MAX_PIC_COUNT; removeData brings it back when there is room
 * again. The holders make every tile square and report clicks through the two constructor
 * callbacks. itemTouchHelperCallback lets pictures be dragged and sends each accepted move through
 * moveItem, while the add tile stays in place. addData, moveItem, removeData and setData wrap
 * their work in runCatching, so any error comes back in a Result and is not thrown.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.bean.SelectPic
import pw.z.evnoren.databinding.ItemUploadServicePicAddBinding
import pw.z.evnoren.databinding.ItemUploadServicePicBinding

class UploadServicePicAdapter(
    private val itemClickAddListener: () -> Unit,
    private val itemClickCloseListener: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private const val TYPE_ADD = 0 //添加按钮
        private const val TYPE_PIC = 1 //图片
        /**
         * Items are square: this width is also used as the height, a third of ScreenUtils.getScreenWidth() after
         * subtracting ConvertUtils.dp2px(70f).
         */
        private val ITEM_VIEW_WIDTH = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70f)) / 3
        /**
         * Horizontal and vertical item spacing in pixels, converted from dp once when the
         * companion object is first set up.
         */
        val VIEW_ITEM_GAP_H = ConvertUtils.dp2px(10f)
        val VIEW_ITEM_GAP_V = ConvertUtils.dp2px(12f)

        const val MAX_PIC_COUNT = 9 //图片最大数量

        fun getViewItemGapH(): Int {
            return VIEW_ITEM_GAP_H
        }

        fun getViewItemGapV(): Int {
            return VIEW_ITEM_GAP_V
        }
    }

    /**
     * Entries are shown in list order; addData expects the add tile, when present, to be the last
     * entry.
     */
    val data: MutableList<SelectPic> = ArrayList()

    fun addData(uploadServicePicBean: SelectPic) = kotlin.runCatching {
        val size = data.size
        // With an empty list the picture goes at index 0. Otherwise it is inserted at size - 1,
        // just before the current last entry. Example: [8 pictures, add] has size 9, so the new
        // picture lands at index 8 and the add tile shifts to index 9.
        if (size == 0) {
            data.add(uploadServicePicBean)
            notifyItemInserted(0)
        } else {
            data.add(size - 1, uploadServicePicBean)
            notifyItemInserted(size - 1)
        }
        // Continuing the example, 10 entries exceed the limit of 9. The add tile is found by
        // searching from the end and removed, which leaves nine pictures.
        if (data.size > MAX_PIC_COUNT) {
            //超出最大数量时，移除添加按钮
            for (index in data.size -1 downTo 0) {
                if (data[index].isAdd) {
                    data.removeAt(index)
                    notifyItemRemoved(index)
                    break
                }
            }
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        // The view type comes from each entry's isAdd flag, not from its position.
        return if (data[position].isAdd) TYPE_ADD else TYPE_PIC
    }

    fun moveItem(fromPosition: Int, toPosition: Int) = kotlin.runCatching {
        // Indices outside the list are ignored. A move removes the entry and then reinserts it, so
        // moving index 1 to 3 in [a,b,c,d] gives [a,c,d,b].
        if (fromPosition in data.indices && toPosition in data.indices) {
            val pic: SelectPic = data.removeAt(fromPosition)
            data.add(toPosition, pic)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddViewHolder) {
            holder.bindData(position)
        } else if (holder is PicViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ADD) {
            val binding = ItemUploadServicePicAddBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AddViewHolder(binding)
        } else {
            val binding = ItemUploadServicePicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PicViewHolder(binding)
        }
    }

    fun removeData(position: Int) = kotlin.runCatching {
        data.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every entry from position to the end, because each of them moved down by one.
        // Removing index 2 from 9 entries leaves 8, so the range (2, 6) covers indices 2 to 7.
        notifyItemRangeChanged(position, data.size - position)
        // Adds the add tile back at the end when there is room and none is present. Example:
        // removing one of nine pictures leaves 8, so an add tile is appended at index 8.
        if (data.size < MAX_PIC_COUNT && data.firstOrNull { it.isAdd } == null) {
            data.add(SelectPic(true, ""))
            notifyItemInserted(data.lastIndex)
        }
    }

    /**
     * Replaces the whole list as given; unlike addData, this method neither appends nor removes an
     * add tile.
     */
    fun setData(dataList: List<SelectPic>) = kotlin.runCatching {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class PicViewHolder(val binding: ItemUploadServicePicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            kotlin.runCatching {
                ImageLoader.showUrl(binding.ivPhoto.context, data[position].path, binding.ivPhoto)
                // The close callback reads bindingAdapterPosition when the click happens, so it
                // reports the tile's current index even after moves or removals that did not
                // rebind this holder.
                binding.ivClose.setThrottledClickListener {
                    //点击关闭按钮
                    itemClickCloseListener(bindingAdapterPosition)
                }
                binding.root.layoutParams.width = ITEM_VIEW_WIDTH
                binding.root.layoutParams.height = ITEM_VIEW_WIDTH
                // Returning false leaves the long press unconsumed.
                binding.root.setOnLongClickListener {
                    return@setOnLongClickListener false
                }
                binding
            }
        }

        fun onDragEnd() {

        }
    }

    inner class AddViewHolder(
        val binding: ItemUploadServicePicAddBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            kotlin.runCatching {
                binding.root.layoutParams.width = ITEM_VIEW_WIDTH
                binding.root.layoutParams.height = ITEM_VIEW_WIDTH
                // Clicks go through setThrottledClickListener before the add callback runs.
                binding.root.setThrottledClickListener {
                    //点击添加按钮
                    itemClickAddListener()
                }
            }
        }
    }

    /**
     * Dragging is allowed in all four directions, and the swipe flags are 0, so swiping is
     * disabled.
     */
    val itemTouchHelperCallback = object :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            // A move is rejected when either holder has no adapter position or either entry is the
            // add tile. Returning true tells ItemTouchHelper that the move was applied.
            if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION
                && !data[fromPosition].isAdd && !data[toPosition].isAdd //不能移动“添加按钮”
            ) {
                moveItem(fromPosition, toPosition)
                return true
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // do nothing
        }

        override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(holder, actionState)
            kotlin.runCatching {

            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            kotlin.runCatching {

            }
        }
    }

}
