/*
 * Carries a page number and a page size as two required integers.
 */
package pw.z.evnoren.bean.request

data class HotPostListRequest(
    val pageNo: Int,
    val pageSize: Int
)
