/*
 * Shows each DoRoomOrderItem as a key/value row by inflating the tag item binding and filling its
 * two text views; the base adapter decides when getViewBinding and bindData run.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.databinding.ItemHomeDispatcherOrderTagsBinding
import pw.z.imchat.bean.DoRoomOrderItem

/**
 * 首页派单的订单标签键值列表
 */
class HomeDispatcherOrderTagsAdapter : BaseRecyclerViewAdapter<DoRoomOrderItem,
    ItemHomeDispatcherOrderTagsBinding>() {
    override fun getViewBinding(
        parent: ViewGroup, viewType: Int,
    ): ItemHomeDispatcherOrderTagsBinding {
        return ItemHomeDispatcherOrderTagsBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }

    override fun bindData(
        holder: BaseViewHolder<ItemHomeDispatcherOrderTagsBinding>,
        item: DoRoomOrderItem,
    ) {
        // Any exception while binding is caught and dropped, so one bad item does not crash the
        // list; a row left half-bound keeps its old text.
        runCatching {
            holder.binding.runCatching {
                // The key gets a colon and two spaces appended, e.g. key "A" shows as "A:  ".
                tvKey.text = item.key + ":  "
                tvValue.text = item.value
            }
        }

    }
}
