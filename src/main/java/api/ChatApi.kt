/*
 * Retrofit endpoints for chat-side features: user props, coupons, gift orders, consume and payment
 * orders, quick phrases, the IM user signature, dictionaries, areas and accompany details. Several
 * calls share paths with WalletApi but decode into imchat beans instead of wallet beans, so each
 * interface keeps its own request and response shapes.
 */
package api

import pw.z.baselibrary.bean.BaseResponse
import pw.z.imchat.bean.AccompanyDetailInfo
import pw.z.imchat.bean.AreaListResponse
import pw.z.imchat.bean.CouponMatchResponse
import pw.z.imchat.bean.GiftInfo
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.bean.request.CommonRequest
import pw.z.imchat.bean.request.CouponDiscountAmountRequest
import pw.z.imchat.bean.request.CouponMatchListRequest
import pw.z.imchat.bean.request.FraudCheckRequest
import pw.z.imchat.bean.request.OrderConsumeCreateRequest
import pw.z.imchat.bean.request.PaymentUnifiedOrderRequest
import pw.z.imchat.bean.request.RoomSendGiftRequest
import pw.z.imchat.bean.request.SameRealAuthRequest
import pw.z.imchat.bean.request.SendGiftRequest
import pw.z.imchat.bean.request.UserPropListRequest
import pw.z.imchat.bean.response.CoinsResponse
import pw.z.imchat.bean.response.CommonItem
import pw.z.imchat.bean.response.CouponDiscountAmountResponse
import pw.z.imchat.bean.response.DictAllListResponse
import pw.z.imchat.bean.response.FraudCheckResponse
import pw.z.imchat.bean.response.OrderConsumeCreateResponse
import pw.z.imchat.bean.response.PaymentUnifiedOrderResponse
import pw.z.imchat.bean.response.RoomSendGiftResponse
import pw.z.imchat.bean.response.SameRealAuthResponse
import pw.z.imchat.bean.response.SendGiftResponse
import pw.z.imchat.bean.response.UserPropListResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method is a suspend function that returns the BaseResponse, so call these from a coroutine. GET endpoints take query or path values; POST endpoints
 * take a JSON body.
 */
interface ChatApi {

    /**
     * Posts the filter as JSON and decodes a list of UserPropListResponse.
     */
    @POST("userProp/userPropList")
    suspend fun getUserPropList(@Body request: UserPropListRequest): BaseResponse<List<UserPropListResponse>>

    /**
     * userId travels as a query string parameter.
     */
    @GET("accompany/personCategoryList")
    suspend fun getPersonCategoryList(@Query("userId") userId: String): BaseResponse<List<PersonCategoryItem>>

    /**
     * The discount comes back from the server; the client only sends the request bean and reads
     * CouponDiscountAmountResponse.
     */
    @POST("coupon/discountAmountCalc")
    suspend fun calcCouponDiscount(@Body request: CouponDiscountAmountRequest): BaseResponse<CouponDiscountAmountResponse>

    /**
     * Creates and pays for several gifts in one call and decodes a list of RoomSendGiftResponse.
     */
    @POST("order/gift/batchCreateAndPay")
    suspend fun batchCreateAndPayGifts(@Body request: RoomSendGiftRequest): BaseResponse<List<RoomSendGiftResponse>>

    /**
     * Lists the coupons the server matches to the posted request.
     */
    @POST("coupon/matchList")
    suspend fun getCouponMatchList(@Body request: CouponMatchListRequest): BaseResponse<List<CouponMatchResponse>>

    /**
     * Create, list and modify all send the same CommonRequest body; remove uses only the path id.
     */
    @POST("chat/phrases/create")
    suspend fun createPhrase(@Body request: CommonRequest): BaseResponse<Boolean>

    /**
     * Same path as WalletApi.paymentUnifiedOrder, but posts and decodes the imchat request and
     * response classes.
     */
    @POST("payment/unifiedOrder")
    suspend fun createUnifiedOrder(@Body request: PaymentUnifiedOrderRequest): BaseResponse<PaymentUnifiedOrderResponse>

    /**
     * Creates a consume order and returns its OrderConsumeCreateResponse.
     */
    @POST("order/consume/create")
    suspend fun createConsumeOrder(@Body request: OrderConsumeCreateRequest): BaseResponse<OrderConsumeCreateResponse>

    /**
     * rechargeType is a plain int query value with no default here.
     */
    @GET("gift/userPackageGift")
    suspend fun getUserPackageGifts(@Query("rechargeType") rechargeType: Int): BaseResponse<List<GiftInfo>>

    /**
     * The id is substituted into the URL path, not sent in a body.
     */
    @POST("chat/phrases/remove/{id}")
    suspend fun removePhrase(@Path("id") id: String): BaseResponse<Boolean>

    /**
     * Same path as WalletApi.getCoins, which sends no coinType; here the caller must supply
     * coinType as an int query value.
     */
    @GET("purse/coinPurseQuery")
    suspend fun getCoinPurse(@Query("coinType") coinType: Int): BaseResponse<CoinsResponse>

    /**
     * Needs no parameters beyond the continuation.
     */
    @GET("im/getUserSig")
    suspend fun getUserSig(): BaseResponse<String>

    /**
     * Single-gift variant that returns one SendGiftResponse. The batch endpoint returns a list.
     */
    @POST("order/gift/createAndPay")
    suspend fun createAndPayGift(@Body request: SendGiftRequest): BaseResponse<SendGiftResponse>

    /**
     * Posts a SameRealAuthRequest and decodes the real-auth query result.
     */
    @POST("user/realAuthQuery")
    suspend fun queryRealAuth(@Body request: SameRealAuthRequest): BaseResponse<SameRealAuthResponse>

    @GET("dict/allList")
    suspend fun getDictAllList(): BaseResponse<DictAllListResponse>

    /**
     * Posts the values to check and decodes a FraudCheckResponse.
     */
    @POST("user/fraudCheck")
    suspend fun checkFraud(@Body request: FraudCheckRequest): BaseResponse<FraudCheckResponse>

    /**
     * Returns the phrase list as CommonItem entries.
     */
    @POST("chat/phrases/list")
    suspend fun listPhrases(@Body request: CommonRequest): BaseResponse<List<CommonItem>>

    @GET("area/levelTwo")
    suspend fun getAreaLevelTwo(): BaseResponse<List<AreaListResponse>>

    /**
     * giftType defaults to 1 only for Kotlin callers; because it comes first, rechargeType must
     * then be named, e.g. getGifts(rechargeType = 2) requests giftType=1&rechargeType=2.
     */
    @GET("gift/showGifts")
    suspend fun getGifts(@Query("giftType") giftType: Int = 1, @Query("rechargeType") rechargeType: Int): BaseResponse<List<GiftInfo>>

    /**
     * Same path as WalletApi.getAccompanyDetailInfo, but decodes into the imchat
     * AccompanyDetailInfo class.
     */
    @GET("accompany/detailInfo")
    suspend fun getAccompanyDetailInfo(@Query("userId") userId: String): BaseResponse<AccompanyDetailInfo>

    @POST("chat/phrases/modify")
    suspend fun modifyPhrase(@Body request: CommonRequest): BaseResponse<Boolean>
}
