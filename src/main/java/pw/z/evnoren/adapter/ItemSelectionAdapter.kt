/*
 * Lists DictItem values as selectable rows, marking selected ones with a check icon, a highlight
 * colour and a heavier font. setData replaces the whole list, and a tap on a row passes its
 * DictItem to the listener set with setOnItemClickListener. The adapter never changes selected
 * itself, so the highlight moves only after new data is set.
 */
package pw.z.evnoren.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.TypefaceCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.DictItem
import pw.z.evnoren.databinding.ItemSelectionPopItemBinding

class ItemSelectionAdapter : RecyclerView.Adapter<ItemSelectionAdapter.ViewHolder>() {

    /**
     * The adapter's own list, cleared and refilled on each setData call.
     */
    private var dataList: MutableList<DictItem> = mutableListOf()

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 设置数据
     */
    fun setData(items: List<DictItem>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Read at tap time, so a listener set after binding still takes effect; while it is null, taps
     * do nothing.
     */
    private var onItemClickListener: ((DictItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (DictItem) -> Unit) {
        onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSelectionPopItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class ViewHolder(
        val binding: ItemSelectionPopItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        /**
         * The weight 500 and 400 typefaces are built once per holder and reused on every bind.
         */
        private val typeFace500: Typeface = TypefaceCompat.create(context, null, 500, false)
        private val typeFace400: Typeface = TypefaceCompat.create(context, null, 400, false)

        fun bind(data: DictItem) {
            binding.valueTv.text = data.value
            // Both branches set the icon, colour and typeface, so a recycled holder keeps no style
            // from its previous item.
            if (data.selected) {
                binding.selIv.visibility = View.VISIBLE
                binding.valueTv.setTextColor(ColorUtils.getColor(R.color.color_8C7DFC))
                binding.valueTv.setTypeface(typeFace500)
            } else {
                binding.selIv.visibility = View.GONE
                binding.valueTv.setTextColor(ColorUtils.getColor(R.color.color_40_000000))
                binding.valueTv.setTypeface(typeFace400)
            }
            binding.root.setThrottledClickListener {
                onItemClickListener?.invoke(data)
            }
        }
    }
}
