/*
 * Backs a wallet recharge screen: each public method runs a network call in `viewModelScope` and
 * publishes a `NetResult` on its own LiveData, usually a loading value first and then success or
 * failure. `orderRechargeCreate` creates an order; `paymentUnifiedOrder` then places the payment
 * for it. That payment call stores the payment id only when the server reports status 2.
 * `getPaymentInfo` queries that stored id and acts only while the stored status is 2. When a query
 * ends in anything but status 3, up to three polls are scheduled, three seconds apart; status 3
 * ends polling, clears the stored payment, checks for a first recharge and posts a coin-refresh
 * bus event.
 */
package pw.z.common.feature.wallet.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.logInfo
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import org.greenrobot.eventbus.EventBus
import pw.z.common.feature.wallet.bean.request.PaymentUnifiedOrderRequest
import pw.z.common.feature.wallet.bean.request.RechargeRequest
import pw.z.common.feature.wallet.bean.response.AccompanyDetailInfo
import pw.z.common.feature.wallet.bean.response.BillDetailsResponse
import pw.z.common.feature.wallet.bean.response.CheckFirstRechargeResponse
import pw.z.common.feature.wallet.bean.response.CoinsResponse
import pw.z.common.feature.wallet.bean.response.PaymentUnifiedOrderResponse
import pw.z.common.feature.wallet.bean.response.RechargeOption
import pw.z.common.feature.wallet.bean.response.RechargeResponse
import api.WalletApi
import pw.z.common.feature.wallet.net.repository.WalletRepository
import app.network2.NetworkClient
import app.web.UserSession

class RechargeViewModel : ViewModel() {

    /**
     * The repository and the Retrofit-style service are built on first use, not when the ViewModel
     * is created.
     */
    private val walletRepository by lazy { WalletRepository() }
    private val api by lazy { NetworkClient.createService(WalletApi::class.java) }

    //入参
    val paymentPrice = ObservableField<String>("0")

    //充值配置
    private val _rechargeConfigList = MutableLiveData<NetResult<List<RechargeOption>>>()
    val liveRechargeConfigList: LiveData<NetResult<List<RechargeOption>>> = _rechargeConfigList

    //充值创建响应
    private val _rechargeResponse = MutableLiveData<NetResult<RechargeResponse>>()
    val liveRechargeResponse: LiveData<NetResult<RechargeResponse>> = _rechargeResponse

    //账单详情
    private val _billDetails = MutableLiveData<NetResult<BillDetailsResponse>>()
    val liveBillDetails: LiveData<NetResult<BillDetailsResponse>> = _billDetails

    //统一下单
    private val _paymentUnifiedOrder = MutableLiveData<NetResult<PaymentUnifiedOrderResponse>>()
    val livePaymentUnifiedOrder: LiveData<NetResult<PaymentUnifiedOrderResponse>> =
        _paymentUnifiedOrder

    //查询支付信息
    private val _getPaymentInfo = MutableLiveData<NetResult<PaymentUnifiedOrderResponse>>()
    val liveGetPaymentInfo: LiveData<NetResult<PaymentUnifiedOrderResponse>> = _getPaymentInfo

    private val _coinRealTime = MutableLiveData<NetResult<CoinsResponse>>()
    val liveCoinRealTime: LiveData<NetResult<CoinsResponse>> = _coinRealTime

    //陪玩详情
    private val _accompanyDetailInfo = MutableLiveData<NetResult<AccompanyDetailInfo>>()
    val liveAccompanyDetailInfo: LiveData<NetResult<AccompanyDetailInfo>> = _accompanyDetailInfo

    //是否首次充值
    private val _checkFirstRechargeResponse = MutableLiveData<NetResult<CheckFirstRechargeResponse>>()
    val liveCheckFirstRechargeResponse: LiveData<NetResult<CheckFirstRechargeResponse>> =
        _checkFirstRechargeResponse

    /**
     * Holds the coroutine that waits out the delay before the next status query; each new schedule
     * overwrites it.
     */
    private var pollingJob: Job? = null
    /**
     * -1 means no payment is tracked; `getPaymentInfo` proceeds only when this is 2.
     */
    private var currentPaymentStatus: Int = -1
    private var currentPaymentNo: String = ""
    /**
     * Counts the polls in the current chain; it is incremented before each query, so a chain stops
     * after the third query that does not succeed.
     */
    private var pollingCount = 0
    private val maxPollingCount = 3 // 最大轮询次数
    private val pollingInterval = 3000L // 轮询间隔 3秒

    //获取充值配置列表
    fun getRechargeConfigList(type: Int) {
        viewModelScope.launch(getExceptionHandler()) {
            // `postValue` hands the value to the main thread, so if the result is posted before it
            // runs, observers may see only the result and never the loading value.
            _rechargeConfigList.postValue(NetResult.loading())
            val result = walletRepository.getRechargeConfigList(type)
            if (result is NetResult.Success) {
                _rechargeConfigList.postValue(NetResult.success(result.data))
            }
            // If the result is neither `Success` nor `Failure`, the stream is left at the loading
            // value.
            if (result is NetResult.Failure) {
                _rechargeConfigList.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * Every argument is optional and is passed into the request as given, null included.
     */
    fun orderRechargeCreate(
        rechargeId: String? = null,
        rechargeType: Int? = null,
        rechargeCoins: Long? = null,
        saleAmount: Long? = null,
        settleAmount: Long? = null
    ) {
        viewModelScope.launch(getExceptionHandler()) {
            _rechargeResponse.postValue(NetResult.loading())
            // `safeApiCall` turns the call into a `NetResult`, so a failed request arrives here as
            // `Failure`.
            val result = safeApiCall {
                api.createRecharge(
                    RechargeRequest(
                        rechargeId = rechargeId,
                        rechargeType = rechargeType,
                        rechargeCoins = rechargeCoins,
                        saleAmount = saleAmount,
                        settleAmount = settleAmount
                    )
                )
            }
            if (result is NetResult.Success) {
                _rechargeResponse.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _rechargeResponse.postValue(NetResult.failure(result.exception))
            }
        }
    }

    // 统一下单
    fun paymentUnifiedOrder(orderId: String, paymentMethod: Int) {
        viewModelScope.launch(getExceptionHandler()) {
            _paymentUnifiedOrder.postValue(NetResult.loading())
            val result = safeApiCall {
                api.paymentUnifiedOrder(
                    PaymentUnifiedOrderRequest(
                        orderType = "recharge",
                        orderId = orderId,
                        paymentChannel = getPaymentChannel(paymentMethod),
                        paymentWay = getPaymentWay(paymentMethod)
                    )
                )
            }
            if (result is NetResult.Success) {
                logInfo(TAG, "支付结果：${result.data.status}")
                // Only status 2 (in progress) counts as a usable order; the payment id and a
                // zeroed poll count are stored for the later `getPaymentInfo` queries.
                if (result.data.status == 2) {
                    /**
                     * 交易中，记录支付状态和支付单号
                     */
                    currentPaymentStatus = result.data.status
                    currentPaymentNo = result.data.id
                    pollingCount = 0
                    _paymentUnifiedOrder.postValue(NetResult.success(result.data))
                } else {
                    /**
                     * 支付失败
                     */
                    val message = payStateMap[result.data.status]
                    _paymentUnifiedOrder.postValue(NetResult.failure(Exception(message)))
                }
            }
            if (result is NetResult.Failure) {
                _paymentUnifiedOrder.postValue(NetResult.failure(result.exception))
            }
        }
    }

    /**
     * Maps the screen's method constant to the channel string; any other value yields an empty
     * string.
     */
    internal fun getPaymentChannel(paymentMethod: Int): String {
        return when (paymentMethod) {
            PAYMENT_METHOD_ALIPAY -> {
                "BAOFUPAY"
            }

            PAYMENT_METHOD_WECHAT -> {
                "WXPAY"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Paired with `getPaymentChannel`, so the same constant picks both the channel and the way for
     * one request.
     */
    internal fun getPaymentWay(paymentMethod: Int): String {
        return when (paymentMethod) {
            PAYMENT_METHOD_ALIPAY -> {
                "ALIPAY_NATIVE"
            }

            PAYMENT_METHOD_WECHAT -> {
                "WX_APP"
            }

            else -> {
                ""
            }
        }
    }

    //启动对支付信息的轮询
    private fun startPaymentPolling() {
        // Cancels any earlier chain first, so two delayed polls never run side by side.
        stopPaymentPolling()
        pollingCount = 0
        scheduleNextPoll()
    }

    private fun scheduleNextPoll() {
        // This coroutine has no exception handler and only waits then calls `getPaymentInfo`,
        // which launches the actual query in its own coroutine.
        pollingJob = viewModelScope.launch {
            delay(pollingInterval)
            // The count rises before the query; with a maximum of 3, polls run about 3, 6 and 9
            // seconds after the first schedule if each one fails.
            pollingCount++
            logInfo(TAG, "Polling payment status, attempt: $pollingCount")
            getPaymentInfo()
        }
    }

    private fun handlePaymentSuccess(response: PaymentUnifiedOrderResponse) {
        // Only status 3 ends polling as a success; every other status, including 2 (still in
        // progress), is posted as a failure and may be retried.
        when (response.status) {
            3 -> { // 支付成功
                _getPaymentInfo.postValue(NetResult.success(response))
                stopPaymentPolling()
                // Resetting the status to -1 makes any later `getPaymentInfo` call return at once.
                resetPaymentState()
                //查询是否首次充值
                checkFirstRecharge(response.orderId)
                // 发送刷新金币通知
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_REFRESH_COIN_INFO))
            }

            else -> { // 其他错误
                // A retry is scheduled only while fewer than three polls have run.
                _getPaymentInfo.postValue(NetResult.failure(Exception(payStateMap[response.status])))
                handlePollingContinuation()
            }
        }
    }

    //处理支付信息异常
    private fun handlePaymentFailure(e: Throwable) {
        // The original exception is wrapped again, keeping only its message.
        _getPaymentInfo.postValue(NetResult.failure(Exception(e.message)))
        handlePollingContinuation()
    }

    private fun handlePollingContinuation() {
        // A manual `getPaymentInfo` call does not raise the count, so after one with the count at
        // 0, a failure still allows three scheduled polls.
        if (pollingCount < maxPollingCount) {
            scheduleNextPoll()
        } else {
            stopPaymentPolling()
            resetPaymentState()
        }
    }

    private fun resetPaymentState() {
        currentPaymentStatus = -1
        currentPaymentNo = ""
    }

    //查询支付信息
    fun getPaymentInfo() {
        //判断支付状态
        logInfo(
            TAG,
            "getPaymentInfo 查询支付信息，当前状态：${currentPaymentStatus}, 当前支付订单号：${currentPaymentNo}"
        )
        // The log above runs even when nothing is tracked; the query itself is skipped unless an
        // in-progress payment id is stored.
        if (currentPaymentStatus != 2) return
        viewModelScope.launch(getExceptionHandler()) {
            _getPaymentInfo.postValue(NetResult.loading())
            val result = safeApiCall {
                api.getPaymentStatus(currentPaymentNo)
            }
            if (result is NetResult.Success) {
                handlePaymentSuccess(result.data)
            }

            if (result is NetResult.Failure) {
                handlePaymentFailure(result.exception)
            }
        }
    }

    //停止轮训支付信息
    fun stopPaymentPolling() {
        // Cancelling stops only a pending delay; a status query that has already been launched
        // still completes and posts its result.
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * `viewModelScope` is cancelled on clear as well; stopping here also drops the job reference.
     */
    override fun onCleared() {
        super.onCleared()
        // 清理轮询任务
        stopPaymentPolling()
    }

    // 获取用户实时金币余额
    fun getCoinRealTime() {
        viewModelScope.launch(getExceptionHandler()) {
            // No loading value is posted first, so observers see only the final result.
            val result = walletRepository.getCoins()
            if (result is NetResult.Success) {
                _coinRealTime.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _coinRealTime.postValue(NetResult.failure(result.exception))
            }
        }
    }

    fun getAccompanyDetailInfo() {
        viewModelScope.launch(getExceptionHandler()) {
            _accompanyDetailInfo.postValue(NetResult.loading())
            val result = safeApiCall {
                // The id comes from the current `UserSession` at the moment of the call.
                api.getAccompanyDetailInfo(UserSession.userId)
            }
            if (result is NetResult.Success) {
                _accompanyDetailInfo.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _accompanyDetailInfo.postValue(NetResult.failure(result.exception))
            }
        }
    }

    //检查是否是首充
    fun checkFirstRecharge(orderId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _checkFirstRechargeResponse.postValue(NetResult.loading())
            // Called after a successful payment as well as from the screen, so it may run more
            // than once for one order.
            val result = walletRepository.checkFirstRecharge(orderId)
            if (result is NetResult.Success) {
                _checkFirstRechargeResponse.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                _checkFirstRechargeResponse.postValue(NetResult.failure(result.exception))
            }
        }
    }

    companion object {
        const val PAYMENT_METHOD_ALIPAY = 1
        const val PAYMENT_METHOD_WECHAT = 2
        private const val TAG = "RechargeViewModel"

        /**
         * Server payment statuses mapped to the messages used for failures; 2 and 3 drive the
         * polling decisions above.
         */
        private val payStateMap = mapOf(
            1 to "待交易",
            2 to "交易中",
            3 to "交易成功",
            4 to "交易失败",
            5 to "交易关闭"
        )
    }
}
