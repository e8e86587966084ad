/*
 * Lists followed groups and shows, for each, how many friends are in it, reusing the same row
 * layout as the joined-groups list. setData replaces the contents and redraws every row. Taps are
 * not handled here; the whole FollowedGroupInfo is handed to the action set through
 * setOnGroupClickAction.
 */
package pw.z.imchat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.FollowedGroupInfo
import pw.z.imchat.databinding.ItemGroupBinding
import pw.z.imchat.util.loadGroupAvatars

class JoinedGroupsFollowerAdapter : RecyclerView.Adapter<JoinedGroupsFollowerAdapter.ViewHolder>() {
    private var list: MutableList<FollowedGroupInfo> = mutableListOf()

    /**
     * 点击事件
     */
    private var onGroupClickAction: ((FollowedGroupInfo) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<FollowedGroupInfo>) {
        // Clearing and then adding copies the caller's list, so later changes to that list do not
        // reach the adapter.
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Only the latest action is kept.
     */
    fun setOnGroupClickAction(action: (FollowedGroupInfo) -> Unit) {
        onGroupClickAction = action
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ItemGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(
            info: FollowedGroupInfo
        ) {
            binding.apply {
                val groupInfo = info.groupInfo
                // The avatar is taken from the wrapped group's ID, in the same way as the
                // joined-groups list.
                loadGroupAvatars(groupInfo.groupID, groupAvatar)
                groupName.text = groupInfo.groupName
                // The count shown is the number of entries in memberInfoList, not the group's
                // total membership: 3 entries give "(3个好友)".
                groupUserCount.text = "(${info.memberInfoList.size}个好友)"

                root.setThrottledClickListener {
                    // The action is read at tap time, so one set after binding still applies; with
                    // none set, the tap is ignored.
                    onGroupClickAction?.invoke(info)
                }
            }
        }
    }
}
