/*
 * Loads a paged list of recommended UserRecord entries for the home screen, optionally filtered by
 * tab, sex and accompany standard. refreshData stores the filters, resets to page 1 and publishes
 * the first page through page_data. loadMoreData reuses those stored filters and the shared pageNo
 * to fetch the next page, publishing only that page through newRecommendData. Both pick the
 * endpoint by whether the tab id is empty and set hasMore from the page numbers the server
 * returns.
 */
package pw.z.evnoren.vm.home

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.ApiProvider
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.RecommendRequest
import pw.z.evnoren.bean.response.UserRecord

class HomeRecommendViewModel : ViewModel() {
    private val api = ApiProvider.getApiService()

    // 代陪的列表的分页数据加载
    private val data = mutableListOf<UserRecord>()
    /**
     * Emits the accumulated data list. It is replaced on each refresh and is never extended by
     * loadMoreData.
     */
    private val _page_data: MutableLiveData<NetResult<List<UserRecord>>> = MutableLiveData()
    val page_data = _page_data as LiveData<NetResult<List<UserRecord>>>

    // 新的推荐的数据
    private var pageNo: Int = 1
    /**
     * Carries only the records of the page just fetched, so the observer must append them itself.
     */
    private val _newRecommendData: MutableLiveData<NetResult<List<UserRecord>>> = MutableLiveData()
    val newRecommendData = _newRecommendData as LiveData<NetResult<List<UserRecord>>>

    // 代陪是否还有更多的数据
    private val _hasMore: MutableLiveData<Boolean> = MutableLiveData()
    val hasMore: LiveData<Boolean> = _hasMore

    /**
     * Uses the server's page values, not the local pageNo. For example, "2" of "3" gives true and
     * "3" of "3" gives false. A non-numeric string makes parseInt throw inside the calling
     * coroutine.
     */
    private fun updateHasMore(pageNo: String, pages: String) {
        val pNo = Integer.parseInt(pageNo)
        val pagesNo = Integer.parseInt(pages)
        _hasMore.value = pNo < pagesNo
    }

    // 加载更多
    fun loadMoreData() {
        viewModelScope.launch(getExceptionHandler()) {
            // The number is raised before the request so that the next page is asked for. It is
            // lowered again on failure or on an empty page, so the next call retries the same
            // number. For example, 1 becomes 2, and an empty result brings it back to 1.
            pageNo++
            _newRecommendData.value = NetResult.loading()
            val result = safeApiCall {
                val req = RecommendRequest(pageNo = pageNo)
                // Reads the filters stored by the last refreshData, so calling this before any
                // refresh sends no sex, standard or category.
                if (!TextUtils.isEmpty(currentSex)) {
                    req.sex = currentSex
                }
                if (!TextUtils.isEmpty(currentStandard)) {
                    req.accompanyStandard = currentStandard
                }
                if (TextUtils.isEmpty(currentTabId)) {
                    api.recommendAccompanies(req)
                } else {
                    // toLong throws if the stored tab id is not numeric.
                    req.categoryId = currentTabId.toLong()
                    api.getAccompanyPageByRecommend(req)
                }
            }
            when (result) {
                is NetResult.Success -> {
                    val data = result.data
                    val olds = ArrayList<UserRecord>()
                    val records = data.records
                    // 重置pageNo
                    if (records.isEmpty()) {
                        pageNo--
                    }
                    olds.addAll(records)
                    _newRecommendData.value = NetResult.success(olds)
                    updateHasMore(data.pageNo, data.pages)
                }
                is NetResult.Failure -> {
                    val data = result.exception
                    // 重置
                    pageNo--
                    _newRecommendData.value = NetResult.failure(data)
                }
                else -> {}
            }
        }
    }

    // 重置列表数据
    private var currentTabId: String = ""
    /**
     * These are nullable so that a refresh without them clears the previous filter.
     */
    private var currentSex: String? = null
    private var currentStandard: String? = null
    fun refreshData(
        tabId: String? = null,
        sex: String? = null,
        accompanyStandard: String? = null
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            // A null tabId keeps the previous tab, while a null sex or standard overwrites the
            // stored value. So refreshData() keeps the tab but drops both filters.
            currentTabId = tabId ?: currentTabId
            currentSex = sex
            currentStandard = accompanyStandard
            // pageNo is reset before the request, so it stays at 1 even if the request fails.
            pageNo = 1
            _page_data.value = NetResult.loading()
            val result = safeApiCall {
                val req = RecommendRequest(pageNo = pageNo)
                // The sex and accompanyStandard filters are kept and also sent by loadMoreData.
                if (!TextUtils.isEmpty(sex)) {
                    req.sex = sex
                }
                if (!TextUtils.isEmpty(accompanyStandard)) {
                    req.accompanyStandard = accompanyStandard
                }
                if (TextUtils.isEmpty(
                        currentTabId
                    )
                ) {
                    api.recommendAccompanies(
                        req
                    )
                } else {
                    req.categoryId = currentTabId.toLong()
                    api.getAccompanyPageByRecommend(
                        req
                    )
                }
            }
            when (result) {
                is NetResult.Success -> {
                    val data = result.data
                    // 1. 添加到总包里
                    this@HomeRecommendViewModel.data.clear()
                    val records = data.records
                    this@HomeRecommendViewModel.data.addAll(records)
                    _page_data.value = NetResult.success(this@HomeRecommendViewModel.data)
                    updateHasMore(data.pageNo, data.pages)
                }
                is NetResult.Failure -> {
                    val data = result.exception
                    // On failure the previous list in data is left as it was, and hasMore is not
                    // changed.
                    _page_data.value = NetResult.failure(data)
                }
                else -> {}
            }
        }
    }
}
