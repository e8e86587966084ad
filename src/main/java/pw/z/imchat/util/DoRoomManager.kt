/*
 * Enters a room through TUIRoomEngine and keeps it reachable as a floating avatar bubble after its
 * screen is left. joinRoom checks the IM login first. It then either reuses a visible bubble
 * through tryClickFoldUpRoom, or exits any engine room and lets ExitRoomCallback start
 * enterRoomAction. enterRoomAction asks the server whether the user is already in the room,
 * fetches room info and enters, and EnterRoomCallback then opens DispatchOrderRoomActivity.
 * showFoldUpRoom saves the room as JSON in MMKV under the same key used as the FloatingX tag,
 * records currentRoomId and registers RoomObserver, which removes the bubble when the user is
 * kicked out or the room is dismissed.
 */
package pw.z.imchat.util

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.safeApiCall
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.showNoCancelConfirmDialog
import pw.imchat.R
import pw.z.imchat.bean.DoRoomInfo
import pw.z.imchat.bean.FoldUpDoRoomInfo
import pw.z.imchat.databinding.LayoutDoroomFloatBinding
import pw.z.imchat.ui.DispatchOrderRoomActivity
import app.config.R as ResourceR
import app.network2.NetworkClient
import api.ChannelRoomApi

object DoRoomManager{

    /**
     * Uses the Main dispatcher, so toasts and engine calls from launched coroutines run on the UI
     * thread. The SupervisorJob keeps one failed join from cancelling the scope for later joins.
     */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + getExceptionHandler()
    )

    /**
     * Set by showLoading2 only when the top activity is a BaseActivity, so dismissLoading may find
     * it null. It is shared by every join in progress.
     */
    private var loadingPopup: BasePopupView? = null
    private val api = NetworkClient.createService(ChannelRoomApi::class.java)
    /**
     * A single instance, so the addObserver call in showFoldUpRoom and the removeObserver calls
     * inside the observer refer to the same object.
     */
    private val roomObserver = RoomObserver()
    /**
     * Written by showFoldUpRoom and cleared by onFloatCloseClick. RoomObserver reacts only to
     * events whose roomId equals this value.
     */
    private var currentRoomId: String? = null

    const val TAG = "dt.DoRoomManager"
    /**
     * onErrorAction receives the engine error code only from EnterRoomCallback.onError. Login
     * failures, a server check that stops the join and a room-info failure do not call it.
     */
    fun joinRoom(id: String, onErrorAction: ((Int) -> Unit)? = null) {
        if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id")
        val loginStatus = V2TIMManager.getInstance().loginStatus
        if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            ToastUtils.showShort("未登录")
            return
        }
        // If a bubble for the same id is showing, its avatar click reopens that room and nothing
        // is entered again. A bubble for a different id is closed, and the join goes on.
        if (tryClickFoldUpRoom(id)) {
            if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 执行checkClickFoldUpRoom")
            return
        }

        if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 执行enterAction")
        // The current room is left first. The entry runs from both onSuccess and onError of
        // ExitRoomCallback, so a failed exit never blocks the join.
        TUIRoomEngine.sharedInstance().exitRoom(false, ExitRoomCallback {
            enterRoomAction(id, onErrorAction)
        })
    }

    /**
     * Returns the launched Job only to fit the () -> Job type that ExitRoomCallback takes.
     */
    private fun enterRoomAction(id: String, onErrorAction: ((Int) -> Unit)?): Job {
        showLoading2()
        return scope.launch(getExceptionHandler()) {
            // run scopes the pre-check. return@launch ends the whole coroutine, while an exception
            // from isInRoom is swallowed and the code goes on to fetch room info.
            run<Unit> {
                try {
                    val apiResponse = api.isInRoom(id)
                    if (apiResponse.isSuccess()) {
                        // A null data field counts as "not in room", so the join continues.
                        val b = apiResponse.data ?: false
                        if (b) {
                            dismissLoading()
                            ToastUtils.showShort(R.string.other_device_in_room)
                            return@launch
                        }
                    } else {
                        dismissLoading()
                        if (!TextUtils.isEmpty(apiResponse.message)) {
                            ToastUtils.showShort(apiResponse.message)
                        }
                        return@launch
                    }
                } catch (e: Throwable) {
                    //查询失败时不拦截，继续获取房间信息
                }
            }
            val getRoomInfoResult: NetResult<DoRoomInfo> = safeApiCall {
                api.getRoomInfo(id)
            }

            // On Success the loading popup stays up; EnterRoomCallback dismisses it once the
            // engine answers.
            if (getRoomInfoResult is NetResult.Success) {
                val doRoomInfo = getRoomInfoResult.data
                if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom roomNo=${doRoomInfo.roomNo}")
                // Enters with the server's roomNo, not the id passed in. The id is carried into
                // the callback for the activity.
                TUIRoomEngine.sharedInstance().enterRoom(
                    doRoomInfo.roomNo, TUIRoomDefine.RoomType.LIVE,
                    EnterRoomCallback(id, doRoomInfo, onErrorAction)
                )
            }
            if (getRoomInfoResult is NetResult.Failure) {
                val exception = getRoomInfoResult.exception
                dismissLoading()
                exception.message?.let { ToastUtils.showShort(it) }
            }
        }
    }

    private fun showLoading2() = runCatching {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity?:return@runCatching
        if (topActivity is BaseActivity<*>) {
            loadingPopup = topActivity.showLoading(false, true)
        }
    }

    private fun dismissLoading() = runCatching {
        loadingPopup?.dismiss()
        loadingPopup=null
    }

    internal class EnterRoomCallback(
        private val roomId: String,
        private val doRoomInfo: DoRoomInfo,
        private val onErrorAction: ((Int) -> Unit)?
    ) : TUIRoomDefine.GetRoomInfoCallback {
        override fun onSuccess(roomInfo: TUIRoomDefine.RoomInfo?) {
            // Camera and microphone are closed right after entry, so the user joins without
            // publishing.
            TUIRoomEngine.sharedInstance().closeLocalCamera()
            TUIRoomEngine.sharedInstance().closeLocalMicrophone()
            // With no top activity nothing opens, but the loading popup is still dismissed.
            ActivityUtils.getTopActivity()?.let {
                DispatchOrderRoomActivity.start(
                    it,
                    roomId,
                    doRoomInfo.roomNo,
                    doRoomInfo
                )
            }
            dismissLoading()
        }

        override fun onError(error: TUICommonDefine.Error?, message: String?) {
            dismissLoading()
            if (error!=null) {
                val value = error.value
                onErrorAction?.invoke(value)
                // For the room-ended and room-invalid codes, onErrorAction is the only feedback.
                // Other codes also toast the engine message. A null error skips onErrorAction and
                // only toasts.
                if (value== ERR_ROOM_ENDED || value== ERR_ROOM_INVALID) {
                    return
                }
            }
            message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * On success it also calls RoomManager.dismissFoldUpRoom and cancels this manager's bubble
     * before running the action. On error it runs only the action, so any bubble stays.
     */
    internal class ExitRoomCallback(private val action: () -> Job) : TUIRoomDefine.ActionCallback{
        override fun onSuccess() {
            RoomManager.dismissFoldUpRoom()
            cancelFoldUpRoom()
            action()
        }

        override fun onError(error: TUICommonDefine.Error?, message: String?) {
            action()
        }
    }

    fun cancelFoldUpRoom() {
        // Finds the bubble by its tag. It does nothing when no bubble is installed, because of the
        // safe call.
        FloatingX.control("fold_up_dispatch_order_room_info")?.cancel()
    }

    internal class RoomObserver : TUIRoomObserver() {
        override fun onKickedOutOfRoom(
            roomId: String?,
            reason: TUIRoomDefine.KickedOutOfRoomReason?,
            message: String?
        ) {
            super.onKickedOutOfRoom(roomId, reason, message)
            // TextUtils.equals handles nulls, so events for other rooms are ignored while the
            // bubble shows a different room.
            if (TextUtils.equals(roomId, currentRoomId)) {
                ToastUtils.showShort(StringUtils.getString(R.string.doroom_kicked_out_of_room))
                exitCurrentRoom()
                cancelFoldUpRoom()
                // Unregisters itself so it stops getting events after the room ends. The next
                // showFoldUpRoom registers it again.
                TUIRoomEngine.sharedInstance().removeObserver(this)
            }
        }

        override fun onRoomDismissed(
            roomId: String?,
            reason: TUIRoomDefine.RoomDismissedReason?
        ) {
            super.onRoomDismissed(roomId, reason)
            if (TextUtils.equals(roomId, currentRoomId)) {
                exitCurrentRoom()
                cancelFoldUpRoom()
                TUIRoomEngine.sharedInstance().removeObserver(this)
                // Unlike the kicked-out case, which only toasts, a dismissed room shows a confirm
                // dialog with no cancel button.
                showNoCancelConfirmDialog(StringUtils.getString(R.string.room_live_end_title),StringUtils.getString(R.string.room_live_end_tip))
            }
        }

        override fun onSeatListChanged(
            seatList: List<TUIRoomDefine.SeatInfo?>?,
            seated: List<TUIRoomDefine.SeatInfo?>?,
            left: List<TUIRoomDefine.SeatInfo?>?
        ) {
            super.onSeatListChanged(seatList, seated, left)
            // When the logged-in user appears in the left list, local audio is muted and the
            // microphone closed. Leaving a seat therefore stops sending audio.
            left?.forEach {
                if (TextUtils.equals(it?.userId, V2TIMManager.getInstance().loginUser)) {
                    TUIRoomEngine.sharedInstance().muteLocalAudio()
                    TUIRoomEngine.sharedInstance().closeLocalMicrophone()
                }
            }
        }
    }

    /**
     * Used by exitCurrentRoom, where the result of the exit is ignored.
     */
    internal class NoopActionCallback : TUIRoomDefine.ActionCallback {
        override fun onSuccess() {
        }

        override fun onError(error: TUICommonDefine.Error?, message: String?) {
        }
    }

    /**
     * id is what tryClickFoldUpRoom compares with joinRoom's id. roomId is what RoomObserver
     * compares with engine events and what onFloatAvatarClick passes on.
     */
    fun showFoldUpRoom(
        id: String,
        roomId: String,
        roomAvatar: String,
        roomInfo: DoRoomInfo,
    ) {
        val foldUpDoRoomInfo = FoldUpDoRoomInfo(id, roomId, roomAvatar, roomInfo)
        this.currentRoomId = roomId
        // Saved so tryClickFoldUpRoom can tell which id the bubble belongs to. Nothing here
        // removes it on close, but it is read only while the bubble is showing.
        MMKV.defaultMMKV().putString(
            "fold_up_dispatch_order_room_info",
            GsonUtils.toJson(foldUpDoRoomInfo)
        )
        val foldupView = LayoutDoroomFloatBinding.inflate(LayoutInflater.from(Utils.getApp()))
        ImageLoader.showUrlCircleThumbnail(
            Utils.getApp(),
            roomAvatar,
            foldupView.floatingAvatar,
            ResourceR.drawable.ic_room_default_circle,
        )
        foldupView.floatingAvatar.setThrottledClickListener{
            onFloatAvatarClick(id, roomId,roomInfo)
        }
        foldupView.floatingClose.setThrottledClickListener {
            onFloatCloseClick()
        }
        TUIRoomEngine.sharedInstance().addObserver(roomObserver)
        // Places the bubble at the right screen edge, halfway down. The tag must match every
        // FloatingX.control lookup in this object.
        FloatingX.install(
            FxAppHelper.builder()
                .setContext(Utils.getApp())
                .setLayoutView(foldupView.root)
                .setScopeType(FxScopeType.SYSTEM_AUTO)
                .setX(ScreenUtils.getScreenWidth())
                .setY(ScreenUtils.getScreenHeight().toFloat() / 2)
                .setScopeType(FxScopeType.APP)
                .setTag("fold_up_dispatch_order_room_info")
                .build()
        ).show()
    }

    /**
     * Clears currentRoomId first, so later engine events for that room are ignored. It then exits
     * the room and removes the bubble.
     */
    private fun onFloatCloseClick() {
        currentRoomId = null
        exitCurrentRoom()
        FloatingX.control("fold_up_dispatch_order_room_info")?.cancel()
    }

    /**
     * Does nothing when there is no top activity. Otherwise it removes the bubble and reopens the
     * room, passing true as an extra argument that the entry path in EnterRoomCallback does not
     * pass.
     */
    private fun onFloatAvatarClick(id:String,roomId:String,roomInfo: DoRoomInfo) {
        ActivityUtils.getTopActivity()?.let{activity->
            FloatingX.control("fold_up_dispatch_order_room_info")?.cancel()
            DispatchOrderRoomActivity.start(activity, id,roomId,roomInfo,true)
        }
    }

    fun exitCurrentRoom() {
        TUIRoomEngine.sharedInstance().exitRoom(false,NoopActionCallback())
    }

    // 悬浮窗已显示时：同一房间点击头像返回房间，否则点击关闭
    private fun tryClickFoldUpRoom(id:String):Boolean {
        // Returns true only when a showing bubble's stored id equals id. A missing bubble, a
        // hidden bubble, missing JSON or JSON that fails to parse all return false, so joinRoom
        // does a full entry.
        val instance = FloatingX.control("fold_up_dispatch_order_room_info")
        if (instance!=null) {
            if (instance.isShow()) {
                if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 已显示")
                val json = MMKV.defaultMMKV()
                    .getString("fold_up_dispatch_order_room_info", null)
                if (json!=null) {
                    if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 已显示 json=$json")
                    val foldUpDoRoomInfo: FoldUpDoRoomInfo? =
                        GsonUtils.fromJson(json, FoldUpDoRoomInfo::class.java)
                    if (foldUpDoRoomInfo!=null) {
                        if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 已显示 foldUpDoRoomInfo=${foldUpDoRoomInfo}")
                        // Example: the stored id is "A". joinRoom("A") clicks the avatar and
                        // returns true. joinRoom("B") clicks close, which exits room A and clears
                        // currentRoomId, then returns false, so joinRoom exits again and enters B.
                        if (id==foldUpDoRoomInfo.id) {
                            if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 已显示 id匹配 点击头像")
                            // performClick runs the listener set in showFoldUpRoom, here
                            // onFloatAvatarClick.
                            instance.getViewHolder()?.getViewOrNull<ImageView>(R.id.floating_avatar)?.performClick()
                            return true
                        }else{
                            if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 已显示 id不匹配 点击关闭")
                            instance.getViewHolder()?.getViewOrNull<ImageView>(R.id.floating_close)?.performClick()
                            return false
                        }
                    }else{
                        if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 已显示 但foldUpDoRoomInfo为空")
                    }
                }else{
                    if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 已显示 json为空")
                }
            }else{
                if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX存在 未显示")
            }
        }else{
            if (isDebugMode()) LogUtils.dTag(TAG, "joinRoom id=$id 已登录 FloatingX不存在")
        }
        return false
    }

    /**
     * Both codes are compared in EnterRoomCallback.onError to skip the error toast.
     */
    const val ERR_ROOM_INVALID = 100006
    const val ERR_ROOM_ENDED = 100004
}
