/*
 * Lists the user's joined groups, each showing an avatar, name and member count. setData replaces
 * the contents and redraws all rows. Tapping a row opens the chat window for that group's ID.
 */
package pw.z.imchat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMGroupInfo
import pw.crash.baselibrary.util.openChatWindow
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.databinding.ItemGroupBinding
import pw.z.imchat.util.loadGroupAvatars

class JoinedGroupsAdapter : RecyclerView.Adapter<JoinedGroupsAdapter.ViewHolder>() {
    private var list: MutableList<V2TIMGroupInfo> = mutableListOf()

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is copied rather than kept.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<V2TIMGroupInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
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
            info: V2TIMGroupInfo
        ) {
            binding.apply {
                // The avatar is loaded from the group ID through loadGroupAvatars rather than from
                // a URL on the group info.
                loadGroupAvatars(info.groupID, groupAvatar)
                groupName.text = info.groupName
                root.setThrottledClickListener {
                    openChatWindow(context, info.groupID, true)
                }

                // For example, a memberCount of 12 shows "(12人)".
                groupUserCount.text = "(${info.memberCount}人)"
            }
        }
    }
}
