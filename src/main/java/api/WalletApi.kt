/*
 * Typed beans carry the recharge, payment, verification-code and auth calls, while billing,
 * withdrawal and bank card calls take a caller-built RequestBody whose JSON is not checked here.
 * Payment creation and status lookup both decode PaymentUnifiedOrderResponse, so one model serves
 * both.
 */
package api

import okhttp3.RequestBody
import pw.z.baselibrary.bean.BaseResponse
import pw.z.common.feature.wallet.bean.request.GetUserAuthParamsRequest
import pw.z.common.feature.wallet.bean.request.PaymentUnifiedOrderRequest
import pw.z.common.feature.wallet.bean.request.RechargeRequest
import pw.z.common.feature.wallet.bean.request.SaveUserAuthRequest
import pw.z.common.feature.wallet.bean.request.ValiCodeRequest
import pw.z.common.feature.wallet.bean.response.AccompanyDetailInfo
import pw.z.common.feature.wallet.bean.response.BankDetailResponse
import pw.z.common.feature.wallet.bean.response.BillDetailsResponse
import pw.z.common.feature.wallet.bean.response.CheckFirstRechargeResponse
import pw.z.common.feature.wallet.bean.response.CheckVcodeResponse
import pw.z.common.feature.wallet.bean.response.CoinsResponse
import pw.z.common.feature.wallet.bean.response.GetUserAuthParamsResponse
import pw.z.common.feature.wallet.bean.response.PaymentUnifiedOrderResponse
import pw.z.common.feature.wallet.bean.response.RechargeOption
import pw.z.common.feature.wallet.bean.response.RechargeResponse
import pw.z.common.feature.wallet.bean.response.WithdrawCalculationResponse
import pw.z.common.feature.wallet.bean.response.WithdrawDetailsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 钱包API: 充值、支付、账单、提现、银行卡与实名认证。请求体为 RequestBody 的接口传 JSON。
 */
interface WalletApi {

    /**
     * type selects which recharge option list is returned.
     */
    @GET("recharge/configList")
    suspend fun getRechargeConfigList(@Query("type") type: Int): BaseResponse<List<RechargeOption>>

    @POST("order/recharge/create")
    suspend fun createRecharge(@Body request: RechargeRequest): BaseResponse<RechargeResponse>

    @POST("payment/unifiedOrder")
    suspend fun paymentUnifiedOrder(@Body request: PaymentUnifiedOrderRequest): BaseResponse<PaymentUnifiedOrderResponse>

    /**
     * paymentNo goes into the URL path.
     */
    @GET("payment/getPaymentStatus/{paymentNo}")
    suspend fun getPaymentStatus(@Path("paymentNo") paymentNo: String): BaseResponse<PaymentUnifiedOrderResponse>

    /**
     * orderId is sent as a query value.
     */
    @GET("order/recharge/checkFirstRecharge")
    suspend fun checkFirstRecharge(@Query("orderId") orderId: String): BaseResponse<CheckFirstRechargeResponse>

    /**
     * Unlike ChatApi.getCoinPurse, this call sends no coinType.
     */
    @GET("purse/coinPurseQuery")
    suspend fun getCoins(): BaseResponse<CoinsResponse>

    /**
     * Billing and withdrawal pages take their query JSON as a raw RequestBody built by the caller.
     */
    @POST("purse/billPage")
    suspend fun getBillDetails(@Body body: RequestBody): BaseResponse<BillDetailsResponse>

    @POST("withdraw/page")
    suspend fun getWithdrawPage(@Body body: RequestBody): BaseResponse<WithdrawDetailsResponse>

    @GET("bankCard/bindDetail")
    suspend fun bankCardBindDetail(): BaseResponse<BankDetailResponse>

    /**
     * Bind and modify post the same kind of raw body and report success as a Boolean.
     */
    @POST("bankCard/bind")
    suspend fun bindBankCard(@Body body: RequestBody): BaseResponse<Boolean>

    @POST("bankCard/modify")
    suspend fun modifyBankCard(@Body body: RequestBody): BaseResponse<Boolean>

    /**
     * Returns a WithdrawCalculationResponse for the posted body; the withdraw call posts to
     * withdraw/apply and decodes no typed result.
     */
    @POST("withdraw/tryCalculation")
    suspend fun tryCalculation(@Body body: RequestBody): BaseResponse<WithdrawCalculationResponse>

    @POST("withdraw/apply")
    suspend fun withdraw(@Body body: RequestBody): BaseResponse<Any>

    /**
     * The phone number is sent as a GET query value; validateVCode posts the code in a
     * ValiCodeRequest.
     */
    @GET("code/send/telephone")
    suspend fun sendPhoneVCode(@Query("telephone") telephone: String): BaseResponse<Boolean>

    @POST("code/validate/telephone")
    suspend fun validateVCode(@Body request: ValiCodeRequest): BaseResponse<CheckVcodeResponse>

    /**
     * Fetches auth parameters for the posted request; saveUserAuth submits a SaveUserAuthRequest
     * and decodes no typed result.
     */
    @POST("user/getUserAuthParams")
    suspend fun getUserAuthParams(@Body request: GetUserAuthParamsRequest): BaseResponse<GetUserAuthParamsResponse>

    @POST("user/saveUserAuth")
    suspend fun saveUserAuth(@Body request: SaveUserAuthRequest): BaseResponse<Any>

    /**
     * The sign URL comes back as a plain string payload.
     */
    @GET("user/getSignUrl")
    suspend fun getSignUrl(): BaseResponse<String>

    /**
     * Same path as ChatApi.getAccompanyDetailInfo, decoded into the wallet AccompanyDetailInfo
     * class.
     */
    @GET("accompany/detailInfo")
    suspend fun getAccompanyDetailInfo(@Query("userId") userId: String): BaseResponse<AccompanyDetailInfo>
}
