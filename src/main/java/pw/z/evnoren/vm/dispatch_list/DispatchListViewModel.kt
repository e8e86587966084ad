/*
 * Loads dispatch orders and order categories through ApiService and reports each call's progress
 * and outcome as NetResult values on LiveData. Every public method launches a coroutine in
 * viewModelScope, wraps its API call in safeApiCall, and posts Success or Failure to its own
 * stream; all but refreshData and snatchingDispatchOrderCancel post loading first. refreshData and
 * loadMoreData share the pageNo counter, so a refresh for a category should come before loading
 * more pages of it, and both drop orders whose deadline has already passed. The snatch, cancel and
 * category-setting calls store the server reply on the object they were given and post that same
 * object back.
 */
package pw.z.evnoren.vm.dispatch_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import app.network.ApiService
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.SettingAndSnatchingDispatchOrder
import pw.z.evnoren.bean.SnatchingDispatchOrder
import pw.z.evnoren.bean.SnatchingDispatchOrderCancel
import pw.z.evnoren.bean.SnatchingDispatchOrderCancelError
import pw.z.evnoren.bean.SnatchingDispatchOrderError
import pw.z.evnoren.bean.request.CategoryReceiveStatusSettingRequest
import pw.z.evnoren.bean.request.DispatchOrderCancelRequest
import pw.z.evnoren.bean.request.DistributePageRequest
import pw.z.evnoren.bean.request.SnatchingDispatchOrderRequest
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.bean.response.DistributePageResponse

class DispatchListViewModel : ViewModel() {
    companion object {
        /**
         * Page size sent with every page request, by both refreshData and loadMoreData.
         */
        const val ODDER_PAGE_SIZE = 10
    }

    val api: ApiService = ApiProvider.getApiService()

    private var _gameCategoryList = MutableLiveData<NetResult<List<CategoryItem>>>()
    val liveGameCategoryList: LiveData<NetResult<List<CategoryItem>>> = _gameCategoryList

    /**
     * Shared paging cursor. refreshData sets it to 1, and loadMoreData raises it before
     * requesting. loadMoreData lowers it again after an empty page or a failure, so the next call
     * asks for the same page. Example: after a refresh it is 1; loadMoreData requests page 2, and
     * if that page has no records it drops back to 1, so the following call requests page 2 again.
     */
    private var pageNo = 1;//从1开始

    /**
     * 启用加载更多
     */
    var enableLoadMore = true

    /**
     * Receives only first-page results from refreshData. Later pages go to the separate load-more
     * stream, so observers can tell a fresh list from an added page.
     */
    private val _distributeOrderList =
        MutableLiveData<NetResult<List<DistributePageResponse.DistributeOrder>>>()
    val liveDistributeOrderList: LiveData<NetResult<List<DistributePageResponse.DistributeOrder>>> = _distributeOrderList;

    private val _loadMoreDistributeOrderList =
        MutableLiveData<NetResult<List<DistributePageResponse.DistributeOrder>>>()
    val liveLoadMoreDistributeOrderList: LiveData<NetResult<List<DistributePageResponse.DistributeOrder>>> = _loadMoreDistributeOrderList

    private var _snatchingDispatchOrder = MutableLiveData<NetResult<SnatchingDispatchOrder>>()
    val liveSnatchingDispatchOrder: LiveData<NetResult<SnatchingDispatchOrder>> = _snatchingDispatchOrder

    private var _snatchingDispatchOrderCancel =
        MutableLiveData<NetResult<SnatchingDispatchOrderCancel>>()
    val snatchingDispatchOrderCancel: LiveData<NetResult<SnatchingDispatchOrderCancel>> = _snatchingDispatchOrderCancel;

    private val _categoryReceiveStatusSetting =
        MutableLiveData<NetResult<SettingAndSnatchingDispatchOrder>>()
    val liveCategoryReceiveStatusSetting: LiveData<NetResult<SettingAndSnatchingDispatchOrder>> = _categoryReceiveStatusSetting

    /**
     * 开启分类接单设置
     */
    fun categoryReceiveStatusSettingOpen(settingAndSnatchingDispatchOrder: SettingAndSnatchingDispatchOrder) {
        viewModelScope.launch(getExceptionHandler()) {
            _categoryReceiveStatusSetting.postValue(NetResult.loading())
            val result = safeApiCall {
                api.setCategoryReceiveStatus(
                    CategoryReceiveStatusSettingRequest(
                        settingAndSnatchingDispatchOrder.order.categoryId,
                        1
                    )
                )
            }
            if (result is NetResult.Success) {
                val it = result.data
                // This is the same reference, not a copy, so the caller's object is changed and
                // then posted back with the server reply attached.
                val settingAndSnatchingDispatchOrderTmp = settingAndSnatchingDispatchOrder
                settingAndSnatchingDispatchOrderTmp.receiveStatusSettingResult = it
                _categoryReceiveStatusSetting.postValue(NetResult.success(settingAndSnatchingDispatchOrderTmp))
            }

            if (result is NetResult.Failure) {
                val exception = result.exception
                _categoryReceiveStatusSetting.postValue(NetResult.failure(exception))
            }
        }
    }

    fun getCategoryList() {
        viewModelScope.launch {
            _gameCategoryList.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getCategoryList()
            }
            if (result is NetResult.Success) {
                val it = result.data
                val categoryList = ArrayList<CategoryItem>()
                // The extra leading entry, with an empty id, is added only when the server list is
                // not empty; an empty server list is posted as an empty list with no extra entry.
                if (it.isNotEmpty()) {
                    categoryList.add(
                        CategoryItem(
                            categoryName = "全部",
                            categoryType = "",
                            coverImageUrl = "",
                            fileUrl = "",
                            id = "",
                            weighted = 0,
                            true,
                        )
                    )
                    categoryList.addAll(it)
                }
                _gameCategoryList.postValue(NetResult.Success(categoryList))
            }

            if (result is NetResult.Failure) {
                val exception = result.exception
                _gameCategoryList.postValue(NetResult.Failure(exception))
            }
        }
    }


    fun loadMoreData(categoryId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // The page number is raised before the request is made, so the request asks for the
            // page after the last one loaded.
            pageNo++
            _loadMoreDistributeOrderList.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getDistributePage(DistributePageRequest(pageNo, ODDER_PAGE_SIZE, categoryId))
            }
            if (result is NetResult.Success) {
                val it = result.data
                val distributeOrderList = ArrayList<DistributePageResponse.DistributeOrder>()
                val records = it.records
                if (records != null) {
                    // An empty page moves the cursor back; a null records field leaves it
                    // advanced.
                    if (records.size == 0) {
                        pageNo--
                    }
                    distributeOrderList.addAll(records)
                }
                val filterDeadlineInRangeResult = ArrayList<DistributePageResponse.DistributeOrder>()
                for (e in distributeOrderList) {
                    // An order is kept only if its end time is strictly later than now, read again
                    // for each order. A page can therefore yield fewer than ODDER_PAGE_SIZE items,
                    // or none, while pageNo stays advanced.
                    if (e.endTimeLong > System.currentTimeMillis()) {
                        filterDeadlineInRangeResult.add(e)
                    }
                }
                _loadMoreDistributeOrderList.postValue(NetResult.success(filterDeadlineInRangeResult))
            }

            if (result is NetResult.Failure) {
                val exception = result.exception
                // A failure undoes the increment, so a retry requests the same page again.
                pageNo--
                _loadMoreDistributeOrderList.postValue(NetResult.failure(exception))
            }
        }
    }

    fun refreshData(categoryId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // The cursor is reset before the request, and no loading state is posted for a
            // refresh.
            pageNo = 1
            val result = safeApiCall {
                api.getDistributePage(DistributePageRequest(pageNo, ODDER_PAGE_SIZE, categoryId))
            }
            if (result is NetResult.Success) {
                val it = result.data
                // A null records field is treated as an empty list, so the call still posts
                // Success with no items.
                val records: List<DistributePageResponse.DistributeOrder> = it.records ?: emptyList()

                val filterDeadlineInRangeResult = ArrayList<DistributePageResponse.DistributeOrder>()
                for (e in records) {
                    if (e.endTimeLong > System.currentTimeMillis()) {
                        filterDeadlineInRangeResult.add(e)
                    }
                }

                // The same deadline filter as in loadMoreData applies here, so an expired order
                // never reaches either stream.
                _distributeOrderList.postValue(NetResult.success(filterDeadlineInRangeResult))
            }

            if (result is NetResult.Failure) {
                val exception = result.exception
                _distributeOrderList.postValue(NetResult.failure(exception))
            }
        }
    }

    fun snatchingDispatchOrder(snatchingDispatchOrder: SnatchingDispatchOrder) {
        viewModelScope.launch {
            _snatchingDispatchOrder.postValue(NetResult.loading())
            val result = safeApiCall {
                api.snatchDispatchOrder(SnatchingDispatchOrderRequest(snatchingDispatchOrder.distributeOrderId))
            }
            if (result is NetResult.Success) {
                // apply writes the server reply into the caller's own object and posts it, so the
                // observer gets back the order it tried to snatch together with the result.
                _snatchingDispatchOrder.postValue(NetResult.Success(snatchingDispatchOrder.apply {
                    this.snatchingDispatchOrderResult = result.data
                }))
            }
            if (result is NetResult.Failure) {
                val exception = result.exception
                // The exception is wrapped together with the original request object, so the
                // observer can tell which order the failure belongs to.
                _snatchingDispatchOrder.postValue(
                    NetResult.Failure(
                        SnatchingDispatchOrderError(
                            exception,
                            snatchingDispatchOrder
                        )
                    )
                )
            }
        }
    }

    fun snatchingDispatchOrderCancel(snatchingDispatchOrderCancel: SnatchingDispatchOrderCancel) {
        viewModelScope.launch {
            // Unlike snatching, no loading state is posted before the cancel request.
            val result = safeApiCall {
                api.cancelSnatchingOrder(DispatchOrderCancelRequest(snatchingDispatchOrderCancel.distributeOrderId))
            }
            if (result is NetResult.Success) {
                // As with snatching, the reply is stored on the passed object, and that same
                // object is posted.
                _snatchingDispatchOrderCancel.postValue(NetResult.Success(snatchingDispatchOrderCancel.apply {
                    this.dispatchOrderCancelResult = result.data
                }))
            }
            if (result is NetResult.Failure) {
                val exception = result.exception
                _snatchingDispatchOrderCancel.postValue(
                    NetResult.Failure(SnatchingDispatchOrderCancelError(
                        exception,
                        snatchingDispatchOrderCancel
                    ))
                )
            }
        }

    }

}
