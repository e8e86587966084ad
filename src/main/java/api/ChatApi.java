package api;

import annotations.NotNull;
import annotations.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;

import pw.z.baselibrary.bean.BaseResponse;
import pw.z.imchat.bean.AccompanyDetailInfo;
import pw.z.imchat.bean.AreaListResponse;
import pw.z.imchat.bean.CouponMatchResponse;
import pw.z.imchat.bean.GiftInfo;
import pw.z.imchat.bean.PersonCategoryItem;
import pw.z.imchat.bean.request.CommonRequest;
import pw.z.imchat.bean.request.CouponDiscountAmountRequest;
import pw.z.imchat.bean.request.CouponMatchListRequest;
import pw.z.imchat.bean.request.FraudCheckRequest;
import pw.z.imchat.bean.request.OrderConsumeCreateRequest;
import pw.z.imchat.bean.request.PaymentUnifiedOrderRequest;
import pw.z.imchat.bean.request.RoomSendGiftRequest;
import pw.z.imchat.bean.request.SameRealAuthRequest;
import pw.z.imchat.bean.request.SendGiftRequest;
import pw.z.imchat.bean.request.UserPropListRequest;
import pw.z.imchat.bean.response.CoinsResponse;
import pw.z.imchat.bean.response.CommonItem;
import pw.z.imchat.bean.response.CouponDiscountAmountResponse;
import pw.z.imchat.bean.response.DictAllListResponse;
import pw.z.imchat.bean.response.FraudCheckResponse;
import pw.z.imchat.bean.response.OrderConsumeCreateResponse;
import pw.z.imchat.bean.response.PaymentUnifiedOrderResponse;
import pw.z.imchat.bean.response.RoomSendGiftResponse;
import pw.z.imchat.bean.response.SameRealAuthResponse;
import pw.z.imchat.bean.response.SendGiftResponse;
import pw.z.imchat.bean.response.UserPropListResponse;

import http.Body;
import http.GET;
import http.POST;
import http.Path;
import http.Query;

/**
 * Each method is a Kotlin suspend function seen from Java. The Continuation receives the
 * BaseResponse, and the nullable Object return is either the result or the coroutine suspension
 * marker, so call these from a coroutine. GET endpoints take query or path values; POST endpoints
 * take a JSON body.
 */
public interface ChatApi {

    @POST("userProp/userPropList")
    @Nullable
    Object getUserPropList(@Body @NotNull UserPropListRequest userPropListRequest, @NotNull Continuation<? super BaseResponse<List<UserPropListResponse>>> continuation);

    /**
     * userId travels as a query string parameter.
     */
    @GET("accompany/personCategoryList")
    @Nullable
    Object getPersonCategoryList(@Query("userId") @NotNull String str, @NotNull Continuation<? super BaseResponse<List<PersonCategoryItem>>> continuation);

    @POST("coupon/discountAmountCalc")
    @Nullable
    Object calcCouponDiscount(@Body @NotNull CouponDiscountAmountRequest couponDiscountAmountRequest, @NotNull Continuation<? super BaseResponse<CouponDiscountAmountResponse>> continuation);

    @POST("order/gift/batchCreateAndPay")
    @Nullable
    Object batchCreateAndPayGifts(@Body @NotNull RoomSendGiftRequest roomSendGiftRequest, @NotNull Continuation<? super BaseResponse<List<RoomSendGiftResponse>>> continuation);

    @POST("coupon/matchList")
    @Nullable
    Object getCouponMatchList(@Body @NotNull CouponMatchListRequest couponMatchListRequest, @NotNull Continuation<? super BaseResponse<List<CouponMatchResponse>>> continuation);

    /**
     * Create, list and modify all send the same CommonRequest body; remove uses only the path id.
     */
    @POST("chat/phrases/create")
    @Nullable
    Object createPhrase(@Body @NotNull CommonRequest commonRequest, @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    @POST("payment/unifiedOrder")
    @Nullable
    Object createUnifiedOrder(@Body @NotNull PaymentUnifiedOrderRequest paymentUnifiedOrderRequest, @NotNull Continuation<? super BaseResponse<PaymentUnifiedOrderResponse>> continuation);

    @POST("order/consume/create")
    @Nullable
    Object createConsumeOrder(@Body @NotNull OrderConsumeCreateRequest orderConsumeCreateRequest, @NotNull Continuation<? super BaseResponse<OrderConsumeCreateResponse>> continuation);

    /**
     * rechargeType is a plain int query value with no default here.
     */
    @GET("gift/userPackageGift")
    @Nullable
    Object getUserPackageGifts(@Query("rechargeType") int i, @NotNull Continuation<? super BaseResponse<List<GiftInfo>>> continuation);

    /**
     * The id is substituted into the URL path, not sent in a body.
     */
    @POST("chat/phrases/remove/{id}")
    @Nullable
    Object removePhrase(@Path("id") @NotNull String str, @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    @GET("purse/coinPurseQuery")
    @Nullable
    Object getCoinPurse(@Query("coinType") int i, @NotNull Continuation<? super BaseResponse<CoinsResponse>> continuation);

    /**
     * Needs no parameters beyond the continuation.
     */
    @GET("im/getUserSig")
    @Nullable
    Object getUserSig(@NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Single-gift variant that returns one SendGiftResponse. The batch endpoint returns a list.
     */
    @POST("order/gift/createAndPay")
    @Nullable
    Object createAndPayGift(@Body @NotNull SendGiftRequest sendGiftRequest, @NotNull Continuation<? super BaseResponse<SendGiftResponse>> continuation);

    @POST("user/realAuthQuery")
    @Nullable
    Object queryRealAuth(@Body @NotNull SameRealAuthRequest sameRealAuthRequest, @NotNull Continuation<? super BaseResponse<SameRealAuthResponse>> continuation);

    @GET("dict/allList")
    @Nullable
    Object getDictAllList(@NotNull Continuation<? super BaseResponse<DictAllListResponse>> continuation);

    @POST("user/fraudCheck")
    @Nullable
    Object checkFraud(@Body @NotNull FraudCheckRequest fraudCheckRequest, @NotNull Continuation<? super BaseResponse<FraudCheckResponse>> continuation);

    @POST("chat/phrases/list")
    @Nullable
    Object listPhrases(@Body @NotNull CommonRequest commonRequest, @NotNull Continuation<? super BaseResponse<List<CommonItem>>> continuation);

    @GET("area/levelTwo")
    @Nullable
    Object getAreaLevelTwo(@NotNull Continuation<? super BaseResponse<List<AreaListResponse>>> continuation);

    @GET("gift/showGifts")
    @Nullable
    Object getGifts(@Query("giftType") int i, @Query("rechargeType") int i2, @NotNull Continuation<? super BaseResponse<List<GiftInfo>>> continuation);

    @GET("accompany/detailInfo")
    @Nullable
    Object getAccompanyDetailInfo(@Query("userId") @NotNull String str, @NotNull Continuation<? super BaseResponse<AccompanyDetailInfo>> continuation);

    @POST("chat/phrases/modify")
    @Nullable
    Object modifyPhrase(@Body @NotNull CommonRequest commonRequest, @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    final class ChatApiDefaults {
        /**
         * Default-argument bridge. Bit 0 of i3 set means giftType was omitted and becomes 1, while
         * rechargeType has no default. A non-null obj marks a super call and is rejected. Example:
         * getGifts(api, 0, 2, c, 1, null) calls api.getGifts(1, 2, c).
         */
        public static Object getGifts(ChatApi chatApi, int i, int i2, Continuation continuation, int i3, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGifts");
            }
            return chatApi.getGifts((i3 & 1) != 0 ? 1 : i, i2, continuation);
        }
    }
}
