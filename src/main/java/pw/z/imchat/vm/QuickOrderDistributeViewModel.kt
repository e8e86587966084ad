/*
 * Creates a quick-chat order through the inherited api and reports its progress as NetResult
 * states on one LiveData. The order method launches in viewModelScope, posts loading, wraps its
 * ten arguments into one request, runs it through safeApiCall, then posts Success or Failure built
 * from the result. Screens observe liveOrderDistributeCreateForQuick, and only this class writes
 * the backing field.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.DoRoomOrderItem
import pw.z.imchat.bean.request.OrderDistributeCreateForQuickRequest
import pw.z.imchat.bean.response.OrderDistributeCreateForQuickResponse

/**
 * 创建快聊订单VM
 */
class QuickOrderDistributeViewModel : OrderDistributeViewModel() {
    /**
     * Kept private so observers get only the read-only view declared below.
     */
    private var _orderDistributeCreateForQuick = MutableLiveData<NetResult<OrderDistributeCreateForQuickResponse>>()
    val liveOrderDistributeCreateForQuick :LiveData<NetResult<OrderDistributeCreateForQuickResponse>> =
        _orderDistributeCreateForQuick


    /**
     * 创建快聊订单
     */
    fun orderDistributeCreateForQuick(
        categoryId: String?,
        categoryName: String?,
        priceUnit: String?,
        tagsJsonArray: List<DoRoomOrderItem>,
        accompanyStandard: String?,
        shopSkuPriceId: String?,
        estimatedUnitPrice: String?,
        peopleAmount: String?,
        sex: String?,
        remark: String?,
    ) {
        viewModelScope.launch(getExceptionHandler() ) {//启动一个协程
            // postValue keeps only the latest pending value, so a very fast reply can replace
            // loading before the main thread delivers it.
            _orderDistributeCreateForQuick.postValue(NetResult.loading())
            val result = safeApiCall { api.createQuickOrder(
                OrderDistributeCreateForQuickRequest(
                    categoryId,
                    categoryName,
                    priceUnit,
                    tagsJsonArray,
                    accompanyStandard,
                    shopSkuPriceId,
                    estimatedUnitPrice,
                    peopleAmount,
                    sex,
                    remark
                )
            ) }
            // Any other result is dropped, which leaves loading as the last posted state.
            when (result) {
                is NetResult.Success -> {
                    _orderDistributeCreateForQuick.postValue(NetResult.Success(result.data))
                }
                is NetResult.Failure -> {
                    _orderDistributeCreateForQuick.postValue(NetResult.Failure(result.exception))
                }
                else -> {}
            }

        }
    }

}
