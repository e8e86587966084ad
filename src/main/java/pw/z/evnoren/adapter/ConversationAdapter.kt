/*
 * Feeds the message page's conversation list: dataList holds the IM conversations, and inRoomMap
 * records which peers are currently in a room. updateData replaces the list and turns a DiffUtil
 * result into row notifications shifted back by two positions. updateRoomInfoFindByUserIds fills
 * inRoomMap and rebinds every row. With no conversations the adapter shows exactly one empty row;
 * otherwise it shows one row per conversation, and a tap passes the bound ConversationInfo to
 * onClick.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.databinding.ItemConversationBinding
import pw.z.evnoren.databinding.ItemConversationEmptyBinding
import pw.z.imchat.bean.response.RoomInfoByUser
import pw.z.imchat.util.ConversationDiffCallback
import java.util.Date

/**
 * 消息页会话列表; 没有会话时显示一行空视图, 对方在房间中时显示房间状态
 */
class ConversationAdapter(
    private val onClick: (ConversationInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * updateData changes this list and sends the matching notifications. Edits made to it directly
     * from outside send none.
     */
    val dataList = ArrayList<ConversationInfo>()

    /**
     * Keyed by user id. A user who was never queried has no entry and counts as not in a room.
     */
    private val inRoomMap = HashMap<String, Boolean>()

    /**
     * 会话行在消息页的两行头部(系统通知, 在线客服)之后; 差异按 ConversationDiffCallback 的行号算, 再减去头部两行
     */
    fun updateData(list: List<ConversationInfo>) {
        // The diff is computed before dataList is replaced, because it needs the old and new
        // conversations side by side.
        val diff = DiffUtil.calculateDiff(ConversationDiffCallback(dataList.map { it.conversation }, list.map { it.conversation }))
        val wasEmpty = dataList.isEmpty()
        dataList.clear()
        dataList.addAll(list)
        // 空视图行和会话行互换时整表刷新
        if (wasEmpty || list.isEmpty()) return notifyDataSetChanged()
        diff.dispatchUpdatesTo(object : ListUpdateCallback {
            // For example, a conversation inserted at callback position 5 is announced as row 3 of
            // this adapter.
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position - 2, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position - 2, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition - 2, toPosition - 2)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position - 2, count, payload)
        })
    }

    /**
     * 查询过的用户先置为不在房间, 再按结果标记 roomId 不为空的用户
     */
    fun updateRoomInfoFindByUserIds(data: Pair<List<String>, List<RoomInfoByUser>>) {
        // Every queried id starts as false, so a user who has left a room is cleared even when the
        // result no longer lists them.
        data.first.forEach { inRoomMap[it] = false }
        data.second.forEach {
            val userId = it.userId
            // Results without a user id are skipped.
            if (userId != null) {
                // A null or empty roomId counts as not in a room.
                inRoomMap[userId] = !it.roomId.isNullOrEmpty()
            }
        }
        // Rebinds every row, because any visible row may have changed its room badge.
        notifyDataSetChanged()
    }

    /**
     * A null id or an unknown user gives false.
     */
    fun isInRoom(userId: String?): Boolean = inRoomMap[userId] ?: false

    /**
     * 空视图行返回 null
     */
    fun getConversation(position: Int): ConversationInfo? = dataList.getOrNull(position)

    /**
     * The type depends on the list, not the position: every row is an item when there is data, and
     * the single row is the empty view otherwise.
     */
    override fun getItemViewType(position: Int): Int =
        if (dataList.isNotEmpty()) VIEW_TYPE_ITEM else VIEW_TYPE_EMPTY

    /**
     * For example, 0 conversations give 1 row, the empty view, while 3 conversations give 3 rows.
     */
    override fun getItemCount(): Int = if (dataList.isEmpty()) 1 else dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) {
            ItemViewHolder(ItemConversationBinding.inflate(inflater, parent, false))
        } else {
            EmptyViewHolder(ItemConversationEmptyBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Empty rows have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            getConversation(position)?.let { holder.bind(it) }
        }
    }

    /**
     * Declared inner so that bind can reach isInRoom and onClick on the adapter.
     */
    inner class ItemViewHolder(val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ConversationInfo) {
            with(binding) {
                conversationIcon.setConversation(item)
                conversationTitle.text = item.title
                conversationLastMsg.text = ConversationPresenter.getMessageDisplayString(item.lastTUIMessageBean)
                // A conversation with no last message shows no time.
                conversationTime.text = if (item.lastMessage != null) {
                    // lastMessageTime is multiplied by 1000 because Date takes milliseconds. For
                    // example, 60 becomes 60000 ms.
                    DateTimeUtil.getTimeFormatText(Date(item.lastMessageTime * 1000))
                } else {
                    ""
                }
                conversationUnread.isVisible = item.unRead > 0
                // The badge is hidden at zero, and counts above 99 are capped on screen: 120 shows
                // as 99+, 5 shows as 5.
                conversationUnread.text = if (item.unRead > 99) "99+" else item.unRead.toString()
                conversationPinned.isVisible = item.isTop
                // The conversation id is used as the key into inRoomMap.
                val inRoom = isInRoom(item.id)
                // The three room-state views share one flag, so they always show and hide
                // together.
                ivRoomState.isVisible = inRoom
                ivRoomStateStroke.isVisible = inRoom
                tvRoomState.isVisible = inRoom
                // 本列表不用的会话状态视图
                listOf<View>(
                    conversationAtAll, conversationAtMe, conversationDisturbUnread, conversationDraft,
                    conversationRisk, foldGroupName, foldGroupNameDivider, markBanner,
                    messageStatusLayout, notDisturb, selectCheckbox
                ).forEach { it.visibility = View.GONE }
                // 列表外包了头部, 位置会偏移, 所以直接用绑定的会话
                root.setThrottledClickListener { onClick(item) }
            }
        }
    }

    /**
     * Holds the empty-state layout; nothing is bound to it.
     */
    class EmptyViewHolder(binding: ItemConversationEmptyBinding) : RecyclerView.ViewHolder(binding.root)
}
