/*
 * Loads a room's mic-ban list page by page and lifts bans, posting a loading, success or failure
 * state to LiveData for each request. refreshData resets pageNo to 1 and posts the first page to
 * liveMicBanList. loadMoreData advances pageNo and posts only the new page to
 * liveLoadMoreMicBanList, so the observer appends it. micUnban sends back the list position with
 * the result.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.NetworkClient
import api.ChannelRoomApi
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.request.MicBanListRequest
import pw.z.imchat.bean.request.MicUnbanRequest
import pw.z.imchat.bean.response.MicBanListResponse.MicBanUser

class MicBanListViewModel: ViewModel() {
    internal val mDoRoomApi = NetworkClient.createService(ChannelRoomApi::class.java)

    /**
     * Number of the last page requested, shared by refresh and load-more. For example, refresh
     * sets 1 and load-more asks for 2; if page 2 fails, it drops back to 1 so the next load-more
     * asks for 2 again.
     */
    internal var pageNo = 1

    var enableLoadMore = true

    private val _micBanList = MutableLiveData<NetResult<List<MicBanUser>>>()
    val liveMicBanList: LiveData<NetResult<List<MicBanUser>>> = _micBanList

    private val _loadMoreMicBanList = MutableLiveData<NetResult<List<MicBanUser>>>()
    val liveLoadMoreMicBanList: LiveData<NetResult<List<MicBanUser>>> = _loadMoreMicBanList

    private val _micUnban = MutableLiveData<NetResult<Pair<Int, Any?>>>()
    val liveMicUnban: LiveData<NetResult<Pair<Int, Any?>>> = _micUnban

    fun loadMoreData(roomId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // Incremented before the request so that the call asks for the page after the last one
            // loaded.
            pageNo ++
            _loadMoreMicBanList.postValue(NetResult.loading())
            val result = safeApiCall {
                mDoRoomApi.queryMicBanList(MicBanListRequest(pageNo, MIC_BAN_PAGE_SIZE, roomId))
            }
            if (result is NetResult.Success) {
                val data = result.data

                // Holds only this page's users, not the whole list. A null user list from the
                // server posts an empty list and leaves pageNo advanced.
                val listOfMicUser = mutableListOf<MicBanUser>()

                data.userInfoDtoList?.apply {
                    // An empty page means there is nothing more; step back so the next attempt asks for the same page
                    if (isEmpty()) pageNo --
                    listOfMicUser.addAll(this)
                }

                _loadMoreMicBanList.postValue(NetResult.success(listOfMicUser))
            }
            if (result is NetResult.Failure) {
                val exception = result.exception
                // Undoes the earlier increment so that a retry asks for the same page again.
                pageNo --
                _loadMoreMicBanList.postValue(NetResult.failure(exception))
            }
        }
    }

    fun micUnban(roomId: String, user_id: String, position: Int) {
        viewModelScope.launch {
            _micUnban.postValue(NetResult.loading())
            val result = safeApiCall {
                mDoRoomApi.unbanMicUser(MicUnbanRequest(roomId, listOf(user_id)))
            }
            if (result is NetResult.Success) {
                val data = result.data
                // Pairs the tapped row's position with the response so that the observer knows
                // which row to remove.
                _micUnban.postValue(NetResult.success(Pair(position, data)))
            }
            if (result is NetResult.Failure) {
                val exception = result.exception
                _micUnban.postValue(NetResult.failure(exception))
            }
        }
    }

    fun refreshData(roomId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // Reset before the request so that a later loadMoreData continues from page 2.
            pageNo = 1
            _micBanList.postValue(NetResult.loading())
            val result = safeApiCall {
                mDoRoomApi.queryMicBanList(MicBanListRequest(pageNo, MIC_BAN_PAGE_SIZE, roomId))
            }
            if (result is NetResult.Success) {
                val data = result.data
                // A null list becomes an empty one, so observers always receive a list.
                _micBanList.postValue(NetResult.success(data.userInfoDtoList ?: listOf()))
            }
            if (result is NetResult.Failure) {
                val exception = result.exception
                _micBanList.postValue(NetResult.failure(exception))
            }
        }
    }

    companion object {
        const val MIC_BAN_PAGE_SIZE = 10
    }
}
