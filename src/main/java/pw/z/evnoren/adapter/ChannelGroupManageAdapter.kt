/*
 * Shows a management list that mixes channel group headers and channel rooms, using each item's
 * isGroup flag to pick a header or room layout. Header rows report taps on their edit button and
 * room rows report taps anywhere on the row. Each callback gets the adapter position and the item
 * re-read at that position when clicked.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ItemChannelManageGroupBinding
import pw.z.evnoren.databinding.ItemChannelManageRoomBinding
import pw.z.imchat.bean.ChannelGroupManage
import pw.z.imchat.bean.response.ChannelRoomGroup
import pw.z.imchat.bean.response.ChannelRoomItem

/**
 * 频道组与频道管理列表 Adapter
 */
class ChannelGroupManageAdapter(
    private var onGroupEditClickListener: ((Int, ChannelRoomGroup) -> Unit)? = null,
    private var onRoomClickListener: ((Int, ChannelRoomItem) -> Unit)? = null
) : BaseRecyclerAdapter<ChannelGroupManage>() {

    companion object {
        private const val VIEW_TYPE_GROUP = 1
        private const val VIEW_TYPE_NORMAL = 2
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItemOrNull(position) ?: return VIEW_TYPE_NORMAL
        // Group rows must be ChannelRoomGroup and all others ChannelRoomItem, because
        // onBindViewHolder casts by holder type; a position with no item defaults to the room
        // layout.
        return if (item.isGroup) VIEW_TYPE_GROUP else VIEW_TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_GROUP -> {
                val binding = ItemChannelManageGroupBinding.inflate(inflater, parent, false)
                ItemGroupViewHolder(binding)
            }
            else -> {
                val binding = ItemChannelManageRoomBinding.inflate(inflater, parent, false)
                ItemMemberViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemOrNull(position) ?: return
        when (holder) {
            is ItemGroupViewHolder -> holder.bind(item as ChannelRoomGroup)
            is ItemMemberViewHolder -> holder.bind(item as ChannelRoomItem)
            else -> throw IllegalArgumentException("未知视图类型")
        }
    }

    // 频道组 ViewHolder
    inner class ItemGroupViewHolder(
        val binding: ItemChannelManageGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChannelRoomGroup) {
            runCatching {
                // A null group name shows as empty text, so a recycled row does not keep the
                // previous group's name.
                binding.tvGroupName.text = item.groupName ?: ""

                // 编辑按钮点击
                binding.tvGroupEdit.setThrottledClickListener {
                    val position = bindingAdapterPosition
                    // Re-reading the row at click time and casting with as? means that if the
                    // position now holds a room or nothing at all, nothing fires.
                    val g = getItemOrNull(position) as? ChannelRoomGroup
                    g?.let { onGroupEditClickListener?.invoke(position, it) }
                }
            }
        }
    }

    // 频道 ViewHolder
    inner class ItemMemberViewHolder(
        val binding: ItemChannelManageRoomBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChannelRoomItem) {
            runCatching {
                // Only roomType 1 uses the voice icon; any other value, such as 2 or null, shows
                // the text icon.
                val iconResId = when (item.roomType) {
                    1 -> R.drawable.ic_channel_room_manage_voice
                    else -> R.drawable.ic_channel_room_manage_text
                }
                binding.ivRoomAvatar.setImageResource(iconResId)
                // Null names become empty text, so recycled rows do not show the previous room's
                // name.
                binding.tvRoomName.text = item.roomName ?: ""

                // 频道点击
                binding.root.setThrottledClickListener {
                    // The position passed to the callback is the one the item was read from, so
                    // callers can use the two together.
                    val position = bindingAdapterPosition
                    val r = getItemOrNull(position) as? ChannelRoomItem
                    r?.let { onRoomClickListener?.invoke(position, it) }
                }
            }
        }
    }
}
