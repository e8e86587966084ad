/*
 * Fetches popup pages and recharge carousel banners; both take a showType query string and decode
 * the same BannerItem list.
 */
package api

import pw.z.baselibrary.bean.BaseResponse
import pw.z.common.feature.promotion.bean.BannerItem
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 弹窗页与充值轮播API
 */
interface PromotionApi {

    @GET("homePage/getPopPageList")
    suspend fun getPopPageList(@Query("showType") showType: String): BaseResponse<List<BannerItem>>

    @GET("homePage/getRechargeSlideList")
    suspend fun getRechargeSlideList(@Query("showType") showType: String): BaseResponse<List<BannerItem>>
}
