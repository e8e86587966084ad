/*
 * Joins live rooms through the shared TUIRoomEngine instance and keeps a minimized floating window
 * for a room the user has left open. joinRoom checks the IM login, lets checkFoldUpRoom either
 * reopen the room shown in the float or close a different one, then exits any current engine room
 * and runs enterRoomAction from JoinCallback. enterRoomAction asks the backend about other
 * devices, fetches room info, enters the engine room and launches RoomActivity from
 * EnterRoomCallback. showFloatingRoom sets the shared roomRtcId that RoomObserver matches against
 * and saves FoldUpRoomInfo as JSON under "fold_up_room_info", the same string used as the
 * FloatingX tag.
 */
package pw.z.imchat.util

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import api.RoomApiProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BasePopupView
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.safeApiCall
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.showNoCancelConfirmDialog
import pw.imchat.R
import pw.z.imchat.bean.FoldUpRoomInfo
import pw.z.imchat.bean.response.RoomInfoResponse
import pw.z.imchat.databinding.LayoutDoroomFloatBinding
import pw.z.imchat.feature.baseroom.RoomActivity

object RoomManager {

    const val TAG = "dt.RoomManager"

    /**
     * 进房失败时不弹提示的错误码
     */
    private const val ERROR_ROOM_ENDED = 100004

    /**
     * 进房失败时不弹提示的错误码
     */
    private const val ERROR_ROOM_NOT_FOUND = 100006

    /**
     * 全局协程作用域
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + getExceptionHandler())

    /**
     * 房间API
     */
    private val roomApi = RoomApiProvider.getRoomApi()

    /**
     * 房间Id
     */
    private var roomRtcId: String? = null

    /**
     * 房间监听器
     */
    private val observer = RoomObserver()

    /**
     * 加载弹窗
     */
    private var loadingPopup: BasePopupView? = null

    /**
     * Reacts only to events whose room id equals roomRtcId, and removes itself after a kick or
     * dismissal so the teardown runs once per registration made in showFloatingRoom.
     */
    class RoomObserver : TUIRoomObserver() {

        override fun onKickedOutOfRoom(
            roomId: String?,
            reason: TUIRoomDefine.KickedOutOfRoomReason?,
            message: String?
        ) {
            super.onKickedOutOfRoom(roomId, reason, message)
            // TextUtils.equals also matches two nulls; once closeFloatingRoom clears roomRtcId,
            // events carrying a non-null room id are ignored.
            if (TextUtils.equals(roomId, roomRtcId)) {
                ToastUtils.showShort(StringUtils.getString(R.string.doroom_kicked_out_of_room))
                exitCurrentRoom()
                dismissFoldUpRoom()
                TUIRoomEngine.sharedInstance().removeObserver(this)
            }
        }

        override fun onRoomDismissed(roomId: String?, reason: TUIRoomDefine.RoomDismissedReason?) {
            super.onRoomDismissed(roomId, reason)
            if (TextUtils.equals(roomId, roomRtcId)) {
                exitCurrentRoom()
                dismissFoldUpRoom()
                TUIRoomEngine.sharedInstance().removeObserver(this)
                // The dialog has only a confirm action, and the room list refresh runs when it is
                // confirmed.
                showNoCancelConfirmDialog(
                    StringUtils.getString(R.string.room_live_end_title),
                    StringUtils.getString(R.string.room_live_end_tip),
                ) {
                    refreshRoomList()
                }
            }
        }

        override fun onSeatListChanged(
            seatList: MutableList<TUIRoomDefine.SeatInfo>?,
            takenList: MutableList<TUIRoomDefine.SeatInfo>?,
            leftList: MutableList<TUIRoomDefine.SeatInfo>?
        ) {
            super.onSeatListChanged(seatList, takenList, leftList)
            // leftList holds the seats that were just vacated; if the logged-in IM user is among
            // them, local audio is muted and the microphone closed so nothing keeps being captured
            // off the seat.
            leftList?.forEach {
                if (TextUtils.equals(it?.userId, V2TIMManager.getInstance().loginUser)) {
                    TUIRoomEngine.sharedInstance().muteLocalAudio()
                    TUIRoomEngine.sharedInstance().closeLocalMicrophone()
                }
            }
        }

        /**
         * 刷新房间列表
         */
        private fun refreshRoomList() {
            // Broadcasts a refresh request over EventBus; whichever screen subscribes to this
            // event type reloads its list.
            org.greenrobot.eventbus.EventBus.getDefault().post(BusEvent(BusEventType.EVENT_REFRESH_PLAY_ROOM_LIST))
        }

    }

    /**
     * 退出当前房间
     */
    fun exitCurrentRoom() {
        // The result is discarded through EmptyCallback, so callers get no signal whether the exit
        // worked.
        TUIRoomEngine.sharedInstance().exitRoom(false, EmptyCallback())
    }

    /**
     * Ignores both outcomes; used where the caller does not care whether leaving the room
     * succeeded.
     */
    class EmptyCallback : TUIRoomDefine.ActionCallback {
        override fun onSuccess() {}
        override fun onError(error: TUICommonDefine.Error?, message: String?) {}
    }

    /**
     * 退出旧房间后执行进房
     */
    class JoinCallback(
        private val action: () -> Job
    ) : TUIRoomDefine.ActionCallback {
        /**
         * On a successful exit the floating window and the other manager's fold-up state are
         * cleared before the new room is entered.
         */
        override fun onSuccess() {
            DoRoomManager.cancelFoldUpRoom()
            dismissFoldUpRoom()
            action()
        }

        /**
         * The action still runs when exiting fails, so entering a new room never depends on a
         * clean exit.
         */
        override fun onError(error: TUICommonDefine.Error?, message: String?) {
            action()
        }
    }

    /**
     * 加入房间
     */
    fun joinRoom(id: String, onErrorAction: ((Int) -> Unit)? = null) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "joinRoom id=$id")
        }
        // Without an IM login nothing else runs, including the float check and the room exit.
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            ToastUtils.showShort("未登录")
            return
        }
        // A true result means the float already showed this room and was reopened by clicking its
        // avatar, so no new enter is needed.
        if (checkFoldUpRoom(id)) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "joinRoom id=$id 已登录 执行checkClickFoldUpRoom")
            }
            return
        }
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "joinRoom id=$id 已登录 执行enterAction")
        }
        // Any current room is left first; enterRoomAction runs from JoinCallback whether the exit
        // succeeds or fails.
        TUIRoomEngine.sharedInstance().exitRoom(false, JoinCallback {
            enterRoomAction(id, onErrorAction)
        })
    }

    /**
     * Carries the backend room info so it can be handed to RoomActivity once the engine has
     * entered the room.
     */
    class EnterRoomCallback(
        private val response: RoomInfoResponse,
        private val onErrorAction: ((Int) -> Unit)?,
    ) : TUIRoomDefine.GetRoomInfoCallback {

        override fun onSuccess(info: TUIRoomDefine.RoomInfo?) {
            // Camera and microphone are closed right after entering, so the user starts without
            // publishing.
            TUIRoomEngine.sharedInstance().closeLocalCamera()
            TUIRoomEngine.sharedInstance().closeLocalMicrophone()
            // With no top activity nothing is launched, but the loading popup is still dismissed.
            ActivityUtils.getTopActivity()?.let {
                RoomActivity.launch(
                    context = it,
                    roomId = response.id,
                    roomRtcId = response.roomNo,
                    roomInfo = response)
            }
            dismissLoadingPopup()
        }

        override fun onError(e: TUICommonDefine.Error?, s: String?) {
            dismissLoadingPopup()
            // The error code is always passed to onErrorAction; codes 100004 and 100006 then
            // return without a toast, e.g. 100006 calls onErrorAction(100006) and stops. A null
            // error skips the callback but still toasts the message.
            if (e != null) {
                val errorCode = e.value
                onErrorAction?.invoke(errorCode)
                if (errorCode == ERROR_ROOM_ENDED ||
                    errorCode == ERROR_ROOM_NOT_FOUND) {
                    return
                }
            }
            s?.let {
                ToastUtils.showShort(it)
            }
        }
    }

    /**
     * 进入房间
     */
    private fun enterRoomAction(
        roomId: String,
        onErrorAction: ((Int) -> Unit)? = null
    ): Job {
        // The popup is shown before the coroutine starts, and every early return and failure path
        // below dismisses it.
        showLoadingPopup()
        return scope.launch(getExceptionHandler()) {
            // Exceptions from the isInRoom call are swallowed and the flow continues to
            // getRoomInfo; return@launch works here because runCatching and run are inline. True
            // data means another device is already in the room and stops; a failed response toasts
            // its non-empty message and stops; false or null continues.
            runCatching {
                roomApi.isInRoom(roomId).run {
                    if (isSuccess()) {
                        if (data == true) {
                            dismissLoadingPopup()
                            ToastUtils.showShort(R.string.other_device_in_room)
                            return@launch
                        }
                    } else {
                        dismissLoadingPopup()
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(message)
                        }
                        return@launch
                    }
                }
            }
            // The backend room id is used for the API, while roomNo is the id handed to the
            // engine, entered as a LIVE room.
            safeApiCall {
                roomApi.getRoomInfo(roomId)
            }.onSuccess {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "joinRoom roomNo=${it.roomNo}")
                }
                TUIRoomEngine.sharedInstance().enterRoom(
                    it.roomNo,
                    TUIRoomDefine.RoomType.LIVE,
                    EnterRoomCallback(
                        response = it,
                        onErrorAction = onErrorAction,
                    )
                )
            }.onFailure {
                // On failure the popup is dismissed and the error message, when present, is
                // toasted.
                dismissLoadingPopup()
                it.message?.let { message ->
                    ToastUtils.showShort(message)
                }
            }
        }
    }

    /**
     * 隐藏加载弹窗
     */
    private fun dismissLoadingPopup() = runCatching {
        // Wrapped in runCatching so a dismiss on a destroyed window cannot throw; with no popup it
        // does nothing.
        loadingPopup?.dismiss()
        loadingPopup = null
    }

    /**
     * 显示加载弹窗
     */
    private fun showLoadingPopup() = runCatching {
        // The popup is only stored when the top activity is a BaseActivity; otherwise no loading
        // UI appears and dismissLoadingPopup has nothing to close.
        ActivityUtils.getTopActivity()?.let {
            if (it is BaseActivity<*>) {
                loadingPopup = it.showLoading(
                    cancelable = false,
                    enterRoom = true)
            }
        }
    }

    /**
     * 显示悬浮房间
     */
    fun showFloatingRoom(
        roomId: String,
        roomRtcId: String,
        roomAvatar: String,
        roomInfo: RoomInfoResponse,
    ) {
        val foldUpRoomInfo = FoldUpRoomInfo(
            roomId = roomId,
            roomRtcId = roomRtcId,
            roomAvatar = roomAvatar,
            roomInfo = roomInfo,
        )
        // This is the id RoomObserver compares incoming kick and dismissal events against.
        RoomManager.roomRtcId = roomRtcId
        // Persisted so checkFoldUpRoom can tell which room the float belongs to.
        MMKV.defaultMMKV().putString(
            "fold_up_room_info",
            GsonUtils.toJson(foldUpRoomInfo))
        // Inflated with the application context because the float is installed app-wide, not in
        // one activity.
        val binding = LayoutDoroomFloatBinding.inflate(LayoutInflater.from(Utils.getApp()))
        ImageLoader.showUrlWithThumbnail(
            context = Utils.getApp(),
            url = roomAvatar,
            imageView = binding.floatingAvatar,
            error = pw.z.common.R.drawable.ic_room_default_circle)
        // checkFoldUpRoom triggers these two listeners through performClick on the same view ids.
        binding.floatingAvatar.setThrottledClickListener {
            openRoomFromFloat(roomId, roomRtcId, roomInfo, it)
        }
        binding.floatingClose.setThrottledClickListener {
            closeFloatingRoom(it)
        }
        // Registering here means kick and dismissal events are only handled while a room is
        // minimized to the float.
        TUIRoomEngine.sharedInstance().addObserver(observer)
        // Positioned at the right screen edge at half the screen height, and tagged with the key
        // every FloatingX.control lookup here uses.
        FloatingX.install(
            FxAppHelper.builder().setContext(Utils.getApp()).setLayoutView(binding.root)
                .setScopeType(FxScopeType.SYSTEM_AUTO)
                .setX(ScreenUtils.getScreenWidth())
                .setY(ScreenUtils.getScreenHeight() / 2.toFloat())
                .setScopeType(FxScopeType.APP)
                .setTag("fold_up_room_info")
                .build()
        ).show()
    }

    /**
     * 关闭悬浮房间
     */
    private fun closeFloatingRoom(view: View) {
        // roomRtcId is cleared first so RoomObserver stops matching this room before the exit and
        // float removal.
        roomRtcId = null
        exitCurrentRoom()
        dismissFoldUpRoom()
    }

    /**
     * 从悬浮窗打开房间
     */
    private fun openRoomFromFloat(
        roomId: String,
        roomRtcId: String,
        roomInfo: RoomInfoResponse,
        view: View
    ) {
        // If there is no top activity the float is not cancelled and no room is opened; otherwise
        // isReEnter tells RoomActivity the room is being resumed.
        ActivityUtils.getTopActivity()?.let {
            FloatingX.control("fold_up_room_info")?.cancel()
            RoomActivity.launch(
                context = it,
                roomId = roomId,
                roomRtcId = roomRtcId,
                roomInfo = roomInfo,
                isReEnter = true)
        }
    }

    /**
     * 关闭悬浮窗
     */
    fun dismissFoldUpRoom() {
        // FloatingX.control returns null when no float is installed under this tag, making the
        // call a no-op.
        FloatingX.control("fold_up_room_info")?.cancel()
    }

    /**
     * 悬浮窗显示中时：同一房间则点击头像并返回true，否则点击关闭
     */
    private fun checkFoldUpRoom(id: String): Boolean {
        FloatingX.control("fold_up_room_info")?.let { control ->
            if (control.isShow()) {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 已显示")
                }
                MMKV.defaultMMKV().getString(
                    "fold_up_room_info", null)?.let { json ->
                    if (isDebugMode()) {
                        LogUtils.dTag(TAG, "joinRoom id=$id " +
                            "已登录 FloatingX存在 已显示 json=$json")
                    }
                    GsonUtils.fromJson(
                        json,
                        FoldUpRoomInfo::class.java)?.let { foldUpRoomInfo ->
                        if (isDebugMode()) {
                            LogUtils.dTag(TAG, "joinRoom id=$id " +
                                "已登录 FloatingX存在 已显示 " +
                                "foldUpRoomInfo=$foldUpRoomInfo")
                        }
                        // Same room: the avatar click calls openRoomFromFloat, and true makes
                        // joinRoom stop.
                        if (id == foldUpRoomInfo.roomId) {
                            if (isDebugMode()) {
                                LogUtils.dTag(TAG, "joinRoom id=$id " +
                                    "已登录 FloatingX存在 已显示 " +
                                    "id匹配 点击头像")
                            }
                            control.getViewHolder()?.getViewOrNull<ImageView>(
                                R.id.floating_avatar)?.performClick()
                            return true
                        } else {
                            if (isDebugMode()) {
                                LogUtils.dTag(TAG, "joinRoom id=$id " +
                                    "已登录 FloatingX存在 已显示 " +
                                    "id不匹配 点击关闭")
                            }
                            // Different room: the close click runs closeFloatingRoom, which exits
                            // the old room, and false lets joinRoom continue to a normal join.
                            control.getViewHolder()?.getViewOrNull<ImageView>(
                                R.id.floating_close)?.performClick()
                            return false
                        }
                    } ?: run {
                        if (isDebugMode()) {
                            LogUtils.dTag(TAG, "joinRoom id=$id " +
                                "已登录 FloatingX存在 已显示 " +
                                "但foldUpRoomInfo为空")
                        }
                    }
                } ?: run {
                    if (isDebugMode()) {
                        LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 已显示 json为空")
                    }
                }
            } else {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 未显示")
                }
            }
        } ?: run {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX不存在")
            }
        }
        // A missing or hidden float, absent JSON or an unparsable record all fall through to a
        // normal join.
        return false
    }

}
