/*
 * Renders one row per filter group, each holding a title and a nested option list driven by its
 * own HomeRecommendFilterItemAdapter. The caller passes a result map in through setData. Whenever
 * an option inside a group changes, that group's selection is written into the map under the group
 * title, and the whole map is handed to selectChangeListener.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pw.z.evnoren.bean.HomeFilterData
import pw.z.evnoren.bean.HomeFilterResultData
import pw.z.evnoren.databinding.ItemFilterBinding

class HomeRecommendFilterAdapter : RecyclerView.Adapter<HomeRecommendFilterAdapter.FilterViewHolder>() {
    private val data = mutableListOf<HomeFilterData>()
    /**
     * Holds the caller's own map instance, not a copy, so the caller sees every write made here.
     * It is lateinit, so setData must run before any option click reaches the listener below.
     */
    private lateinit var map: MutableMap<String, HomeFilterResultData>
    var selectChangeListener : ((MutableMap<String, HomeFilterResultData>) ->Unit) ?= null

    fun setData(list: List<HomeFilterData>, map: MutableMap<String, HomeFilterResultData>) {
        this.map = map
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    inner class FilterViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeFilterData) {
            val adapter = this@HomeRecommendFilterAdapter
            binding.filterTitle.text = item.title
            // A fresh child adapter is built on every bind. It shares the same item.items objects,
            // so isSelect flags already set on them survive rebinding.
            HomeRecommendFilterItemAdapter(item.typeCode,item.isMultiple,item.items).also {
                // Entries are keyed by group title, so a later selection in the same group
                // replaces the earlier one. For example, two picks in one group leave a single
                // entry holding the latest list.
                it.selectChangeListener = { list ->
                    adapter.map.set(item.title, HomeFilterResultData(item.typeCode,list))
                    adapter.selectChangeListener?.invoke(adapter.map)
                }
                binding.filterRv.adapter = it
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding: ItemFilterBinding =
            ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

}
