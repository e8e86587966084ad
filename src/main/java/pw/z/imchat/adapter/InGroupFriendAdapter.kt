/*
 * Lists group members with tappable checkboxes, seeded from a list of already-selected user IDs.
 * setData wraps each member in a DtInGroupFriendInfo whose isChecked is true when its userID
 * appears in selectedList. Binding gives each row a background shape based on its position, loads
 * the avatar and name, and shows the checkbox state. A tap flips the wrapper's flag, redraws the
 * checkbox and reports the user ID with its new state. A partial bind carrying the check-state
 * payload redraws only the checkbox.
 */
package pw.z.imchat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.DtInGroupFriendInfo
import pw.z.imchat.databinding.ItemCreateGroupRvFriendBinding
import pw.z.imchat.util.getMemberDisplayName
import app.config.ResourceIds

/**
 * selectedList is read only inside setData and is never written here; taps change only the
 * wrappers' isChecked.
 */
class InGroupFriendAdapter(val selectedList: List<String>) :
    RecyclerView.Adapter<InGroupFriendAdapter.FriendViewHolder>() {
    private var selectChangeAction: ((userId: String, isChecked: Boolean) -> Unit)? = null

    /**
     * Holds the wrappers, so check state survives view recycling; replaced on each setData.
     */
    private var list: MutableList<DtInGroupFriendInfo> = mutableListOf()

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<V2TIMGroupMemberFullInfo>) {
        list.clear()
        newList.forEach {
            list.add(
                DtInGroupFriendInfo(
                    friendInfo = it,
                    isChecked = selectedList.contains(it.userID)
                )
            )
        }

        notifyDataSetChanged()
    }

    fun setSelectChangeAction(action: (userId: String, isChecked: Boolean) -> Unit) {
        selectChangeAction = action
    }

    inner class FriendViewHolder(val binding: ItemCreateGroupRvFriendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        fun bind(info: DtInGroupFriendInfo, position: Int) {
            binding.itemRoot.apply {
                // list.size and itemCount are the same value. With one row it gets the fully
                // rounded shape; with three rows, position 0 gets the top-rounded shape, 1 is
                // plain white and 2 gets the bottom-rounded shape.
                if (position == 0) {
                    if (list.size == 1) {
                        // 如果当前 item 是最后一个，则设置为 shape_ffffff_r13
                        setBackgroundResource(ResourceIds.Drawable2.shape_ffffff_r13)
                    } else {
                        // 如果当前 item 是第一个，则设置为 shape_ffffff_top_r13
                        setBackgroundResource(ResourceIds.Drawable2.shape_ffffff_top_r13)
                    }
                } else if (position == itemCount - 1) {
                    // 如果当前 item 是最后一个，则设置为 shape_ffffff_bottom_r13
                    setBackgroundResource(ResourceIds.Drawable2.shape_ffffff_bottom_r13)
                } else {
                    // 其他情况，设置为白色
                    setBackgroundColor(ColorUtils.getColor(ResourceIds.Color2.white))
                }
            }

            val nickname = getMemberDisplayName(info.friendInfo)
            // A null face URL becomes an empty string; the circle shape is passed as the
            // placeholder image.
            val avatar = info.friendInfo.faceUrl ?: ""
            ImageLoader.showUrlCircleThumbnail(
                context,
                avatar,
                binding.avatarImg,
                ResourceIds.Drawable2.shape_circle_avatar
            )
            binding.nicknameTv.text = nickname
            if (info.isChecked) {
                binding.checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_sel)
            } else {
                binding.checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_nor)
            }

            // The flag is stored on the wrapper and the checkbox is redrawn directly without
            // notifying the adapter, so a later rebind shows the same state.
            binding.root.setThrottledClickListener {
                info.isChecked = !info.isChecked
                if (info.isChecked) {
                    binding.checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_sel)
                } else {
                    binding.checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_nor)
                }
                selectChangeAction?.invoke(info.friendInfo.userID, info.isChecked)
            }
        }

        /**
         * Used by the payload bind to refresh only the checkbox, leaving background, avatar and
         * click listener untouched.
         */
        fun bindCheckState(info: DtInGroupFriendInfo) {
            if (info.isChecked) {
                binding.checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_sel)
            } else {
                binding.checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_nor)
            }
        }
    }

    override fun onBindViewHolder(
        holder: FriendViewHolder,
        position: Int
    ) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        return FriendViewHolder(
            ItemCreateGroupRvFriendBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Non-empty payloads that lack the check-state key bind nothing; an empty payload list falls
     * back to the full bind.
     */
    override fun onBindViewHolder(
        holder: FriendViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            if (payloads.contains(PAYLOAD_CHECK_STATE)) {
                holder.bindCheckState(list[position])
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    companion object {
        /**
         * Gives callers the key to pass as the payload to notifyItemChanged while the constant
         * itself stays private.
         */
        fun getPayloadCheckState() = PAYLOAD_CHECK_STATE

        private const val PAYLOAD_CHECK_STATE = "checkState"
    }
}
