package pw.z.cynolin.bean

/**
 * 接口返回结果
 */
data class ConvertResponse(
    val Response: Response,
)
