/*
 * Pages through a subject's posts, POST_PAGE_SIZE at a time. refreshData resets to page one and
 * publishes on liveSubjectPostList, while loadMoreData requests the next page and publishes on
 * liveLoadMoreSubjectPostList. Each stream first gets a loading value and then success or failure.
 * The shared pageNo is rolled back after a failed or empty load, so the next load retries the same
 * page.
 */
package pw.z.evnoren.vm.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.SubjectPostListRequest
import pw.z.evnoren.bean.response.PostListResponse

class TopicDetailViewMode : BasePostViewMode() {

    companion object {
        const val POST_PAGE_SIZE = 10
    }

    /**
     * Page number of the last request. Refresh sets it to 1, and each load more moves it up one
     * before the request.
     */
    private var pageNo = 1

    private var enableLoadMore = true

    private val _subjectPostList = MutableLiveData<NetResult<List<PostListResponse.PostRecord>>>()
    val liveSubjectPostList: LiveData<NetResult<List<PostListResponse.PostRecord>>> = _subjectPostList

    private val _loadMoreSubjectPostList =
        MutableLiveData<NetResult<List<PostListResponse.PostRecord>>>()
    val liveLoadMoreSubjectPostList: LiveData<NetResult<List<PostListResponse.PostRecord>>> =
        _loadMoreSubjectPostList

    fun getEnableLoadMore(): Boolean = enableLoadMore

    fun loadMoreData(subjectId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // The counter is raised before the request, so the request carries the new page, for
            // example 3 after page 2 was shown.
            pageNo += 1
            _loadMoreSubjectPostList.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getSubjectPosts(
                    SubjectPostListRequest(
                        pageNo,
                        POST_PAGE_SIZE,
                        subjectId
                    )
                )
            }
            when (result) {
                is NetResult.Success -> {
                    val tempList: ArrayList<PostListResponse.PostRecord> = ArrayList()
                    result.data?.let {
                        // An empty page means the list has ended. The counter drops back to 2, so
                        // the next load more asks for page 3 again. The empty list is still posted
                        // as success.
                        if (it.isEmpty()) {
                            pageNo -= 1
                        }
                        tempList.addAll(it)
                    }
                    // Null data is posted as an empty list.
                    _loadMoreSubjectPostList.postValue(NetResult.success(tempList))
                }
                is NetResult.Failure -> {
                    //失败时回退页码
                    pageNo -= 1
                    _loadMoreSubjectPostList.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }

    fun refreshData(subjectId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _subjectPostList.postValue(NetResult.loading())
            // The counter is reset only after loading is posted, so the next load more continues
            // from page 2.
            pageNo = 1
            val result = safeApiCall {
                api.getSubjectPosts(
                    SubjectPostListRequest(
                        pageNo,
                        POST_PAGE_SIZE,
                        subjectId
                    )
                )
            }
            when (result) {
                is NetResult.Success -> {
                    // Null data becomes an empty list, so observers never receive a null success.
                    _subjectPostList.postValue(NetResult.success(result.data ?: emptyList()))
                }
                is NetResult.Failure -> {
                    _subjectPostList.postValue(NetResult.failure(result.exception))
                }
                else -> {}
            }
        }
    }

    fun setEnableLoadMore(isEnable: Boolean) {
        this.enableLoadMore = isEnable
    }
}
