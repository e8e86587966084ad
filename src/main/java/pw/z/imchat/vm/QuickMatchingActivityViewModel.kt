/*
 * Exposes two calls to an order-distribution service as observable results: cancelling a
 * distributed order and fetching the users snatching it. Each public method launches a coroutine
 * in viewModelScope and posts a loading result. It then runs the service call through safeApiCall
 * and republishes a Success or Failure into its own MutableLiveData, which the UI reads through a
 * read-only LiveData twin. The two streams share only the service instance, so they can be called
 * independently and in any order.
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
import pw.z.imchat.bean.request.GetSnatchingOrderUserListRequest
import pw.z.imchat.bean.request.OrderCancelRequest
import pw.z.imchat.bean.response.GetSnatchingOrderUser

class QuickMatchingActivityViewModel : ViewModel() {
    //接口类
    val api = NetworkClient.createService(OrderDistributeApi::class.java)

    /**
     * Only this class writes to this holder; observers read it through liveCancelOrderDistribute,
     * so they cannot push values themselves.
     */
    private val _cancelOrderDistribute = MutableLiveData<NetResult<Any>>()
    val liveCancelOrderDistribute: LiveData<NetResult<Any>> = _cancelOrderDistribute

    private var _orderDistributeGetSnatchingOrderUserList =
        MutableLiveData<NetResult<List<GetSnatchingOrderUser>>>()
    val liveOrderDistributeGetSnatchingOrderUserList: LiveData<NetResult<List<GetSnatchingOrderUser>>> =
        _orderDistributeGetSnatchingOrderUserList


    /**
     * 取消派单
     * @param distributeOrderId String
     */
    fun cancelOrderDistribute(distributeOrderId: String) {
        // Because the job runs in viewModelScope, it is cancelled when the ViewModel is cleared,
        // and no late result is posted after that.
        viewModelScope.launch(getExceptionHandler()) {
            _cancelOrderDistribute.postValue(NetResult.loading())
            // A result that is neither Success nor Failure posts nothing, so observers are left
            // holding the loading value.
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

    /**
     * 获取抢单列表
     * @param distributeOrderId String
     */
    fun orderDistributeGetSnatchingOrderUserList(distributeOrderId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _orderDistributeGetSnatchingOrderUserList.postValue(NetResult.loading())
            // This follows the same flow as cancelOrderDistribute, and on success the posted value
            // carries the list returned for this distributeOrderId.
            when (val result = safeApiCall {
                api.getSnatchingOrderUserList(
                    GetSnatchingOrderUserListRequest(
                        distributeOrderId = distributeOrderId
                    )
                )
            }) {
                is NetResult.Success -> _orderDistributeGetSnatchingOrderUserList.postValue(
                    NetResult.Success(
                        result.data
                    )
                )
                is NetResult.Failure -> _orderDistributeGetSnatchingOrderUserList.postValue(
                    NetResult.Failure(result.exception)
                )
                else -> {}
            }
        }
    }

}
