/*
 * Feeds an expandable list with channel room groups as headers and their rooms as child rows. Data
 * enters through replaceGroups, which refills the shared groups list and notifies the list view.
 * manageMode, role and onGroupClick are read only while rows are built, so changes to them show
 * once rows are next rebuilt. Each row call inflates a fresh binding and ignores convertView.
 * Binding runs inside runCatching, so a failure leaves a partly filled row instead of crashing the
 * list.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.view.isVisible
import pw.crash.baselibrary.util.ImageLoader
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ItemChannelRoomDispatchOrderBinding
import pw.z.evnoren.databinding.ItemChannelRoomGroupBinding
import pw.z.imchat.bean.response.ChannelRole
import pw.z.imchat.bean.response.ChannelRoomGroup
import pw.z.imchat.bean.response.ChannelRoomItem

class ChannelRoomAdapter : BaseExpandableListAdapter() {
    /**
     * Public and mutable; change it through replaceGroups so the list view is notified.
     */
    val groups = arrayListOf<ChannelRoomGroup>()
    var manageMode = false
    var role: ChannelRole? = null
    var onGroupClick: ((ChannelRoomGroup) -> Unit)? = null

    override fun getGroup(groupPosition: Int) = groups[groupPosition]

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun hasStableIds() = true

    /**
     * Returns null when the group's list is null or the child index is out of range, while
     * getGroup throws on a bad group index.
     */
    override fun getChild(groupPosition: Int, childPosition: Int) = groups[groupPosition].list?.getOrNull(childPosition)

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    /**
     * Yields 0 both for an out-of-range group index and for a group whose list is null.
     */
    override fun getChildrenCount(groupPosition: Int) = groups.getOrNull(groupPosition)?.list?.size ?: 0

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val group = getGroup(groupPosition)
        val binding = ItemChannelRoomGroupBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        runCatching {
            // The down arrow marks an expanded group, and the up arrow marks a collapsed one.
            binding.ivChannelRoomGroupArrow.setImageResource(if (isExpanded) R.drawable.ic_channel_room_group_down else R.drawable.ic_channel_room_group_up)
            binding.tvChannelRoomGroupName.text = group.groupName
            // Shown in manage mode or for role codes "1" and "2"; any other code or a null role
            // hides it.
            binding.ivChannelRoomGroupAdd.isVisible = manageMode || role?.role == "1" || role?.role == "2"
            // The click hands over the group captured for this row; nothing happens while
            // onGroupClick is unset.
            binding.ivChannelRoomGroupAdd.setOnClickListener {
                onGroupClick?.invoke(group)
            }
        }
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {

        val binding = ItemChannelRoomDispatchOrderBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        val child = getChild(groupPosition, childPosition)
        // A null child returns the inflated row with nothing bound.
        child?.let {
            runCatching {
                // roomType 1 picks the voice icon, and any other value, null included, picks the
                // text icon.
                binding.ivChannelRoomAvatar.setImageResource(if (child.roomType == 1) R.drawable.ic_channel_room_voice else R.drawable.ic_channel_room_text)
                binding.tvChannelRoomName.text = child.roomName

                // Without a preside, only the back-soon text shows; with one, its avatar and name
                // replace it.
                if (child.preside == null) {
                    // 无运维人员，怎么办？
                    binding.tvChannelRoomPresideBackSoon.isVisible = true
                    binding.ivChannelRoomPresideAvatar.isVisible = false
                    binding.tvChannelRoomPresideName.isVisible = false
                } else {
                    binding.tvChannelRoomPresideBackSoon.isVisible = false
                    binding.ivChannelRoomPresideAvatar.isVisible = true
                    binding.tvChannelRoomPresideName.isVisible = true
                    ImageLoader.showUrl(binding.ivChannelRoomPresideAvatar.context, child.preside?.avatar.orEmpty(), binding.ivChannelRoomPresideAvatar)
                    binding.tvChannelRoomPresideName.text = child.preside?.nickName
                }

                // A null queueCnt counts as 0, so 3 shows "3" in the count layout, while 0 or null
                // shows the idle layout.
                if ((child.queueCnt ?: 0) > 0) {
                    binding.layoutQueueCount.isVisible = true
                    binding.layoutQueueIdle.isVisible = false
                    binding.tvChannelRoomQueueCount.text = "${child.queueCnt}"
                } else {
                    binding.layoutQueueCount.isVisible = false
                    binding.layoutQueueIdle.isVisible = true
                }
            }
        }

        return binding.root
    }

    override fun getGroupCount() = groups.size

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    /**
     * Refills the same list object instead of reassigning it, so callers holding groups see the
     * new rows.
     */
    fun replaceGroups(newGroups: List<ChannelRoomGroup>) {
        groups.clear()
        groups.addAll(newGroups)
        notifyDataSetChanged()
    }
}
