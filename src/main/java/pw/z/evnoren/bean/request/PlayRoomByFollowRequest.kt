/*
 * Carries a page number and a page size, with the same fields as PlayRoomByHotRequest.
 */
package pw.z.evnoren.bean.request

data class PlayRoomByFollowRequest(
    val pageNo: Int,
    val pageSize: Int
)
