/*
 * Backs a paged screen that lists either the user's follow list or fan list, along with that
 * list's count and room lookups for listed users. refreshData resets paging to page 1, fetches the
 * count for the chosen list and then loads the first page into dataList. loadMoreData advances the
 * shared page counter and publishes the next page, or its failure, to moreDataList. Both calls
 * store the list choice in isFollow, which refreshUserCount reads later, while the room lookups
 * run on their own and post a loading state first.
 */
package pw.z.evnoren.vm.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiService
import app.network2.NetworkClient
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.GetOnRoomByUserError
import pw.z.evnoren.bean.request.FansAndFollowRequest
import pw.z.evnoren.bean.response.FansAndFollowResponse
import pw.z.imchat.bean.request.RoomByUserIdsRequest
import pw.z.imchat.bean.response.RoomInfoByUser
import pw.z.imchat.bean.response.RoomInfoOnUser
import api.RoomApi
import api.RoomApiProvider

class FansAndFollowViewModel : ViewModel() {

    internal val api = NetworkClient.createService(ApiService::class.java)
    internal val mRoomApi: RoomApi = RoomApiProvider.getRoomApi();

    /**
     * Holds the last list type passed to refreshData or loadMoreData; refreshUserCount uses it to
     * pick which count to reload.
     */
    private var isFollow = true//是否是关注列表 默认：是
    /**
     * Shared page counter: refreshData sets it to 1, and loadMoreData increments it before each
     * request.
     */
    private var pageNo = 1//页码
    private var pageSize = 20//页长

    private val _dataList: MutableLiveData<NetResult<FansAndFollowResponse>> = MutableLiveData()
    val dataList: LiveData<NetResult<FansAndFollowResponse>>
        get() = _dataList

    private val _moreDataList: MutableLiveData<NetResult<FansAndFollowResponse>> =
        MutableLiveData()
    val moreDataList: LiveData<NetResult<FansAndFollowResponse>>
        get() = _moreDataList

    //粉丝数量
    private val _fansResult = MutableLiveData<NetResult<Int>>()
    val fansResult: LiveData<NetResult<Int>>
        get() = _fansResult

    //关注数量
    private val _followResult = MutableLiveData<NetResult<Int>>()
    val followResult: LiveData<NetResult<Int>>
        get() = _followResult

    /**
     * The result carries the requested id list alongside the rooms, so an observer can tell which
     * ids a response answers.
     */
    private val _getRoomInfoFindByUserIds =
        MutableLiveData<NetResult<Pair<List<String>, List<RoomInfoByUser>>>>()
    val liveGetRoomInfoFindByUserIds: LiveData<NetResult<Pair<List<String>, List<RoomInfoByUser>>>>
        get() = _getRoomInfoFindByUserIds


    private val _getOnRoomByUser: MutableLiveData<NetResult<RoomInfoOnUser>> = MutableLiveData()
    val liveGetOnRoomByUser: LiveData<NetResult<RoomInfoOnUser>>
        get() = _getOnRoomByUser

    /**
     * 获取粉丝数量
     */
    private suspend fun getFansCount() {
        // Only Success and Failure are forwarded, so any other NetResult leaves fansResult
        // unchanged. The setter uses value, so this must run on the main thread, as viewModelScope
        // provides.
        val result = safeApiCall {
            api.getPassiveAttentionCount()
        }
        if (result is NetResult.Success) {
            val data = result.data
            _fansResult.value = NetResult.success(data)
        }
        if (result is NetResult.Failure) {
            _fansResult.value = NetResult.failure(result.exception)
        }
    }

    /**
     * 获取关注数量
     */
    private suspend fun getFollowCount() {
        // Uses the same mapping as getFansCount, but publishes to followResult.
        val result = safeApiCall {
            api.getActiveAttentionCount()
        }
        if (result is NetResult.Success) {
            val data = result.data
            _followResult.value = NetResult.success(data)
        }
        if (result is NetResult.Failure) {
            _followResult.value = NetResult.failure(result.exception)
        }
    }

    /**
     * 获取用户所在房间信息
     */

    fun getOnRoomByUser(userId: String) {
        viewModelScope.launch(pw.crash.baselibrary.util.getExceptionHandler()) {
            // Posting loading first lets the page show progress before the request completes.
            _getOnRoomByUser.postValue(NetResult.loading())
            val result = safeApiCall {
                mRoomApi.getRoomInfoOnUser(userId)
            }
            if (result is NetResult.Success) {
                val data = result.data
                _getOnRoomByUser.postValue(NetResult.success(data))
            }
            if (result is NetResult.Failure) {
                _getOnRoomByUser.postValue(
                    NetResult.failure(
                        GetOnRoomByUserError(
                            result.exception, userId
                        )
                    )
                )
            }
        }

    }

    /**
     * 获取大厅信息
     */
    fun getRoomInfoFindByUserIds(userIdList: List<String>) {
        viewModelScope.launch(pw.crash.baselibrary.util.getExceptionHandler()) {
            _getRoomInfoFindByUserIds.postValue(NetResult.loading())
            val result = safeApiCall {
                // The ids are copied into a mutable list for the request body; userIdList itself
                // is returned unchanged in the Pair.
                mRoomApi.getRoomInfoFindByUserIds(RoomByUserIdsRequest(userIdList.toMutableList()))
            }
            if (result is NetResult.Success) {
                val data = result.data
                _getRoomInfoFindByUserIds.postValue(
                    NetResult.success(
                        Pair(
                            userIdList,
                            data
                        )
                    )
                )
            }
            if (result is NetResult.Failure) {
                _getRoomInfoFindByUserIds.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMoreData(isFollow: Boolean) {
        // The page is advanced before the request and captured in requestedPage; for example, from
        // page 3 this asks for page 4.
        this.isFollow = isFollow
        pageNo++
        val requestedPage = pageNo
        viewModelScope.launch {
            // A failed load is published too, so the page can end its load-more footer.
            val result = safeApiCall {
                //加载更多数据
                if (isFollow) {
                    // The parameter isFollow, not the field, picks the endpoint, and pageNo is
                    // read when the lambda runs.
                    api.getActiveAttentionPage(FansAndFollowRequest(pageNo, pageSize))
                } else {
                    api.getPassiveAttentionPage(FansAndFollowRequest(pageNo, pageSize))
                }
            }
            if (result is NetResult.Success) {
                val data = result.data
                _moreDataList.value = NetResult.success(data)
            }
            // Rolling back only while pageNo still equals requestedPage lets the next call retry
            // the same page. A failed page 4 returns pageNo to 3, and the next loadMoreData asks
            // for 4 again. If refreshData reset pageNo to 1 in the meantime, the check fails and
            // the reset stands.
            if (result is NetResult.Failure && pageNo == requestedPage) {
                pageNo--
            }
            if (result is NetResult.Failure) {
                _moreDataList.value = NetResult.failure(result.exception)
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData(isFollow: Boolean) {
        this.isFollow = isFollow
        pageNo = 1
        viewModelScope.launch {
            // The count is fetched and published first; the page request starts only after it
            // finishes, because both suspend calls run in sequence.
            if (isFollow) {
                getFollowCount()
            } else {
                getFansCount()
            }
            val result = safeApiCall {
                if (isFollow) {
                    api.getActiveAttentionPage(FansAndFollowRequest(pageNo, pageSize))
                } else {
                    api.getPassiveAttentionPage(FansAndFollowRequest(pageNo, pageSize))
                }

            }
            // Only a successful first page is published to dataList.
            if (result is NetResult.Success) {
                val data = result.data
                _dataList.value = NetResult.success(data)
            }
        }
    }

    /**
     * 刷新关注或粉丝数量
     */
    suspend fun refreshUserCount() {
        // Reloads the count for whichever list was last requested, or for the follow list if
        // neither refreshData nor loadMoreData has run.
        if (isFollow) {
            getFollowCount()
        } else {
            getFansCount()
        }
    }
}
