/*
 * Shows a list of user records with follow-state buttons, or a single placeholder row when the
 * list is empty. Rows arrive through setData, addData, updateItem and removeItem. Room presence
 * arrives separately through updateRoomInfoFindByUserIds into a shared map, followed by a
 * payload-only refresh in which each row toggles its in-room badge and registers its avatar with
 * one shared RoomAnimHelper. Tapping the follow button calls the IM SDK, changes the list at once,
 * and on success posts a follow-change event on the UI thread 300 ms later.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.imsdk.v2.V2TIMFollowOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.ConcurrentHashMap
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.Record
import pw.z.evnoren.databinding.ItemCommonEmptyBinding
import pw.z.evnoren.databinding.ItemFansFollowBinding
import pw.z.imchat.bean.response.RoomInfoByUser
import pw.z.imchat.util.PersonInfoHelper
import pw.z.imchat.util.RoomAnimHelper
import org.greenrobot.eventbus.EventBus

/**
 * @Description  粉丝和关注列表
 */
class FansAndFollowAdapter(
    private val isFollow: Boolean, //是否是关注列表
    private val onAvatarClick: (record: Record) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The payload constant is matched by comparing the last payload's toString() with it.
     */
    companion object {
        private const val VIEW_TYPE_EMPTY = 1
        private const val VIEW_TYPE_ITEM = 2
        private const val PAYLOAD_TYPE_IN_ROOM = "payload_type_in_room"
    }

    private val dataList: ArrayList<Record> = arrayListOf()
    /**
     * Keyed by userId, and a missing key reads as false in isInRoom. Entries are only overwritten,
     * never removed here, so they outlive setData calls.
     */
    private val inRoomMap = ConcurrentHashMap<String, Boolean>()
    /**
     * Converted to pixels once, when the adapter is built.
     */
    private val roomAvatarMargin = SizeUtils.dp2px(3f)
    /**
     * One helper is shared by every row holder, which add and remove their views on it.
     */
    private val roomAnimHelper by lazy {
        RoomAnimHelper()
    }

    /**
     * Replaces the whole list and refreshes everything.
     */
    fun setData(data: List<Record>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * When the list was empty, position 0 held the placeholder row. For example, adding 5 records
     * changes the count from 1 to 5, not 6, so a range insert would misreport it and a full
     * refresh is used instead.
     */
    fun addData(data: List<Record>) {
        val oldLastPosition = dataList.size
        dataList.addAll(data)
        if (oldLastPosition == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(oldLastPosition, data.size)
        }
    }

    /**
     * An out-of-range position throws inside runCatching and is dropped, so nothing changes.
     */
    fun updateItem(position: Int, record: Record) {
        kotlin.runCatching {
            dataList[position] = record
            notifyItemChanged(position)
        }
    }

    /**
     * Removing the last record leaves the count at 1 because the placeholder takes its place, so a
     * full refresh is used instead of notifyItemRemoved.
     */
    fun removeItem(position: Int) {
        kotlin.runCatching {
            dataList.removeAt(position)
            if (dataList.isEmpty()) {
                notifyDataSetChanged()
            } else {
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it skip every
     * notify call.
     */
    fun getAllData(): List<Record> = dataList

    /**
     * The type depends only on whether the list is empty, so every position gets the same type.
     */
    override fun getItemViewType(position: Int): Int =
        if (dataList.isNotEmpty()) VIEW_TYPE_ITEM else VIEW_TYPE_EMPTY


    override fun getItemCount(): Int = if (dataList.isEmpty()) 1 else dataList.size

    fun isInRoom(userId: String): Boolean {
        return inRoomMap[userId] ?: false
    }

    /**
     * First holds the queried user ids, which are all reset to false so users who left a room are
     * cleared. Second holds the results, and a non-empty roomId marks that user as true. For
     * example, first [a, b] and second [{a, roomId "r"}] leaves a true and b false. Results with a
     * null userId are skipped.
     */
    fun updateRoomInfoFindByUserIds(data: Pair<List<String>, List<RoomInfoByUser>>) {
        data.first.forEach {
            inRoomMap[it] = false
        }

        data.second.forEach {
            val userId = it.userId
            if (userId != null) {
                inRoomMap[userId] = !it.roomId.isNullOrEmpty()
            }
        }
        // The helper is cleared before the payload refresh below, during which each in-room row
        // registers its views again through startRoomAnim.
        this.roomAnimHelper.clearViews()
        if (inRoomMap.values.any { it }) {
            this.roomAnimHelper.startAnimations()
        } else {
            this.roomAnimHelper.stopAnimations()
        }
        // Sends the payload to every position. The placeholder row ignores it because it is not a
        // ViewHolder.
        notifyItemRangeChanged(0, itemCount, PAYLOAD_TYPE_IN_ROOM)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_EMPTY -> (holder as ItemEmptyViewHolder).bind()
            VIEW_TYPE_ITEM -> {
                // Guards against a position that no longer fits the list.
                if (dataList.size > position && position >= 0) {
                    val item = dataList[position]
                    (holder as ViewHolder).bind(item, position)
                }
            }
        }
    }

    /**
     * A recycled row takes its views out of the shared animation helper.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder) {
            holder.onRecycled()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // 如果没有payloads或payloads为空，走完整的绑定流程
        if (payloads.isEmpty()) {
            // The base implementation forwards to the two-argument onBindViewHolder, which does
            // the full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 如果有payloads，只更新特定部分，避免完整布局刷新
            if (holder is ViewHolder) {
                // 取出对应位置的数据
                val updatedField = dataList.getOrNull(position)
                // Only the last payload is checked. Other merged payloads are ignored, and so are
                // placeholder holders.
                if (updatedField != null && payloads.last().toString() == PAYLOAD_TYPE_IN_ROOM) {
                    holder.updateInRoom(updatedField)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> ViewHolder(
                ItemFansFollowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            VIEW_TYPE_EMPTY -> ItemEmptyViewHolder(
                ItemCommonEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> {
                // Only the two view types returned by getItemViewType are expected here.
                throw IllegalArgumentException("viewType is not support")
            }
        }
    }

    /**
     * Declared as an inner class so it can reach dataList, isFollow, roomAnimHelper and the
     * adapter's notify methods.
     */
    inner class ViewHolder(private val binding: ItemFansFollowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Follows one user. onError does nothing, so the list state already set by
         * updateFollowState stays as it is.
         */
        private fun followUser(record: Record) {
            V2TIMManager.getFriendshipManager().followUser(listOf(record.userId),
                object : V2TIMValueCallback<List<V2TIMFollowOperationResult>> {
                    override fun onSuccess(result: List<V2TIMFollowOperationResult>?) {
                        ThreadUtils.runOnUiThreadDelayed({
                            EventBus.getDefault().post(
                                BusEvent(
                                    BusEventType.EVENT_FOLLOW_CHANGE, record.userId
                                )
                            )
                        }, 300)
                    }

                    override fun onError(code: Int, desc: String?) {
                    }
                })
        }

        /**
         * Mirrors followUser, but for unfollowing. The same follow-change event is posted 300 ms
         * after success.
         */
        private fun unfollowUser(record: Record) {
            V2TIMManager.getFriendshipManager().unfollowUser(listOf(record.userId),
                object : V2TIMValueCallback<List<V2TIMFollowOperationResult>> {
                    override fun onSuccess(result: List<V2TIMFollowOperationResult>?) {
                        ThreadUtils.runOnUiThreadDelayed({
                            EventBus.getDefault().post(
                                BusEvent(
                                    BusEventType.EVENT_FOLLOW_CHANGE, record.userId
                                )
                            )
                        }, 300)
                    }

                    override fun onError(code: Int, desc: String?) {
                    }
                })
        }

        private val context = binding.root.context

        /**
         * Any exception stops the bind and is returned as a failed Result, so views set before the
         * failure keep their new values.
         */
        fun bind(data: Record, position: Int): Result<Unit> = runCatching {
            ImageLoader.showUrl(context, data.userInfo.avatar, binding.avatarIv)
            binding.nicknameTv.text = data.userInfo.nickName.orEmpty()

            val sex = data.userInfo.sex
            if (sex == null) {
                binding.sexIv.visibility = View.GONE
            } else {
                binding.sexIv.visibility = View.VISIBLE
                binding.sexIv.setImageResource(PersonInfoHelper.getSexIconRes(sex))
            }


            // Only an onlineFlag of exactly 1 counts as online.
            val onlineFlag = data.userInfo.onlineFlag == 1


            binding.onlineV.visibility = if (onlineFlag) View.VISIBLE else View.GONE

            // A status of 3 reads as mutual. Otherwise the text depends on the list: "已关注" in the
            // follow list, "关注" in the fans list. A non-numeric status counts as 0.
            if (isFollow) {
                binding.followStateBtn.text =
                    if (data.attentionStatus.toIntOrNull() ?: 0 == 3) "互相关注" else "已关注"
            } else {
                binding.followStateBtn.text =
                    if (data.attentionStatus.toIntOrNull() ?: 0 == 3) "互相关注" else "关注"
            }

            // Statuses 1 and 3 get the grey style, and every other value, including 0 for
            // non-numeric text, gets the highlighted style.
            when (data.attentionStatus.toIntOrNull() ?: 0) {
                1, 3 -> {
                    binding.followStateBtn.setBackgroundResource(R.drawable.shape_follow_state_btn_nor)
                    binding.followStateBtn.setTextColor(ColorUtils.getColor(R.color.color_9e9e9e))
                }

                else -> {
                    binding.followStateBtn.setBackgroundResource(R.drawable.shape_follow_state_btn_sel)
                    binding.followStateBtn.setTextColor(ColorUtils.getColor(R.color.white))
                }
            }


            // An empty result from getTimePassedString leaves the label blank instead of showing a
            // bare suffix.
            binding.onlineTimeTv.text = if (onlineFlag) {
                "在线"
            } else {
                getTimePassedString(data.userInfo.onlineTime).let {
                    if (it.isEmpty()) {
                        ""
                    } else {
                        "${it}在线"
                    }
                }
            }

            binding.followStateBtn.setThrottledClickListener {
                // The position is read at tap time, not bind time, because earlier removals may
                // have shifted this row.
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    updateFollowState(data, currentPosition)
                }
            }
            binding.avatarIv.setThrottledClickListener {
                onAvatarClick(data)
            }
            binding.root.setThrottledClickListener {
                openChat(context, data.userId)
            }

            // Runs last, so its online-dot rule replaces the visibility set earlier in this bind.
            updateInRoom(data)
        }

        fun getBinding(): ItemFansFollowBinding {
            return binding
        }

        fun onRecycled() {
            cancelRoomAnim()
        }

        /**
         * Also called alone for the room payload, and in that case it reads the current map entry
         * for this user.
         */
        fun updateInRoom(data: Record) {
            runCatching {
                val isInRoom = isInRoom(data.userId)
                // 直接根据状态设置可见性，不需要检查当前状态
                binding.ivRoomState.visibility = if (isInRoom) View.VISIBLE else View.GONE
                binding.ivRoomStateStroke.visibility = if (isInRoom) View.VISIBLE else View.GONE
                binding.tvRoomState.visibility = if (isInRoom) View.VISIBLE else View.GONE
                // The online dot is hidden while the user is in a room, even if they are online.
                binding.onlineV.visibility =
                    if (!isInRoom && data.userInfo.onlineFlag == 1) View.VISIBLE else View.GONE
                // 获取头像的布局参数
                val params = binding.avatarIv.layoutParams
                // When in a room, the avatar is inset by roomAvatarMargin on every side. Otherwise
                // the margins are reset to zero.
                if (params is ViewGroup.MarginLayoutParams) {
                    if (isInRoom) {
                        params.setMargins(
                            roomAvatarMargin,
                            roomAvatarMargin,
                            roomAvatarMargin,
                            roomAvatarMargin
                        )
                    } else {
                        params.setMargins(
                            0, 0, 0, 0
                        )
                    }
                    // 应用更新后的布局参数
                    binding.avatarIv.layoutParams = params
                }
                // Starting or cancelling here keeps the helper's registered views matched to the
                // badge that is shown.
                if (isInRoom) {
                    startRoomAnim()
                } else {
                    cancelRoomAnim()
                }
            }
        }

        fun startRoomAnim() {
            runCatching {
                roomAnimHelper.addAvatarView(binding.avatarIv)
                roomAnimHelper.addStrokeView(binding.ivRoomStateStroke)
            }
        }

        fun cancelRoomAnim() {
            runCatching {
                runCatching {
                    roomAnimHelper.removeAvatarView(binding.avatarIv)
                    roomAnimHelper.removeStrokeView(binding.ivRoomStateStroke)
                }
            }
        }

        /**
         * The position is read when the button is tapped. The list is changed right away,
         * without waiting for the follow or unfollow callback.
         */
        fun updateFollowState(data: Record, position: Int) {
            // There are three cases. In the follow list, the row is removed and the user is
            // unfollowed. In the fans list, status 3 is unfollowed and set to "1". Any other
            // status is followed and set to "3". The notify call redraws the row's text and style.
            runCatching {
                val status = data.attentionStatus.toIntOrNull() ?: 0
                if (isFollow) {
                    unfollowUser(data)
                    dataList.removeAt(position)
                    if (dataList.isEmpty()) {
                        notifyDataSetChanged()
                    } else {
                        notifyItemRemoved(position)
                    }
                } else if (status == 3) {
                    unfollowUser(data)
                    dataList[position].attentionStatus = "1"
                    notifyItemChanged(position)
                } else {
                    followUser(data)
                    dataList[position].attentionStatus = "3"
                    notifyItemChanged(position)
                }
            }
        }


        /**
         * Each unit is derived from the one before it. For example, a difference of 90,000,000 ms
         * gives 25 hours and 1 day, so the result is "1天前". Months use 30-day and years 365-day
         * blocks, so 35 days gives "1月前". A future timestamp gives a negative difference and falls
         * through to "刚刚".
         */
        private fun getTimePassedString(timestamp: String): String {
            try {
                // 将时间戳转换为 long 类型
                val millis = timestamp.toLong()
                val currentTimeMillis = System.currentTimeMillis()

                // 计算时间差
                val diff = currentTimeMillis - millis

                // 转换为具体时间单位
                val seconds = diff / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val days = hours / 24
                val weeks = days / 7
                val months = days / 30
                val years = days / 365

                return when {
                    years >= 1 -> {
                        // 1年及以上
                        "${years}年前"
                    }

                    months >= 1 -> {
                        // 1个月至12个月之间
                        "${months}月前"
                    }

                    weeks >= 1 -> {
                        // 1周至4周之间
                        "${weeks}周前"
                    }

                    days >= 1 -> {
                        // 1天至7天之间
                        "${days}天前"
                    }

                    hours >= 1 -> {
                        // 1小时至24小时之间
                        "${hours}小时前"
                    }

                    minutes >= 1 -> {
                        // 1分钟和1小时之间
                        "${minutes}分钟前"
                    }

                    else -> {
                        // 1分钟以内
                        "刚刚"
                    }
                }
            } catch (e: Exception) {
                // Reached when the timestamp is not numeric.
                return ""
            }
        }
    }


    /**
     * Holds the empty-list layout, and bind sets nothing on it.
     */
    inner class ItemEmptyViewHolder(val binding: ItemCommonEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {}
    }
}
