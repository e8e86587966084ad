/*
 * Shows order details as key and value text pairs with no interaction. The base adapter inflates
 * the rows and calls bindData for each item.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.imchat.bean.DoRoomOrderItem
import pw.z.imchat.databinding.ItemQuickDispatcherOrderTagsBinding

class QuickDispatcherOrderTagsAdapter :
    BaseRecyclerViewAdapter<DoRoomOrderItem, ItemQuickDispatcherOrderTagsBinding>() {

    override fun bindData(
        holder: BaseViewHolder<ItemQuickDispatcherOrderTagsBinding>,
        item: DoRoomOrderItem
    ) {
        runCatching {
            with(holder.binding) {
                runCatching {

                    // A colon and two spaces are appended to the key, so key "Rank" with value
                    // "Gold" reads "Rank:  " beside "Gold".
                    tvKey.text = item.key + ":  "
                    tvValue.text = item.value

                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemQuickDispatcherOrderTagsBinding {
        return ItemQuickDispatcherOrderTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
