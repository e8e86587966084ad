/*
 * Loads one user's posts page by page through the inherited api and publishes them as NetResult
 * values, with the first page and later pages on separate LiveData streams. refreshData resets the
 * shared page counter to 1. loadMoreData advances the counter before each request and steps it
 * back when that page fails or comes back empty, so the next call asks for the same page again.
 */
package pw.z.evnoren.vm.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.PersonPostListRequest
import pw.z.evnoren.bean.response.PostListResponse.PostRecord

class HighlightFragmentViewModel : BasePostViewMode() {

    /**
     * Last page requested; both loaders read and write it, starting from 1.
     */
    private var pageNo = 1
    private val _personPostRecordList = MutableLiveData<NetResult<List<PostRecord>>>()
    private val _loadPersonMorePostRecordList = MutableLiveData<NetResult<List<PostRecord>>>()
    val livePersonPostRecordList: LiveData<NetResult<List<PostRecord>>> = _personPostRecordList
    val liveLoadPersonMorePostRecordList: LiveData<NetResult<List<PostRecord>>> =
        _loadPersonMorePostRecordList
    var enableLoadMore = true

    companion object {
        const val POST_PAGE_SIZE = 10
    }


    fun loadMoreData(userId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // Advanced before the request, so after a refresh the first load-more asks for page 2.
            pageNo++
            _loadPersonMorePostRecordList.postValue(NetResult.loading())
            val netResult = safeApiCall {
                api.getPersonPostList(
                    PersonPostListRequest(
                        pageNo, POST_PAGE_SIZE, userId
                    )
                )
            }
            if (netResult is NetResult.Success) {
                val response = netResult.data
                val list = mutableListOf<PostRecord>()
                // A null records list skips this block: an empty success is posted and pageNo
                // stays advanced. An empty list instead rolls it back, e.g. page 3 empty returns
                // pageNo to 2.
                response.records?.run {
                    if (isEmpty()) {
                        pageNo--
                    }
                    list.addAll(this)
                }
                _loadPersonMorePostRecordList.postValue(NetResult.success(list))
            }
            if (netResult is NetResult.Failure) {
                val exception = netResult.exception
                // Undoes the advance so a retry requests the same page.
                pageNo--
                _loadPersonMorePostRecordList.postValue(NetResult.failure(exception))
            }
        }
    }

    fun refreshData(userId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // Unlike loadMoreData, no loading state is posted before this request.
            pageNo = 1
            val netResult = safeApiCall {
                api.getPersonPostList(
                    PersonPostListRequest(
                        pageNo, POST_PAGE_SIZE, userId
                    )
                )
            }
            if (netResult is NetResult.Success) {
                val response = netResult.data
                // A null records list is published as an empty list.
                _personPostRecordList.postValue(NetResult.success(response.records ?: emptyList()))
            }
            if (netResult is NetResult.Failure) {
                val exception = netResult.exception
                _personPostRecordList.postValue(NetResult.failure(exception))
            }
        }
    }

}
