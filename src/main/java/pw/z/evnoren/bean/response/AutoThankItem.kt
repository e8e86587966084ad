package pw.z.evnoren.bean.response

/**
 * 自动答谢; type "3" 四五星, "2" 三星, "1" 一二星
 */
data class AutoThankItem(
    val id: String?,
    val type: String,
    var content: String?
)
