/*
 * Runs the quick-select screen's order-distribution network calls and exposes each outcome as
 * LiveData. Each network action launches a coroutine in viewModelScope with the shared exception
 * handler and posts a loading value. It then runs one call on the api service inside safeApiCall
 * and posts a Success or Failure to its own private MutableLiveData, which the fragment reads
 * through the matching read-only property. The snatching-user list stream is fed both by the
 * network fetch and by direct list pushes, and the cart and removal streams tag results with a
 * user id. Running calls are cancelled when the ViewModel is cleared.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.NetworkClient
import api.OrderDistributeApi
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.request.AccompanyUserPriceRequest
import pw.z.imchat.bean.request.GetSnatchingOrderUserListRequest
import pw.z.imchat.bean.request.OrderCancelRequest
import pw.z.imchat.bean.request.OrderDistributeCartAddRequest
import pw.z.imchat.bean.request.OrderDistributeCartDeleteRequest
import pw.z.imchat.bean.request.RemoveSnatchingPlayerRequest
import pw.z.imchat.bean.response.GetSnatchingOrderUser

class QuickSelectFragmentViewModel : ViewModel() {

    /**
     * Built once per ViewModel instance; every action below sends its request through this
     * service.
     */
    val api: OrderDistributeApi =
        NetworkClient.createService(OrderDistributeApi::class.java)

    private val _cancelOrderDistribute = MutableLiveData<NetResult<Any>>()
    val liveCancelOrderDistribute: LiveData<NetResult<Any>> = _cancelOrderDistribute

    /**
     * Shared by orderDistributeGetSnatchingOrderUserList and notifySnatchingOrderUserListChange,
     * so observers cannot tell a fetched list from a pushed one.
     */
    private var _orderDistributeGetSnatchingOrderUserList =
        MutableLiveData<NetResult<List<GetSnatchingOrderUser>>>()
    val liveOrderDistributeGetSnatchingOrderUserList:
            LiveData<NetResult<List<GetSnatchingOrderUser>>> =
        _orderDistributeGetSnatchingOrderUserList

    /**
     * Here and in both cart streams, Success carries Pair(userId, response data). Calls for
     * different users share one stream and overlapping calls post in completion order, so the id
     * is the only way to match a result to its row.
     */
    private var _orderDistributeRemoveSnatchingPlayer =
        MutableLiveData<NetResult<Pair<String,Any>>>()
    val liveOrderDistributeRemoveSnatchingPlayer:
            LiveData<NetResult<Pair<String,Any>>> = _orderDistributeRemoveSnatchingPlayer

    private var _orderDistributeCartAdd =
        MutableLiveData<NetResult<Pair<String,Any>>>()
    val liveOrderDistributeCartAdd:
            LiveData<NetResult<Pair<String,Any>>> = _orderDistributeCartAdd

    private var _orderDistributeCartDelete =
        MutableLiveData<NetResult<Pair<String,Any>>>()
    val liveOrderDistributeCartDelete:
            LiveData<NetResult<Pair<String,Any>>> = _orderDistributeCartDelete

    /**
     * Success here carries the caller's GetSnatchingOrderUser object with its price response
     * filled in, not the bare response.
     */
    private var _accompanyGetAccompanyUserPrice =
        MutableLiveData<NetResult<GetSnatchingOrderUser>>()
    val liveAccompanyGetAccompanyUserPrice:
            LiveData<NetResult<GetSnatchingOrderUser>> = _accompanyGetAccompanyUserPrice

     /**
      * When userInfo or its id is null, the request still goes out, with an empty string as the
      * user id.
      */
     fun accompanyGetAccompanyUserPrice(
         snatchingOrderUser: GetSnatchingOrderUser,
         shopSkuPriceId: String
     ) {
        viewModelScope.launch(getExceptionHandler()) {

            // postValue hands the value to the main thread, so if the result is posted before that
            // happens, observers may see only the final value.
            _accompanyGetAccompanyUserPrice.postValue(NetResult.loading())

            val result = safeApiCall {
                val request = AccompanyUserPriceRequest(
                    snatchingOrderUser.userInfo?.id ?: "",
                    shopSkuPriceId
                )
                api.getAccompanyUserPrice(request)
            }

            // The passed object is changed in place, so any list holding that same instance sees
            // the new price before observers run. A result that is neither Success nor Failure
            // leaves loading as the last posted value.
            if (result is NetResult.Success) {
                snatchingOrderUser.accompanyUserPriceResponse = result.data
                _accompanyGetAccompanyUserPrice.postValue(NetResult.Success(snatchingOrderUser))
            }

            if (result is NetResult.Failure) {
                _accompanyGetAccompanyUserPrice.postValue(NetResult.Failure(result.exception))
            }

        }
    }

    fun cancelOrderDistribute(distributeOrderId: String) {
        viewModelScope.launch(getExceptionHandler()) {

            _cancelOrderDistribute.postValue(NetResult.loading())

            val result = safeApiCall {
                val request = OrderCancelRequest(distributeOrderId)
                api.cancelOrder(request)
            }

            if (result is NetResult.Success) {
                _cancelOrderDistribute.postValue(NetResult.Success(result.data))
            }

            if (result is NetResult.Failure) {
                _cancelOrderDistribute.postValue(NetResult.Failure(result.exception))
            }

        }
    }

    /**
     * Republishes a list as Success without a network call, replacing whatever the last fetch
     * posted.
     */
    fun notifySnatchingOrderUserListChange(userList: List<GetSnatchingOrderUser>) {
        _orderDistributeGetSnatchingOrderUserList.postValue(NetResult.Success(userList))
    }

    /**
     * Parameter order is order id, user id, SKU price id. orderDistributeCartDelete takes the SKU
     * price id before the user id, and swapping them still compiles because all are Strings.
     */
    fun orderDistributeCartAdd(
        distributeOrderId: String,
        userId: String,
        shopSkuPriceId: String
    ) {
        viewModelScope.launch(getExceptionHandler()) {

            _orderDistributeCartAdd.postValue(NetResult.loading())

            val result = safeApiCall {
                // The third argument is always the literal "1"; callers cannot set it.
                val request = OrderDistributeCartAddRequest(
                    distributeOrderId,
                    userId,
                    "1",
                    shopSkuPriceId
                )
                api.addOrderDistributeCart(request)
            }

            if (result is NetResult.Success) {
                _orderDistributeCartAdd.postValue(NetResult.success(Pair(userId, result.data)))
            }

            if (result is NetResult.Failure) {
                _orderDistributeCartAdd.postValue(NetResult.Failure(result.exception))
            }

        }
    }

    /**
     * Posts to its own stream, separate from the add stream, so a screen reacting to both must
     * observe both properties.
     */
    fun orderDistributeCartDelete(
        distributeOrderId: String,
        shopSkuPriceId: String,
        userId: String
    ) {
        viewModelScope.launch(getExceptionHandler()) {

            _orderDistributeCartDelete.postValue(NetResult.loading())

            val result = safeApiCall {
                val request = OrderDistributeCartDeleteRequest(
                    distributeOrderId,
                    shopSkuPriceId,
                    userId
                )
                api.deleteCartItem(request)
            }

            if (result is NetResult.Success) {
                _orderDistributeCartDelete.postValue(NetResult.success(Pair(userId, result.data)))
            }

            if (result is NetResult.Failure) {
                _orderDistributeCartDelete.postValue(NetResult.Failure(result.exception))
            }

        }
    }

    /**
     * Loading is posted first, so list observers see a non-Success value until the call ends. A
     * list pushed by notifySnatchingOrderUserListChange meanwhile is replaced by the fetch result.
     */
    fun orderDistributeGetSnatchingOrderUserList(distributeOrderId: String) {
        viewModelScope.launch(getExceptionHandler()) {

            _orderDistributeGetSnatchingOrderUserList.postValue(NetResult.loading())

            val result = safeApiCall {
                val request = GetSnatchingOrderUserListRequest(distributeOrderId)
                api.getSnatchingOrderUserList(request)
            }

            if (result is NetResult.Success) {
                _orderDistributeGetSnatchingOrderUserList.postValue(NetResult.Success(result.data))
            }

            if (result is NetResult.Failure) {
                _orderDistributeGetSnatchingOrderUserList.postValue(NetResult.Failure(result.exception))
            }

        }
    }

    /**
     * The result is tagged with userId so the observer can drop that user's row once the removal
     * succeeds.
     */
    fun orderDistributeRemoveSnatchingPlayer(distributeOrderId: String, userId: String) {
        viewModelScope.launch(getExceptionHandler()) {

            _orderDistributeRemoveSnatchingPlayer.postValue(NetResult.loading())

            val result = safeApiCall {
                val request = RemoveSnatchingPlayerRequest(distributeOrderId, userId)
                api.removeSnatchingPlayer(request)
            }

            if (result is NetResult.Success) {
                _orderDistributeRemoveSnatchingPlayer.postValue(NetResult.Success(Pair(userId,result.data)))
            }

            if (result is NetResult.Failure) {
                _orderDistributeRemoveSnatchingPlayer.postValue(NetResult.Failure(result.exception))
            }

        }
    }
}
