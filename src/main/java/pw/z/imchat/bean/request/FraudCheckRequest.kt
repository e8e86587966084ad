package pw.z.imchat.bean.request

/** 反诈核验 */
data class FraudCheckRequest(
    val userId: String // 用户id
)
