/*
 * Binds room search results into list rows, loading the room image with rounded corners, the owner
 * avatar as a circle thumbnail, names, number and heat text, and a play resource. Tapping a row
 * hands its item to the caller's onClickItem callback.
 */
package pw.z.evnoren.feature.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.SearchRoomRecord
import pw.z.evnoren.databinding.ItemSearchResultRoomBinding

class SearchResultRoomAdapter(
    private val onClickItem: (item: SearchRoomRecord) -> Unit
) : BaseRecyclerViewAdapter<SearchRoomRecord, ItemSearchResultRoomBinding>() {
    override fun bindData(holder: BaseViewHolder<ItemSearchResultRoomBinding>, item: SearchRoomRecord) {
        holder.binding.run {
            // A failure anywhere in binding is swallowed, so the fields after it keep the values
            // from the row's previous binding.
            runCatching {
                val context = root.context
                //头像
                ImageLoader.showUrlRounded(
                    context,
                    item.roomAvatar,
                    ivRoomIcon,
                    12f
                )
                // The owner avatar is loaded only when userAvatar is non-null, with
                // ic_room_owner_default passed as the placeholder and shown when there is none.
                item.userAvatar?.let {
                    ImageLoader.showUrlCircleThumbnail(
                        context,
                        item.userAvatar,
                        ivAvatar,
                        R.drawable.ic_room_owner_default
                    )
                } ?: ivAvatar.setImageResource(R.drawable.ic_room_owner_default)

                tvRoomName.text = item.roomName
                // The room number is formatted with the same channel_id_x string the channel
                // results use.
                tvRoomId.text = Utils.getApp().getString(R.string.channel_id_x, item.roomNo)
                tvHotValue.text = item.heatValueStr
                // A null owner name falls back to a fixed placeholder text.
                tvOwnerName.text = item.userName ?: "暂无主持~"

                //直播动画
                ImageLoader.showResource(ivSearchRoomAnim.context, R.drawable.ic_room_play, ivSearchRoomAnim)

                // Unlike the channel adapter, this uses the item passed to bindData rather than
                // looking it up by position when tapped.
                root.setThrottledClickListener {
                    onClickItem.invoke(item)
                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemSearchResultRoomBinding {
        return ItemSearchResultRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
