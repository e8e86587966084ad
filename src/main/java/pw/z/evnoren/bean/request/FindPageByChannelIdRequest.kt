package pw.z.evnoren.bean.request

/**
 * 按频道ID分页查询请求
 */
data class FindPageByChannelIdRequest(
  val pageNo: Int,
  val pageSize: Int,
  val channelId: String,
  val endId: String?,
  val fuzzymatch: String?,
)
