/*
 * Shows a bottom-sheet profile card for a user in a room and offers actions on that user. Setup
 * reads the user, room and channel from the arguments, asks UserInfoViewMode for the profile and
 * for the viewer's admin right, and fills the card as the LiveData results arrive. For another
 * user, the actions are mention, chat, follow, send a gift or open moderation, and most of them
 * dismiss the card afterwards. newInstance is the entry point: it packs the arguments and shows
 * the dialog in one call.
 */
package pw.z.imchat.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.tencent.imsdk.v2.V2TIMManager
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.openChatWindow
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.common.feature.gift.bean.GiftCoinType
import pw.z.imchat.databinding.DialogDoroomUserInfoBinding
import pw.z.imchat.util.FollowHelper
import pw.z.imchat.util.PersonInfoHelper
import pw.z.imchat.vm.UserInfoViewMode

/**
 * 房间内用户资料卡：头像、昵称、ID、签名、性别年龄；@TA、私聊、关注、送礼；房管可打开禁言设置
 */
class DoRoomInfoDialog : BaseBottomDialogFragment<DialogDoroomUserInfoBinding>() {

    interface ActionClickListener {
        /** msg is "@昵称 ", to be put ahead of the text in the room's input. */
        fun onAtUser(msg: String)
    }

    /**
     * Set by the host after newInstance returns. While it is null, the @ action only dismisses the
     * card.
     */
    var doRoomUserInfoActionClickListener: ActionClickListener? = null

    private val viewModel: UserInfoViewMode by viewModels()
    private val followHelper = FollowHelper()

    /**
     * These values are read lazily from arguments, so they exist only after newInstance has set
     * the arguments. A missing key falls back to an empty string or false.
     */
    private val userId by lazy { arguments?.getString(KEY_USER_ID) ?: "" }
    private val roomId by lazy { arguments?.getString(KEY_ROOM_ID) ?: "" }
    private val channelId by lazy { arguments?.getString(KEY_CHANNEL_ID) ?: "" }
    private val isPlayRoom by lazy { arguments?.getBoolean(KEY_IS_PLAY_ROOM) ?: false }
    /**
     * Filled when the profile loads. The @ action uses it, so tapping @ before then sends "@ "
     * with no name.
     */
    private var nickName = ""

    override fun createBinding(inflater: LayoutInflater) = DialogDoroomUserInfoBinding.inflate(inflater)

    override fun initView(binding: DialogDoroomUserInfoBinding) {
        // The card is the viewer's own when userId equals the IM SDK's logged-in user. In that
        // case the social actions are hidden.
        val isSelf = userId == V2TIMManager.getInstance().loginUser
        binding.uinfoId.text = "ID: $userId"
        listOf(binding.actionAt, binding.actionChat, binding.actionFollow, binding.actionSendGift).forEach {
            it.visibility = if (isSelf) View.GONE else View.VISIBLE
        }
        // The entry stays hidden until isAdmin reports true, so non-admins never see it, even
        // briefly.
        binding.uinfoMore.visibility = View.GONE

        viewModel.userInfoDetail.observe(this) { result ->
            if (result !is NetResult.Success) return@observe
            val info = result.data
            nickName = info.nickName ?: ""
            binding.uinfoName.text = nickName
            // userNo replaces the shown ID when present; otherwise the ID that was passed in stays
            // on screen.
            binding.uinfoId.text = "ID: ${info.userNo ?: userId}"
            binding.uinfoSignature.text = info.personalSignature ?: ""
            binding.tvAge.text = PersonInfoHelper.getAge(info.birthday)
            binding.sexIv.setImageResource(PersonInfoHelper.getSexIconRes(info.sex))
            ImageLoader.showUrlCircle(requireContext(), info.avatar ?: "", binding.doroomUinfoAvatar)
        }
        // The moderation entry is for room admins, and never on one's own card.
        viewModel.isAdmin.observe(this) {
            binding.uinfoMore.visibility = if (it && !isSelf) View.VISIBLE else View.GONE
        }
        viewModel.getUserInfoDetail(userId)
        // An empty channelId leaves no channel role to query, so the caller's isAdmin argument
        // decides instead.
        if (channelId.isNotEmpty()) {
            viewModel.checkIsAdmin(channelId)
        } else {
            viewModel.setIsAdmin(arguments?.getBoolean(KEY_IS_ADMIN) ?: false)
        }
        // Follow state is fetched only for other users, because the follow button is hidden on
        // one's own card.
        if (!isSelf) followHelper.refreshFollowState(binding.actionFollow, userId)

        binding.actionAt.setThrottledClickListener {
            doRoomUserInfoActionClickListener?.onAtUser("@$nickName ")
            dismiss()
        }
        binding.actionChat.setThrottledClickListener {
            openChatWindow(requireContext(), userId)
            dismiss()
        }
        binding.actionFollow.setThrottledClickListener {
            // followHelper holds the state loaded by refreshFollowState, so each tap toggles from
            // the last known value.
            if (followHelper.isFollowing()) {
                followHelper.unfollow(binding.actionFollow, userId)
            } else {
                followHelper.follow(binding.actionFollow, userId)
            }
        }
        binding.actionSendGift.setThrottledClickListener {
            // The voice room pays in star diamonds, the dispatch room in diamonds, as their own gift buttons do.
            RoomGiftDialog.newInstance(roomId, if (isPlayRoom) GiftCoinType.STAR_DIAMOND else GiftCoinType.DIAMOND)
                .show(parentFragmentManager, "RoomGiftDialog")
            // The gift dialog is shown on the parent's fragment manager, not on this dialog's, so
            // dismissing the card does not remove it.
            dismiss()
        }
        binding.uinfoIdCope.setThrottledClickListener {
            // Removing the prefix copies only the number shown, which is userNo once the profile
            // has loaded.
            ClipboardUtils.copyText(binding.uinfoId.text.removePrefix("ID: "))
        }
        binding.uinfoMore.setThrottledClickListener {
            DoRoomProhibitDialog.show(parentFragmentManager, userId, roomId, isPlayRoom)
            dismiss()
        }
    }

    companion object {
        /**
         * These Bundle keys are shared by newInstance and the lazy argument reads. Renaming a key
         * on only one side makes that argument fall back to its default.
         */
        private const val KEY_USER_ID = "key_doroom_info_uid"
        private const val KEY_ROOM_ID = "key_doroom_info_roomid"
        private const val KEY_CHANNEL_ID = "key_doroom_info_channelid"
        private const val KEY_IS_PLAY_ROOM = "key_doroom_info_is_playroom"
        private const val KEY_IS_ADMIN = "key_doroom_info_is_admin"

        /**
         * Shows the card for userId. With a channelId the admin right is read from the channel's role; without one,
         * isAdmin says it. Null when the activity is gone.
         */
        fun newInstance(
            fm: FragmentManager,
            userId: String,
            roomId: String,
            channelId: String,
            isPlayRoom: Boolean = false,
            isAdmin: Boolean = false
        ): DoRoomInfoDialog? {
            // No dialog is created when the top activity is no longer alive, so callers must
            // handle a null result.
            if (!ActivityUtils.isActivityAlive(ActivityUtils.getTopActivity())) return null
            return DoRoomInfoDialog().apply {
                arguments = bundleOf(
                    KEY_USER_ID to userId,
                    KEY_ROOM_ID to roomId,
                    KEY_CHANNEL_ID to channelId,
                    KEY_IS_PLAY_ROOM to isPlayRoom,
                    KEY_IS_ADMIN to isAdmin
                )
                // The tag includes userId, so cards for different users get different tags.
                show(fm, "DoRoomInfoDialog$userId")
            }
        }
    }
}
