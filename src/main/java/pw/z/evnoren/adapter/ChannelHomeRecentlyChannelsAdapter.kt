/*
 * Fills channel rows with the channel name, the channel number placed in a format string, and the
 * score. The join button's label and background depend on isJoined. Tapping it on a row that is
 * not joined passes that row's ChannelItem to the onClickJoin callback given to the constructor.
 * setSelectItem stores the item's id and redraws every row.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.ItemChannelHomeRecentlyBinding

/**
 * 首页最近在聊频道
 */
class ChannelHomeRecentlyChannelsAdapter(
    private val onClickJoin: (ChannelItem) -> Unit
) : BaseRecyclerViewAdapter<ChannelItem, ItemChannelHomeRecentlyBinding>() {

    private var selectId: String? = null

    fun setSelectItem(item: ChannelItem) {
        selectId = item.id
        notifyDataSetChanged()
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemChannelHomeRecentlyBinding {
        return ItemChannelHomeRecentlyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun bindData(holder: BaseViewHolder<ItemChannelHomeRecentlyBinding>, item: ChannelItem) {
        // runCatching catches and drops any exception thrown while filling the row, so a failing
        // row stays partly bound instead of crashing the list.
        holder.binding.runCatching {
            tvChannelName.text = item.channelName
            // channelNo is turned into a string and put into the channel_id_x format resource,
            // which is read through the application context.
            tvChannelId.text = Utils.getApp().getString(R.string.channel_id_x, item.channelNo.toString())
            tvHotValue.text = item.score.toString()
            if (item.isJoined) {
                tvJoin.text = Utils.getApp().getString(R.string.joined)
                tvJoin.setBackgroundResource(R.drawable.ic_channel_joined)
                // The empty listener replaces any join listener the recycled view had from an
                // earlier bind, so a joined row does not trigger onClickJoin.
                tvJoin.setThrottledClickListener {
                }
            } else {
                tvJoin.text = Utils.getApp().getString(R.string.join)
                tvJoin.setBackgroundResource(R.drawable.ic_channel_join)
                tvJoin.setThrottledClickListener {
                    // The item is looked up at click time from bindingAdapterPosition, not taken
                    // from the bound item, so a row that has moved reports its current item. If
                    // getItemOrNull gives null, the click ends without calling onClickJoin.
                    onClickJoin(getItemOrNull(holder.bindingAdapterPosition)?: return@setThrottledClickListener)
                }
            }
        }
    }
}
