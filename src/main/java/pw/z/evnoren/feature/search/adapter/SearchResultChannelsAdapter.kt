/*
 * Binds channel search results into list rows and reports taps through two caller-supplied
 * callbacks. bindData fills each row's icon, name, number and score, then sets up the join button
 * from the item's official and joined flags. Both click handlers look up the row's item by adapter
 * position when tapped, so the callbacks get whatever item sits at that row then.
 */
package pw.z.evnoren.feature.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.Utils
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.ItemSearchResultChannelBinding

class SearchResultChannelsAdapter(
    private val onClickJoin: (item: ChannelItem) -> Unit,
    private val onClickItem: (item: ChannelItem) -> Unit,
) : BaseRecyclerViewAdapter<ChannelItem, ItemSearchResultChannelBinding>() {
    override fun bindData(holder: BaseViewHolder<ItemSearchResultChannelBinding>, item: ChannelItem) {
        holder.binding.run {
            // Any exception during binding is caught and dropped, so the row keeps whatever the
            // steps before the failure set.
            runCatching {
                //头像
                ImageLoader.showUrl(
                    ivChannelIcon.context,
                    item.channelAvatar.toString(),
                    ivChannelIcon
                )

                tvChannelName.text = item.channelName
                tvChannelId.text = Utils.getApp().getString(R.string.channel_id_x, item.channelNo.toString())
                tvHotValue.text = item.score.toString()

                // Official channels get no join button; isVisible false sets the view to GONE.
                tvJoin.isVisible = item.isOfficial.not()
                if (item.isJoined) {
                    tvJoin.text = Utils.getApp().getString(R.string.joined)
                    tvJoin.setBackgroundResource(R.drawable.ic_channel_joined)
                    // Views are recycled, so this no-op listener replaces any join listener left
                    // on this holder by an earlier, not-joined item.
                    tvJoin.setThrottledClickListener { }
                } else {
                    tvJoin.text = Utils.getApp().getString(R.string.join)
                    tvJoin.setBackgroundResource(R.drawable.ic_channel_join)
                    tvJoin.setThrottledClickListener {
                        // If the lookup yields null, as when the row has been removed, the tap is
                        // ignored.
                        val indexData = getItemOrNull(holder.bindingAdapterPosition)
                        indexData ?: return@setThrottledClickListener

                        onClickJoin.invoke(indexData)
                    }
                }

                root.setThrottledClickListener {
                    val indexData = getItemOrNull(holder.bindingAdapterPosition)
                    indexData ?: return@setThrottledClickListener

                    onClickItem.invoke(indexData)
                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemSearchResultChannelBinding {
        return ItemSearchResultChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
