package pw.z.evnoren.bean.request

/**
 *  陪护用户或自己评价
 */
data class EvaluationListRequest(
  val pageNo: Int,
  val pageSize: Int,
  val accompanyUserId: String,
  val startTime: String? = null,
  val endTime: String? = null
)
