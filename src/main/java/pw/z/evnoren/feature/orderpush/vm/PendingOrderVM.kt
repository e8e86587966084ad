/*
 * Holds the state behind a pending-order screen: each public request method launches a coroutine
 * on viewModelScope, calls OrderRepository and publishes a loading, success or failure NetResult
 * into its own LiveData. A successful cart add or remove refreshes the order details. A successful
 * details load can start the payment countdown and, when the order has items, asks for matching
 * coupons using the summed item total. Paged list loading keeps the current page and the page
 * count between calls, so loadMorePendingOrders relies on an earlier getPendingOrder success.
 * Successful pay and cancel calls also broadcast an EventBus event carrying the order id.
 */
package pw.z.evnoren.feature.orderpush.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onLoading
import pw.z.baselibrary.bean.onSuccess
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.evnoren.feature.orderpush.bean.OrderDetailsResponse
import pw.z.evnoren.feature.orderpush.bean.PendingPayOrderResponse
import pw.z.evnoren.feature.orderpush.bean.UserSkuPriceOrderDto
import pw.z.evnoren.feature.orderpush.net.repository.OrderRepository
import pw.evnoren.util.TickCountdownTimer
import pw.z.imchat.bean.CouponMatchResponse
import pw.z.imchat.bean.response.CoinsResponse
import pw.z.imchat.bean.response.CouponDiscountAmountResponse

class PendingOrderVM : ViewModel() {
    private val orderRepository by lazy { OrderRepository() }
    private val _pendingOrderDetails = MutableLiveData<NetResult<OrderDetailsResponse>>()
    val livePendingOrderDetails: LiveData<NetResult<OrderDetailsResponse>> get() = _pendingOrderDetails
    private val _pendingOrderList = MutableLiveData<NetResult<PendingPayOrderResponse>>()
    val livePendingOrderList: LiveData<NetResult<PendingPayOrderResponse>> get() = _pendingOrderList
    private val _cartAdd = MutableLiveData<NetResult<Boolean>>()
    val liveCartAdd: LiveData<NetResult<Boolean>> get() = _cartAdd
    private val _cartRemove = MutableLiveData<NetResult<Boolean>>()
    val liveCartRemove: LiveData<NetResult<Boolean>> get() = _cartRemove
    /**
     * Despite its name, this LiveData is filled only by pay, with the payment response.
     */
    private val _priceCalculation = MutableLiveData<NetResult<Any>>()
    val livePriceCalculation: LiveData<NetResult<Any>> get() = _priceCalculation
    private val _couponMatchList = MutableLiveData<NetResult<List<CouponMatchResponse>>>()
    val liveCouponMatchList: LiveData<NetResult<List<CouponMatchResponse>>> get() = _couponMatchList
    /**
     * The pair keeps the chosen coupon next to its computed discount, so an observer knows which
     * coupon the amount belongs to.
     */
    private val _couponDiscountAmount = MutableLiveData<NetResult<Pair<CouponMatchResponse, CouponDiscountAmountResponse>>>()
    val liveCouponDiscountAmount: LiveData<NetResult<Pair<CouponMatchResponse, CouponDiscountAmountResponse>>> get() = _couponDiscountAmount
    private val _cancelOrder = MutableLiveData<NetResult<Boolean>>()
    val liveCancelOrder: LiveData<NetResult<Boolean>> get() = _cancelOrder
    private val _coinsResult = MutableLiveData<NetResult<CoinsResponse>>()
    val liveCoinsResult: LiveData<NetResult<CoinsResponse>> get() = _coinsResult


fun cartAdd(distributeOrderId: String, orderItem: UserSkuPriceOrderDto) {
    viewModelScope.launch(getExceptionHandler()) {
        _cartAdd.postValue(NetResult.loading())
        val result = orderRepository.cartAdd(distributeOrderId, orderItem.userId, orderItem.shopSkuPriceId)
        result.onSuccess {
            logDebug(TAG, "cartAdd onSuccess: $it")
             // On success nothing is posted to _cartAdd; the change shows up through the refreshed
             // details in livePendingOrderDetails instead.
             getOrderDetails(distributeOrderId)
        }.onFailure {
            logDebug(TAG, "cartAdd onFailure: $it")
            _cartAdd.postValue(NetResult.failure(it))
        }
    }
}

fun cartRemove(distributeOrderId: String, orderItem: UserSkuPriceOrderDto) {
    viewModelScope.launch(getExceptionHandler()) {
        _cartRemove.postValue(NetResult.loading())
        val result = orderRepository.cartRemove(distributeOrderId, orderItem.userId, orderItem.shopSkuPriceId)
        result.onSuccess {
            logDebug(TAG, "cartRemove onSuccess: $it")
            // As with cartAdd, success is reported only through the details refresh, while
            // _cartRemove receives only loading and failure.
            getOrderDetails(distributeOrderId)
        }.onFailure {
            logDebug(TAG, "cartRemove onFailure: $it")
            _cartRemove.postValue(NetResult.failure(it))
        }
    }
}

                    // 格式化金额字符串
                    fun format(amount: String?): String = amount.trimTrailingZeros()

                    // 计算总价
                    fun getTotalAmount(dataList: List<UserSkuPriceOrderDto>): Double {
                        // Sums price times quantity over all items, and an empty list gives 0.0;
                        // for example, price 12.5 with quantity 2 plus price 3 with quantity 1
                        // gives 28.0.
                        return dataList.sumOf {
                           // A price that cannot be parsed as a number counts as 0.0, so that item
                           // adds nothing to the total.
                           val totalCash = it.userCustomPrice.trimTrailingZeros().toDoubleOrNull() ?: 0.0
                             totalCash * it.quantity // 单价 * 数量
                        }
                    }

                    fun pay(distributeOrderId: String){
                        viewModelScope.launch(getExceptionHandler()) {
                            val result = orderRepository.pay(distributeOrderId)
                            // Unlike the other calls, loading is not posted before the request; it
                            // is posted only if the returned result reports a loading state.
                            result.onLoading {
                                _priceCalculation.postValue(NetResult.loading())
                            }.onSuccess {
                                logDebug(TAG, "pay onSuccess: $it")
                                _priceCalculation.postValue(NetResult.success(it))
                                // Other screens learn about the payment only through this event,
                                // which is sent after the success value has been posted.
                                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_ORDER_PAYED,distributeOrderId))
                            }.onFailure {
                                logDebug(TAG, "pay onFailure: $it")
                                _priceCalculation.postValue(NetResult.failure(it))
                            }
                        }
                    }

    /**
     * Paging state is written only by getPendingOrder on success. It starts at page 1 of 0 pages,
     * so hasMorePages is false until a first page has loaded.
     */
    private var currentPageNo = 1
    private var totalPages = 0

    fun getCoins() {
        viewModelScope.launch(getExceptionHandler()) {
            _coinsResult.postValue(NetResult.loading())
            val result = orderRepository.getCoins()
            result.onSuccess {
                _coinsResult.postValue(NetResult.success(it))
            }.onFailure {
                _coinsResult.postValue(NetResult.failure(it))
            }
        }
    }

    fun getCouponDiscountAmount(couponBean: CouponMatchResponse,categoryId: String, accompanyUserId: String, totalAmount: String){
        viewModelScope.launch(getExceptionHandler()) {
            _couponDiscountAmount.postValue(NetResult.loading())
            // The scene is fixed at 20, the same value as the default in getCouponMatchList.
            val result =  orderRepository.getCouponDiscountAmount(couponBean.id,categoryId, accompanyUserId, totalAmount, 20)
            result.onSuccess {
                _couponDiscountAmount.postValue(NetResult.success(Pair(couponBean,it)))
            }.onFailure {
                _couponDiscountAmount.postValue(NetResult.failure(it))
            }
        }
    }
    fun getCouponMatchList(categoryId: String, accompanyUserId: String, totalAmount: String,scene: Int = 20) {
        viewModelScope.launch(getExceptionHandler()) {
            _couponMatchList.postValue(NetResult.loading())
            val result =  orderRepository.getCouponMatchList(categoryId, accompanyUserId, totalAmount, scene)
            result.onSuccess {
                logDebug(TAG, "getCouponMatchList onSuccess: $it")
                _couponMatchList.postValue(NetResult.success(it))
            }.onFailure {
                logDebug(TAG, "getCouponMatchList onFailure: $it")
                _couponMatchList.postValue(NetResult.failure(it))
            }
        }
    }

    fun getOrderDetails(distributeOrderId: String, isFirstRequest: Boolean = false) {
        viewModelScope.launch(getExceptionHandler()) {
            _pendingOrderDetails.postValue(NetResult.loading())
            // The details come from the repository's getOrderList method, called with the single
            // order id.
            val result = orderRepository.getOrderList(distributeOrderId)
            result.onSuccess {
                logDebug(TAG, "getOrderList onSuccess: $it")
                _pendingOrderDetails.postValue(NetResult.success(it))
                if (isFirstRequest) {
                    // The countdown starts only on the first request, so the refreshes triggered
                    // by cart changes do not restart the timer.
                    startCountdown(it.endTime.toLong())
                }
                it.userSkuPriceOrderDtoList?.let { dataList ->
                    if (dataList.isNotEmpty()) {
                        // Coupons are matched with "0" for both category and accompanying user,
                        // and the total is sent as Double.toString, e.g. "28.0". A null or empty
                        // item list sends no coupon request.
                        getCouponMatchList("0", "0", getTotalAmount(dataList).toString())
                    }
                }
            }.onFailure {
                logDebug(TAG, "getOrderList onFailure: $it")
                _pendingOrderDetails.postValue(NetResult.failure(it))
            }
        }
    }

            // 分页请求
            fun getPendingOrder(
                pageNo: Int = 1,
                id: String = "",
                status: Int = 0,
                startTime: Long? = null,
                endTime: Long? = null
            ) {
                viewModelScope.launch(getExceptionHandler()) {
                    // Each call fetches one page; a later call with a different pageNo replaces
                    // the list in livePendingOrderList rather than adding to it.
                    val result = orderRepository.getPendingPayOrder(
                        pageNo,
                        id,
                        status,
                        startTime,
                        endTime
                    )
                    result.onLoading {
                        _pendingOrderList.postValue(NetResult.loading())
                    }.onSuccess {
                        logDebug(TAG, "getPendingOrder onSuccess: $it")
                        // 更新分页信息
                        currentPageNo = it.pageNo
                        totalPages = it.pages
                        _pendingOrderList.postValue(NetResult.success(it))
                    }.onFailure {
                        logDebug(TAG, "getPendingOrder onFailure: $it")
                        _pendingOrderList.postValue(NetResult.failure(it))
                    }
                }
            }

            // 是否还有更多页
            fun hasMorePages(): Boolean {
                // With page 2 of 3 loaded this returns true, and the next load requests page 3;
                // with page 3 of 3 it returns false.
                return currentPageNo < totalPages
            }

            // 加载更多时调用
            fun loadMorePendingOrders(
                id: String = "",
                status: Int = 0,
                startTime: Long? = null,
                endTime: Long? = null
            ) {
                // The filters are not stored here, so the caller must pass the same id, status and
                // time range that it used for the first page.
                if (hasMorePages()) {
                    getPendingOrder(
                        pageNo = currentPageNo + 1,
                        id = id,
                        status = status,
                        startTime = startTime,
                        endTime = endTime
                    )
                } else {logDebug(TAG, "No more pages to load")}
            }

    fun cancel(distributeOrderId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _cancelOrder.postValue(NetResult.loading())
            val result = orderRepository.cancel(distributeOrderId)
            result.onSuccess {
                logDebug(TAG, "cancel onSuccess: $it")
                _cancelOrder.postValue(NetResult.success(it))
                // The cancel event is posted only after success, with the same order id that was
                // sent to the repository.
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_CANCEL_ORDER, distributeOrderId))
            }.onFailure {
                logDebug(TAG, "cancel onFailure: $it")
                _cancelOrder.postValue(NetResult.failure(it))
            }
        }
    }

    /**
     * The tag is used in every logDebug call in this class.
     */
    companion object {        private const val TAG = "PendingOrderVM"    }

    private val _countdownTime = MutableLiveData<String>()
    /**
     * This holds the countdown text in mm:ss form, and it is set to "00:00" once the countdown has
     * ended or been stopped.
     */
    val countdownTime: LiveData<String> = _countdownTime
    private var countdownTimer: TickCountdownTimer? = null

    /**
     * 开始倒计时（使用 TickCountdownTimer）
     * @param endTimeMs 结束时间（毫秒时间戳）
     * @param onFinish 倒计时结束回调
     */
    fun startCountdown(endTimeMs: Long, onFinish: (() -> Unit)? = null) {
        val current = System.currentTimeMillis()
        // If the end time has already passed, no timer is created: the text shows "00:00" right
        // away and onFinish runs synchronously.
        if (current >= endTimeMs) {
            // Setting value directly needs the main thread; the automatic call from
            // getOrderDetails runs inside viewModelScope, which dispatches on the main thread.
            _countdownTime.value = "00:00"
            if (onFinish != null) {
                onFinish.invoke()
            }
        } else {
            // The duration is the time left in milliseconds; for example, an end time 90 000 ms
            // after now creates a timer of 90 000 ms.
            countdownTimer = TickCountdownTimer(
                endTimeMs - current,
                onTickCallback = {
                    _countdownTime.value = formatTime(it)
                },
                onFinish = {
                    _countdownTime.value = "00:00"
                    onFinish?.invoke()
                }
            ).apply { start2() }
        }
    }

    /** 停止倒计时 */
    fun stopCountdown() {
        // The timer object is kept after stopping; only the displayed text is reset.
        countdownTimer?.stop()
        _countdownTime.value = "00:00"
    }

    /** 秒数转 mm:ss */
    @SuppressLint("DefaultLocale")
    private fun formatTime(totalSeconds: Long): String {
        // Minutes are not capped at 60: for example, 125 seconds gives "02:05" and 3725 seconds
        // gives "62:05".
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    override fun onCleared() {
        super.onCleared()
        // Resetting the timer here ends its callbacks along with the ViewModel, so no tick writes
        // to LiveData after the screen is gone.
        countdownTimer?.reset()
    }
}
