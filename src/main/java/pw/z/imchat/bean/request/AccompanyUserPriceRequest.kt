package pw.z.imchat.bean.request

/**
 * 设置陪玩师报价
 */
data class AccompanyUserPriceRequest(
    val userId: String, // 陪玩师用户ID
    val shopSkuPriceId: String // 报价ID
)
