/*
 * Fetches a user's gift wall from GiftService in two forms: a page filtered by a light type, or
 * the light response keyed only by user id. Both calls run inside safeApiCall, so callers receive
 * a NetResult instead of the raw service result. The service is built lazily through the companion
 * factory and then shared by both methods.
 */
package pw.z.common.feature.gift.repoistory

import api.GiftService
import app.network2.NetworkClient
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall
import pw.z.common.feature.gift.bean.UserGiftWallLightResponse
import pw.z.common.feature.gift.bean.UserGiftWallResponse
import pw.z.common.feature.wallet.bean.request.UserGiftWallRequest

class GiftServiceRepository {
    /**
     * Created on the first call of either method and reused afterwards; lazy's default mode
     * synchronizes that first creation.
     */
    private val service: GiftService by lazy {
        createService()
    }

    suspend fun giftUserGiftWall(
        pageNo: Int,
        pageSize: Int,
        userId: String,
        lightType: Int
    ): NetResult<UserGiftWallResponse> {
        return safeApiCall {
            service.getUserGiftWall(
                UserGiftWallRequest(
                    pageNo,
                    pageSize,
                    userId,
                    lightType
                )
            )
        }
    }

    /**
     * Overload told apart only by its parameter list; same name as the paged call but returns the
     * light response.
     */
    suspend fun giftUserGiftWall(
        userId: String,
    ): NetResult<UserGiftWallLightResponse> {
        return safeApiCall {
            service.getUserGiftWallLight(
                userId
            )
        }
    }

    companion object {
        private fun createService(): GiftService {
            return NetworkClient.createService(GiftService::class.java)
        }
    }
}
