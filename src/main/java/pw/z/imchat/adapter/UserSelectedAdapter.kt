/*
 * Shows the users already chosen as avatar-only rows, filled through setData, which replaces the
 * list and redraws it. Tapping an optional row passes its UserSelector to the callback set with
 * setSelectChangeAction and sends no selected flag, so the caller decides how to remove or update
 * it.
 */
package pw.z.imchat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.UserSelector
import pw.z.imchat.databinding.ItemCreateGroupSelectedUserBinding
import app.config.ResourceIds

class UserSelectedAdapter : RecyclerView.Adapter<UserSelectedAdapter.ViewHolder>() {

    private val list: MutableList<UserSelector> = mutableListOf()
    /**
     * Stays null until it is set, and until then taps do nothing.
     */
    private var selectChangeAction: ((UserSelector) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Copies the given elements into this adapter's own list, so later changes to selectedList are
     * not seen until setData is called again.
     */
    fun setData(selectedList: List<UserSelector>) {
        list.clear()
        list.addAll(selectedList)
        notifyDataSetChanged()
    }

    fun setSelectChangeAction(action: (UserSelector) -> Unit) {
        selectChangeAction = action
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCreateGroupSelectedUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemCreateGroupSelectedUserBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(info: UserSelector,position:Int) {
            // Users that are not optional are drawn at half opacity and cannot be tapped.
            if (info.isOptional){
                binding.root.alpha = 1f
            }else{
                binding.root.alpha = 0.5f
            }
            ImageLoader.showUrlCircleThumbnail(context, info.data.avatar, binding.ivAvatar, ResourceIds.Drawable2.shape_circle_avatar)
            // Set again on every bind, so a recycled holder passes on the user it is currently
            // showing.
            binding.root.setThrottledClickListener {
                if (info.isOptional){
                    selectChangeAction?.invoke(info)
                }
            }
        }
    }
}
