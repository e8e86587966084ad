/*
 * Retrofit suspend endpoints for distributed orders; paths without a leading slash resolve against
 * the base URL, and non-2xx responses throw HttpException.
 */
package orderapi

import okhttp3.RequestBody
import pw.z.baselibrary.bean.BaseResponse
import pw.z.evnoren.feature.orderpush.bean.OrderDetailsResponse
import pw.z.evnoren.feature.orderpush.bean.PendingPayOrderResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 派单订单API, 请求体为 JSON
 */
interface OrderApiService {

    /**
     * Body parameters are prebuilt RequestBody objects, which Retrofit sends as given, so callers
     * serialize the JSON and set its media type.
     */
    @POST("order/distribute/pendingPayPage")
    suspend fun getPendingPayOrder(@Body body: RequestBody): BaseResponse<PendingPayOrderResponse>

    /**
     * The only GET: the id goes in the query string, e.g. ?distributeOrderId=42.
     */
    @GET("order/distribute/orderList")
    suspend fun getOrderList(@Query("distributeOrderId") distributeOrderId: String): BaseResponse<OrderDetailsResponse>

    @POST("order/distribute/cart/add")
    suspend fun cartAdd(@Body body: RequestBody): BaseResponse<Boolean>

    @POST("order/distribute/cart/delete")
    suspend fun cartRemove(@Body body: RequestBody): BaseResponse<Boolean>

    @POST("order/distribute/pay")
    suspend fun pay(@Body body: RequestBody): BaseResponse<Boolean>

    @POST("order/distribute/cancel")
    suspend fun cancel(@Body body: RequestBody): BaseResponse<Boolean>
}
