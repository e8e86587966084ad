/*
 * Shows category filter options as text chips. The chip whose id equals the stored tag id gets the
 * selected background, and all others get the normal one.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.imchat.R
import pw.z.imchat.bean.response.GameCategoryFilterItem
import pw.z.imchat.databinding.ItemGameCategoryFilterDictBinding

class SelectCategoryFilterDictAdapter :
    BaseRecyclerViewAdapter<GameCategoryFilterItem.DictItem, ItemGameCategoryFilterDictBinding>() {

    /**
     * setSelectedTagId only stores this value, so the caller must refresh the list for the
     * highlight to move.
     */
    private var setSelectedTagId: String? = null

    fun setSelectedTagId(setSelectedTagId: String?) {
        this.setSelectedTagId = setSelectedTagId
    }

    override fun bindData(
        holder: BaseViewHolder<ItemGameCategoryFilterDictBinding>,
        item: GameCategoryFilterItem.DictItem
    ) {
        // Exceptions while binding are swallowed by runCatching.
        runCatching {
            holder.binding.tvValue.text = item.skuName ?: ""
            holder.binding.tvValue.setBackgroundResource(
                if (item.id == setSelectedTagId) {
                    R.drawable.bg_category_filter_dict_selected
                } else {
                    R.drawable.bg_category_filter_dict_normal
                }
            )
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemGameCategoryFilterDictBinding =
        ItemGameCategoryFilterDictBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

}
