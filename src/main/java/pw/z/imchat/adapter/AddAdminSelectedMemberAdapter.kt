/*
 * Adapter that lists the members already chosen as admins, one avatar per row. setData replaces
 * the list and redraws every row. Tapping a row passes that item to the callback from
 * setSelectChangeAction and does not change the list here, so a row disappears only after the
 * caller passes a new list.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tuikit.timcommon.R
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.bean.SelectorData
import pw.z.imchat.databinding.DtItemSelectedMemberBinding

class AddAdminSelectedMemberAdapter : RecyclerView.Adapter<AddAdminSelectedMemberAdapter.ViewHolder>() {
    /**
     * Replaced in place by setData; the adapter itself never adds or removes entries.
     */
    private var list = mutableListOf<SelectorData<V2TIMGroupMemberFullInfo>>()
    private var selectChangeAction: ((data: SelectorData<V2TIMGroupMemberFullInfo>) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(selectedList: List<SelectorData<V2TIMGroupMemberFullInfo>>) {
        this.list.clear()
        this.list.addAll(selectedList)
        notifyDataSetChanged()
    }

    fun setSelectChangeAction(action: (data: SelectorData<V2TIMGroupMemberFullInfo>) -> Unit) {
        this.selectChangeAction = action
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DtItemSelectedMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: DtItemSelectedMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(info: SelectorData<V2TIMGroupMemberFullInfo>) {
            binding.apply {
                // faceUrl is passed as it is, whereas AddAdminAdapter maps a null url to an empty
                // string.
                ImageLoader.showUrlCircleThumbnail(context, info.data.faceUrl, ivAvatar, R.drawable.core_default_user_icon_dt)

                root.setThrottledClickListener {
                    // If no action has been set, the tap does nothing.
                    selectChangeAction?.invoke(info)
                }
            }
        }
    }
}
