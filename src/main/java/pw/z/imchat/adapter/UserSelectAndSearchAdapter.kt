/*
 * Shows one list that mixes group-tag header rows with selectable user rows, and picks each row's
 * layout by whether its item is a GroupTag. setData replaces the whole backing list and redraws
 * every row, and data hands that same list back to callers. Tapping a user row does not change the
 * row itself: it passes the toggled value to the callback set with setSelectChangeAction. The
 * caller must then update the UserSelector and call setData again before the checkbox changes.
 */
package pw.z.imchat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import pw.z.baselibrary.bean.GroupTag
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.UserSelector
import pw.z.imchat.databinding.ItemCreateGroupFriendTagBinding
import pw.z.imchat.databinding.ItemCreateGroupRvFriendBinding
import app.config.ResourceIds

class UserSelectAndSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any item that is not a GroupTag must be a UserSelector, because onBindViewHolder casts every
     * other item to UserSelector and would throw otherwise.
     */
    private val list: MutableList<Any> = mutableListOf()

    private var selectChangeAction: ((UserSelector, selected: Boolean) -> Unit)? = null
    private var selectFriendInGroupClickAction: (() -> Unit)? = null

    /**
     * Returns the backing list itself behind a read-only type, so it shows whatever the latest
     * setData call put there.
     */
    val data: List<Any>
        get() = list

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * For items [GroupTag, UserSelector, UserSelector] this returns 1, 2, 2, and
     * onCreateViewHolder inflates the tag layout once and the friend layout twice.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is GroupTag) {
            TYPE_GROUP_TAG
        } else {
            TYPE_DEFAULT_VIEW
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupTagViewHolder) {
            val tagInfo = list[position] as GroupTag
            holder.bind(tagInfo, position)
        } else if (holder is FriendViewHolder) {
            val info = list[position] as UserSelector
            holder.bind(info, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GROUP_TAG -> {
                val binding = ItemCreateGroupFriendTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GroupTagViewHolder(binding)
            }

            TYPE_DEFAULT_VIEW -> {
                val binding = ItemCreateGroupRvFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FriendViewHolder(binding)
            }
            else -> {
                // Only reached if a view type other than the two constants is passed in, since
                // getItemViewType returns nothing else.
                throw IllegalArgumentException("viewType is not support")
            }
        }
    }

    /**
     * Copies the elements, so later changes to newList do not reach the adapter. A full redraw is
     * needed because each row's background depends on the item count.
     */
    fun setData(newList: List<Any>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun setSelectChangeAction(action: (UserSelector, Boolean) -> Unit) {
        selectChangeAction = action
    }

    fun setSelectFriendInGroupClickAction(function: () -> Unit) {
        selectFriendInGroupClickAction = function
    }

    inner class GroupTagViewHolder(val binding: ItemCreateGroupFriendTagBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tagInfo: GroupTag, position: Int) {
            binding.groupTagName.text = tagInfo.groupTag
            binding.groupTagName.setBackgroundColor(ColorUtils.getColor(ResourceIds.Color2.white))
            // Each bind sets the background again, so a recycled holder that was last loses its
            // rounded shape. With 4 items, only position 3 gets the rounded drawable.
            if (position == itemCount - 1) {
                binding.groupTagName.setBackgroundResource(ResourceIds.Drawable2.shape_ffffff_bottom_r13)
            } else {
                binding.groupTagName.setBackgroundColor(ColorUtils.getColor(ResourceIds.Color2.white))
            }
        }
    }

    inner class FriendViewHolder(val binding: ItemCreateGroupRvFriendBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(info: UserSelector, position: Int) {
            // Rows that are not optional are drawn at half opacity, and the click handler below
            // ignores them.
            if (info.isOptional) {
                binding.root.alpha = 1f
            } else {
                binding.root.alpha = 0.5f
            }
            // the last item gets rounded bottom corners
            if (position == itemCount - 1) {
                binding.itemRoot.setBackgroundResource(ResourceIds.Drawable2.shape_ffffff_bottom_r13)
            } else {
                binding.itemRoot.setBackgroundColor(ColorUtils.getColor(ResourceIds.Color2.white))
            }
            val data = info.data
            val name = data.name
            val avatar = data.avatar
            ImageLoader.showUrlCircleThumbnail(context, avatar, binding.avatarImg, ResourceIds.Drawable2.shape_circle_avatar)
            binding.nicknameTv.text = name
            if (info.isSelect) {
                binding.checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_sel)
            } else {
                binding.checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_nor)
            }
            // The listener is set again on every bind, so a recycled holder reports the user it
            // now shows. If isSelect is false it calls the callback with true, and info itself is
            // left unchanged.
            binding.root.setThrottledClickListener {
                if (info.isOptional) {
                    val select = !info.isSelect
                    selectChangeAction?.invoke(info, select)
                }
            }
        }
    }

    companion object {
        /**
         * These values only need to differ from each other, and they must match what
         * getItemViewType returns.
         */
        private const val TYPE_GROUP_TAG = 1
        private const val TYPE_DEFAULT_VIEW = 2
    }
}
