/*
 * Shows channel members and group headers from one ChannelUserItem list. Header items are made by
 * createGroupItem and marked by type VIEW_TYPE_GROUP. getItemViewType maps each item to one of two
 * view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the item
 * to that holder's bind. setPermissionModel stores the mode and the viewer's role, then redraws
 * all rows. Each member row uses those two values and its own role to show or hide its permission
 * button, and a tap goes to the optional listener.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.z.evnoren.bean.response.ChannelUserItem
import pw.z.evnoren.databinding.ItemChannelMemberBinding
import pw.z.evnoren.databinding.ItemChannelMemberGroupBinding
import pw.z.imchat.util.AccountHelper

/**
 * 频道成员列表适配器
 */
class ChannelMemberAdapter(
    private var onPermissionClickListener: ((pos: Int, t: ChannelUserItem) -> Unit)? = null
) : BaseRecyclerAdapter<ChannelUserItem>() {

    companion object {
        private const val VIEW_TYPE_NORMAL = 0 // 普通成员视图类型
        /**
         * Header items carry this value in type, and it also starts the id of every header.
         */
        private const val VIEW_TYPE_GROUP = -1111 // 分组标题视图类型

        /**
         * 判断对象是否为分组类型
         */
        fun isGroupType(type: Int?) = type != null && type == VIEW_TYPE_GROUP
        /**
         * A null type counts as a normal member. getItemViewType treats every type other than
         * VIEW_TYPE_GROUP as normal.
         */
        fun isNormalType(type: Int?) = type == null || type == VIEW_TYPE_NORMAL

        /**
         * 创建分组对象
         */
        fun createGroupItem(role:String, groupName: String): ChannelUserItem {
            // The id joins the constant with the role, e.g. role "2" gives "-11112", so each
            // role's header has its own id. The group name is stored in channel, which
            // ItemGroupViewHolder displays.
            return ChannelUserItem("${VIEW_TYPE_GROUP}${role}", role = role, channel = groupName).apply {
                type = VIEW_TYPE_GROUP
            }
        }
    }

    private var permissionModel = false//是否是权限设置模式

    /**
     * 是否是权限设置模式
     */
    fun isPermissionModel() = permissionModel

    private val myUserId by lazy { AccountHelper.getUserId() }

    override fun getItemViewType(position: Int): Int {
        // A position with no item falls back to the member layout.
        val item = getItemOrNull(position) ?: return VIEW_TYPE_NORMAL
        return if (isGroupType(item.type)) VIEW_TYPE_GROUP else VIEW_TYPE_NORMAL
    }

    // 根据视图类型创建不同的视图持有者
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_GROUP) {
            val binding = ItemChannelMemberGroupBinding.inflate(inflater, parent, false)
            ItemGroupViewHolder(binding)
        } else {
            val binding = ItemChannelMemberBinding.inflate(inflater, parent, false)
            ItemMemberViewHolder(binding)
        }
    }

    /**
     * Holds the viewer's role. Member rows compare it with "1" only while permission mode is on.
     */
    private var permissionRole = ""//权限的角色
    /**
     * 设置权限设置模式
     */
    fun setPermissionModel(permissionModel: Boolean,permissionRole: String) {
        this.permissionModel = permissionModel
        this.permissionRole = permissionRole
        // A full redraw is needed because the permission button's visibility in every member row
        // depends on these two fields.
        notifyDataSetChanged()
    }

    // 绑定数据到对应的视图持有者
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If there is no item at this position, the holder keeps whatever it showed before.
        val item = getItemOrNull(position) ?: return
        when (holder) {
            is ItemMemberViewHolder -> holder.bind(item)
            is ItemGroupViewHolder -> holder.bind(item)
            else -> throw IllegalArgumentException("未知视图类型")
        }
    }

    /**
     * 普通成员ViewHolder
     */
    inner class ItemMemberViewHolder(val binding: ItemChannelMemberBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChannelUserItem) {
            binding.runCatching {
                // Role "1" never shows the button. Role "2" shows it only in permission mode with
                // permissionRole "1". Any other role shows it whenever permission mode is on.
                // Example: mode on with permissionRole "2" hides the button for a role "2" member
                // but shows it for a role "3" member.
                if(item.role == "1"){
                    //频道主不显示设置权限按钮
                    tvPermission.visibility = View.GONE
                }else if(item.role == "2"){
                    //是副管理
                    if(permissionModel){
                        //设置权限操作仅允许频道主操作；所以如果是频道主的话才显示设置操作按钮
                        if(permissionRole == "1"){
                            tvPermission.visibility = View.VISIBLE
                        }else{
                            tvPermission.visibility = View.GONE
                        }
                    }else{
                        tvPermission.visibility = View.GONE
                    }
                }else{
                    if(permissionModel){
                        tvPermission.visibility = View.VISIBLE
                    }else{
                        tvPermission.visibility = View.GONE
                    }
                }


                //头像
                ImageLoader.showUrl(ivAvatar.context,item.userInfo?.avatar?:"",ivAvatar)
                // A null userInfo or nickname shows empty text.
                tvName.text = item.userInfo?.nickName?:""
                // The listener is set on every bind, even while the button is hidden. On a tap it
                // reads the position then and passes both the position and the current item.
                // Nothing happens if the listener is null or no item is found.
                tvPermission.setThrottledClickListener {
                    val position = bindingAdapterPosition
                    getItemOrNull(position)?.let {
                        onPermissionClickListener?.invoke(position,it)
                    }
                }
            }
        }
    }

    /**
     * 分组ViewHolder
     */
    inner class ItemGroupViewHolder(val binding: ItemChannelMemberGroupBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChannelUserItem) {
            binding.runCatching {
                // Group headers keep their display name in channel, set by createGroupItem.
                tvGroupName.text = item.channel ?: ""
            }
        }
    }
}
