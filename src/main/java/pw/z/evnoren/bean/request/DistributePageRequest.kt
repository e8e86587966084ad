package pw.z.evnoren.bean.request

/**
 *  科目抢单页面请求
 */
data class DistributePageRequest(
  val pageNo: Int,
  val pageSize: Int,
  val categoryId: String
)
