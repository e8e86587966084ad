package pw.z.evnoren.bean.response

/**
 * 文件直传的临时凭证; filePath 为上传的目标路径, endpoint 含存储桶与地域
 */
data class FormDataUploadResponse(
    val secretId: String,
    val secretKey: String,
    val sessionToken: String,
    val startTime: Long,
    val expiredTime: Long,
    val filePath: String,
    val endpoint: String
)
