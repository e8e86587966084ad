/*
 * Loads the circle page's three post lists and the interactive-message unread count. Each of the
 * three refresh and three load-more functions only builds its request. refresh and loadMore run
 * that request in viewModelScope, post loading and then success or failure, and manage one pageNo
 * shared by all tabs. A refresh resets pageNo to 1 and tags its result with the tab position,
 * while a load-more advances pageNo and posts to a separate LiveData. The hot list's paged wrapper
 * is flattened into a plain record list so that all tabs share one result type.
 */
package pw.z.evnoren.vm.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.BaseResponse
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.AttentionPostListRequest
import pw.z.evnoren.bean.request.HotPostListRequest
import pw.z.evnoren.bean.request.NewPostListRequest
import pw.z.evnoren.bean.response.PostListResponse

/**
 * 圈子页: 关注(0) / 最新(1) / 热门(2) 三个帖子列表, 以及互动消息未读数
 */
class CirclePostViewModel : BasePostViewMode() {

    companion object {
        const val POST_PAGE_SIZE = 10
    }

    var tabPosition = 0

    var enableLoadMore = true

    /**
     * All three tabs share this one page counter, and a refresh on any tab resets it. A load-more
     * therefore continues from whichever tab was refreshed last.
     */
    private var pageNo = 1

    /**
     * 刷新结果: Pair<tabPosition, list>, 列表属于请求时的 tab
     */
    private val _postRecordList = MutableLiveData<NetResult<Pair<Int, List<PostListResponse.PostRecord>>>>()
    val livePostRecordList: LiveData<NetResult<Pair<Int, List<PostListResponse.PostRecord>>>> = _postRecordList

    private val _loadMorePostRecordList = MutableLiveData<NetResult<List<PostListResponse.PostRecord>>>()
    val liveLoadMorePostRecordList: LiveData<NetResult<List<PostListResponse.PostRecord>>> = _loadMorePostRecordList

    private val _interactiveMsgUnreadCount = MutableLiveData<Long>()
    val interactiveMsgUnreadCount: LiveData<Long> = _interactiveMsgUnreadCount

    fun refreshDataAttentionPostList() = refresh(0) {
        // pageNo is read when the request lambda runs, which is after refresh has set it to 1, so
        // a refresh always asks for the first page.
        api.getAttentionPosts(AttentionPostListRequest(pageNo, POST_PAGE_SIZE, null, null))
    }

    fun refreshDataNewPostList() = refresh(1) {
        api.getNewPosts(NewPostListRequest(pageNo, POST_PAGE_SIZE, null, null))
    }

    fun refreshDataHotPostList() = refresh(2) {
        api.getHotPosts(HotPostListRequest(pageNo, POST_PAGE_SIZE)).let {
            // The hot list comes wrapped in PostListResponse; null records read as an empty page.
            BaseResponse(it.request_id, it.code, it.message, it.data?.let { page -> page.records ?: emptyList() })
        }
    }

    /**
     * 关注和最新以上一页最后一条的时间和 id 为游标
     */
    fun loadMoreDataAttentionPostList(endTime: String?, postId: String?) = loadMore {
        // Along with the caller's endTime and postId cursor, the request carries pageNo, which
        // loadMore has already advanced.
        api.getAttentionPosts(AttentionPostListRequest(pageNo, POST_PAGE_SIZE, endTime, postId))
    }

    fun loadMoreDataNewPostList(endTime: String?, postId: String?) = loadMore {
        api.getNewPosts(NewPostListRequest(pageNo, POST_PAGE_SIZE, endTime, postId))
    }

    fun loadMoreDataHotPostList() = loadMore {
        api.getHotPosts(HotPostListRequest(pageNo, POST_PAGE_SIZE)).let {
            // A page whose records are null becomes an empty list, which makes loadMore step
            // pageNo back.
            BaseResponse(it.request_id, it.code, it.message, it.data?.let { page -> page.records ?: emptyList() })
        }
    }

    fun updateInteractiveMsgUnreadCount() {
        viewModelScope.launch(getExceptionHandler()) {
            val result = safeApiCall { api.getUnreadPostMessages() }
            // Example: a payload of 3.0 posts 3, and anything that does not parse as a number
            // posts 0.
            if (result is NetResult.Success) {
                // The payload is untyped; a JSON number arrives as a Double.
                _interactiveMsgUnreadCount.postValue(result.data.toString().toDoubleOrNull()?.toLong() ?: 0L)
            }
        }
    }

    private fun refresh(
        position: Int,
        request: suspend () -> BaseResponse<List<PostListResponse.PostRecord>>
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            // Loading is posted first so observers can show progress. postValue coalesces, so a
            // fast result can replace it before observers see it.
            _postRecordList.postValue(NetResult.loading())
            // The reset must come before the request runs, because the request lambdas read pageNo
            // when they are called.
            pageNo = 1
            // Any other NetResult state is ignored, so nothing further is posted for it.
            when (val result = safeApiCall { request() }) {
                is NetResult.Success -> _postRecordList.postValue(NetResult.success(Pair(position, result.data)))
                is NetResult.Failure -> _postRecordList.postValue(NetResult.failure(result.exception))
                else -> {}
            }
        }
    }

    private fun loadMore(request: suspend () -> BaseResponse<List<PostListResponse.PostRecord>>) {
        viewModelScope.launch(getExceptionHandler()) {
            // As in TopicDetailViewMode: the page advances first and steps back on failure or an
            // empty page.
            pageNo += 1
            // Load-more results go to their own LiveData and carry no tab position, unlike refresh
            // results.
            _loadMorePostRecordList.postValue(NetResult.loading())
            when (val result = safeApiCall { request() }) {
                is NetResult.Success -> {
                    val list = result.data
                    // Example: from pageNo 1, a load-more asks for page 2. An empty page sets
                    // pageNo back to 1, so the next load-more asks for page 2 again.
                    if (list.isEmpty()) pageNo -= 1
                    _loadMorePostRecordList.postValue(NetResult.success(list))
                }
                is NetResult.Failure -> {
                    // Stepping back on failure makes a retry request the same page instead of
                    // skipping it.
                    pageNo -= 1
                    _loadMorePostRecordList.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }
}
