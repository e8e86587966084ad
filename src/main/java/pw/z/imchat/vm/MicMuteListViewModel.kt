/*
 * Fetches a room's mic-muted users and unmutes single users, exposing each outcome through its own
 * LiveData stream. Each public call launches a coroutine in viewModelScope, posts a loading state,
 * runs the API through safeApiCall, and then posts a success or failure.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ChannelRoomApi
import kotlinx.coroutines.launch
import app.network2.NetworkClient
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.imchat.bean.request.MicUnmuteRequest
import pw.z.imchat.bean.response.MicMuteUser

class MicMuteListViewModel : ViewModel() {

    internal val mDoRoomApi = NetworkClient.createService(ChannelRoomApi::class.java)
    private val _micMuteList = MutableLiveData<NetResult<List<MicMuteUser>>>()
    val liveMicMuteList: LiveData<NetResult<List<MicMuteUser>>> = _micMuteList

    /**
     * The Int is the position the caller passed in, returned untouched so the UI can tell which
     * row was unmuted. The Any? is the response data.
     */
    private val _micUnMute = MutableLiveData<NetResult<Pair<Int, Any?>>>()
    val liveMicUnMute: LiveData<NetResult<Pair<Int, Any?>>> = _micUnMute

    /**
     * Only one user id is sent, wrapped in a one-item list. The position is never sent to the
     * server.
     */
    fun micUnMute(roomId: String, user_id: String, position: Int) {
        viewModelScope.launch {
            // Because postValue keeps only the latest pending value, observers may miss this
            // loading state if the result arrives first.
            _micUnMute.postValue(NetResult.loading())
            val result = safeApiCall {
                mDoRoomApi.unmuteMicUser(
                    MicUnmuteRequest(roomId, listOf(user_id))
                )
            }
            if (result is NetResult.Success) {
                _micUnMute.postValue(NetResult.success(Pair(position, result.data)))
            }
            if (result is NetResult.Failure) {
                // A failure carries only the exception, so the position is not reported back.
                _micUnMute.postValue(NetResult.failure(result.exception))
            }
        }
    }

    fun queryMicMuteList(roomId: String) {
        // The list query installs getExceptionHandler() on its coroutine, while micUnMute launches
        // without one.
        viewModelScope.launch(getExceptionHandler()) {
            _micMuteList.postValue(NetResult.loading())
            val result = safeApiCall {
                mDoRoomApi.queryMicMuteList(roomId)
            }
            if (result is NetResult.Success) {
                _micMuteList.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _micMuteList.postValue(NetResult.failure(result.exception))
            }
        }
    }

}
