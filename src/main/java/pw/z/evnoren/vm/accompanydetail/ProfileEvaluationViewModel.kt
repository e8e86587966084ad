/*
 * Pages through the evaluations of an accompany user and exposes refresh and load-more results on
 * separate LiveData streams. refreshData resets the shared pageNo to 1. loadMoreData advances
 * pageNo before each request and steps it back when the page comes back empty or the call fails.
 * Both ask for EVALUATION_PAGE_SIZE records and post loading before their result.
 */
package pw.z.evnoren.vm.accompanydetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.ApiProvider
import app.network.ApiService
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.EvaluationListRequest
import pw.z.evnoren.bean.response.EvaluationListResponse

/**
 * @description : 陪玩评价页VM
 */
class ProfileEvaluationViewModel : ViewModel() {
    private val api: ApiService = ApiProvider.getApiService()

    /**
     * Page 1 is the first page; after a refresh and two non-empty loads it holds 3.
     */
    private var pageNo = 1

    var enableLoadMore = true

    private val _refreshEvaluationList = MutableLiveData<NetResult<List<EvaluationListResponse.EvaluationItem>>>()
    val liveRefreshEvaluationList: LiveData<NetResult<List<EvaluationListResponse.EvaluationItem>>> = _refreshEvaluationList

    private val _loadMoreEvaluationList = MutableLiveData<NetResult<List<EvaluationListResponse.EvaluationItem>>>()
    val liveLoadMoreEvaluationList: LiveData<NetResult<List<EvaluationListResponse.EvaluationItem>>> = _loadMoreEvaluationList


    /**加载下一页*/
    fun loadMoreData(userId: String, endTime: String?) {
        viewModelScope.launch(getExceptionHandler()) {
            // Incremented before the request so it names the page being fetched, e.g. 1 becomes 2
            // on the first load after a refresh.
            pageNo++
            _loadMoreEvaluationList.postValue(NetResult.loading())
            val result = safeApiCall {
                // Only load-more passes endTime; refresh sends the request without it.
                val request = EvaluationListRequest(pageNo = pageNo, pageSize = EVALUATION_PAGE_SIZE, accompanyUserId = userId, endTime = endTime)
                api.getEvaluations(request)
            }
            if (result is NetResult.Success) {
                val list = mutableListOf<EvaluationListResponse.EvaluationItem>()
                // Null records give an empty success list and leave pageNo unchanged.
                result.data.records?.run {
                    // An empty page steps pageNo back, so the next load asks for the same page
                    // again instead of moving past it.
                    if (this.isEmpty()) {
                        pageNo--
                    }
                    list.addAll(this)
                }
                _loadMoreEvaluationList.postValue(NetResult.success(list))
            }
            if (result is NetResult.Failure) {
                // Undoes the increment so a retry requests the page that failed.
                pageNo--
                _loadMoreEvaluationList.postValue(NetResult.failure(result.exception))
            }

        }
    }

    fun refreshData(userId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            pageNo = 1
            _refreshEvaluationList.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getEvaluations(EvaluationListRequest(pageNo = pageNo, pageSize = EVALUATION_PAGE_SIZE, accompanyUserId = userId))
            }
            if (result is NetResult.Success) {
                // Null records become an empty list, so a success on refresh always carries a
                // non-null list.
                _refreshEvaluationList.postValue(NetResult.success(result.data.records.orEmpty()))
            }
            if (result is NetResult.Failure) {
                _refreshEvaluationList.postValue(NetResult.failure(result.exception))
            }

        }
    }

    companion object {
        const val EVALUATION_PAGE_SIZE = 10
    }
}
