/*
 * Lists online room users with their avatar and name, plus a seat label found by looking up the
 * user's id among the values of seatInfoMap. The label is hidden when no seat holds the user, or
 * when the adapter was created with from equal to from_ten_mic.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.Utils
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.imchat.R
import pw.z.imchat.databinding.ItemRoomOnlineUserBinding

class RoomOnlineUserListAdapter(
    private val from: String,
    private val seatInfoMap: HashMap<Int, String>
) :
    BaseRecyclerViewAdapter<
            UserInfo, ItemRoomOnlineUserBinding>() {

    override fun bindData(
        holder: BaseViewHolder<ItemRoomOnlineUserBinding>,
        item: UserInfo
    ) {
        runCatching {
            ImageLoader.showUrl(
                holder.binding.ivAvatar.context,
                item.avatarUrl ?: "",
                holder.binding.ivAvatar
            )
            holder.binding.tvNickname.text = item.userName ?: ""
            // Gives the position of the first matching key in the map's key iteration order, or -1
            // when no value equals the user id.
            val seatIndex = seatInfoMap.keys.indexOfFirst { key ->
                seatInfoMap[key] == item.userId.toString()
            }
            // For example, position 9 shows the host label, position 8 the boss label, and
            // position 2 shows seat number 3.
            holder.binding.tvMicNumber.text = when {
                seatIndex < 0 -> ""
                seatIndex == 9 -> Utils.getApp()
                    .getString(R.string.doroom_host_seat_name)

                seatIndex == 8 -> Utils.getApp()
                    .getString(R.string.doroom_boss_seat_name)

                else -> Utils.getApp()
                    .getString(R.string.doroom_mic_seat_name_x, (seatIndex + 1).toString())
            }
            holder.binding.tvMicNumber.isVisible =
                from != "from_ten_mic" && seatIndex >= 0
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemRoomOnlineUserBinding =
        ItemRoomOnlineUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
