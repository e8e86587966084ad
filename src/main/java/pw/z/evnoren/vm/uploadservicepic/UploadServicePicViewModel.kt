/*
 * Runs the confirm-completion request for a service order and reports its progress as LiveData. A
 * caller invokes orderConsumeConfirmCompletion, then observes liveOrderConsumeConfirmCompletion
 * for a loading state followed by success or failure.
 */
package pw.z.evnoren.vm.uploadservicepic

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
import pw.z.evnoren.bean.request.ConfirmCompletionRequest

class UploadServicePicViewModel:ViewModel() {
    val api: ApiService = ApiProvider.getApiService()


    /**
     * Backing holder that only this class writes to; observers read it through the read-only
     * property below.
     */
    private val _orderConsumeConfirmCompletion=MutableLiveData<NetResult<Any>>()
    val liveOrderConsumeConfirmCompletion:LiveData<NetResult<Any>> get() = _orderConsumeConfirmCompletion
    /**
     * Posts loading, then the result of the confirm-completion call.
     */
    fun orderConsumeConfirmCompletion(request: ConfirmCompletionRequest) {
        viewModelScope.launch(getExceptionHandler()) {
            _orderConsumeConfirmCompletion.postValue(NetResult.loading())
            val result = safeApiCall {
                api.confirmCompletion(request)
            }
            // Only Success and Failure are posted again, so any other result leaves loading as the
            // last posted value.
            if (result is NetResult.Success) {
                _orderConsumeConfirmCompletion.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _orderConsumeConfirmCompletion.postValue(NetResult.failure(result.exception))
            }
        }
    }
}
