/*
 * Shows a channel room's avatar, number, name, announcement and welcome message, and lets members
 * whose role is "1" or "2" edit them. Startup asks channelRoomViewModel for the caller's role. A
 * successful result either closes the page when outChannel() holds, or sets up the rows and then
 * fetches the room, whose success fills the views. Each edit path ends the same way: it mutates
 * the room item cached in liveGetChannelRoom's Success value, passes it to notifyRoomChange and
 * posts EVENT_UPDATE_ROOM. The avatar goes through an upload in fileViewMode before
 * channelRoomAvatarModify, while text edits return through three launchers registered in main.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.blankj.utilcode.util.ToastUtils

import org.greenrobot.eventbus.EventBus
import app.config.R as ResourceR
import app.device.EventTracker
import app.web.UserSession
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.databinding.ActivityChannelRoomManageBinding
import pw.evnoren.util.SelectorFileHelper
import pw.z.evnoren.vm.file.FileViewMode
import pw.imchat.R as ImChatR
import pw.z.imchat.bean.response.ChannelRole
import pw.z.imchat.bean.response.ChannelRoomItem
import pw.z.imchat.vm.ChannelRoomViewModel

//房间管理
class ChannelRoomManageActivity : BaseActivity<ActivityChannelRoomManageBinding>() {

    /**
     * Holds the role, room and avatar-change results; the Success value of liveGetChannelRoom is
     * the one room item that every edit path reads and mutates in place.
     */
    private val channelRoomViewModel: ChannelRoomViewModel by viewModels()

    /**
     * Used only for the avatar upload, whose result is forwarded to channelRoomAvatarModify.
     */
    private val fileViewMode: FileViewMode by viewModels()

    /**
     * Read once from the launch intent built by start; a missing extra becomes an empty string,
     * which is still sent to getChannelRole.
     */
    private val channelId: String by lazy {
        intent.getStringExtra(ARGS_CHANNEL_ID) ?: ""
    }

    /**
     * Same source and fallback as channelId; used for the role request, the room fetch, the avatar
     * change and tracking parameters.
     */
    private val roomId: String by lazy {
        intent.getStringExtra(ARGS_ROOM_ID) ?: ""
    }

    /**
     * Null until main registers it; click listeners read the field only when tapped and pass it to
     * the editor's start call.
     */
    private var changeNameActivityLauncher: ActivityResultLauncher<Intent>? = null

    private var changeAnnouncementActivityLauncher: ActivityResultLauncher<Intent>? = null

    private var changeWelcomeMsgActivityLauncher: ActivityResultLauncher<Intent>? = null


    override fun initViewBinding() = ActivityChannelRoomManageBinding.inflate(layoutInflater)


    /**
     * Registers every observer first and requests the role last, so the chain role, then room,
     * then views runs with all listeners in place.
     */
    private fun initData() {
        channelRoomViewModel.apply {
            // A role result drives the rest of setup; the room is fetched only after a success
            // that is not outChannel.
            liveChannelRoleResult.observe(this@ChannelRoomManageActivity) {
                when (it) {
                    is NetResult.Loading -> {
                        showLoading()
                    }
                    is NetResult.Success -> {
                        hideLoading()
                        it.data.apply {
                            //未加入频道时提示并关闭页面
                            if (outChannel()) {
                                ToastUtils.showShort(ImChatR.string.channel_not_joined)
                                // Finishes the page and asks the channel list to refresh;
                                // return@observe skips initManageInfo and the room fetch.
                                finish()
                                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_REFRESH_CHANNEL_LIST))
                                return@observe
                            }

                            initManageInfo(this)

                            // In this file the room is requested only here, after initManageInfo
                            // has set up the rows for the role.
                            channelRoomGet(roomId)
                        }
                    }
                    is NetResult.Failure -> {
                        hideLoading()
                        // A failure shows a toast only when the exception has a message; otherwise
                        // nothing is shown.
                        it.exception.message?.let { msg ->
                            ToastUtils.showShort(msg)
                        }
                    }
                    else -> {}
                }
            }

            // Each successful room result redraws the views through initRoomInfo.
            liveGetChannelRoom.observe(this@ChannelRoomManageActivity) {
                when (it) {
                    is NetResult.Loading -> {
                        showLoading()
                    }
                    is NetResult.Success -> {
                        hideLoading()
                        it.data.also {
                            initRoomInfo(it)
                        }
                    }
                    is NetResult.Failure -> {
                        hideLoading()
                        it.exception.message?.let { msg ->
                            ToastUtils.showShort(msg)
                        }
                    }
                    else -> {}
                }
            }
        }


        /**
         * 图片上传结果回调
         */
        fileViewMode.liveUploadResult.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    // The upload result data is forwarded unchanged as the new avatar for this
                    // room.
                    channelRoomViewModel.channelRoomAvatarModify(roomId, result.data)
                }
                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { msg ->
                        ToastUtils.showShort(msg)
                    }
                }
                else -> {}
            }
        })

        // Applies an avatar change locally once the server reply arrives.
        channelRoomViewModel.liveChannelRoomAvatarModify.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    // Success is judged by the first component's string form, so only a value
                    // whose toString() is "true" counts; anything else shows the operate-failed
                    // toast.
                    val (t1, t2) = result.data
                    if (t1.toString() == "true") {
                        // The cached room is patched only if the last room fetch succeeded; while
                        // it is loading or after it failed, the change is neither shown locally
                        // nor broadcast.
                        channelRoomViewModel.liveGetChannelRoom.value?.apply {
                            if (this is NetResult.Success) {
                                data?.apply {
                                    // Both fields are set because initRoomInfo prefers iconSrcPath
                                    // and falls back to roomAvatar only when iconSrcPath is null.
                                    iconSrcPath = t2.srcPath
                                    roomAvatar = t2.completeCosUrl
                                    channelRoomViewModel.notifyRoomChange(this)

                                    // Posts the same mutated item so listeners for
                                    // EVENT_UPDATE_ROOM receive the new avatar fields.
                                    EventBus.getDefault().post(BusEvent(BusEventType.EVENT_UPDATE_ROOM, this))
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(ResourceR.string.operate_failed_please_wait)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { msg ->
                        ToastUtils.showShort(msg)
                    }
                }
                else -> {}
            }
        })

        // Starts the chain handled by the liveChannelRoleResult observer above.
        channelRoomViewModel.getChannelRole(channelId, roomId)
    }

    /**
     * The role string decides whether the four rows are editable. "1" or "2" shows the arrows and
     * wires editors; any other value, including null, hides the arrows.
     */
    private fun initManageInfo(channelRole: ChannelRole) {
        //角色为"1"或"2"时显示箭头并可跳转编辑,否则隐藏箭头且点击无操作
        channelRole.apply {
            if (role == "1" || role == "2") {
                try {
                    binding.apply {
                        tvChannelRoomAvatarArrow.visibility = View.VISIBLE
                        tvChannelRoomNameArrow.visibility = View.VISIBLE
                        tvChannelRoomAnnouncementArrow.visibility = View.VISIBLE
                        tvRoomWelcomeMsgArrow.visibility = View.VISIBLE

                        // Picks an image and uploads it; the upload observer in initData then
                        // changes the room avatar. A null pick uploads nothing.
                        flChannelRoomAvatar.setThrottledClickListener {
                            //修改房间头像url
                            SelectorFileHelper.getInstance().selectImage(
                                this@ChannelRoomManageActivity
                            ) {
                                it?.apply {
                                    fileViewMode.formDataUpload(
                                        1001,
                                        this
                                    )
                                }
                            }


                            track(
                                EventClick.ROOM_AVATAR_CLICK, mapOf(
                                    "room_id" to roomId,
                                ))
                        }

                        flChannelRoomName.setThrottledClickListener {
                            // Opens the name editor with the cached room only when the room fetch
                            // has succeeded; a tap before that only sends the tracking event.
                            channelRoomViewModel.liveGetChannelRoom.value?.apply {
                                if (this is NetResult.Success) {
                                    data?.apply {
                                        ChangeChannelRoomNameActivity.start(
                                            this@ChannelRoomManageActivity,
                                            this,
                                            changeNameActivityLauncher
                                        )
                                    }
                                }
                            }

                            track(EventClick.ROOM_NAME_CLICK,
                                mapOf("room_id" to roomId, "user_id" to UserSession.userId))
                        }
                        // Same guard as the name row: the announcement editor opens only with a
                        // fetched room.
                        flChannelRoomAnnouncement.setThrottledClickListener {
                            channelRoomViewModel.liveGetChannelRoom.value?.apply {
                                if (this is NetResult.Success) {
                                    data?.apply {
                                        ChangeChannelRoomAnnouncementActivity.launch(
                                            this@ChannelRoomManageActivity,
                                            this,
                                            changeAnnouncementActivityLauncher
                                        )
                                    }
                                }
                            }

                            track(EventClick.EDIT_ANNOUNCEMENT_CLICK, mapOf(
                                "room_id" to roomId,
                                "user_id" to UserSession.userId
                            ))
                        }

                        // Same guard for the welcome message editor.
                        flRoomWelcomeMsg.setThrottledClickListener {
                            channelRoomViewModel.liveGetChannelRoom.value?.apply {
                                if (this is NetResult.Success) {
                                    data?.apply {
                                        ChangeChannelRoomWelcomeMsgActivity.start(
                                            this@ChannelRoomManageActivity,
                                            this,
                                            changeWelcomeMsgActivityLauncher
                                        )
                                    }
                                }
                            }

                            track(EventClick.EDIT_WELCOME_MESSAGE_CLICK, mapOf("room_id" to roomId))
                        }
                    }
                } catch (e: Throwable) {
                }
            } else {
                try {
                    binding.apply {
                        tvChannelRoomAvatarArrow.visibility = View.GONE
                        tvChannelRoomNameArrow.visibility = View.GONE
                        tvChannelRoomAnnouncementArrow.visibility = View.GONE
                        tvRoomWelcomeMsgArrow.visibility = View.GONE

                        // Empty listeners replace any set by an earlier role result, so after a
                        // later non-editor result the rows no longer open editors.
                        flChannelRoomAvatar.setThrottledClickListener {

                        }
                        flChannelRoomName.setThrottledClickListener {

                        }
                        flChannelRoomAnnouncement.setThrottledClickListener {

                        }
                        flRoomWelcomeMsg.setThrottledClickListener {

                        }
                    }
                } catch (e: Throwable) {
                }

            }
        }
    }

    /**
     * Renders one room item. For example, after an avatar change iconSrcPath is non-null and is
     * loaded instead of roomAvatar. A null announcement or welcome message shows as empty text.
     */
    private fun initRoomInfo(room: ChannelRoomItem) {
        try {
            binding.apply {
                val imgUrl = room.iconSrcPath
                    ?: room.roomAvatar.toString()

                ImageLoader.showUrl(
                    ivChannelRoomAvatar.context,
                    imgUrl,
                    ivChannelRoomAvatar
                )
                // roomNo goes through toString() before it is set as text.
                tvChannelRoomId.text = room.roomNo.toString()
                tvChannelRoomName.text = room.roomName
                tvChannelRoomAnnouncement.text = room.announcement ?: ""
                tvRoomWelcomeMsg.text = room.welcomeMsg ?: ""
            }
        } catch (e: Throwable) {
        }
    }
    private fun initView() {
        binding.apply {
            // Back only finishes the activity; no result is set for the caller.
            titleBar.setOnBackClickAction {
                finish()
            }
        }
    }

    /**
     * Order is views, then observers with the role request, then the three launchers. AndroidX
     * requires registerForActivityResult to be called before the activity is started, so
     * registration cannot be left until a row is tapped.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()

        initData()

        changeNameActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_OK with a non-null name extra updates anything; a cancelled editor
                // leaves the cached room unchanged.
                if (it.resultCode == RESULT_OK) {
                    it.data?.apply {
                        getStringExtra("key_channel_room_name_result")?.let { name ->
                            channelRoomViewModel.liveGetChannelRoom.value?.apply {
                                if (this is NetResult.Success) {
                                    data?.apply {
                                        // Mutates the cached item in place, then notifies and
                                        // broadcasts it, the same steps as the avatar path.
                                        this.roomName = name

                                        channelRoomViewModel.notifyRoomChange(this)

                                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_UPDATE_ROOM, this))
                                    }
                                }
                            }


                        }
                    }
                }
            }

        changeAnnouncementActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Same flow as the name launcher, keyed by the announcement result extra.
                if (it.resultCode == RESULT_OK) {
                    it.data?.apply {
                        getStringExtra("key_channel_room_announcement_result")?.let { announcement ->
                            channelRoomViewModel.liveGetChannelRoom.value?.apply {
                                if (this is NetResult.Success) {
                                    data?.apply {
                                        this.announcement = announcement

                                        channelRoomViewModel.notifyRoomChange(this)

                                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_UPDATE_ROOM, this))
                                    }
                                }
                            }
                        }
                    }
                }
            }

        changeWelcomeMsgActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Same flow again, keyed by the welcome message result extra.
                if (it.resultCode == RESULT_OK) {
                    it.data?.apply {
                        getStringExtra("key_channel_room_welcome_msg_result")?.let { welcomeMsg ->
                            channelRoomViewModel.liveGetChannelRoom.value?.apply {
                                if (this is NetResult.Success) {
                                    data?.apply {
                                        this.welcomeMsg = welcomeMsg

                                        channelRoomViewModel.notifyRoomChange(this)

                                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_UPDATE_ROOM, this))
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Sends a click event under a fixed page constant; parameters default to an empty map.
     */
    private fun track(click: EventClick, pram: Map<String, String> = mapOf()) {
        EventTracker.trackClick(EventPage.ROOM_MANAGEMENT_REGULARMEMBERS, click, pram)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with trackPageStart in onResume, which uses the same page constant.
        EventTracker.trackPageEnd(EventPage.ROOM_MANAGEMENT_SUPERADMIN)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageStart(EventPage.ROOM_MANAGEMENT_SUPERADMIN)
    }

    companion object {
        private const val TAG = "ChannelRoomManageActivity"


        private const val ARGS_CHANNEL_ID = "args_channel_id"

        private const val ARGS_ROOM_ID = "args_room_id"

        /**
         * Packs both ids under the keys the lazy fields read; a missing id reaches the activity as
         * an empty string.
         */
        fun start(context: Context, channelId: String, roomId: String) {
            var args = Bundle().apply {
                putString(ARGS_CHANNEL_ID, channelId)
                putString(ARGS_ROOM_ID, roomId)
            }

            context.startActivityFromContext(ChannelRoomManageActivity::class.java, args)
        }
    }
}
