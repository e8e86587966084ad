/*
 * Holds integer paging values plus the required viewUserId string.
 */
package pw.z.evnoren.bean.request

data class PersonPostListRequest(
    val pageNo: Int,
    val pageSize: Int,
    val viewUserId: String
)
