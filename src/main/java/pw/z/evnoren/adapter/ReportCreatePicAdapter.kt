/*
 * Manages the picture grid of a report form: picked pictures followed by one trailing "add" tile,
 * capped at MAX_PIC_COUNT items. addData and removeData keep that shape, dropping the add tile
 * once the grid is full and restoring it when a picture is removed. Taps on the add tile and on a
 * picture's close button are passed out through the two constructor callbacks; the close callback
 * receives the item's adapter position.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.bean.SelectPic
import pw.z.evnoren.databinding.ItemReportCreatePicAddBinding
import pw.z.evnoren.databinding.ItemReportCreatePicBinding

class ReportCreatePicAdapter(
    private val itemClickAddListener: () -> Unit,
    private val itemClickCloseListener: (Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Upper bound on the list size: three pictures plus the add tile make four items, and a
         * fourth picture removes the tile so four pictures remain.
         */
        const val MAX_PIC_COUNT = 4

        private const val TYPE_ADD = 0
        private const val TYPE_PIC = 1
    }

    private val data: MutableList<SelectPic> = mutableListOf()

    /**
     * Returns the live list, not a copy; changes made through it skip the notify calls, so the
     * RecyclerView is not told about them.
     */
    fun getData(): MutableList<SelectPic> = data

    fun addData(selectPic: SelectPic) {
        // New pictures go in front of the trailing "add" item
        if (data.size == 0) {
            data.add(selectPic)
            notifyItemInserted(0)
        } else {
            // Assumes the last item is the add tile, so the picture lands just before it: with
            // [pic, add] the new picture goes to index 1.
            val index = data.size - 1
            data.add(index, selectPic)
            notifyItemInserted(index)
        }

        // Once full, the "add" item is dropped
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

    fun setData(dataList: List<SelectPic>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Wrapped in runCatching, so an out-of-range pos yields a failed Result instead of throwing.
     */
    fun removeData(pos: Int) = runCatching {
        data.removeAt(pos)
        notifyItemRemoved(pos)

        // Bring back the "add" item when there is room again
        if (data.size < MAX_PIC_COUNT && data.all { !it.isAdd }) {
            data.add(SelectPic(true, ""))
            notifyItemInserted(data.size - 1)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int =
        if (data[position].isAdd) TYPE_ADD else TYPE_PIC

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddViewHolder -> {
                bindAddView(holder)
            }

            is PicViewHolder -> {
                bindPicView(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        TYPE_ADD -> AddViewHolder(
            ItemReportCreatePicAddBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

        else -> PicViewHolder(
            ItemReportCreatePicBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    }

    private fun bindAddView(holder: AddViewHolder) = with(holder.binding) {
        root.setThrottledClickListener {
            itemClickAddListener.invoke()
        }
    }

    private fun bindPicView(holder: PicViewHolder, pos: Int) = with(holder.binding) {
        val url = data[pos].path
        ImageLoader.showUrl(ivPhoto.context, url, ivPhoto)

        ivClose.setThrottledClickListener {
            // The position is read at click time, so it reflects items inserted or removed since
            // this row was bound.
            itemClickCloseListener.invoke(holder.bindingAdapterPosition)
        }
    }


    class AddViewHolder(
        val binding: ItemReportCreatePicAddBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class PicViewHolder(
        val binding: ItemReportCreatePicBinding,
    ) : RecyclerView.ViewHolder(binding.root)

}
