/*
 * Exposes cancelling a distributed order as an observable result. cancelOrderDistribute launches a
 * coroutine in viewModelScope, posts a loading result, runs the service call through safeApiCall,
 * and republishes Success or Failure into a MutableLiveData that callers observe through its
 * read-only twin.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.OrderDistributeApi
import app.network2.NetworkClient
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.request.OrderCancelRequest

class QuickMatchingFragmentViewModel : ViewModel() {
    //接口类
    val api = NetworkClient.createService(OrderDistributeApi::class.java)
    private val _cancelOrderDistribute = MutableLiveData<NetResult<Any>>()
    val liveCancelOrderDistribute: LiveData<NetResult<Any>> = _cancelOrderDistribute

    /**
     * 取消派单
     * @param distributeOrderId String
     */
    fun cancelOrderDistribute(distributeOrderId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // postValue delivers on the main thread later, so if the call finishes quickly an
            // observer may receive only the final result and never see loading.
            _cancelOrderDistribute.postValue(NetResult.loading())
            when (val result = safeApiCall {
                api.cancelOrder(
                    OrderCancelRequest(distributeOrderId)
                )
            }) {
                is NetResult.Success -> _cancelOrderDistribute.postValue(NetResult.Success(result.data))
                is NetResult.Failure -> _cancelOrderDistribute.postValue(NetResult.Failure(result.exception))
                else -> {}
            }
        }
    }
}
