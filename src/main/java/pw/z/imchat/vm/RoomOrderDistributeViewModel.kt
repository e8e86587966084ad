/*
 * Creates an order for a given room through the inherited api and publishes each stage as a
 * NetResult on one LiveData. Each call to the order method starts a coroutine in viewModelScope,
 * posts loading, builds a request from the room id and the order fields in the same order as the
 * parameters, and awaits the call inside safeApiCall. Only Success and Failure results are
 * forwarded to liveOrderDistributeCreateForRoom. Two quick calls run side by side and post to the
 * same LiveData, so the last reply to arrive decides what observers see.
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
import pw.z.imchat.bean.request.OrderDistributeCreateForRoomRequest
import pw.z.imchat.bean.response.OrderDistributeCreateForRoomResponse

/**
 * 创建房间订单VM
 */
class RoomOrderDistributeViewModel : OrderDistributeViewModel() {
    /**
     * Written only by orderDistributeCreateForRoom and exposed as read-only LiveData to the UI.
     */
    private var _orderDistributeCreateForRoom = MutableLiveData<NetResult<OrderDistributeCreateForRoomResponse>>()
    val liveOrderDistributeCreateForRoom :LiveData<NetResult<OrderDistributeCreateForRoomResponse>> =
        _orderDistributeCreateForRoom


    /**
     * 创建房间订单
     * @param[roomId] 房间id
     * @param[categoryId] 品类 ID
     * @param[categoryName] 品类名称
     * @param[priceUnit] 计费单位
     * @param[tagsJsonArray] 标签数组
     * @param[accompanyStandard] 陪玩标准
     * @param[shopSkuPriceId] Sku价格配置id
     * @param[estimatedUnitPrice] 预估单价
     * @param[peopleAmount] 指定人数
     * @param[sex] 性别要求
     * @param[remark] 其他要求
     */
     fun orderDistributeCreateForRoom(
        roomId: String?,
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
        viewModelScope.launch(getExceptionHandler()){//启动一个协程
            _orderDistributeCreateForRoom.postValue(NetResult.loading())
            // The request takes positional arguments, so their order must follow the request's
            // constructor.
            val result = safeApiCall {
                api.createRoomOrder(
                    OrderDistributeCreateForRoomRequest(
                        roomId,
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
                )
            }
            // Success keeps only the data, and Failure keeps only the exception. Any other
            // NetResult case posts nothing, so observers stay on loading.
            when (result) {
                is NetResult.Success -> {
                    _orderDistributeCreateForRoom.postValue(NetResult.Success(result.data))
                }
                is NetResult.Failure -> {
                    _orderDistributeCreateForRoom.postValue(NetResult.Failure(result.exception))
                }
                else -> {}
            }
        }
    }



}
