/*
 * Backs the picture grid on a create-post screen. Its list holds the chosen pictures plus one add
 * tile (isAdd) kept in the last slot. addData inserts pictures before the add tile and drops the
 * tile once more than MAX_PIC_COUNT entries exist, and removeData puts the tile back when there is
 * room again. Drag reordering goes through itemTouchHelperCallback, which the screen must attach
 * with an ItemTouchHelper. The mutating methods are wrapped in runCatching, so any exception is
 * swallowed and returned as a Result.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.bean.SelectPic
import pw.z.evnoren.databinding.ItemPostCreatePicAddBinding
import pw.z.evnoren.databinding.ItemPostCreatePicBinding

class PostCreatePicAdapter(
    private val itemClickAddListener: () -> Unit,
    private val itemClickCloseListener: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * This limit counts entries, add tile included, so 8 pictures plus the add tile fill it. A
         * ninth picture removes the tile.
         */
        const val MAX_PIC_COUNT = 9
        private const val TYPE_ADD = 0
        private const val TYPE_PIC = 1
    }

    /**
     * This list is public and mutable, so any change made outside these methods needs a matching
     * notify call.
     */
    val data = mutableListOf<SelectPic>()

    // ItemTouchHelper回调
    val itemTouchHelperCallback = object :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {

        // Drag is allowed in all four directions and swipe flags are 0. A move is refused when
        // either position is NO_POSITION or either end is the add tile, which keeps the tile in
        // the last slot.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition

            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false

            // 禁止移动 "添加按钮"
            if (data[from].isAdd || data[to].isAdd) return false

            moveItem(from, to)
            return true
        }

        // Swiping is disabled by the zero swipe flags, so this is a no-op.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            runCatching {
            }
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            runCatching {
            }
        }

    }

    /**
     * Removes the item and reinserts it at the target index. For example, moving 0 to 2 in
     * [A,B,C,add] gives [B,C,A,add]. An out-of-range index leaves the list unchanged.
     */
    fun moveItem(fromPosition: Int, toPosition: Int)= runCatching{
        if (fromPosition in data.indices && toPosition in data.indices) {
            val item = data.removeAt(fromPosition)
            data.add(toPosition, item)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * There is no index check here; a bad position throws inside runCatching before any notify
     * call. Rebinding the rows from position onward refreshes the positions captured by
     * PicViewHolder. For example, removing 0 from 3 pictures plus the tile rebinds 3 rows.
     */
    fun removeData(position: Int)= runCatching {
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, data.size - position)

        if (data.size < MAX_PIC_COUNT && !data.any { it.isAdd }) {
            data.add(SelectPic(true, ""))
            notifyItemInserted(data.size - 1)
        }
    }

    /**
     * Replaces the contents with the given list. An add tile is present only if dataList contains
     * one.
     */
    fun setData(dataList: MutableList<SelectPic>)= runCatching {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * A non-empty list is assumed to end with the add tile, so the picture goes just before it.
     * For example, [A,add] becomes [A,X,add] and insertPos is 3−2=1. An empty list gets the
     * picture at 0 with no tile.
     */
    fun addData(selectPic: SelectPic)= runCatching{
        val insertPos: Int
        if (data.isEmpty()) {
            data.add(selectPic)
            insertPos = 0
        } else {
            data.add(data.size - 1, selectPic)
            insertPos = data.size - 2
        }
        notifyItemInserted(insertPos)

        // With 8 pictures plus the tile, adding one gives 10 entries. The scan from the end then
        // removes the tile, leaving 9 pictures.
        if (data.size > MAX_PIC_COUNT) {
            for (i in data.size - 1 downTo 0) {
                if (data[i].isAdd) {
                    data.removeAt(i)
                    notifyItemRemoved(i)
                    break
                }
            }
        }
    }

    /**
     * The add tile and pictures use separate layouts, chosen by isAdd.
     */
    override fun getItemViewType(position: Int): Int = if (data[position].isAdd) TYPE_ADD else TYPE_PIC

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ADD -> AddViewHolder(
                ItemPostCreatePicAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> PicViewHolder(
                ItemPostCreatePicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddViewHolder) holder.bindData(position)
        else if (holder is PicViewHolder) holder.bindData(position)
    }

    // 添加按钮 ViewHolder
    inner class AddViewHolder(val binding: ItemPostCreatePicAddBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The position is not used here; a tap only triggers the add callback.
         */
        fun bindData(position: Int) {
            runCatching {
                binding.root.setThrottledClickListener {
                    itemClickAddListener.invoke()
                }
            }
        }
    }

    // 图片 ViewHolder
    inner class PicViewHolder(val binding: ItemPostCreatePicBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The image comes from the position at bind time. The close tap instead reports
         * bindingAdapterPosition at tap time, so it follows later moves. Returning false from the
         * long-click listener leaves the long press unconsumed.
         */
        fun bindData(position: Int) {
            runCatching {
                binding.run {
                    runCatching {
                        ImageLoader.showUrl(ivPhoto.context, data[position].path, ivPhoto)

                        ivClose.setThrottledClickListener {
                            itemClickCloseListener.invoke(bindingAdapterPosition)
                        }

                        root.setOnLongClickListener {
                            return@setOnLongClickListener false
                        }
                    }
                }
            }
        }

        fun onDragEnd() {
            // 拖拽完成时可添加动画或状态清除
        }
    }

}
