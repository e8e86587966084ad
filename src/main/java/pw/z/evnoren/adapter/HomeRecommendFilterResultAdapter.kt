/*
 * Shows a plain list of text labels, one per row. It starts with two built-in labels so rows
 * appear before the first setData call. After that, each setData replaces the whole list and
 * redraws every row.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pw.z.evnoren.databinding.ItemFilterResultBinding

class HomeRecommendFilterResultAdapter : RecyclerView.Adapter<HomeRecommendFilterResultAdapter.FilterResultViewHolder>() {

    /**
     * These two default labels stay until setData replaces them.
     */
    private val data = mutableListOf("不限性别", "不限搭子水平")

    /**
     * An empty list leaves the view with no rows, since the defaults are cleared too.
     */
    fun setData(list: List<String>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    inner class FilterResultViewHolder(val binding: ItemFilterResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(str: String) {
            binding.filterResultTitle.text = str
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FilterResultViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterResultViewHolder {
        val binding: ItemFilterResultBinding =
            ItemFilterResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterResultViewHolder(binding)
    }

}
