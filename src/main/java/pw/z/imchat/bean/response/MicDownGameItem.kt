package pw.z.imchat.bean.response

/**
 * 房间下麦陪玩的品类标签
 */
data class MicDownGameItem(
    val id: String,
    val categoryName: String?,
    val categoryType: String?,
    val fileUrl: String? = null
)
