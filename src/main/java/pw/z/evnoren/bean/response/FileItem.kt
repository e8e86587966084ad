package pw.z.evnoren.bean.response

/**
 * 品类介绍文件; fileType 为 audio 时带 audioDuration (秒)
 */
data class FileItem(
    val fileId: String?,
    val fileUrl: String?,
    val fileType: String?,
    val audioDuration: String?,
    val sort: Int?
)
