/*
 * Fetches promotion banner lists through a service that NetworkClient creates lazily on first use.
 * Each suspend call passes showType through unchanged, and safeApiCall wraps the outcome in a
 * NetResult instead of letting it throw.
 */
package pw.z.common.feature.promotion.net.repository

import api.PromotionApi
import app.network2.NetworkClient
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.safeApiCall
import pw.z.common.feature.promotion.bean.BannerItem

class PromotionRepository {

    private val api: PromotionApi by lazy { NetworkClient.createService(PromotionApi::class.java) }

    suspend fun getPopPageList(showType: String): NetResult<List<BannerItem>> = safeApiCall {
        api.getPopPageList(showType)
    }

    suspend fun getRechargeSlideList(showType: String): NetResult<List<BannerItem>> = safeApiCall {
        api.getRechargeSlideList(showType)
    }
}
