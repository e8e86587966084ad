/*
 * Loads a room's boss mic queue and cancels a queued spot through the channel room API. Each call
 * first publishes a loading state to its own LiveData, then a success or failure result once the
 * request finishes. Both methods run in viewModelScope, so pending requests stop when the
 * ViewModel is cleared.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ChannelRoomApi
import app.network2.NetworkClient
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.response.BossMicQueueUser

class BossMicQueueViewModel : ViewModel() {
    /**
     * Created once per ViewModel and shared by both requests; it is internal, so other code in the
     * module can call it too.
     */
    internal val mDoRoomApi = NetworkClient.createService(ChannelRoomApi::class.java)

    /** 老板麦排队列表*/
    private val _bossMicQueueUserList = MutableLiveData<NetResult<List<BossMicQueueUser>>>()
    val liveBossMicQueueUserList: LiveData<NetResult<List<BossMicQueueUser>>> get() = _bossMicQueueUserList

    /** 取消排队成功*/
    private val _cancelQueue = MutableLiveData<NetResult<Any>>()
    val liveCancelQueue: LiveData<NetResult<Any>> get() = _cancelQueue

    /*取消排麦*/
    fun cancelQueue(channelRoomId: String) {
        viewModelScope.launch {
            _cancelQueue.postValue(NetResult.loading())
            val result = safeApiCall { mDoRoomApi.cancelQueue(channelRoomId) }
            // Only Success and Failure are re-posted. Any other NetResult from safeApiCall leaves
            // the loading state as the last value.
            when (result) {
                is NetResult.Success -> _cancelQueue.postValue(NetResult.success(result.data))
                is NetResult.Failure -> _cancelQueue.postValue(NetResult.failure(result.exception))
                else -> {}
            }
        }
    }

    /*老板麦排队*/
    fun queryBossMicQueue(channelRoomId: String) {
        viewModelScope.launch {
            _bossMicQueueUserList.postValue(NetResult.loading())
            val result = safeApiCall { mDoRoomApi.queryBossMicQueue(channelRoomId) }
            when (result) {
                is NetResult.Success -> _bossMicQueueUserList.postValue(NetResult.success(result.data))
                is NetResult.Failure -> _bossMicQueueUserList.postValue(NetResult.failure(result.exception))
                else -> {}
            }
        }
    }

}
