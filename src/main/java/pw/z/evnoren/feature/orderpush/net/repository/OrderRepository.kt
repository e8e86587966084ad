/*
 * Wraps the order, cart, payment, coupon and coin endpoints as suspend functions that return
 * NetResult values. Each function builds its request and calls one of two lazily created service
 * interfaces inside safeApiCall, which produces the NetResult the caller receives. Order and cart
 * calls send JSON bodies assembled by hand with JSONObject. Coupon calls pass request objects to
 * the second service. No state is kept between calls beyond the two cached services.
 */
package pw.z.evnoren.feature.orderpush.net.repository

import app.network.ApiService
import app.network2.NetworkClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import orderapi.OrderApiService
import org.json.JSONObject
import pw.crash.baselibrary.util.safeApiCall
import pw.z.imchat.bean.CouponMatchResponse
import pw.z.imchat.bean.request.CouponDiscountAmountRequest
import pw.z.imchat.bean.request.CouponMatchListRequest
import pw.z.imchat.bean.response.CoinsResponse
import pw.z.imchat.bean.response.CouponDiscountAmountResponse
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.feature.orderpush.bean.OrderDetailsResponse
import pw.z.evnoren.feature.orderpush.bean.PendingPayOrderResponse

class OrderRepository {
    /**
     * Created on the first access and then reused by every order, cart, pay and cancel call on
     * this instance.
     */
    val orderApi by lazy { NetworkClient.createService(OrderApiService::class.java) }
    /**
     * Serves only the coupon matching, discount and coin purse calls, also created on first use.
     */
    val apiService by lazy { NetworkClient.createService(ApiService::class.java) }

    suspend fun getPendingPayOrder(
        pageNo: Int = 1,
        id: String = "",
        status: Int = 0,
        startTime: Long?,
        endTime: Long?,
        ): NetResult<PendingPayOrderResponse> = safeApiCall {
        // The page size is fixed at 20, so callers choose only the page number. Passing null to
        // JSONObject.put removes the key, so a null startTime or endTime is left out of the body
        // instead of being sent as null.
        val jsonObject = JSONObject()
        jsonObject.put("pageNo", pageNo)
        jsonObject.put("pageSize", 20)
        jsonObject.put("id", id)
        jsonObject.put("status", status)
        jsonObject.put("startTime", startTime)
        jsonObject.put("endTime", endTime)
        val content = jsonObject.toString()

        // The charset in the media type makes the JSON string go out as UTF-8.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), content)
        orderApi.getPendingPayOrder(body)
    }

    suspend fun getOrderList(distributeOrderId: String): NetResult<OrderDetailsResponse> = safeApiCall {
        orderApi.getOrderList(distributeOrderId)
    }

    suspend fun cartAdd(
        distributeOrderId: String,
        userId: String,
        shopSkuPriceId: String,
        quantity: Int = 1,
        ): NetResult<Boolean> = safeApiCall {
        // The body has the same four fields as cartRemove. With the default quantity of 1, one
        // unit of the SKU price is added.
        val jsonObject = JSONObject()
        jsonObject.put("distributeOrderId", distributeOrderId)
        jsonObject.put("userId", userId)
        jsonObject.put("quantity", quantity)
        jsonObject.put("shopSkuPriceId", shopSkuPriceId)
        val content = jsonObject.toString()

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), content)
        orderApi.cartAdd(body)
    }

    suspend fun cartRemove(
        distributeOrderId: String,
        userId: String,
        shopSkuPriceId: String,
        quantity: Int = 1,
    ): NetResult<Boolean> = safeApiCall {
        // Only the endpoint differs from cartAdd, so any change to the field names must be made in
        // both functions.
        val jsonObject = JSONObject()
        jsonObject.put("distributeOrderId", distributeOrderId)
        jsonObject.put("userId", userId)
        jsonObject.put("quantity", quantity)
        jsonObject.put("shopSkuPriceId", shopSkuPriceId)
        val content = jsonObject.toString()

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), content)
        orderApi.cartRemove(body)
    }

    suspend fun pay(distributeOrderId: String, userCouponId: String? = null): NetResult<Boolean> = safeApiCall {
        val jsonObject = JSONObject()
        jsonObject.put("distributeOrderId", distributeOrderId)
        // When userCouponId is null, the key is dropped from the body, so the request carries only
        // the order id.
        jsonObject.put("userCouponId", userCouponId)
        val content = jsonObject.toString()

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), content)
        orderApi.pay(body)
    }

    suspend fun cancel(distributeOrderId: String): NetResult<Boolean> = safeApiCall {
        val jsonObject = JSONObject()
        // The order id is the only field this request sends.
        jsonObject.put("distributeOrderId", distributeOrderId)
        val content = jsonObject.toString()

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), content)
        orderApi.cancel(body)
    }

    suspend fun getCouponMatchList(categoryId: String, accompanyUserId: String, totalAmount: String, scene: Int): NetResult<List<CouponMatchResponse>> = safeApiCall {
        // The amount is passed as a string, and scene is forwarded unchanged inside the request
        // object.
        apiService.getCouponMatchList(CouponMatchListRequest(categoryId, accompanyUserId, totalAmount, scene))
    }

    // 计算当前金额使用该代金券可抵扣的金额
    suspend fun getCouponDiscountAmount(couponId: String, categoryId: String, accompanyUserId: String, totalAmount: String, scene: Int): NetResult<CouponDiscountAmountResponse> = safeApiCall {
        apiService.calculateCouponDiscount(CouponDiscountAmountRequest(couponId, categoryId, accompanyUserId, totalAmount, scene))
    }

    /**
     * Takes no arguments and reads the coin purse through the coupon service.
     */
    suspend fun getCoins(): NetResult<CoinsResponse> = safeApiCall {
        apiService.getCoinPurse()
    }
}
