package pw.z.imchat.bean.request

/**
 * 公共请求参数
 */
data class CommonRequest(
    val phrasesType: Int = 1, // 短语类型
    val content: String = "", // 短语内容
    val id: String = "" // 短语id
)
