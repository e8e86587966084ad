/*
 * Lists up to three group admins, each with a remove action, plus a trailing add entry while there
 * are fewer than three admins. Admin rows hand the tapped member to the callback set through
 * setRemoveClickAction. The add entry opens GroupAddAdminActivity with groupID and the current
 * admin list. setData replaces the list and rebinds every row.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.databinding.DtItemAdminAddBinding
import pw.z.imchat.databinding.DtItemAdminBinding
import pw.z.imchat.ui.GroupAddAdminActivity

// 管理员列表适配器
class GroupAdminAdapter(private val groupID:String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ADD = 0
        const val VIEW_TYPE_ADMIN = 1
    }
    private val data = ArrayList<V2TIMGroupMemberFullInfo>()
    /**
     * Stays null until setRemoveClickAction is called; until then, remove taps do nothing.
     */
    private var removeClickAction: ((V2TIMGroupMemberFullInfo) -> Unit)? = null

    // 最多显示3项，数据少于3条时多显示一个添加项
    override fun getItemCount(): Int {
        // For example, 2 admins give 3 rows with the add entry at position 2. 5 admins also give 3
        // rows, showing only the first three admins and no add entry.
        return if (data.size < 3) data.size + 1 else 3
    }

    // 超出数据范围的位置为添加项，其余为管理员项
    override fun getItemViewType(position: Int): Int {
        return if (position >= data.size) VIEW_TYPE_ADD else VIEW_TYPE_ADMIN
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // position is below data.size here, because getItemViewType makes every other position
            // an add row.
            holder.bind(data[position])
        } else if (holder is AddAdminViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ADMIN) {
            val binding = DtItemAdminBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            val binding = DtItemAdminAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddAdminViewHolder(binding)
        }
    }

    fun setData(it:List<V2TIMGroupMemberFullInfo>){
        data.clear()
        data.addAll(it)
        notifyDataSetChanged()
    }

    // 设置删除回调
    fun setRemoveClickAction(action:(V2TIMGroupMemberFullInfo)->Unit){
        removeClickAction = action
    }

    // 添加管理员项
    inner class AddAdminViewHolder(val binding: DtItemAdminAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(){
            // 点击打开添加管理员页面
            binding.root.setThrottledClickListener {
                // data is read at click time, so the activity receives the list from the last
                // setData, including any admins beyond the three shown.
                GroupAddAdminActivity.start(context, groupID, data)
            }
        }
    }

    inner class ViewHolder(val binding: DtItemAdminBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(info:V2TIMGroupMemberFullInfo){
            // 加载头像
            ImageLoader.showUrl(context, info.faceUrl, binding.avatarImg)
            // 显示昵称
            binding.nameTv.text = info.nickName

            // 删除回调
            binding.removeTv.setThrottledClickListener {
                removeClickAction?.invoke(info)
            }
        }
    }

}
