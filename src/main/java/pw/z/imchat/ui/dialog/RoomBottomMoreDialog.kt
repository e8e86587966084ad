/*
 * A bottom sheet of room actions: room management, ban list, mute list and report. Each entry
 * starts its next screen, dismisses the sheet and logs a click. newInstance packs the channel id,
 * room id and room name into the arguments, and lazy fields read them back. Once the view exists,
 * initData observes the channel-role result and then requests it. The role decides whether the
 * management entry and the two list entries are shown.
 */
package pw.z.imchat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.config.ResourceIds
import app.device.EventTracker
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.ApiException
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.dispatchChannelRoom
import pw.crash.baselibrary.util.dispatchUser
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.imchat.bean.response.ChannelRole
import pw.z.imchat.databinding.DialogRoomBottomMoreBinding
import pw.z.imchat.ui.MicBanListActivity
import pw.z.imchat.ui.MicMuteListActivity
import pw.z.imchat.vm.ChannelRoomViewModel

class RoomBottomMoreDialog : BaseBottomDialogFragment<DialogRoomBottomMoreBinding>() {

    companion object {
        private const val ARGS_CHANNEL_ID = "args_channel_id"
        private const val ARGS_ROOM_ID = "args_room_id"
        private const val ARGS_ROOM_NAME = "args_room_name"

        /**
         * Puts the three values in the fragment arguments rather than in fields. The lazy readers
         * below find them there after the fragment is created.
         */
        fun newInstance(channelId: String, roomId: String, roomName: String): RoomBottomMoreDialog {
            val fragment = RoomBottomMoreDialog()
            val args = Bundle()
            args.putString(ARGS_CHANNEL_ID, channelId)
            args.putString(ARGS_ROOM_ID, roomId)
            args.putString(ARGS_ROOM_NAME, roomName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * viewModels() scopes this view model to the dialog fragment itself, so the role result is
     * held per dialog instance.
     */
    private val channelRoomViewModel: ChannelRoomViewModel by viewModels()

    override fun getDialogStyle(): Int {
        return ResourceIds.Style.DimDialogFragment
    }

    override fun eatBackPressed(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createBinding(inflater: LayoutInflater): DialogRoomBottomMoreBinding {
        return DialogRoomBottomMoreBinding.inflate(inflater)
    }

    /**
     * Read on first use. A missing key or missing arguments yields an empty string rather than
     * null, and that empty id is passed on as is.
     */
    private val channelId by lazy {
        arguments?.getString(ARGS_CHANNEL_ID).orEmpty()
    }

    private val roomId by lazy {
        arguments?.getString(ARGS_ROOM_ID).orEmpty()
    }

    private val roomName by lazy {
        arguments?.getString(ARGS_ROOM_NAME).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initView(binding: DialogRoomBottomMoreBinding) {
        setRootClickDismiss(binding.parentDialog)
        binding.tvRoomManagement.setThrottledClickListener {
            dispatchChannelRoom(channelId, roomId)
            // dismissAllowingStateLoss lets the dismissal go through even if the host has already
            // saved its state, which a plain dismiss would reject.
            dismissAllowingStateLoss()

            track(EventClick.ROOM_ADMINISTRATION_CLICK)
        }
        binding.tvBannedList.setThrottledClickListener {
             MicBanListActivity.start(context, roomId)
            dismissAllowingStateLoss()

            track(EventClick.BAN_LIST_CLICK)
        }
        binding.tvBannedSpeechList.setThrottledClickListener {
            MicMuteListActivity.start(context, roomId)
            dismissAllowingStateLoss()

            track(EventClick.MUTE_LIST_CLICK)
        }
        binding.tvReport.setThrottledClickListener {
            // The report entry passes the room id together with the room name, unlike the two list
            // entries, which pass only the room id.
            dispatchUser(roomId, roomName)
            dismissAllowingStateLoss()

            track(EventClick.REPORT_FEEDBACK_CLICK)
        }
    }

    private fun initData() {
        // The observer is registered before getChannelRole is called below, so the Loading,
        // Success or Failure results that the request produces reach it.
        channelRoomViewModel.liveChannelRoleResult.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()

                    // Leaving the channel hides management regardless of role. This branch does
                    // not touch the two list entries, so they keep their current visibility.
                    if (it.data.outChannel()) {
                        // 如果离开了频道, 不管是不是频道管理员, 都不允许去操作
                        binding.tvRoomManagement.visibility = View.GONE
                    } else {
                        // Role-based list visibility is applied first, and then the management
                        // entry is shown.
                        initManageInfo(it.data)
                        binding.tvRoomManagement.visibility = View.VISIBLE
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()

                    // A success without data hides management. Any other failure only shows its
                    // message, and only if the message is non-null; visibilities stay as they
                    // were.
                    when (it.exception) {
                        is ApiException.SuccessDataIsNullError -> {
                            // 数据异常
                            binding.tvRoomManagement.visibility = View.GONE
                        }
                        else -> {
                            it.exception.message?.let { message ->
                                ToastUtils.showShort(message)
                            }
                        }
                    }
                }
            }
        }
        channelRoomViewModel.getChannelRole(channelId)
    }
    /**
     * Role "1" or "2" shows both the ban list and the mute list. Any other value hides them, so
     * "3" hides both. runCatching turns a thrown exception into a failed Result instead of letting
     * it escape.
     */
    private fun initManageInfo(data: ChannelRole): Result<Unit> {
        return kotlin.runCatching {
            // 判断是否是频道管理员
            when (data.role) {
                "1", "2" -> {
                    binding.tvBannedList.visibility = View.VISIBLE
                    binding.tvBannedSpeechList.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvBannedList.visibility = View.GONE
                    binding.tvBannedSpeechList.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every click in this sheet is logged under the same page. Only the click constant differs
     * between entries.
     */
    private fun track(click: EventClick) {
        EventTracker.trackClick(
            page = EventPage.RECEPTION_HALL_USER,
            click = click,
        )
    }
}
