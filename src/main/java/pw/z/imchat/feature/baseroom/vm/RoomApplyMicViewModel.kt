/*
 * Handles requests to join a room's mic: it loads the pending applications and agrees to or
 * rejects them. Each call launches a coroutine in viewModelScope and wraps the API call in
 * safeApiCall, then matches the resulting NetResult. A failure shows its exception message as a
 * short toast, and any other result state is ignored. Only the list load publishes to LiveData,
 * while agree and reject report success through a callback.
 */
package pw.z.imchat.feature.baseroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils

import kotlinx.coroutines.launch

import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall
import pw.z.imchat.bean.request.AgreeMicApplyRequest
import pw.z.imchat.bean.request.RoomMicApplyRequest
import pw.z.imchat.bean.response.QueryApplyMicListResponse

import api.RoomApiProvider

class RoomApplyMicViewModel : ViewModel() {

    /**
     * One API instance is fetched when the ViewModel is built and shared by all three calls.
     */
    private val mRoomApi = RoomApiProvider.getRoomApi()

    /**
     * Only getApplyList writes this, always emitting loading and then either success or failure.
     */
    private val _applyMicList = MutableLiveData<NetResult<List<QueryApplyMicListResponse>>>()
    val applyMicList: LiveData<NetResult<List<QueryApplyMicListResponse>>>
        get() = _applyMicList

    /**
     * The list LiveData is not changed here, so successAction is the caller's only signal that the
     * agreement went through.
     */
    fun agreeApply(roomID: String, roomType: Int, userID: String, successAction: () -> Unit) {
        viewModelScope.launch {
            when (val result = safeApiCall {
                // Room type 2 is agreed through its own endpoint
                when (roomType) {
                    // For example, roomType 2 goes to agreeMicApplyType2, while 0, 1 or any other
                    // value goes to agreeMicApply, with the same request body.
                    2 -> mRoomApi.agreeMicApplyType2(AgreeMicApplyRequest(roomID, userID))
                    else -> mRoomApi.agreeMicApply(AgreeMicApplyRequest(roomID, userID))
                }
            }) {
                is NetResult.Success -> {
                    successAction()
                }
                is NetResult.Failure -> {
                    // A null or empty message produces no toast, so such a failure is silent.
                    if (!StringUtils.isEmpty(result.exception.message)) {
                        ToastUtils.showShort(result.exception.message)
                    }
                }
                else -> {}
            }
        }
    }

    fun getApplyList(roomID: String) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            _applyMicList.value = NetResult.loading()
            when (val result = safeApiCall { mRoomApi.queryApplyMicList(RoomMicApplyRequest(roomID)) }) {
                is NetResult.Success -> {
                    _applyMicList.value = NetResult.success(result.data)
                }
                is NetResult.Failure -> {
                    // The failure is published before the toast, so observers get it even when no
                    // message exists.
                    _applyMicList.value = NetResult.failure(result.exception)
                    if (!StringUtils.isEmpty(result.exception.message)) {
                        ToastUtils.showShort(result.exception.message)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Rejection reuses AgreeMicApplyRequest and has no room-type branch.
     */
    fun rejectApply(roomID: String, userID: String, successAction: () -> Unit) {
        viewModelScope.launch {
            when (val result = safeApiCall { mRoomApi.rejectMicApply(AgreeMicApplyRequest(roomID, userID)) }) {
                is NetResult.Success -> {
                    successAction()
                }
                is NetResult.Failure -> {
                    if (!StringUtils.isEmpty(result.exception.message)) {
                        ToastUtils.showShort(result.exception.message)
                    }
                }
                else -> {}
            }
        }
    }
}
