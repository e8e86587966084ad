package pw.z.evnoren.bean.request

/**
 *  粉丝和关注
 */
data class FansAndFollowRequest(
  val pageNo: Int,
  val pageSize: Int
)
