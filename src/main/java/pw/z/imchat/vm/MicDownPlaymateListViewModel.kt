/*
 * Loads two room-related lists through ChannelRoomApi and exposes each as read-only LiveData. Each
 * query launches a coroutine in viewModelScope with the shared exception handler and wraps the
 * request in safeApiCall. Success or Failure results are reposted, and any other result is
 * ignored. The playmate query also posts a loading state first and tags its success with the
 * caller's position.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.NetworkClient
import api.ChannelRoomApi
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.bean.response.MicDownGameItem
import kotlinx.coroutines.launch

class MicDownPlaymateListViewModel : ViewModel() {
    /**
     * One service instance is shared by both queries.
     */
    private val mDoRoomApi = NetworkClient.createService(ChannelRoomApi::class.java)
    private val _micDownGameList = MutableLiveData<NetResult<List<MicDownGameItem>>>()
    val liveMicDownGameList: LiveData<NetResult<List<MicDownGameItem>>> = _micDownGameList
    /**
     * The first of the pair is the position passed to queryMicDownPlaymateList, and the second is
     * the returned list.
     */
    private val _micDownUserList = MutableLiveData<NetResult<Pair<Int,List<PersonCategoryItem>>>>()
    val liveMicDownUserList: LiveData<NetResult<Pair<Int,List<PersonCategoryItem>>>> = _micDownUserList

    /**获取游戏信息*/
    fun queryMicDownGameList(roomNo: String) {
        // Unlike the playmate query, no loading state is posted here.
        viewModelScope.launch(getExceptionHandler()) {
            val result = safeApiCall {
                mDoRoomApi.queryMicDownGameList(roomNo)
            }
            when (result) {
                is NetResult.Success -> {
                    _micDownGameList.postValue(NetResult.success(result.data))
                }

                is NetResult.Failure -> {
                    _micDownGameList.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }

    fun queryMicDownPlaymateList(position: Int, roomId: String, categoryId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // Observers see loading before the request starts. A later failure carries no
            // position.
            _micDownUserList.postValue(NetResult.loading())
            val result = safeApiCall {
                mDoRoomApi.queryMicDownPlaymateList(roomId, categoryId)
            }
            when (result) {
                is NetResult.Success -> {
                    // For example, position 2 yields Pair(2, list).
                    _micDownUserList.postValue(NetResult.success(Pair(position, result.data)))
                }

                is NetResult.Failure -> {
                    _micDownUserList.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }
}
