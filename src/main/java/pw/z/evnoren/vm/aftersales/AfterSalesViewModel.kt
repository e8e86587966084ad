/*
 * Sends a consume-pending request for an order and publishes its progress and outcome through
 * LiveData. A call first posts a loading state. It then runs the request through safeApiCall and
 * posts either a success carrying the returned data or a failure carrying the exception.
 */
package pw.z.evnoren.vm.aftersales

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
import pw.z.evnoren.bean.request.ConsumePendingRequest

class AfterSalesViewModel : ViewModel() {
    val api: ApiService = ApiProvider.getApiService()

    private val _orderConsumePending: MutableLiveData<NetResult<Any>> = MutableLiveData()
    val liveOrderConsumePending: LiveData<NetResult<Any>> = _orderConsumePending

    fun orderConsumePending(request: ConsumePendingRequest) {
        viewModelScope.launch(getExceptionHandler()) {
            // Loading is posted before the request starts, so observers see it before any result
            // arrives.
            _orderConsumePending.postValue(NetResult.loading())
            val result = safeApiCall {
                api.consumePending(request)
            }

            // Success and Failure are each rewrapped into a new NetResult; a result of any other
            // kind leaves loading as the last posted value.
            if (result is NetResult.Success) {
                _orderConsumePending.postValue(NetResult.success(result.data))
            }

            if (result is NetResult.Failure) {
                _orderConsumePending.postValue(NetResult.failure(result.exception))
            }
        }
    }
}
