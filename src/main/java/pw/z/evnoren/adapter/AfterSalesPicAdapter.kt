/*
 * Shows picked pictures in a grid with a trailing "+" tile, for up to nine pictures, all backed by
 * the public data list. addData inserts before the last item and drops the tile once the count
 * passes the limit, and removeData puts the tile back when the count falls below it. Items split
 * by isAdd into two view types, whose taps go to the constructor callbacks, with the close
 * callback getting the current adapter position. itemTouchHelperCallback reorders pictures by drag
 * but refuses any move involving the tile.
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
import pw.z.evnoren.databinding.ItemAfterSalesPicAddBinding
import pw.z.evnoren.databinding.ItemAfterSalesPicBinding

class AfterSalesPicAdapter(
    private val itemClickAddListener: () -> Unit,
    private val itemClickCloseListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Display order of the grid. addData assumes that when the list is not empty its last slot is
     * the "+" tile, and direct edits by callers skip the notify calls made here.
     */
    val data: MutableList<SelectPic> = mutableListOf()

    /**
     * 数量超过限制时移除含有“+”按钮的Item
     */
    fun addData(afterSalesPicBean: SelectPic) = runCatching {
        // An empty list gets the picture at 0; otherwise it goes just before the last item, so
        // adding B to [A, +] gives [A, B, +] and notifies position 1.
        if (data.size == 0) {
            data.add(afterSalesPicBean)
            notifyItemInserted(0)
        } else {
            data.add(data.size - 1, afterSalesPicBean)
            notifyItemInserted(data.size - 2)
        }
        // Past the limit the tile is found from the end and removed: nine pictures plus the tile
        // make ten items, so the tile is dropped and nine remain.
        if (data.size > MAX_PIC_COUNT)
            for (i in data.size - 1 downTo 0) {
                if (data[i].isAdd) {
                    data.removeAt(i)
                    notifyItemRemoved(i)
                    break
                }
            }
    }

    override fun getItemCount() = data.size


    override fun getItemViewType(position: Int): Int {
        return if (data[position].isAdd){
            TYPE_ADD
        }else{
            TYPE_PIC
        }
    }

    /**
     * Out-of-range positions are ignored; removing then inserting at toPosition matches the shift
     * that notifyItemMoved animates.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) = runCatching {
        if (fromPosition >= 0 && fromPosition < data.size && toPosition >= 0 && toPosition < data.size) {
            val item = data.removeAt(fromPosition)
            data.add(toPosition, item)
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
            AddViewHolder(
                ItemAfterSalesPicAddBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            PicViewHolder(
                ItemAfterSalesPicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * 删除后数量少于上限且没有"+"按钮时，在末尾补回"+"按钮
     */
    fun removeData(position: Int) = runCatching {
        data.removeAt(position)
        notifyItemRemoved(position)
        // Items after the removed one shift up a slot and are rebound, since PicViewHolder reads
        // data[position] at bind time.
        notifyItemRangeChanged(position, data.size-position)
        // Example: removing one of nine pictures leaves eight, below the limit, so a tile is
        // appended and the grid holds nine items again.
        if (data.size < MAX_PIC_COUNT){
            if (data.find { it.isAdd } == null) {
                data.add(SelectPic(isAdd = true, path = ""))
                notifyItemInserted(data.size - 1)
            }
        }
    }

    /**
     * The list is taken as given, so a "+" tile appears only if dataList contains one.
     */
    fun setData(dataList: List<SelectPic>) = runCatching {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class PicViewHolder(val binding: ItemAfterSalesPicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            runCatching {
                binding.run {
                    val holder = this@PicViewHolder
                    runCatching {
                        ImageLoader.showUrl(ivPhoto.context, data[position].path, ivPhoto)
                        // The position is read when the click happens, not at bind time, so the
                        // callback gets the current index after moves or removals.
                        ivClose.setThrottledClickListener { itemClickCloseListener.invoke(holder.bindingAdapterPosition) }
                        // Forces a square tile ITEM_VIEW_WIDTH pixels wide and high, the same size
                        // as the add tile.
                        root.layoutParams = root.layoutParams.apply {
                            width = ITEM_VIEW_WIDTH
                            height = ITEM_VIEW_WIDTH
                        }
                        // Returning false leaves the long press unconsumed.
                        root.setOnLongClickListener { false }
                    }
                }
            }
        }

        fun onDragEnd() {
        }
    }

    inner class AddViewHolder(val binding: ItemAfterSalesPicAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            runCatching {
                binding.run {
                    root.layoutParams = root.layoutParams.apply {
                        width = ITEM_VIEW_WIDTH
                        height = ITEM_VIEW_WIDTH
                    }
                    root.setThrottledClickListener { itemClickAddListener.invoke() }
                }
            }
        }
    }

    /**
     * Allows drags in all four directions and no swipe; it takes effect only once the caller
     * attaches it through an ItemTouchHelper.
     */
    val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
        object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    or ItemTouchHelper.LEFT
                    or ItemTouchHelper.RIGHT, 0
        ) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // 不支持滑动，无需处理
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.bindingAdapterPosition
                val targetPosition = target.bindingAdapterPosition
                // Moves are refused while either holder has no position or when either end is the
                // "+" tile, so the tile can't be dragged or displaced.
                if (fromPosition != RecyclerView.NO_POSITION && targetPosition != RecyclerView.NO_POSITION
                    && !data[fromPosition].isAdd && !data[targetPosition].isAdd) {
                    moveItem(fromPosition, targetPosition)
                    return true
                }
                return false
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                runCatching {
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                runCatching {
                }
            }
        }

    companion object {
        /**
         * Three columns share the screen width minus 70dp: on a 1080px screen at density 3, (1080
         * - 210) / 3 = 290px per tile.
         */
        private val ITEM_VIEW_WIDTH = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70F)) / 3
        val VIEW_ITEM_GAP_H = ConvertUtils.dp2px(10f)
        val VIEW_ITEM_GAP_V = ConvertUtils.dp2px(12f)

        const val MAX_PIC_COUNT = 9

        private const val TYPE_ADD = 0
        private const val TYPE_PIC = 1
    }
}
