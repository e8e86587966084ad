/*
 * Shows a single-choice list of CommonItem rows. Each row displays item.value plus a marker that
 * is visible only for the row whose id matches selectedItem. Changing selectedItem redraws every
 * row, so at most the matching rows show the marker.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.databinding.ItemVisibleScopeBinding
import pw.z.imchat.bean.response.DictAllListResponse.CommonItem

class VisibleScopeAdapter : BaseRecyclerViewAdapter<CommonItem, ItemVisibleScopeBinding>() {

    /**
     * 选中条目
     */
    var selectedItem: CommonItem? = null
        set(value) {
            field = value
            // Every row is rebound so the previous marker is hidden. Setting the value to null
            // clears the selection.
            notifyDataSetChanged()
        }

    override fun bindData(holder: BaseViewHolder<ItemVisibleScopeBinding>, item: CommonItem) {
        with(holder.binding) {
            kotlin.runCatching {
                // Selection is matched by id, so a different CommonItem instance with the same id
                // also counts as selected.
                ivVisibleScopeSelected.visibility = if (item.id == selectedItem?.id) {
                    View.VISIBLE
                } else {
                    // INVISIBLE keeps the marker's layout space, so hidden and shown rows keep the
                    // same layout.
                    View.INVISIBLE
                }

                tvVisibleScope.text = item.value
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemVisibleScopeBinding {
        return ItemVisibleScopeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
