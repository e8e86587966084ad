/*
 * Gift wall endpoints: the full wall is fetched by posting a UserGiftWallRequest, and the lit
 * state by a userId query.
 */
package api

import pw.z.baselibrary.bean.BaseResponse
import pw.z.common.feature.gift.bean.UserGiftWallLightResponse
import pw.z.common.feature.gift.bean.UserGiftWallResponse
import pw.z.common.feature.wallet.bean.request.UserGiftWallRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 礼物墙API
 */
interface GiftService {

    @POST("gift/userGiftWall")
    suspend fun getUserGiftWall(@Body request: UserGiftWallRequest): BaseResponse<UserGiftWallResponse>

    /**
     * userId travels as a query value on a GET request.
     */
    @GET("gift/userGiftWallLight")
    suspend fun getUserGiftWallLight(@Query("userId") userId: String): BaseResponse<UserGiftWallLightResponse>
}
