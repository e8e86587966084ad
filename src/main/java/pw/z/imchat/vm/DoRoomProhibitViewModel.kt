/*
 * Runs moderation actions against one user in a room (leaving a mic seat, seat-mic bans, chat and
 * mic prohibitions) and reads that user's current settings and seat status. Every action method
 * launches a coroutine in viewModelScope, runs one api call inside safeApiCall and branches on the
 * NetResult: Success runs the caller's successAction, Failure toasts the exception message. The
 * two settings queries both publish into prohibitDetail, so when both are in flight the later
 * response overwrites the earlier one. Seat status comes from TUIRoomEngine's seat list rather
 * than the api and is published through isOnSeat.
 */
package pw.z.imchat.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall
import pw.z.imchat.bean.request.ProhibitDetailRequest
import pw.z.imchat.bean.request.ProhibitRequest
import pw.z.imchat.bean.request.RoomMicApplyRequest
import pw.z.imchat.bean.request.RoomMicBanRequest
import pw.z.imchat.bean.response.ProhibitDetailResponse
import api.ChannelRoomApi
import api.ChannelRoomApiProvider

/**
 *  对麦位以及房间里的人进行：禁言、禁麦、下麦等操作
 */
class DoRoomProhibitViewModel : ViewModel() {


    /**
     * Read once from ChannelRoomApiProvider when the ViewModel is built, then shared by every
     * request method below.
     */
    val api: ChannelRoomApi = ChannelRoomApiProvider.api

    /**
     * Written by both checkUserBanState and getProhibitDetail, so observers of prohibitDetail
     * cannot tell which endpoint produced the value.
     */
    private val _prohibitDetail = MutableLiveData<ProhibitDetailResponse>()
    val prohibitDetail: LiveData<ProhibitDetailResponse> = _prohibitDetail

    /**
     * Set only by checkIsOnSeat, and stays unset until its first successful seat-list callback, so
     * observers receive nothing before that.
     */
    private val _isOnSeat = MutableLiveData<Boolean>()
    val isOnSeat: LiveData<Boolean> = _isOnSeat

    private val _isMicBan = MutableLiveData<Boolean>()
    val isMicBan: LiveData<Boolean> = _isMicBan

    //检查用户是否在麦上
    fun checkIsOnSeat(userid: String) {
        // getSeatList answers asynchronously, so checkIsOnSeat returns before isOnSeat changes.
        TUIRoomEngine.sharedInstance().getSeatList(object : TUIRoomDefine.GetSeatListCallback {
            override fun onSuccess(list: List<TUIRoomDefine.SeatInfo>?) {
                // The scan has no early exit and only ever turns the flag on. For example, seat
                // userIds [a, null, b] with userid b give true. A null list, or null entries,
                // leave it false.
                var isOnSeat = false
                list?.apply {
                    for (ele in this) {
                        if (ele?.userId == userid) {
                            isOnSeat = true
                        }
                    }
                }
                // Assigning value must happen on the main thread, so this depends on the engine
                // delivering onSuccess there.
                _isOnSeat.value = isOnSeat
            }

            // An error leaves isOnSeat at its previous value, and observers get no signal.
            override fun onError(error: TUICommonDefine.Error?, message: String?) {

            }
        })

    }


    /**
     * 查询用户在房间内的禁言/禁麦状态
     */
    fun checkUserBanState(roomId: String, userId: String) {
        // viewModelScope runs on the main dispatcher, which lets the result be assigned with value
        // directly. The coroutine is cancelled when the ViewModel is cleared, so a late response
        // is then dropped.
        viewModelScope.launch {
            val prohibitRequest = ProhibitDetailRequest(roomId, userId)
            // The outcome of the request is read as a NetResult.
            val result = safeApiCall {
                api.getRoomUserSetting(prohibitRequest)
            }
            when (result) {
                is NetResult.Success -> {
                    // Replaces whatever prohibitDetail held, including a value published by
                    // getProhibitDetail.
                    _prohibitDetail.value = result.data
                }
                is NetResult.Failure -> {
                    val exception = result.exception
                    // TextUtils.isEmpty is true for null as well as "", so a failure without a
                    // message shows no toast at all.
                    if (!TextUtils.isEmpty(exception.message)) {
                        ToastUtils.showShort(exception.message.toString())
                    }
                }
                else -> {}
            }
        }
    }

    /**
     *  下麦操作
     */
    fun playRoomDownMic(
        roomId: String,
        userId: String,
        successAction: () -> Unit
    ) {
        viewModelScope.launch {
            // Only roomId and userId are passed, and every other request field keeps its default.
            val updateRoomRequest = RoomMicApplyRequest(roomId, userId = userId)
            val result = safeApiCall {
                api.leaveRoomMic(updateRoomRequest)
            }
            when (result) {
                is NetResult.Success -> {
                    // The let block ignores the data, so successAction runs for every Success
                    // whatever the payload holds.
                    result.data.let {
                        successAction.invoke()
                    }
                }
                is NetResult.Failure -> {
                    val exception = result.exception
                    if (!TextUtils.isEmpty(exception.message)) {
                        ToastUtils.showShort(exception.message.toString())
                    }
                }
                else -> {}
            }
        }
    }


    /**
     *  房间禁麦
     */
    fun playRoomKickOut(
        roomId: String,
        userId: String,
        successAction: () -> Unit
    ) {
        viewModelScope.launch {
            // The request carries a list of user IDs, and here it always holds exactly the one
            // userId.
            val updateRoomRequest = RoomMicBanRequest(roomId, mutableListOf(userId))
            val result = safeApiCall {
                // Sent to banRoomMic. playRoomMicUnBan builds the same request and sends it to
                // unbanRoomMic.
                api.banRoomMic(updateRoomRequest)
            }
            when (result) {
                is NetResult.Success -> {
                    result.data.let {
                        successAction.invoke()
                    }
                }
                is NetResult.Failure -> {
                    val exception = result.exception
                    if (!TextUtils.isEmpty(exception.message)) {
                        ToastUtils.showShort(exception.message.toString())
                    }
                }
                else -> {}
            }
        }
    }


    /**
     *  房间禁麦 取消禁麦
     */
    fun playRoomMicUnBan(
        roomId: String,
        userId: String,
        successAction: () -> Unit
    ) {
        viewModelScope.launch {
            val updateRoomRequest = RoomMicBanRequest(roomId, mutableListOf(userId))
            val result = safeApiCall {
                // Same request shape as playRoomKickOut, so a caller can reverse that ban with
                // identical arguments.
                api.unbanRoomMic(updateRoomRequest)
            }
            when (result) {
                is NetResult.Success -> {
                    result.data.let {
                        successAction.invoke()
                    }
                }
                is NetResult.Failure -> {
                    val exception = result.exception
                    if (!TextUtils.isEmpty(exception.message)) {
                        ToastUtils.showShort(exception.message.toString())
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * 禁言
     */
    fun prohibitChat(
        roomId: String,
        userId: String,
        successAction: () -> Unit
    ) {
        viewModelScope.launch {
            // ProhibitRequest also takes a list, built here with one element. This request goes to
            // muteMic.
            val updateRoomRequest = ProhibitRequest(roomId, listOf(userId))
            val result = safeApiCall {
                api.muteMic(updateRoomRequest)
            }
            when (result) {
                is NetResult.Success -> {
                    result.data.let {
                        successAction.invoke()
                    }
                }
                is NetResult.Failure -> {
                    val exception = result.exception
                    if (!TextUtils.isEmpty(exception.message)) {
                        ToastUtils.showShort(exception.message.toString())
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 禁麦
     */
    fun prohibitRoom(
        roomId: String,
        userId: String,
        successAction: () -> Unit
    ) {
        viewModelScope.launch {
            val updateRoomRequest = ProhibitRequest(roomId, listOf(userId))
            val result = safeApiCall {
                // Same request type as prohibitChat, but sent to banMic.
                api.banMic(updateRoomRequest)
            }
            when (result) {
                is NetResult.Success -> {
                    result.data.let {
                        successAction.invoke()
                    }
                }
                is NetResult.Failure -> {
                    val exception = result.exception
                    if (!TextUtils.isEmpty(exception.message)) {
                        ToastUtils.showShort(exception.message.toString())
                    }
                }
                else -> {}
            }
        }
    }


    /**
     *  解除禁言
     */
    fun unProhibitChat(
        roomId: String,
        userId: String,
        successAction: () -> Unit
    ) {
        viewModelScope.launch {
            val updateRoomRequest = ProhibitRequest(roomId, listOf(userId))
            val result = safeApiCall {
                // Sent to unmuteMic with the same single-user request shape that prohibitChat
                // uses.
                api.unmuteMic(updateRoomRequest)
            }
            when (result) {
                is NetResult.Success -> {
                    result.data.let {
                        successAction.invoke()
                    }
                }
                is NetResult.Failure -> {
                    val exception = result.exception
                    if (!TextUtils.isEmpty(exception.message)) {
                        ToastUtils.showShort(exception.message.toString())
                    }
                }
                else -> {}
            }
        }
    }

    /**
     *  解除禁麦
     */
    fun unProhibitRoom(
        roomId: String,
        userId: String,
        successAction: () -> Unit
    ) {
        viewModelScope.launch {
            val updateRoomRequest = ProhibitRequest(roomId, listOf(userId))
            val result = safeApiCall {
                // Sent to unbanMicMember with the same request shape that prohibitRoom uses.
                api.unbanMicMember(updateRoomRequest)
            }
            when (result) {
                is NetResult.Success -> {
                    result.data.let {
                        successAction.invoke()
                    }
                }
                is NetResult.Failure -> {
                    val exception = result.exception
                    if (!TextUtils.isEmpty(exception.message)) {
                        ToastUtils.showShort(exception.message.toString())
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Differs from checkUserBanState only in calling getChannelRoomUserSetting. Its result goes
     * into the same prohibitDetail LiveData.
     */
    fun getProhibitDetail(roomId: String, userId: String) {
        viewModelScope.launch {
            val prohibitRequest = ProhibitDetailRequest(roomId, userId)
            val result = safeApiCall {
                api.getChannelRoomUserSetting(prohibitRequest)
            }
            when (result) {
                is NetResult.Success -> {
                    // If checkUserBanState is also pending, whichever response finishes last
                    // decides what observers finally see.
                    _prohibitDetail.value = result.data
                }
                is NetResult.Failure -> {
                    val exception = result.exception
                    if (!TextUtils.isEmpty(exception.message)) {
                        ToastUtils.showShort(exception.message.toString())
                    }
                }
                else -> {}
            }
        }
    }
}
