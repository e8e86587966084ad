/*
 * Builds the create-group friend list as one RecyclerView in which adapter position 0 is a fixed
 * head row and every later position p shows list entry p - 1. Each entry is either a group tag or
 * a friend row. getItemViewType picks the row kind from that offset, onCreateViewHolder inflates
 * the matching binding, and the bind methods cast the entry back to its type. Tapping a friend
 * flips isChecked on the shared DtFriendInfo object itself, redraws its checkbox and reports the
 * new state through selectChangeAction. Because the flag lives on the object, a caller can pass
 * the same objects back through setData to get a checkbox-only redraw instead of a full rebind.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.DtFriendGroupTag
import pw.z.imchat.bean.DtFriendInfo
import pw.z.imchat.databinding.ItemCreateGroupFriendTagBinding
import pw.z.imchat.databinding.ItemCreateGroupRvFriendBinding
import pw.z.imchat.databinding.ItemCreateGroupRvHeadBinding
import pw.z.imchat.ui.JoinedGroupsActivity
import pw.z.imchat.util.getUserDisplayName
import pw.imchat.R

/**
 * 创建群聊-好友列表
 * 包含：头部、好友分组标签、好友
 */
class CreateGroupFriendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setData passes this marker as a payload; when a bind receives it, only a friend row's
     * checkbox image is redrawn and the avatar and name stay as they are.
     */
    private val PAYLOAD_CHECK_STATE = "checkState"
    /**
     * Every entry must be a DtFriendGroupTag or a DtFriendInfo, because anything else is typed as
     * a friend row and fails the DtFriendInfo cast when bound.
     */
    private var list: MutableList<Any> = mutableListOf()
    private var selectChangeAction: ((DtFriendInfo, Boolean) -> Unit)? = null
    /**
     * Invoked from the head row's in-group-friends area; while null, that tap does nothing.
     */
    private var selectFriendInGroupClickAction: (() -> Unit)? = null

    override fun getItemCount(): Int {
        // The extra position is the head row, so an empty list still shows the head.
        return list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list without the check-state marker leaves the row untouched, and
        // only an empty payload list falls through to a full bind.
        if (payloads.isNotEmpty()) {
            if (payloads.contains(PAYLOAD_CHECK_STATE)) {
                if (holder is FriendViewHolder) {
                    // Subtract one for the head row, so position 1 maps to list[0].
                    val info = list[position - 1] as DtFriendInfo
                    holder.bindCheckState(info, position)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeadViewHolder -> {
                // The head row reads nothing from list except whether it is empty.
                holder.bind()
            }
            is GroupTagViewHolder -> {
                val tagInfo = list[position - 1] as DtFriendGroupTag
                holder.bind(tagInfo, position)
            }
            is FriendViewHolder -> {
                val info = list[position - 1] as DtFriendInfo
                holder.bind(info, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEAD_VIEW_TYPE -> {
                val binding = ItemCreateGroupRvHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeadViewHolder(binding)
            }
            FRIEND_GROUP_TAG_TYPE -> {
                val binding = ItemCreateGroupFriendTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GroupTagViewHolder(binding)
            }
            FRIEND_VIEW_TYPE -> {
                val binding = ItemCreateGroupRvFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FriendViewHolder(binding)
            }
            else -> throw IllegalArgumentException("viewType is not support")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> HEAD_VIEW_TYPE
            // With list [tag, friendA, friendB], position 1 is a tag row and positions 2 and 3 are
            // friend rows.
            list[position - 1] is DtFriendGroupTag -> FRIEND_GROUP_TAG_TYPE
            else -> FRIEND_VIEW_TYPE
        }
    }

    fun setData(newList: List<Any>) {
        val oldSize = this.list.size
        // The copy is taken before clear, because clear empties the very list that the identity
        // check compares against.
        val oldList = this.list.toList()
        this.list.clear()
        this.list.addAll(newList)
        if (this.list.isNotEmpty()) {
            // The same row objects in the same order mean only checkboxes are redrawn. Range
            // starts at 1 to skip the head; with 5 entries it covers positions 1..5.
            if (oldSize == newList.size && oldList.indices.all { oldList[it] === newList[it] }) {
                notifyItemRangeChanged(1,this.list.size, PAYLOAD_CHECK_STATE)
            } else {
                // A different size, order or set of objects rebinds everything, which also redraws
                // the rounded last row and the head.
                notifyDataSetChanged()
            }
        } else {
            // An emptied list must still rebind the head, because its background and divider
            // depend on whether list is empty.
            notifyDataSetChanged()
        }
    }

    fun getData(): List<Any> {
        // Returns the adapter's live backing list, so later setData calls change what an earlier
        // caller holds.
        return list
    }

    fun setSelectChangeAction(action: (DtFriendInfo, Boolean) -> Unit) {
        selectChangeAction = action
    }

    fun setSelectFriendInGroupClickAction(function: () -> Unit) {
        selectFriendInGroupClickAction = function
    }

    inner class FriendViewHolder(val binding: ItemCreateGroupRvFriendBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(info: DtFriendInfo, position: Int) {
            // 设置item 样式
            when (position) {
                // 最后一项
                this@CreateGroupFriendAdapter.itemCount-1 -> {
                    binding.itemRoot.setBackgroundResource(R.drawable.shape_ffffff_bottom_r13)
                }
                else -> {
                    binding.itemRoot.setBackgroundColor(ColorUtils.getColor(R.color.white))
                }
            }
            val displayName = getUserDisplayName(info.friendInfo)
            // A missing avatar URL becomes an empty string before loading, and the placeholder
            // drawable is shown.
            val displayHead = info.friendInfo.faceUrl ?: ""
            ImageLoader.showUrlCircleThumbnail(context, displayHead, binding.avatarImg, R.drawable.shape_circle_avatar)
            binding.nicknameTv.text = displayName

            if (info.isChecked) {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_sel)
            } else {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_nor)
            }

            binding.root.setThrottledClickListener {
                // The flag is written onto the shared DtFriendInfo, so the change survives
                // rebinding and is what setData's payload path later reads. The icon is set here
                // directly because no notify call follows the tap.
                val isChecked = !info.isChecked
                info.isChecked = isChecked
                if (info.isChecked) {
                    binding.checkbox.setImageResource(R.drawable.ic_checkbox_sel)
                } else {
                    binding.checkbox.setImageResource(R.drawable.ic_checkbox_nor)
                }
                selectChangeAction?.invoke(info, isChecked)
            }
        }

        /**
         * 更新选中状态
         */
        fun bindCheckState(info: DtFriendInfo, position: Int) {
            // Reads only isChecked; the position argument is not used.
            if (info.isChecked) {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_sel)
            } else {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_nor)
            }
        }
    }

    inner class GroupTagViewHolder(val binding: ItemCreateGroupFriendTagBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tagInfo: DtFriendGroupTag, position: Int) {
            binding.groupTagName.text = tagInfo.groupTag
            binding.groupTagName.setBackgroundColor(ColorUtils.getColor(R.color.white))
            when (position) {
                // 最后一项
                this@CreateGroupFriendAdapter.itemCount-1 -> {
                    binding.groupTagName.setBackgroundResource(R.drawable.shape_ffffff_bottom_r13)
                }
                else -> {
                    binding.groupTagName.setBackgroundColor(ColorUtils.getColor(R.color.white))
                }
            }
        }
    }

    inner class HeadViewHolder(val binding: ItemCreateGroupRvHeadBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // With entries, the in-group-friends area is fully rounded and its divider hidden;
            // with none, it is rounded only at the top and the divider shows.
            if (list.isNotEmpty()) {
                binding.checkInGroupFriendRl.setBackgroundResource(R.drawable.shape_ffffff_r13)
                binding.checkInGroupFriendLine.visibility = View.INVISIBLE
            } else {
                binding.checkInGroupFriendRl.setBackgroundResource(R.drawable.shape_ffffff_top_r13)
                binding.checkInGroupFriendLine.visibility = View.VISIBLE
            }

            binding.checkExistingGroupRl.setThrottledClickListener {
                // Opens the joined-groups screen directly rather than through a callback.
                JoinedGroupsActivity.start(binding.root.context)
            }

            binding.checkInGroupFriendRl.setThrottledClickListener {
                selectFriendInGroupClickAction?.invoke()
            }
        }
    }

    companion object {
        private const val HEAD_VIEW_TYPE = 0
        private const val FRIEND_GROUP_TAG_TYPE = 1
        private const val FRIEND_VIEW_TYPE = 2
    }
}
