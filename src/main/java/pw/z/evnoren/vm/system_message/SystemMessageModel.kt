/*
 * Fetches the current user's system messages one page at a time and publishes each page through
 * LiveData. On creation it launches a request to mark the user's messages read, then launches the
 * first page load; the two run as separate coroutines. pageNo is the shared cursor: only a
 * non-empty page advances it, so loadMoreData asks for the next page. An empty page or a failure
 * publishes an empty list and leaves pageNo unchanged.
 */
package pw.z.evnoren.vm.system_message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.SystemMessageBean
import pw.z.evnoren.bean.request.SystemMessageQueryRequest
import pw.z.evnoren.bean.request.SystemMessageSetReadRequest
import pw.z.evnoren.bean.response.SystemMessageQueryResponse
import pw.z.imchat.util.AccountHelper

class SystemMessageModel: ViewModel() {
    private var pageNo = 1
    private val pageSize = 10
    private val api=ApiProvider.getApiService()

    private val _systemMessageResult: MutableLiveData<List<SystemMessageBean>> by lazy {
        MutableLiveData()
    }
    val systemMessageResult: LiveData<List<SystemMessageBean>>
        get() = _systemMessageResult

    private fun addList(value:List<SystemMessageBean>){
        // postValue can be called off the main thread, and posts made before the main thread runs
        // collapse into the last one; each post replaces the list instead of appending to it.
        _systemMessageResult.postValue(value)
    }


    init {
        systemMessageSetRead()
        loadData()
    }

    private fun loadData(){
        viewModelScope.launch {
            when(val response= safeApiCall {
                api.getSystemMessages(
                    SystemMessageQueryRequest(
                        pageNo, pageSize, AccountHelper.getUserId())
                )
            }){
                is NetResult.Success->{
                    // Example: with pageNo 1, ten records are posted and pageNo moves to 2; a null
                    // or empty records list posts an empty list and pageNo stays at 1.
                    val response=response.data as SystemMessageQueryResponse
                   // advance to the next page only when this one returned records
                   if(!response.records.isNullOrEmpty()){
                       pageNo++
                       addList(response.records!!)
                   } else addList(emptyList())
                }
                is NetResult.Failure->{
                    val error = response.exception
                    addList(emptyList())
                }
                else -> {}
            }
        }
    }

    private fun systemMessageSetRead() {
        viewModelScope.launch {
            when(val response=safeApiCall {
                api.markMessagesRead(
                    SystemMessageSetReadRequest(AccountHelper.getUserId())
                )
            }){
                is NetResult.Success->{
                    val read=response.data
                }
                is NetResult.Failure->{
                    val exception=response.exception
                }
                else -> {}
            }
        }
    }

    /**
     * Re-queries with the current pageNo, so after an empty page it asks for that same page again.
     */
    fun loadMoreData(){
        loadData()
    }

}
