/*
 * Shows user search results as selectable rows, each drawn by FriendViewHolder from a
 * UserSelector's avatar, name, isSelect and isOptional fields. setData replaces the whole list and
 * redraws every row. A tap on an optional row reports the opposite of its current isSelect to the
 * callback set by setSelectChangeAction. The adapter never changes isSelect itself, so the caller
 * must update the data and call setData for the checkbox to change.
 */
package pw.z.imchat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.UserSelector
import pw.z.imchat.databinding.ItemCreateGroupRvFriendBinding
import pw.imchat.R

class UserSearchResultAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<UserSelector>()
    private var selectChangeAction: ((UserSelector, Boolean) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds FriendViewHolder, so this check always passes.
        if (holder is FriendViewHolder) {
            val item = list[position]
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FriendViewHolder(ItemCreateGroupRvFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setData(newList: List<UserSelector>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun setSelectChangeAction(action: (UserSelector, Boolean) -> Unit) {
        selectChangeAction = action
    }

    inner class FriendViewHolder(val binding: ItemCreateGroupRvFriendBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        fun bind(info: UserSelector, position: Int) {
            // The last row gets a shape with rounded bottom corners; with 5 items, position 4 gets
            // it and positions 0 to 3 get plain white.
            if (position == itemCount - 1) {
                binding.itemRoot.setBackgroundResource(R.drawable.shape_ffffff_bottom_r13)
            } else {
                binding.itemRoot.setBackgroundColor(ColorUtils.getColor(R.color.white))
            }
            ImageLoader.showUrlCircleThumbnail(context, info.data.avatar, binding.avatarImg, R.drawable.shape_circle_avatar)
            binding.nicknameTv.text = info.data.name
            if (info.isSelect) {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_sel)
            } else {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_nor)
            }
            if (info.isOptional) {
                binding.root.alpha = 1.0f
            } else {
                // Rows that are not optional are faded to half opacity and ignore taps below.
                binding.root.alpha = 0.5f
            }

            // The listener is set again on every bind, so it acts on this row's current item.
            binding.root.setThrottledClickListener {
                if (!info.isOptional) return@setThrottledClickListener
                selectChangeAction?.invoke(info, !info.isSelect)
            }
        }

    }
}
