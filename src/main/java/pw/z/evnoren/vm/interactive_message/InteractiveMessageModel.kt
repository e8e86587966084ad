/*
 * Pages through interactive messages using a time cursor, and can also clear them all, publishing
 * each request's progress to one LiveData. Every call posts Loading, then either Success with a
 * list or Failure with the exception. refreshData empties the cursor and loads the first page.
 * loadMoreData reuses the cursor left by the last non-empty page. clearInteractiveMsg posts an
 * empty list when it succeeds.
 */
package pw.z.evnoren.vm.interactive_message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.request.InteractiveMessageQueryRequest
import pw.z.evnoren.bean.response.InteractiveMessageBean
import pw.z.evnoren.bean.response.InteractiveMessageQueryResponse
import app.network.ApiProvider
import app.network.ApiService

class InteractiveMessageModel : ViewModel() {

    companion object {
        const val STATE_LOAD = "load"      //加载数据
        const val STATE_ADD = "more"       //加载更多
        const val STATE_CLEAR = "clear"    //删除所有
    }

    private val api: ApiService = ApiProvider.getApiService()

    /**
     * 最大页面显示数量
     */
    private val pageSize = 10

    /**
     * 本次查询最大时间 == 上一次查询结果的最后一个时间
     */
    private var maxTime: String = ""

    /**
     * Nothing in this class reads or changes it; it starts in the load state.
     */
    var modelState = STATE_LOAD

    private var _interactiveMsgList = MutableLiveData<NetResult<List<InteractiveMessageBean>>>()
    val interactiveMsgList: LiveData<NetResult<List<InteractiveMessageBean>>> = _interactiveMsgList

    private fun queryInteractiveMsg() {
        viewModelScope.launch {
            _interactiveMsgList.postValue(NetResult.Loading())
            val result = safeApiCall {
                api.getInteractiveMessages(InteractiveMessageQueryRequest(pageSize, maxTime))
            }
            // A null records field is treated as an empty page.
            if (result is NetResult.Success) {
                ((result.data as InteractiveMessageQueryResponse).records ?: emptyList()).apply {
                    // An empty page keeps the old cursor, so the next load asks with the same time
                    // again.
                    if (this.isNotEmpty()) {
                        // The last record's createTime becomes the cursor for the next page.
                        maxTime = this.last().createTime.toString()
                    }
                }.run {
                    _interactiveMsgList.postValue(NetResult.success(this))
                }
            }

            if (result is NetResult.Failure) {
                _interactiveMsgList.postValue(NetResult.failure(result.exception))
            }
        }
    }

    fun clearInteractiveMsg() {
        viewModelScope.launch {
            _interactiveMsgList.postValue(NetResult.Loading())
            val result = safeApiCall {
                api.clearPostMessages()
            }
            if (result is NetResult.Success) {
                result.data.apply {
                    // The response body is ignored, and any success publishes an empty list.
                    _interactiveMsgList.postValue(NetResult.success(emptyList()))
                }
            }

            if (result is NetResult.Failure) {
                _interactiveMsgList.postValue(NetResult.failure(result.exception))
            }
        }
    }


    fun loadMoreData() {
        queryInteractiveMsg()
    }


    fun refreshData() {
        // Resetting the cursor before querying makes the request start again from the first page.
        maxTime = ""
        queryInteractiveMsg()
    }

}
