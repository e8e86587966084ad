/*
 * Fills hot channel rows with a remote avatar and the channel name; getViewBinding inflates each
 * row and bindData fills it from one ChannelItem.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.ItemChannelHomeHotChannelsBinding

/**
 * 热门频道列表 Adapter
 */
class ChannelHomeHotChannelsAdapter :
    BaseRecyclerViewAdapter<ChannelItem, ItemChannelHomeHotChannelsBinding>() {

    override fun bindData(
        holder: BaseViewHolder<ItemChannelHomeHotChannelsBinding>,
        item: ChannelItem
    ) {
        runCatching {
            // Calling toString on a null channelAvatar gives the text "null" rather than an empty
            // string, and any exception in this block is caught and dropped.
            ImageLoader.showUrl(
                holder.binding.ivChannelIcon.context,
                item.channelAvatar.toString(),
                holder.binding.ivChannelIcon
            )
            holder.binding.tvChannelName.text = item.channelName
        }
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemChannelHomeHotChannelsBinding =
        ItemChannelHomeHotChannelsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
