/*
 * Bottom-sheet dialog offering moderation actions on one user in one room, built from arguments
 * holding the user id, the room id and a play-room flag. The flag decides which buttons appear and
 * which loading calls run. Observed results set muteFlag and banFlag and relabel the buttons. Each
 * button reads those flags to choose between applying and lifting a restriction, and closes the
 * dialog in the view model callback.
 */
package pw.z.imchat.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import pw.z.baselibrary.ui.BaseBottomSheetDialogFragment
import pw.imchat.R
import pw.z.imchat.databinding.DialogDoroomProhibitBinding
import pw.z.imchat.vm.DoRoomProhibitViewModel

/**
 * @Description 房间指定信息弹框
 */
class DoRoomProhibitDialog : BaseBottomSheetDialogFragment<DialogDoroomProhibitBinding>() {

    companion object {
        const val KEY_PROHIBIT_UID = "key_prohibit_uid"
        const val KEY_PROHIBIT_ROOMID = "key_prohibit_roomid"
        const val KEY_DOROOM_INFO_IS_PLAYROOM = "key_doroom_info_is_playroom"

        /**
         * Sets the arguments and shows the dialog at once; the tag includes the user id, so user
         * 42 gets the tag "DoRoomProhibitDialog42".
         */
        fun show(fm: FragmentManager, userId: String, roomId: String, isPlayRoom: Boolean = false): DoRoomProhibitDialog {
            return DoRoomProhibitDialog().apply {
                arguments = bundleOf(
                    KEY_PROHIBIT_UID to userId,
                    KEY_PROHIBIT_ROOMID to roomId,
                    KEY_DOROOM_INFO_IS_PLAYROOM to isPlayRoom
                )
                show(fm, "DoRoomProhibitDialog" + userId)
            }
        }
    }

    /**
     * Missing arguments fall back to an empty string, which is passed to the view model calls
     * unchanged.
     */
    private val userId by lazy { arguments?.getString(KEY_PROHIBIT_UID) ?: "" }
    private val roomId by lazy { arguments?.getString(KEY_PROHIBIT_ROOMID) ?: "" }
    /**
     * getBoolean yields false for an absent key, so the elvis fallback only applies when there are
     * no arguments at all.
     */
    private val isPlayRoom by lazy { arguments?.getBoolean(KEY_DOROOM_INFO_IS_PLAYROOM) ?: false }

    // 是否禁言 0-否 1-是
    private var muteFlag: Int = 0

    // 是否禁麦 0-否 1-是
    private var banFlag: Int = 0

    private val viewModel: DoRoomProhibitViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater) = DialogDoroomProhibitBinding.inflate(inflater)


    /**
     * Listeners and visibility are set up first, then the observers and loading calls.
     */
    override fun initView(binding: DialogDoroomProhibitBinding) = with(binding) {

        initView()

        initViewModel()
    }

    private fun initView() = with(binding) {

        // In play rooms this only reveals kick-out; the down-mic button is made visible only by
        // the isOnSeat observer.
        if (isPlayRoom) {
            playRoomKickOut.visibility = View.VISIBLE
        } else {
            prohibitChat.visibility = View.VISIBLE
            prohibitRoom.visibility = View.VISIBLE
        }

        prohibitCancel.setOnClickListener {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }

        prohibitChat.setOnClickListener {
            // A muteFlag of 1 means the user is already muted, so the tap lifts the mute; any
            // other value applies it.
            if (muteFlag == 1) {
                // 取消禁言
                viewModel.unProhibitChat(roomId, userId) {
                    dismissAllowingStateLoss()
                }
            } else {
                viewModel.prohibitChat(roomId, userId) {
                    dismissAllowingStateLoss()
                }
            }
        }

        prohibitRoom.setOnClickListener {
            if (banFlag == 1) {
                viewModel.unProhibitRoom(roomId, userId) {
                    dismissAllowingStateLoss()
                }
            } else {
                viewModel.prohibitRoom(roomId, userId) {
                    dismissAllowingStateLoss()
                }
            }
        }

        playRoomDownMic.setOnClickListener {
            viewModel.playRoomDownMic(roomId, userId) {
                dismissAllowingStateLoss()
            }
        }

        playRoomKickOut.setOnClickListener {
            // The same banFlag chooses between lifting the ban and kicking out, matching the label
            // the observer sets.
            if (banFlag == 1) {
                viewModel.playRoomMicUnBan(roomId, userId) {
                    dismissAllowingStateLoss()
                }
            } else {
                viewModel.playRoomKickOut(roomId, userId) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun initViewModel() = with(viewModel) {
        viewModel.prohibitDetail.observe(this@DoRoomProhibitDialog) {
            with(binding) {
                // 0-否 1-是
                muteFlag = it.muteFlag ?: 0
                // 0-否 1-是
                banFlag = it.banFlag
                if (muteFlag == 1) {
                    prohibitChat.text = StringUtils.getString(R.string.prohibit_unchat)
                } else {
                    prohibitChat.text = StringUtils.getString(R.string.prohibit_chat)
                }
                // banFlag labels both the room button and the play-room button, so either mode
                // shows the right text.
                if (banFlag == 1) {
                    prohibitRoom.text = StringUtils.getString(R.string.prohibit_unroom)

                    playRoomKickOut.text = StringUtils.getString(R.string.prohibit_unroom)
                } else {
                    prohibitRoom.text = StringUtils.getString(R.string.prohibit_room)

                    playRoomKickOut.text = StringUtils.getString(R.string.kick_out_of_room)
                }
            }
        }

        viewModel.isOnSeat.observe(this@DoRoomProhibitDialog) {
            with(binding) {
                // A true value shows the button only in play rooms; a later false does not hide it
                // again.
                if (it == true && isPlayRoom) {
                    playRoomDownMic.visibility = View.VISIBLE
                }
            }
        }
        // The observers above are registered before these requests start; play rooms query seat
        // and ban state, and other rooms query the prohibit detail.
        if (isPlayRoom) {
            viewModel.checkIsOnSeat(userId)
            viewModel.checkUserBanState(roomId, userId)
        } else {
            viewModel.getProhibitDetail(roomId, userId)
        }
    }

}
