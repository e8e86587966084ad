/*
 * RecyclerView adapter for picking group admins, showing group tag header rows mixed with
 * selectable member rows. setData replaces the whole list. GroupTag items become headers, and
 * every other item is treated as SelectorData of a member. Tapping a row never flips isSelect
 * here: it hands the wanted new state to the callback, so the checkbox changes only after the
 * caller updates the data and calls setData again.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ResourceIds
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tuikit.timcommon.R
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.bean.GroupTag
import pw.z.baselibrary.bean.SelectorData
import pw.z.baselibrary.databinding.ItemGroupTagBinding
import pw.z.imchat.databinding.DtItemAddAdminSelecterBinding

class AddAdminAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_GROUP_TAG = 0
        private const val TYPE_MEMBER = 1
    }

    /**
     * Holds GroupTag and SelectorData items only; any other type would fail the cast in
     * onBindViewHolder.
     */
    private val data = mutableListOf<Any>()
    private var selectChangeAction: ((data: SelectorData<V2TIMGroupMemberFullInfo>, select:Boolean) -> Unit)? = null

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a GroupTag is treated as a member row.
        return if (data[position] is GroupTag) TYPE_GROUP_TAG else TYPE_MEMBER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked casts depend on getItemViewType having sent each item to the matching
        // holder type.
        when(holder) {
            is ViewHolder -> holder.bind(data[position] as SelectorData<V2TIMGroupMemberFullInfo>)
            is TagViewHolder -> holder.bind(data[position] as GroupTag)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_GROUP_TAG) {
            TagViewHolder(ItemGroupTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ViewHolder(DtItemAddAdminSelecterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    fun setData(list: List<Any>) {
        data.clear()
        data.addAll(list)
        // Redraws every row, even if only one selection changed.
        notifyDataSetChanged()
    }

    fun setSelectChangeAction(action: (data: SelectorData<V2TIMGroupMemberFullInfo>, select:Boolean) -> Unit) {
        this.selectChangeAction = action
    }

    inner class ViewHolder(val binding: DtItemAddAdminSelecterBinding): RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(data: SelectorData<V2TIMGroupMemberFullInfo>) {
            binding.apply {
                val info = data.data
                val nickName = info.nickName
                val avatarUrl = info.faceUrl ?: ""
                ImageLoader.showUrlCircleThumbnail(context, avatarUrl, avatarImg, R.drawable.core_default_user_icon_light)
                nicknameTv.text = nickName

                if (data.isSelect) {
                    checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_sel)
                } else {
                    checkbox.setImageResource(ResourceIds.Drawable2.ic_checkbox_nor)
                }
                // Rows that are not optional are drawn at half opacity, and their taps are ignored
                // below.
                if (data.isOptional) root.alpha = 1f
                else root.alpha = 0.5f

                root.setThrottledClickListener {
                    // Reports the inverted state; for example, tapping a selected row calls the
                    // action with (data, false).
                    if (data.isOptional) selectChangeAction?.invoke(data, !data.isSelect)
                }
            }
        }
    }

    inner class TagViewHolder(val binding: ItemGroupTagBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: GroupTag) {
            binding.apply {
                groupTagName.text = data.groupTag
            }
        }
    }
}
