/*
 * Carries a page number and a page size, with the same fields as PlayRoomByFollowRequest.
 */
package pw.z.evnoren.bean.request

data class PlayRoomByHotRequest(
    val pageNo: Int,
    val pageSize: Int
)
