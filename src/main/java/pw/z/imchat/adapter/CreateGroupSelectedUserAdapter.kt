/*
 * Shows the avatars of the friends already chosen for a new group as a simple list that each
 * setData call fully replaces. A tap on an avatar changes no state here. It only hands that
 * DtFriendInfo to selectChangeAction, leaving the caller to change the selection and call setData
 * again.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.DtFriendInfo
import pw.z.imchat.databinding.ItemCreateGroupSelectedUserBinding
import pw.imchat.R

/**
 * 创建群聊-已选好友头像列表
 */
class CreateGroupSelectedUserAdapter: RecyclerView.Adapter<CreateGroupSelectedUserAdapter.ViewHolder>() {
    private var list: MutableList<DtFriendInfo> = mutableListOf()
    private var selectChangeAction: ((DtFriendInfo) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(selectedList: List<DtFriendInfo>) {
        this.list.clear()
        this.list.addAll(selectedList)
        // A full rebind, since entries can be added or removed at any position.
        notifyDataSetChanged()
    }

    fun setSelectChangeAction(action: (DtFriendInfo) -> Unit) {
        selectChangeAction = action
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCreateGroupSelectedUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemCreateGroupSelectedUserBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        
        fun bind(info: DtFriendInfo, position: Int) {
            // 展示头像
            val displayHead = info.friendInfo.faceUrl
            ImageLoader.showUrlCircleThumbnail(context, displayHead, binding.ivAvatar, R.drawable.shape_circle_avatar)

            binding.root.setThrottledClickListener {
                // If no action has been set, the tap does nothing.
                selectChangeAction?.invoke(info)
            }
        }
    }
}
