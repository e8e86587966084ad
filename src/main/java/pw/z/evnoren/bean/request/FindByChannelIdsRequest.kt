package pw.z.evnoren.bean.request

/**
 * 按频道ID查询请求对象
 */
data class FindByChannelIdsRequest(
  val channelIds: List<String>
)
