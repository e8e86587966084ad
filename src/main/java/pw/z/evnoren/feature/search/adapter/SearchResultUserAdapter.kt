/*
 * Binds user search results into list rows. The avatar is loaded as a circle, the rest of the row
 * comes from the layout's data binding, and tapping a row opens a chat with that user.
 */
package pw.z.evnoren.feature.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.bean.response.SearchResponse
import pw.z.evnoren.databinding.ItemSearchResultUserBinding

class SearchResultUserAdapter: BaseRecyclerViewAdapter<SearchResponse, ItemSearchResultUserBinding>() {
    override fun bindData(holder: BaseViewHolder<ItemSearchResultUserBinding>, item: SearchResponse) {
        holder.binding.run {
            val ctx = this.root.context
            //头像
            ImageLoader.showUrlCircle(
                ctx,
                item.avatar,
                ivAvatar,
            )
            // Passing the item to the generated binding lets the layout's expressions fill the
            // text views.
            holder.binding.setItem(item)

            // The userId comes from the item captured at bind time, so a recycled row opens a chat
            // with the user it was last bound to.
            root.setThrottledClickListener {
                openChat(ctx, item.userId)
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemSearchResultUserBinding {
        return ItemSearchResultUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
