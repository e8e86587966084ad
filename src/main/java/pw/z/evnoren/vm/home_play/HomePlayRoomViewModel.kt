/*
 * Loads the tab list and the paged room lists for a live room screen and publishes each as a
 * NetResult through LiveData. getPlayRoomList starts with the fixed follow and hot tabs and
 * appends the modules from the server. refreshData and loadMoreData share pageNo and post Loading,
 * then Success or Failure, to the same playRoomList. Callers are expected to call refreshData
 * first, which cancels a pending load-more job and resets paging before loadMoreData continues
 * from the next page.
 */
package pw.z.evnoren.vm.home_play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.request.PlayRoomByFollowRequest
import pw.z.evnoren.bean.request.PlayRoomByHotRequest
import pw.z.evnoren.bean.request.PlayRoomByModuleRequest
import pw.z.evnoren.bean.response.PlayRoomResponse
import pw.z.evnoren.bean.response.PlayRoomTabItem

/**
 * 负责加载直播间相关内容
 */
class HomePlayRoomViewModel : ViewModel() {

    /**
     * Next page to request: a refresh that returns records moves it from 1 to 2, and each
     * non-empty load-more page moves it up by one.
     */
    private var pageNo: Int = 1

    /**
     * Only the load-more job is kept, so refreshData can cancel it; refresh jobs themselves are
     * not tracked.
     */
    private var loadMoreJob: Job? = null

    //是否启用加载更多
    var enableLoadMore = true

    val api = ApiProvider.getApiService()


    private val _playRoomTabList = MutableLiveData<NetResult<List<PlayRoomTabItem>>>()
    val playRoomTabList: LiveData<NetResult<List<PlayRoomTabItem>>> get() = _playRoomTabList


    private val _playRoomList = MutableLiveData<NetResult<List<PlayRoomResponse.PlayRoomBean>>>()
    val playRoomList: LiveData<NetResult<List<PlayRoomResponse.PlayRoomBean>>> get() = _playRoomList

    /**
     * 获取直播间分类标签
     */
    fun getPlayRoomList() {
        viewModelScope.launch {
            _playRoomTabList.postValue(NetResult.Loading())

            //固定的关注、热门标签
            val tabList = arrayListOf(
                PlayRoomTabItem(ROOM_ID_FOLLOW, "关注", ""),
                PlayRoomTabItem(ROOM_ID_HOT, "热门", "")
            )

            val result = safeApiCall { api.getRoomModules() }

            if (result is NetResult.Success) {
                tabList.addAll(result.data)
                _playRoomTabList.postValue(NetResult.Success(tabList))
            }

            // On failure the fixed tabs are still posted as Success, so the follow and hot tabs
            // appear even when the module request fails.
            if (result is NetResult.Failure) {
                _playRoomTabList.postValue(NetResult.Success(tabList))
            }
        }
    }


    /**
     * 加载更多
     */
    fun loadMoreData(roomTypeId: String) {
        loadMoreJob = viewModelScope.launch(getExceptionHandler()) {
            _playRoomList.postValue(NetResult.Loading())

            val result = safeApiCall {
                // The two constants select their own endpoints; any other string is sent to the
                // module endpoint as the module id.
                when (roomTypeId) {
                    ROOM_ID_FOLLOW -> {
                        api.getFollowedRooms(PlayRoomByFollowRequest(pageNo, PLAY_ROOM_PAGE_SIZE))
                    }
                    ROOM_ID_HOT -> {
                        api.getHotRooms(PlayRoomByHotRequest(pageNo, PLAY_ROOM_PAGE_SIZE))
                    }
                    else -> {
                        api.getModuleRooms(PlayRoomByModuleRequest(pageNo, PLAY_ROOM_PAGE_SIZE, roomTypeId))
                    }
                }
            }
            // If refreshData cancelled this job while the request was in flight, this throws, so
            // the stale page is not posted and pageNo is not advanced.
            ensureActive()


            if (result is NetResult.Success) {
                // Null records count as an empty page: an empty Success is posted and pageNo stays
                // put, so the same page is asked for again next time.
                val records = result.data.records ?: emptyList()
                if (records.isNotEmpty()) {
                    pageNo++
                }
                _playRoomList.postValue(NetResult.Success(records))
            }

            if (result is NetResult.Failure) {
                _playRoomList.postValue(NetResult.Failure(result.exception))
            }

        }
    }

    /**
     * 刷新数据
     */
    fun refreshData(roomTypeId: String) {
        loadMoreJob?.cancel()
        // Reset before launching so the refresh counts from page 1 whatever load-more reached.
        pageNo = 1
        viewModelScope.launch(getExceptionHandler()) {
            _playRoomList.postValue(NetResult.Loading())

            val result = safeApiCall {
                when (roomTypeId) {
                    ROOM_ID_FOLLOW -> {
                        // Refresh always asks for page 1 directly rather than reading pageNo.
                        api.getFollowedRooms(PlayRoomByFollowRequest(1, PLAY_ROOM_PAGE_SIZE))
                    }
                    ROOM_ID_HOT -> {
                        api.getHotRooms(PlayRoomByHotRequest(1, PLAY_ROOM_PAGE_SIZE))
                    }
                    else -> {
                        api.getModuleRooms(PlayRoomByModuleRequest(1, PLAY_ROOM_PAGE_SIZE, roomTypeId))
                    }
                }
            }


            if (result is NetResult.Success) {
                val records = result.data.records ?: emptyList()
                if (records.isNotEmpty()) {
                    // A non-empty first page leaves pageNo at 2, so the next loadMoreData asks for
                    // page 2.
                    pageNo++
                }
                _playRoomList.postValue(NetResult.Success(records))
            }

            if (result is NetResult.Failure) {
                _playRoomList.postValue(NetResult.Failure(result.exception))
            }

        }
    }


    companion object {
        const val ROOM_ID_FOLLOW = "room_id_follow"
        const val ROOM_ID_HOT = "room_id_hot"


        //每页20条
        const val PLAY_ROOM_PAGE_SIZE = 20
    }

}
