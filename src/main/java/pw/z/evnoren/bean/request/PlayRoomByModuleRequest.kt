/*
 * Holds a page number, page size and a mutable module id, all non-null.
 */
package pw.z.evnoren.bean.request

data class PlayRoomByModuleRequest(
    val pageNo: Int,
    val pageSize: Int,
    var moduleId: String
)
