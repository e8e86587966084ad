/*
 * Wraps the wallet HTTP endpoints in suspend functions that each return a NetResult. Every method
 * runs its call inside safeApiCall against one lazily created WalletApi service. Methods that post
 * data build an org.json JSONObject, turn it into a string and send it as a UTF-8 JSON request
 * body. The methods share no state apart from that service, and the class needs no set order of
 * calls.
 */
package pw.z.common.feature.wallet.net.repository

import api.WalletApi
import app.network2.NetworkClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall
import pw.z.common.feature.wallet.bean.request.ValiCodeRequest
import pw.z.common.feature.wallet.bean.response.BankDetailResponse
import pw.z.common.feature.wallet.bean.response.BillDetailsResponse
import pw.z.common.feature.wallet.bean.response.CheckFirstRechargeResponse
import pw.z.common.feature.wallet.bean.response.CheckVcodeResponse
import pw.z.common.feature.wallet.bean.response.CoinsResponse
import pw.z.common.feature.wallet.bean.response.RechargeOption
import pw.z.common.feature.wallet.bean.response.WithdrawCalculationResponse
import pw.z.common.feature.wallet.bean.response.WithdrawDetailsResponse

class WalletRepository {

    /**
     * The service is built by NetworkClient on the first wallet call, not when the repository is
     * constructed, and the same instance is reused after that.
     */
    private val api: WalletApi by lazy { createApi() }

    private fun createApi(): WalletApi {
        return NetworkClient.createService(WalletApi::class.java)
    }

    /**
     * 获取账单列表
     */
    suspend fun getBillDetails(
        pageSize: Int = 20,
        pageNo: Int,
        billType: Int,
        coinType: Int = 1,
        accountType: Int = 1,
        startTime: Long?,
        endTime: Long?
    ): NetResult<BillDetailsResponse> =
        safeApiCall {
            // Example: pageNo=1, billType=2 and null times give the body
            // {"pageNo":1,"pageSize":20,"type":2,"coinType":1,"accountType":1}, though org.json
            // does not fix the key order.
            api.getBillDetails(
                JSONObject().apply {
                    put("pageNo", pageNo)
                    put("pageSize", pageSize)
                    // The server key is "type", not "billType", so renaming the parameter does not
                    // change the request.
                    put("type", billType)
                    put("coinType", coinType)
                    put("accountType", accountType)
                    // org.json's put with a null value removes the key, so a null startTime or
                    // endTime leaves that field out of the body instead of sending JSON null.
                    put("startTime", startTime)
                    put("endTime", endTime)
                }.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        }

    /**
     * 获取余额
     */
    suspend fun getCoins(): NetResult<CoinsResponse> = safeApiCall { api.getCoins() }

    /**
     * 获取充值配置列表
     */
    suspend fun getRechargeConfigList(type: Int): NetResult<List<RechargeOption>> =
        safeApiCall {
            api.getRechargeConfigList(type)
        }

    /**
     * 获取签约地址
     */
    suspend fun getSignUrl(): NetResult<String> = safeApiCall { api.getSignUrl() }

    /**
     * 获取提现明细
     */
    suspend fun getWithdrawPage(pageNo: Int, coinType: Int?): NetResult<WithdrawDetailsResponse> =
        safeApiCall {
            api.getWithdrawPage(
                JSONObject().apply {
                    put("pageNo", pageNo)
                    // Withdraw pages always ask for 20 rows, because unlike getBillDetails this
                    // method has no pageSize parameter.
                    put("pageSize", 20)
                    // When coinType is null the key is left out, so the server gets no coin
                    // filter.
                    coinType?.let { put("coinType", it) }
                }.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        }

    /**
     * 获取银行卡绑定详情
     */
    suspend fun bankCardBindDetail(): NetResult<BankDetailResponse> =
        safeApiCall { api.bankCardBindDetail() }

    /**
     * 发送短信验证码
     */
    suspend fun sendPhoneVCode(phone: String): NetResult<Boolean> =
        safeApiCall { api.sendPhoneVCode(phone) }

    /**
     * 绑定银行卡
     */
    suspend fun bindBankCard(
        bankCardNo: String,
        bankName: String,
        telephone: String,
        code: String
    ): NetResult<Boolean> =
        safeApiCall {
            // The bind body has the same four fields as modifyBankCard; only the endpoint differs.
            api.bindBankCard(
                JSONObject().apply {
                    put("bankCardNo", bankCardNo)
                    put("bankName", bankName)
                    put("telephone", telephone)
                    put("code", code)
                }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        }

    /**
     * 修改银行卡
     */
    suspend fun modifyBankCard(
        bankCardNo: String,
        bankName: String,
        telephone: String,
        code: String
    ): NetResult<Boolean> =
        safeApiCall {
            // Shares its body shape with bindBankCard, so a field change there usually needs the
            // same change here.
            api.modifyBankCard(
                JSONObject().apply {
                    put("bankCardNo", bankCardNo)
                    put("bankName", bankName)
                    put("telephone", telephone)
                    put("code", code)
                }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        }

    /**
     * 检查订单是否为首充
     */
    suspend fun checkFirstRecharge(orderId: String): NetResult<CheckFirstRechargeResponse> =
        safeApiCall { api.checkFirstRecharge(orderId) }

    /**
     * 校验短信验证码
     */
    suspend fun validateVCode(phone: String, code: String): NetResult<CheckVcodeResponse> =
        safeApiCall { api.validateVCode(ValiCodeRequest(phone, code)) }

    /**
     * 获取试算信息
     */
    suspend fun tryCalculation(
        withdrawCoins: Double,
        coinType: Int
    ): NetResult<WithdrawCalculationResponse> =
        safeApiCall {
            api.tryCalculation(
                JSONObject().apply {
                    // JSONObject.put with a double throws JSONException for NaN or infinite
                    // values, so a non-finite withdrawCoins fails inside the safeApiCall block
                    // before any request is sent.
                    put("withdrawCoins", withdrawCoins)
                    put("coinType", coinType)
                }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        }

    /**
     * 提现
     */
    suspend fun withdraw(
        withdrawCoins: Double,
        coinType: Int,
        code: String
    ): NetResult<Any> =
        safeApiCall {
            api.withdraw(
                JSONObject().apply {
                    // Sends the same amount and coinType fields as tryCalculation plus the SMS
                    // code, so callers can run the calculation first with identical values.
                    put("withdrawCoins", withdrawCoins)
                    put("coinType", coinType)
                    put("code", code)
                }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        }
}
