package api;

import el.NotNull;
import el.Nullable2;

import java.util.List;

import kotlin.coroutines.Continuation;

import pw.z.baselibrary.bean.BaseResponse;
import pw.z.imchat.bean.request.AccompanyUserPriceRequest;
import pw.z.imchat.bean.request.CalculateEstimatedUnitPriceRequest;
import pw.z.imchat.bean.request.GetGameTagsRequest;
import pw.z.imchat.bean.request.GetSnatchingOrderUserListRequest;
import pw.z.imchat.bean.request.OrderCancelRequest;
import pw.z.imchat.bean.request.OrderDistributeCartAddRequest;
import pw.z.imchat.bean.request.OrderDistributeCartDeleteRequest;
import pw.z.imchat.bean.request.OrderDistributeCreateForQuickRequest;
import pw.z.imchat.bean.request.OrderDistributeCreateForRoomRequest;
import pw.z.imchat.bean.request.OrderDistributeGetRequest;
import pw.z.imchat.bean.request.RemoveSnatchingPlayerRequest;
import pw.z.imchat.bean.response.AccompanyUserPriceResponse;
import pw.z.imchat.bean.response.CalculateEstimatedUnitPriceResponse;
import pw.z.imchat.bean.response.GameCategoryFilterItem;
import pw.z.imchat.bean.response.GameCategoryItem;
import pw.z.imchat.bean.response.GetSnatchingOrderUser;
import pw.z.imchat.bean.response.OrderDistributeCreateForQuickResponse;
import pw.z.imchat.bean.response.OrderDistributeCreateForRoomResponse;

import zm.Body;
import zm.GET;
import zm.POST;

/**
 * 派单相关的 API，包含获取游戏分类、游戏标签等接口。
 */
public interface OrderDistributeApi {

    /**
     * 获取陪伴用户价格
     */
    @POST("accompany/getAccompanyUserPrice")
    @Nullable2
    Object getAccompanyUserPrice(@Body @NotNull AccompanyUserPriceRequest request,
            @NotNull Continuation<? super BaseResponse<AccompanyUserPriceResponse>> continuation);

    /**
     * 获取游戏分类列表
     */
    @GET("homePage/getCategoryList")
    @Nullable2
    Object getCategoryList(@NotNull Continuation<? super BaseResponse<List<GameCategoryItem>>> continuation);

    /**
     * 获取游戏下的标签列表
     */
    @POST("order/distribute/getGameTags")
    @Nullable2
    Object getGameTags(@Body @NotNull GetGameTagsRequest request,
            @NotNull Continuation<? super BaseResponse<List<GameCategoryFilterItem>>> continuation);

    /**
     * 获取订单（派单）
     */
    @POST("order/distribute/get")
    @Nullable2
    Object getOrderDistribute(@Body @NotNull OrderDistributeGetRequest request,
            @NotNull Continuation<? super BaseResponse<OrderDistributeCreateForQuickResponse>> continuation);

    /**
     * 移除抢单陪玩用户
     */
    @POST("order/distribute/removeSnatchingPlayer")
    @Nullable2
    Object removeSnatchingPlayer(@Body @NotNull RemoveSnatchingPlayerRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 计算预估单价
     */
    @POST("order/distribute/calculateEstimatedUnitPrice")
    @Nullable2
    Object calculateEstimatedUnitPrice(@Body @NotNull CalculateEstimatedUnitPriceRequest request,
            @NotNull Continuation<? super BaseResponse<List<CalculateEstimatedUnitPriceResponse>>> continuation);

    /**
     * 获取抢单中的用户列表
     */
    @POST("order/distribute/getSnatchingOrderUserList")
    @Nullable2
    Object getSnatchingOrderUserList(@Body @NotNull GetSnatchingOrderUserListRequest request,
            @NotNull Continuation<? super BaseResponse<List<GetSnatchingOrderUser>>> continuation);

    /**
     * 以快速方式创建订单（派单）
     */
    @POST("order/distribute/createForQuick")
    @Nullable2
    Object createQuickOrder(@Body @NotNull OrderDistributeCreateForQuickRequest request,
            @NotNull Continuation<? super BaseResponse<OrderDistributeCreateForQuickResponse>> continuation);

    /**
     * 加入购物车
     */
    @POST("order/distribute/cart/add")
    @Nullable2
    Object addOrderDistributeCart(@Body @NotNull OrderDistributeCartAddRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 为房间创建订单（派单）
     */
    @POST("order/distribute/createForRoom")
    @Nullable2
    Object createRoomOrder(@Body @NotNull OrderDistributeCreateForRoomRequest request,
            @NotNull Continuation<? super BaseResponse<OrderDistributeCreateForRoomResponse>> continuation);

    /**
     * 取消订单
     */
    @POST("order/distribute/cancel")
    @Nullable2
    Object cancelOrder(@Body @NotNull OrderCancelRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 删除购物车
     */
    @POST("order/distribute/cart/delete")
    @Nullable2
    Object deleteCartItem(@Body @NotNull OrderDistributeCartDeleteRequest request,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);
}
