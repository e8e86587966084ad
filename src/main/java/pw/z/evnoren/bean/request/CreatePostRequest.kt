package pw.z.evnoren.bean.request

/**
 * 创建帖子
 */
data class CreatePostRequest(
  val content: String,
  val mediaType: Int?,
  val files: List<String>?,
  val subjectIds: List<Long>?,
  val visibleScope: Int?

)
