/*
 * Lists play rooms in a RecyclerView and shows a single placeholder row when there is no data.
 * Item count and view type both follow whether dataList is empty, so onCreateViewHolder builds
 * either the empty holder or room holders, and onBindViewHolder fills room rows from dataList.
 * playRoomTypeId, set from outside, decides whether room rows show their module name tag. Tapping
 * a room asks RoomManager to join it, and two error codes become toasts.
 */
package pw.z.evnoren.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.PlayRoomResponse
import pw.z.evnoren.databinding.ItemHomePlayEmptyBinding
import pw.z.evnoren.databinding.ItemPlayRoomBinding
import pw.z.imchat.util.RoomManager

class HomePlayRoomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setData and addData are its only writers, and each call refreshes the
     * whole list.
     */
    private val dataList: MutableList<PlayRoomResponse.PlayRoomBean> = mutableListOf()
    var playRoomTypeId = ""

    companion object {
        private const val TAG = "HomePlayAdapter"

        private const val VIEW_TYPE_EMPTY = 1
        private const val VIEW_TYPE_ROOM = 2

        private const val OWNER_NAME_DEFAULT = "暂无主持~"
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so the placeholder appears; e.g. 0 rooms gives 1, 3
        // rooms gives 3.
        return if (dataList.isEmpty()) 1 else dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, because the list is either one placeholder or all
        // rooms.
        return if (dataList.isEmpty()) VIEW_TYPE_EMPTY else VIEW_TYPE_ROOM
    }

    inner class RoomItemViewHolder(val viewBinding: ItemPlayRoomBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        private val context: Context = viewBinding.root.context

        /**
         * Errors during binding are caught and discarded, so one malformed room does not crash the
         * list.
         */
        fun bind(item: PlayRoomResponse.PlayRoomBean) = runCatching {
            viewBinding.apply {
                roomTitle.text = item.roomName
                val userName = item.userName
                // A missing owner name shows the default text and skips loading the play icon into
                // roomPlay.
                if (userName.isNullOrEmpty()) {
                    ownerName.text = OWNER_NAME_DEFAULT
                } else {
                    ownerName.text = userName
                    ImageLoader.showResourceCircle(
                        context,
                        R.drawable.ic_room_play,
                        roomPlay
                    )
                }
                // A null heat value becomes empty text, so a recycled row does not keep the
                // previous room's value.
                tvHotValue.text = item.heatValueStr ?: ""

                //热门或关注房间显示模块名标签
                if (this@HomePlayRoomAdapter.isHotOrFollowRoom()) {
                    // Both branches set visibility and text, so a recycled row never carries a tag
                    // over from another room type.
                    roomTipsLayout.visibility = View.VISIBLE
                    roomTips.text = item.moduleName
                } else {
                    roomTipsLayout.visibility = View.GONE
                    roomTips.text = ""
                }

                //房间头像
                item.roomAvatar.let {
                    // A null or empty avatar URL sets the default drawable directly; otherwise the
                    // URL is loaded with that drawable passed alongside.
                    if (!it.isNullOrEmpty()) {
                        ImageLoader.showUrlWithThumbnail(context, it, roomIcon, R.drawable.ic_room_default)
                    } else {
                        roomIcon.setImageResource(R.drawable.ic_room_default)
                    }
                }
                //房主头像
                item.userAvatar.let {
                    if (!it.isNullOrEmpty()) {
                        ImageLoader.showUrlWithThumbnail(context, it, ownerIcon, R.drawable.ic_room_owner_default)
                    } else {
                        ownerIcon.setImageResource(R.drawable.ic_room_owner_default)
                    }
                }

                // The listener is replaced on every bind, so it always refers to this item; a null
                // or empty room id makes the tap do nothing.
                roomInfoLayout.setThrottledClickListener {
                    item.id?.let {
                        if (it.isNotEmpty()) {
                            this@HomePlayRoomAdapter.enterRoom(it, context)
                        }
                    }
                }
            }
        }
    }

    inner class RoomItemEmptyViewHolder(val binding: ItemHomePlayEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val binding = ItemHomePlayEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RoomItemEmptyViewHolder(binding)
            }

            VIEW_TYPE_ROOM -> {
                val binding = ItemPlayRoomBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RoomItemViewHolder(binding)
            }

            else -> {
                // Only the two types returned by getItemViewType are expected here.
                throw IllegalArgumentException("viewType is not support")
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (getItemViewType(position)) {
            VIEW_TYPE_EMPTY -> {
                (holder as RoomItemEmptyViewHolder).bind()
            }

            VIEW_TYPE_ROOM -> {
                // A position outside dataList returns early, leaving the holder as it was last
                // bound.
                if (dataList.size <= position || position < 0) {
                    return
                }
                val item = dataList[position]
                (holder as RoomItemViewHolder).bind(item)
            }
        }
    }

    /**
     * Joins by id and reacts only to the two listed error codes with a toast; any other code is
     * ignored here.
     */
    private fun enterRoom(roomId: String, context: Context) {
        RoomManager.joinRoom(
            roomId
        ) { errCoder ->
            when (errCoder) {
                100004 -> {
                    ToastUtils.showShort(R.string.room_not_exist)
                }

                100006 -> {
                    ToastUtils.showShort(R.string.your_are_enter_room_ban)
                }

                else -> {

                }
            }

        }
    }

    /**
     * The module name tag is shown only for the follow and hot type ids.
     */
    private fun isHotOrFollowRoom(): Boolean {
        return TextUtils.equals(playRoomTypeId, "room_id_follow") || TextUtils.equals(
            playRoomTypeId, "room_id_hot"
        )
    }

    /**
     * No notify here, so visible rows keep their tags until they are rebound.
     */
    fun clearPlayRoomTypeId() {
        playRoomTypeId = ""
    }

    fun setData(newItems: List<PlayRoomResponse.PlayRoomBean>) {
        dataList.clear()
        dataList.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Appends after existing rooms; on an empty list this also removes the placeholder, because
     * the count switches to the real size.
     */
    fun addData(newItems: List<PlayRoomResponse.PlayRoomBean>) {
        dataList.addAll(newItems)
        notifyDataSetChanged()
    }
}
