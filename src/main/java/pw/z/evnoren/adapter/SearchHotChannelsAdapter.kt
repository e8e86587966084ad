/*
 * Binds ChannelItem rows in the hot-channel search list and sends join and row taps back through
 * two callbacks supplied by the owner. Each bind fills the avatar, name, channel number and score,
 * then sets the join button by joined state. Official channels have the button hidden. Click
 * handlers look up the item by adapter position when tapped rather than using the bound item.
 * Which list the items come from, and how they are stored, is handled by BaseRecyclerViewAdapter.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.ItemSearchHotChannelBinding

class SearchHotChannelsAdapter(
    private val onClickJoin:(item:ChannelItem)->Unit,
    private val onClickItem:(item:ChannelItem)->Unit
):BaseRecyclerViewAdapter<ChannelItem, ItemSearchHotChannelBinding>() {
    override fun bindData(holder: BaseViewHolder<ItemSearchHotChannelBinding>, item: ChannelItem) {
        val binding = holder.binding
        // Any Throwable raised while binding is caught here, so the row keeps whatever fields were
        // set before it.
        try {
            // 频道头像
            ImageLoader.showUrl(binding.ivChannelIcon.context, item.channelAvatar.toString(), binding.ivChannelIcon)

            // 频道名称
            binding.tvChannelName.text = item.channelName

            // 频道ID
            binding.tvChannelId.text = Utils.getApp().getString(R.string.channel_id_x, item.channelNo.toString())

            // 热度值
            binding.tvHotValue.text = item.score.toString()

            // 加入按钮（官方频道隐藏）
            binding.tvJoin.visibility = if (item.isOfficial) View.GONE else View.VISIBLE
            // Rows are recycled, so both branches set the text, background and listener; otherwise
            // a row could keep another channel's join state.
            if (item.isJoined) {
                binding.tvJoin.text = Utils.getApp().getString(R.string.joined)
                binding.tvJoin.setBackgroundResource(R.drawable.ic_channel_joined)
                // The empty listener replaces a join handler left from an earlier bind, so tapping
                // an already-joined channel does nothing.
                binding.tvJoin.setThrottledClickListener {}
            } else {
                binding.tvJoin.text = Utils.getApp().getString(R.string.join)
                binding.tvJoin.setBackgroundResource(R.drawable.ic_channel_join)
                binding.tvJoin.setThrottledClickListener {
                    // The position is read when the tap happens, so a row that moved after binding
                    // reports its current item. When getItemOrNull yields null, no callback runs.
                    val channel = getItemOrNull(holder.bindingAdapterPosition)?:return@setThrottledClickListener
                    onClickJoin.invoke(channel)
                }
            }
            binding.root.setThrottledClickListener {
                val channel = getItemOrNull(holder.bindingAdapterPosition)?:return@setThrottledClickListener
                onClickItem.invoke(channel)
            }
        } catch (e: Throwable) {}
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemSearchHotChannelBinding {
        return ItemSearchHotChannelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }


}
