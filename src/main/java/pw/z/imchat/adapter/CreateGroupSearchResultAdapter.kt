/*
 * Shows friend search results for group creation as a flat list with no head row, so adapter
 * positions index list directly. Each row uses the same friend layout as the main friend list. Its
 * corners are rounded according to whether it is first, last or alone. A tap toggles isChecked on
 * the shared DtFriendInfo before reporting through selectChangeAction. setData always rebinds
 * everything, while a caller can notify single rows with the marker from getPayloadCheckState to
 * redraw only their checkboxes.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.DtFriendInfo
import pw.z.imchat.databinding.ItemCreateGroupRvFriendBinding
import pw.z.imchat.util.getUserDisplayName
import pw.imchat.R

class CreateGroupSearchResultAdapter : RecyclerView.Adapter<CreateGroupSearchResultAdapter.FriendViewHolder>() {
    private var selectChangeAction: ((DtFriendInfo, Boolean) -> Unit)? = null
    private var list: MutableList<DtFriendInfo> = mutableListOf()

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<DtFriendInfo>) {
        this.list.clear()
        this.list.addAll(newList)
        // Always a full rebind, because the first and last row backgrounds depend on the list
        // size.
        notifyDataSetChanged()
    }

    fun setSelectChangeAction(action: (DtFriendInfo, Boolean) -> Unit) {
        selectChangeAction = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val binding = ItemCreateGroupRvFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FriendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Payloads without the marker leave the row as it is.
            if (payloads.contains(PAYLOAD_CHECK_STATE)) {
                holder.bindCheckState(list[position])
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val info = list[position]
        holder.bind(info, position)
    }

    inner class FriendViewHolder(val binding: ItemCreateGroupRvFriendBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(info: DtFriendInfo, position: Int) {
            // 设置item 样式
            when (position) {
                // 第一项
                0 -> {
                    // 只有一项
                    if (list.size == 1) {
                        // A single result is both first and last; because the position-0 branch is
                        // tested first, this size check is what gives it all four corners rounded.
                        binding.itemRoot.setBackgroundResource(R.drawable.shape_ffffff_r13)
                    } else {
                        binding.itemRoot.setBackgroundResource(R.drawable.shape_ffffff_top_r13)
                    }
                }
                // 最后一项
                this@CreateGroupSearchResultAdapter.itemCount-1 -> {
                    // With 3 results, position 0 is rounded on top, position 2 at the bottom, and
                    // position 1 stays square white; with 2 results, the second row takes this
                    // branch.
                    binding.itemRoot.setBackgroundResource(R.drawable.shape_ffffff_bottom_r13)
                }

                else -> {
                    binding.itemRoot.setBackgroundColor(ColorUtils.getColor(R.color.white))
                }
            }
            val displayName = getUserDisplayName(info.friendInfo)
            val displayHead = info.friendInfo.faceUrl ?: ""
            ImageLoader.showUrlCircleThumbnail(context, displayHead, binding.avatarImg, R.drawable.shape_circle_avatar)
            binding.nicknameTv.text = displayName

            if (info.isChecked) {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_sel)
            } else {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_nor)
            }

            binding.root.setThrottledClickListener {
                // The new state is written onto the shared object before the callback, so any
                // other adapter holding the same DtFriendInfo shows it on its next bind.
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
        fun bindCheckState(info: DtFriendInfo) {
            if (info.isChecked) {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_sel)
            } else {
                binding.checkbox.setImageResource(R.drawable.ic_checkbox_nor)
            }
        }
    }

    companion object {
        private val PAYLOAD_CHECK_STATE = "checkState"

        /**
         * Exposes the private marker so callers can pass it to notifyItemChanged or
         * notifyItemRangeChanged and trigger the checkbox-only bind.
         */
        fun getPayloadCheckState(): String {
            return PAYLOAD_CHECK_STATE
        }
    }
}
