/*
 * Drives the order-placing screen. Each public method launches a coroutine in viewModelScope,
 * wraps one or more network calls in safeApiCall, and publishes the outcome as a NetResult on a
 * LiveData that the UI observes. Accompany details, diamond coins, coupon lists and coupon
 * discounts are independent lookups. Game tags and estimated prices are fetched in parallel and
 * merged into the caller's GameCategoryItem. Creating a consume order chains straight into paying
 * it, so a screen follows a purchase through both liveOrderConsumeCreate and
 * livePaymentUnifiedOrder.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ChatApiHolder
import api.OrderDistributeApi
import app.network2.NetworkClient
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.common.feature.gift.bean.GiftCoinType
import pw.z.imchat.bean.AccompanyDetailInfo
import pw.z.imchat.bean.CouponMatchResponse
import pw.z.imchat.bean.request.CalculateEstimatedUnitPriceRequest
import pw.z.imchat.bean.request.CouponDiscountAmountRequest
import pw.z.imchat.bean.request.CouponMatchListRequest
import pw.z.imchat.bean.request.GetGameTagsRequest
import pw.z.imchat.bean.request.OrderConsumeCreateRequest
import pw.z.imchat.bean.request.PaymentUnifiedOrderRequest
import pw.z.imchat.bean.response.CoinsResponse
import pw.z.imchat.bean.response.CouponDiscountAmountResponse
import pw.z.imchat.bean.response.GameCategoryItem
import pw.z.imchat.bean.response.OrderConsumeCreateResponse

class PlaceOrderViewModel : ViewModel() {
    /**
     * Most requests go through the chat API; orderDistributeApi is used only for game tags and
     * estimated unit prices.
     */
    private val api = ChatApiHolder.api
    private val orderDistributeApi = NetworkClient.createService(OrderDistributeApi::class.java)

    /**
     * Each private MutableLiveData is exposed read-only through the LiveData beside it, so only
     * this class can publish results.
     */
    private val _coinsResult = MutableLiveData<NetResult<CoinsResponse>>()
    val liveCoinsResult: LiveData<NetResult<CoinsResponse>> = _coinsResult

    private val _accompanyDetail = MutableLiveData<NetResult<AccompanyDetailInfo>>()
    val liveAccompanyDetail: LiveData<NetResult<AccompanyDetailInfo>> = _accompanyDetail

    private var _getUserGameTagsAndShopList = MutableLiveData<NetResult<GameCategoryItem>>()
    val liveGetUserGameTagsAndShopList: LiveData<NetResult<GameCategoryItem>> =
        _getUserGameTagsAndShopList

    private val _couponMatchList = MutableLiveData<NetResult<List<CouponMatchResponse>>>()
    val liveCouponMatchList: LiveData<NetResult<List<CouponMatchResponse>>> = _couponMatchList

    private val _couponDiscountAmount =
        MutableLiveData<NetResult<Pair<CouponMatchResponse, CouponDiscountAmountResponse>>>()
    val liveCouponDiscountAmount: LiveData<NetResult<Pair<CouponMatchResponse, CouponDiscountAmountResponse>>> =
        _couponDiscountAmount

    private val _orderConsumeCreate = MutableLiveData<NetResult<OrderConsumeCreateResponse>>()
    val liveOrderConsumeCreate: LiveData<NetResult<OrderConsumeCreateResponse>> =
        _orderConsumeCreate

    private val _paymentUnifiedOrder = MutableLiveData<NetResult<String>>()
    val livePaymentUnifiedOrder: LiveData<NetResult<String>> = _paymentUnifiedOrder

    /**
     * Pays an already created consume order from the coin purse in one synchronous step. It is
     * private and called only after orderConsumeCreate succeeds, so payment never starts without a
     * server order id.
     */
    private fun paymentUnifiedOrder(orderId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _paymentUnifiedOrder.postValue(NetResult.loading())
            val result = safeApiCall {
                api.createUnifiedOrder(
                    PaymentUnifiedOrderRequest(
                        orderType = "consume",
                        orderId = orderId,
                        paymentChannel = "COINPAY",
                        paymentWay = "SYNC"
                    )
                )
            }

            if (result is NetResult.Success) {
                // Only status 3 ("交易成功" in payStateMap) counts as paid, and the order id from the
                // payment response is emitted. Any other status becomes a failure whose message is
                // looked up in payStateMap. For example, status 4 gives the message "交易失败", and a
                // status outside 1..5 gives an Exception with a null message.
                if (result.data.status == 3) {
                    _paymentUnifiedOrder.postValue(NetResult.success(result.data.orderId))
                } else {
                    val errorMsg = payStateMap[result.data.status]
                    _paymentUnifiedOrder.postValue(NetResult.failure(Exception(errorMsg)))
                }
            }

            if (result is NetResult.Failure) {
                // Network or server failures pass on the exception that safeApiCall produced,
                // unchanged.
                _paymentUnifiedOrder.postValue(NetResult.failure(result.exception))
            }
        }
    }

    // region 陪玩相关
    fun getAccompanyDetail(userId: String) {
        // Loading is posted before the request so the observer sees a pending state first,
        // followed by exactly one success or failure.
        viewModelScope.launch(getExceptionHandler()) {
            _accompanyDetail.postValue(NetResult.loading())

            val result = safeApiCall {
                api.getAccompanyDetailInfo(userId)
            }
            if (result is NetResult.Success) {
                _accompanyDetail.postValue(NetResult.success(result.data))
            }

            if (result is NetResult.Failure) {
                _accompanyDetail.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * 获取钻石类型的币信息
     */
    fun getCoins() {
        // Unlike the other loaders, this posts no loading state. It assigns value directly, which
        // works because viewModelScope runs on the main thread.
        viewModelScope.launch(getExceptionHandler()) {
            val result = safeApiCall {
                api.getCoinPurse(GiftCoinType.DIAMOND.type)
            }

            if (result is NetResult.Success) {
                _coinsResult.value = NetResult.success(result.data)
            }

            if (result is NetResult.Failure) {
                _coinsResult.value = NetResult.failure(result.exception)
            }
        }
    }

    /**
     * Asks the server how much the chosen coupon takes off the given total. Strings are passed
     * through without parsing.
     */
    fun getCouponDiscountAmount(
        couponBean: CouponMatchResponse,
        categoryId: String,
        accompanyUserId: String,
        totalAmount: String
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            _couponDiscountAmount.postValue(NetResult.loading())

            val result = safeApiCall {
                api.calcCouponDiscount(
                    CouponDiscountAmountRequest(
                        id = couponBean.id,
                        categoryId = categoryId,
                        accompanyUserId = accompanyUserId,
                        totalAmount = totalAmount,
                        scene = 20
                    )
                )
            }
            if (result is NetResult.Success) {
                // The coupon is paired with the server's answer so the observer knows which coupon
                // the amount belongs to, even if several requests overlap and finish out of order.
                _couponDiscountAmount.postValue(NetResult.success(Pair(couponBean, result.data)))
            }

            if (result is NetResult.Failure) {
                _couponDiscountAmount.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * Loads the coupons that match this category, companion and total. The fourth argument is
     * passed by position and carries the same 20 that the discount request sends as scene.
     */
    fun getCouponMatchList(
        categoryId: String,
        accompanyUserId: String,
        totalAmount: String,
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            _couponMatchList.postValue(NetResult.loading())

            val result = safeApiCall {
                api.getCouponMatchList(
                    CouponMatchListRequest(
                        categoryId = categoryId,
                        accompanyUserId = accompanyUserId,
                        totalAmount = totalAmount,
                        20
                    )
                )
            }
            if (result is NetResult.Success) {
                _couponMatchList.postValue(NetResult.success(result.data))
            }

            if (result is NetResult.Failure) {
                _couponMatchList.postValue(NetResult.failure(result.exception))
            }
        }
    }

    fun getUserGameTagsAndShopList(userId: String, gameCategoryItem: GameCategoryItem) {
        viewModelScope.launch(getExceptionHandler()) {
            _getUserGameTagsAndShopList.postValue(NetResult.loading())

            // Both requests start before either is awaited, so they run at the same time. Awaiting
            // them one after the other does not make them sequential.
            val gameTagsDeferred = async {
                safeApiCall {
                    orderDistributeApi.getGameTags(
                        GetGameTagsRequest(
                            gameCategoryItem.id,
                            userId
                        )
                    )
                }
            }
            val priceDeferred = async {
                safeApiCall {
                    orderDistributeApi.calculateEstimatedUnitPrice(
                        CalculateEstimatedUnitPriceRequest(
                            gameCategoryItem.id,
                            userId
                        )
                    )
                }
            }

            val gameTagsNetResult = gameTagsDeferred.await()
            val priceNetResult = priceDeferred.await()

            // Both calls must succeed. If either fails, a generic Exception with no message is
            // posted and the underlying errors are not forwarded.
            if (gameTagsNetResult is NetResult.Success && priceNetResult is NetResult.Success) {
                // The caller's GameCategoryItem is changed in place and the same instance is
                // posted, so the caller and the observers share the filled-in object.
                gameCategoryItem.filterItems = gameTagsNetResult.data
                gameCategoryItem.shopList = priceNetResult.data

                _getUserGameTagsAndShopList.postValue(NetResult.Success(gameCategoryItem))
            } else {
                _getUserGameTagsAndShopList.postValue(NetResult.Failure(Exception()))
            }
        }
    }

    companion object {
        /**
         * Maps payment status codes from the unified-order response to the text used as the
         * failure message.
         */
        private val payStateMap = mapOf(
            1 to "待交易",
            2 to "交易中",
            3 to "交易成功",
            4 to "交易失败",
            5 to "交易关闭"
        )
    }

    /**
     * Creates the consume order; a null userCouponId is sent as-is when no coupon applies.
     */
    fun orderConsumeCreate(
        accompanyUserId: String,
        goodsId: String,
        goodsName: String,
        goodsSkuId: String,
        goodsCount: Int,
        userCouponId: String?
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            _orderConsumeCreate.postValue(NetResult.loading())
            val result = safeApiCall {
                api.createConsumeOrder(
                    OrderConsumeCreateRequest(
                        accompanyUserId = accompanyUserId,
                        goodsId = goodsId,
                        goodsName = goodsName,
                        goodsSkuId = goodsSkuId,
                        goodsCount = goodsCount,
                        userCouponId = userCouponId
                    )
                )
            }
            if (result is NetResult.Success) {
                // Payment runs in its own coroutine and is not awaited, so its result arrives only
                // on livePaymentUnifiedOrder, separately from the order result posted next. A
                // failed order creation never triggers payment.
                paymentUnifiedOrder(result.data.id)
                _orderConsumeCreate.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _orderConsumeCreate.postValue(NetResult.failure(result.exception))
            }
        }
    }
}
