/*
 * Displays the options of one filter group and keeps each option's isSelect flag in step with
 * taps. With isMutable true, a tap toggles one option and reports every selected option. Otherwise
 * the tap makes that option the only selected one, reports it alone, redraws the whole list and
 * logs a click event through EventTracker. The parent adapter turns each report into a map entry.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.R
import pw.z.evnoren.bean.HomeFilterItemData
import pw.z.evnoren.databinding.ItemFilterChildBinding

import app.device.EventTracker

class HomeRecommendFilterItemAdapter(val typeCode: String,val isMutable:Boolean,var data: List<HomeFilterItemData>) : RecyclerView.Adapter<HomeRecommendFilterItemAdapter.FilterChildViewHolder>() {

    var selectChangeListener : ((List<HomeFilterItemData>) ->Unit) ?= null

    inner class FilterChildViewHolder(val binding: ItemFilterChildBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeFilterItemData,position: Int) {
            val adapter = this@HomeRecommendFilterItemAdapter
            binding.filterTitle.text = item.value
            if (item.isSelect) {
                binding.filterTitle.setBackgroundResource(R.drawable.shape_filter_item_sel)
            } else {
                binding.filterTitle.setBackgroundResource(R.drawable.shape_filter_item_nor)
            }
            binding.filterTitle.setOnClickListener {
                // Multi-select, for example with A already selected: tapping B reports [A, B],
                // tapping B again reports [A], and deselecting everything reports an empty list.
                if (adapter.isMutable) {
                    item.isSelect = !item.isSelect
                    // The reported list is rebuilt from all of data in list order, not in tap
                    // order.
                    val mutableList = mutableListOf<HomeFilterItemData>()
                    adapter.data.forEach { it ->
                        if (it.isSelect) {
                            mutableList.add(it)
                        }
                    }
                    adapter.selectChangeListener?.invoke(mutableList)
                    // Only the tapped row changes in this mode, so one row is redrawn, using the
                    // position captured when it was bound.
                    adapter.notifyItemChanged(position)
                } else {
                    // Single-select: every flag is cleared first so that only the tapped item ends
                    // up selected, even if it was already selected before the tap.
                    adapter.data.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true
                    adapter.selectChangeListener?.invoke(mutableListOf(item))
                    // Any row's background may have changed, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                    // The click event is sent only in single-select mode, carrying the option
                    // code, its label and the group's typeCode.
                    EventTracker.track(
                        EventPage.HOME,
                        EventClick.QUICK_FILTER_CLICK,
                        mapOf(
                            "filter_option_id" to item.code,
                            "filter_option_name" to item.value,
                            "filter_option_type" to adapter.typeCode
                        )
                    )
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FilterChildViewHolder, position: Int) {
        holder.bind(data[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterChildViewHolder {
        val binding: ItemFilterChildBinding =
            ItemFilterChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterChildViewHolder(binding)
    }

}
