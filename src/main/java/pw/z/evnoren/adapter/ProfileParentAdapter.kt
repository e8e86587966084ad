/*
 * Drives a two-part profile screen in a RecyclerView. Items whose type is 1 get a body holder with
 * the tab view, and every other item gets a header holder showing cover, avatar, online and room
 * state, sex/age and a follow button. Full binds go through onBindViewHolder(holder, position).
 * Partial refreshes go through the payload overload, which reads the change kind from the item
 * itself. All header holders share one lazily built FollowHelper and one RoomAnimHelper owned by
 * the adapter. Events leave through the optional ProfileParentListener, and every holder method
 * swallows any Throwable, so a failing step silently skips the rest of that update.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.view.recycler.ChildRecyclerProvider
import pw.z.baselibrary.view.recycler.ChildRecyclerView
import pw.z.evnoren.R
import pw.z.evnoren.databinding.LayoutProfilePageBodyBinding
import pw.z.evnoren.databinding.LayoutProfilePageHeaderBinding
import pw.imchat.Resources2
import pw.z.imchat.bean.AccompanyDetailInfo
import pw.z.imchat.bean.ProfileParentBody
import pw.z.imchat.bean.ProfileParentItem
import pw.z.imchat.util.FollowHelper
import pw.z.imchat.util.PersonInfoHelper
import pw.z.imchat.util.RoomAnimHelper

/**
 * Profile页面父容器 Adapter
 * 包含两个ViewType：
 * - 0: 头部布局
 * - 1: 内容容器布局
 */
class ProfileParentAdapter(
    private val userId: String,
    private val mListener: ProfileParentListener?
) : BaseRecyclerAdapter<ProfileParentItem>(), ChildRecyclerProvider {

    companion object {
        private const val TAG = "ProfileActivity.ParentAdapter"
        /**
         * Payload codes are compared against item.payloadChangeType in the payload bind; any other
         * value makes a payload bind change nothing.
         */
        const val PAYLOAD_FOLLOW_STATE = 1
        const val PAYLOAD_USER_INFO = 2
        const val PAYLOAD_IN_ROOM = 3
    }

    // 提供给子 fragment 查找 RecyclerView 的 provider
    override fun getCurrentChildRecyclerView(): ChildRecyclerView? {
        // Returns null when the adapter was built without a listener.
        return mListener?.getCurrentChildRecyclerView()
    }

    /**
     * 页面事件回调 Listener
     */
    interface ProfileParentListener {
        fun onAvatarClick(data: AccompanyDetailInfo)
        fun onTabSwitched(tag: String)
        fun getCurrentChildRecyclerView(): ChildRecyclerView?  // 获取当前的子 RecyclerView
    }

    /**
     * Built on first use and shared by every header holder; its texts and drawables come from the
     * application context, not from the bound view.
     */
    private val followStateHelper by lazy {
        FollowHelper().apply {
            setFlowBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.bg_profile_unflow))
            setFollowedBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.bg_profile_flowed))
            setEachOtherBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.bg_profile_flowed))
            setFlowText(Utils.getApp().getString(R.string.profile_add_follow))
            setFollowedText(Utils.getApp().getString(R.string.profile_followed))
            setEachOtherText(Utils.getApp().getString(R.string.profile_followed_each_other))
        }
    }

    /**
     * A single instance for the whole adapter; startRoomAnim and cancelRoomAnim add and remove one
     * holder's views on it.
     */
    private val roomAnimHelper by lazy { RoomAnimHelper() }

    /**
     * Converted from 3dp to pixels once at construction; on a screen with density 3 this is 9px.
     */
    private val roomAvatarMargin = SizeUtils.dp2px(3f)

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a position out of range, or any type other than 1 maps to the
        // header view type 0.
        return when((getItemOrNull(position) as ProfileParentItem?)?.type) {
            1 -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> {
                val binding = LayoutProfilePageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileHeaderViewHolder(binding)
            }
            1 -> {
                val binding = LayoutProfilePageBodyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileBodyViewHolder(binding)
            }
            else -> {
                // getItemViewType only returns 0 or 1, so this branch just mirrors the header
                // case.
                val binding = LayoutProfilePageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileHeaderViewHolder(binding)
            }
        }
    }

    /**
     * Stops the room animation of a recycled header so the shared RoomAnimHelper releases its
     * avatar and stroke views.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ProfileHeaderViewHolder) {
            holder.onRecycled()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // 支持局部刷新
        if (payloads.isNotEmpty()) {
            // The payload objects themselves are never read; only a non-empty list matters, and
            // the item at the position decides the update, e.g. payloadChangeType 3 runs only
            // updateInRoom.
            when (holder) {
                is ProfileHeaderViewHolder -> {
                    val item = getItemOrNull(position) as ProfileParentItem?
                    if (item != null) {
                        when (item.payloadChangeType) {
                            PAYLOAD_FOLLOW_STATE -> {
                                holder.updateFollowState()
                            }
                            // Applies only when the item is an AccompanyDetailInfo; for any other
                            // item type nothing is refreshed.
                            PAYLOAD_USER_INFO -> {
                                (item as? AccompanyDetailInfo)?.let { holder.updateUserInfo(it) }
                            }
                            PAYLOAD_IN_ROOM -> {
                                holder.updateInRoom(item)
                            }
                        }
                    }
                }
                is ProfileBodyViewHolder -> {
                    // body 布局暂不处理 payload
                    getItemOrNull(position) as ProfileParentItem?
                }
            }
            // Returning here skips the full bind, so views not covered by the payload kind keep
            // their current content.
            return
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Full bind; a null item leaves the holder showing whatever it last displayed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileHeaderViewHolder -> {
                val item = getItemOrNull(position) as ProfileParentItem?
                if (item != null) {
                    holder.bindData(item)
                }
            }
            is ProfileBodyViewHolder -> {
                val item = getItemOrNull(position) as ProfileParentItem?
                if (item != null) {
                    holder.bindData(item)
                }
            }
        }
    }

    /**
     * Header ViewHolder
     */
    inner class ProfileHeaderViewHolder(
        private val binding: LayoutProfilePageHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: ProfileParentItem) {
            try {
                // Items that are not AccompanyDetailInfo leave the header untouched.
                val itemData = item as? AccompanyDetailInfo ?: return
                
                // 用户信息
                updateUserInfo(itemData)
                
                // 关注状态（会触发请求）
                updateFollowState()
                
                // 关注按钮点击事件
                binding.tvFollowState.setThrottledClickListener {
                    // The helper's state is read at click time, so the button toggles: following
                    // leads to unfollow, otherwise follow, both using the adapter's userId rather
                    // than the item's data.
                    if (followStateHelper.isFollowing()) {
                        followStateHelper.unfollow(binding.tvFollowState, userId)
                    } else {
                        followStateHelper.follow(binding.tvFollowState, userId)
                    }
                }
            } catch (e: Throwable) { }
        }

        /**
         * Also called for PAYLOAD_FOLLOW_STATE; the request always targets the adapter's userId.
         */
        fun updateFollowState() {
            try {
                followStateHelper.refreshFollowState(binding.tvFollowState, userId)
            } catch (e: Throwable) { }
        }

        fun updateUserInfo(data: AccompanyDetailInfo) {
            try {
                // The cover falls back to the avatar URL, and to an empty string when both are
                // null.
                ImageLoader.showUrl(binding.ivCover.context, data.coverImage ?: data.avatar ?: "", binding.ivCover)
                
                ImageLoader.showUrl(binding.ivAvatar.context, data.avatar ?: "", binding.ivAvatar)

                // Re-set on every call so a click reports the data from the latest bind or payload
                // update.
                binding.ivAvatar.setThrottledClickListener {
                    mListener?.onAvatarClick(data)
                }
                
                // Only an onlineFlag that converts to 1 shows the online icon; null or any other
                // value shows offline.
                binding.ivOnlineState.setImageResource(
                    if (data.onlineFlag?.toInt() == 1) R.drawable.ic_post_online else R.drawable.ic_post_offline
                )
                binding.tvNickname.text = data.nickName ?: ""
                
                // The URL is passed to the loader even when empty; the view is simply GONE in that
                // case.
                binding.ivModuleAvatar.visibility = if (data.moduleAvatar.isNullOrEmpty()) View.GONE else View.VISIBLE
                ImageLoader.showUrl(binding.ivModuleAvatar.context, data.moduleAvatar, binding.ivModuleAvatar)
                
                binding.sexIv.visibility = if (data.sex.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.sexIv.setImageResource(PersonInfoHelper.getProfileSexIconRes(data.sex))
                
                binding.llSexAge.setBackgroundResource(PersonInfoHelper.getSexAgeBgRes(data.sex))
                binding.tvAge.visibility = if (data.birthday.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvAge.text = PersonInfoHelper.getAge(data.birthday)
                binding.tvAge.setTextColor(PersonInfoHelper.getSexAgeTextColor(data.sex))
                // The container hides only when both sex and birthday are null or empty; e.g.
                // empty sex with a birthday keeps it visible with just the age shown.
                binding.llSexAge.visibility = if (data.sex.isNullOrEmpty() && data.birthday.isNullOrEmpty()) View.GONE else View.VISIBLE
                
                binding.tvId.text = data.userNo
                // A null introduction shows the default signature, while an empty string is shown
                // as is.
                binding.tvIntroduced.text = data.introduced ?: StringUtils.getString(Resources2.String.user_def_signature)

                // 房间状态更新
                updateInRoom(data)
            } catch (e: Throwable) { }
        }

        /**
         * Takes the base item type so the PAYLOAD_IN_ROOM path can pass any item; inRoom switches
         * between two exclusive groups, the room badge, stroke and label versus the online icon
         * and avatar stroke.
         */
        fun updateInRoom(data: ProfileParentItem) {
            try {
                // 房间状态UI
                binding.ivRoomState.visibility = if (data.inRoom) View.VISIBLE else View.GONE
                binding.ivRoomStateStroke.visibility = if (data.inRoom) View.VISIBLE else View.GONE
                binding.tvRoomState.visibility = if (data.inRoom) View.VISIBLE else View.GONE

                // 在线状态外框（不在房间时展示，在房时隐藏）
                binding.ivOnlineState.visibility = if (!data.inRoom) View.VISIBLE else View.GONE
                binding.ivAvatarStroke.visibility = if (!data.inRoom) View.VISIBLE else View.GONE

                // 动态调整头像 margin：在房时加边距，不在房时清空
                val avatarLp = binding.ivAvatar.layoutParams
                // 处理 MarginLayoutParams（包括 LinearLayout.LayoutParams 和 ConstraintLayout.LayoutParams）
                if (avatarLp is ViewGroup.MarginLayoutParams) {
                    // In a room the avatar gets roomAvatarMargin on all four sides; outside it is
                    // reset to zero. Layout params without margins are left as they are.
                    if (data.inRoom) {
                        avatarLp.setMargins(roomAvatarMargin, roomAvatarMargin, roomAvatarMargin, roomAvatarMargin)
                    } else {
                        avatarLp.setMargins(0, 0, 0, 0)
                    }
                    // Assigning the params back makes the view lay out again with the changed
                    // margins.
                    binding.ivAvatar.layoutParams = avatarLp
                }

                // 房间动画
                if (data.inRoom) {
                    startRoomAnim()
                } else {
                    cancelRoomAnim()
                }
            } catch (e: Throwable) { }
        }

        /**
         * Registers this holder's avatar and stroke views with the shared helper before starting
         * it.
         */
        fun startRoomAnim() {
            try {
                roomAnimHelper.addAvatarView(binding.ivAvatar)
                roomAnimHelper.addStrokeView(binding.ivRoomStateStroke)
                roomAnimHelper.startAnimations()
            } catch (e: Throwable) { }
        }

        /**
         * Unregisters this holder's views, then stops the shared helper.
         */
        fun cancelRoomAnim() {
            try {
                roomAnimHelper.removeAvatarView(binding.ivAvatar)
                roomAnimHelper.removeStrokeView(binding.ivRoomStateStroke)
                roomAnimHelper.stopAnimations()
            } catch (e: Throwable) { }
        }
        
        fun onRecycled() {
            cancelRoomAnim()
        }
    }

    /**
     * Body ViewHolder
     */
    inner class ProfileBodyViewHolder(
        private val binding: LayoutProfilePageBodyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only ProfileParentBody items are bound; the tab listener is replaced on each bind and
         * forwards the switched tab's tag.
         */
        fun bindData(item: ProfileParentItem) {
            try {
                (item as? ProfileParentBody)?.let {
                    // Tab切换监听
                    binding.profileTabView.onTabSwitchListener = { tab ->
                        mListener?.onTabSwitched(tab)
                    }
                    
                    initFragments(it)
                }
            } catch (e: Throwable) {
            }
        }
        
        private fun initFragments(data: ProfileParentBody) {
            try {
                // The log line is written only in debug mode.
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, " initFragments()  data.isAccompany = ${data.isAccompany}")
                }
                
                // Accompany profiles show the tab strip with "accompany" selected; other profiles
                // hide it and select "information".
                if (data.isAccompany) {
                    binding.profileTabView.setTabsVisible(true)
                    binding.profileTabView.setTabSelected("accompany")
                } else {
                    binding.profileTabView.setTabsVisible(false)
                    binding.profileTabView.setTabSelected("information")
                }
            } catch (e: Throwable) {
            }
        }
    }
}
