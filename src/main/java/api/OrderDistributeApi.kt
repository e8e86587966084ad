package api

import pw.z.baselibrary.bean.BaseResponse
import pw.z.imchat.bean.request.AccompanyUserPriceRequest
import pw.z.imchat.bean.request.CalculateEstimatedUnitPriceRequest
import pw.z.imchat.bean.request.GetGameTagsRequest
import pw.z.imchat.bean.request.GetSnatchingOrderUserListRequest
import pw.z.imchat.bean.request.OrderCancelRequest
import pw.z.imchat.bean.request.OrderDistributeCartAddRequest
import pw.z.imchat.bean.request.OrderDistributeCartDeleteRequest
import pw.z.imchat.bean.request.OrderDistributeCreateForQuickRequest
import pw.z.imchat.bean.request.OrderDistributeCreateForRoomRequest
import pw.z.imchat.bean.request.OrderDistributeGetRequest
import pw.z.imchat.bean.request.RemoveSnatchingPlayerRequest
import pw.z.imchat.bean.response.AccompanyUserPriceResponse
import pw.z.imchat.bean.response.CalculateEstimatedUnitPriceResponse
import pw.z.imchat.bean.response.GameCategoryFilterItem
import pw.z.imchat.bean.response.GameCategoryItem
import pw.z.imchat.bean.response.GetSnatchingOrderUser
import pw.z.imchat.bean.response.OrderDistributeCreateForQuickResponse
import pw.z.imchat.bean.response.OrderDistributeCreateForRoomResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 派单相关的 API，包含获取游戏分类、游戏标签等接口。
 */
interface OrderDistributeApi {

    /**
     * 获取陪伴用户价格
     */
    @POST("accompany/getAccompanyUserPrice")
    suspend fun getAccompanyUserPrice(@Body request: AccompanyUserPriceRequest): BaseResponse<AccompanyUserPriceResponse>

    /**
     * 获取游戏分类列表
     */
    @GET("homePage/getCategoryList")
    suspend fun getCategoryList(): BaseResponse<List<GameCategoryItem>>

    /**
     * 获取游戏下的标签列表
     */
    @POST("order/distribute/getGameTags")
    suspend fun getGameTags(@Body request: GetGameTagsRequest): BaseResponse<List<GameCategoryFilterItem>>

    /**
     * 获取订单（派单）
     */
    @POST("order/distribute/get")
    suspend fun getOrderDistribute(@Body request: OrderDistributeGetRequest): BaseResponse<OrderDistributeCreateForQuickResponse>

    /**
     * 移除抢单陪玩用户
     */
    @POST("order/distribute/removeSnatchingPlayer")
    suspend fun removeSnatchingPlayer(@Body request: RemoveSnatchingPlayerRequest): BaseResponse<Any>

    /**
     * 计算预估单价
     */
    @POST("order/distribute/calculateEstimatedUnitPrice")
    suspend fun calculateEstimatedUnitPrice(@Body request: CalculateEstimatedUnitPriceRequest): BaseResponse<List<CalculateEstimatedUnitPriceResponse>>

    /**
     * 获取抢单中的用户列表
     */
    @POST("order/distribute/getSnatchingOrderUserList")
    suspend fun getSnatchingOrderUserList(@Body request: GetSnatchingOrderUserListRequest): BaseResponse<List<GetSnatchingOrderUser>>

    /**
     * 以快速方式创建订单（派单）
     */
    @POST("order/distribute/createForQuick")
    suspend fun createQuickOrder(@Body request: OrderDistributeCreateForQuickRequest): BaseResponse<OrderDistributeCreateForQuickResponse>

    /**
     * 加入购物车
     */
    @POST("order/distribute/cart/add")
    suspend fun addOrderDistributeCart(@Body request: OrderDistributeCartAddRequest): BaseResponse<Any>

    /**
     * 为房间创建订单（派单）
     */
    @POST("order/distribute/createForRoom")
    suspend fun createRoomOrder(@Body request: OrderDistributeCreateForRoomRequest): BaseResponse<OrderDistributeCreateForRoomResponse>

    /**
     * 取消订单
     */
    @POST("order/distribute/cancel")
    suspend fun cancelOrder(@Body request: OrderCancelRequest): BaseResponse<Any>

    /**
     * 删除购物车
     */
    @POST("order/distribute/cart/delete")
    suspend fun deleteCartItem(@Body request: OrderDistributeCartDeleteRequest): BaseResponse<Any>
}
