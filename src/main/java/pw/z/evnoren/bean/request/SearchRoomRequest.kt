/*
 * Single-line data class holding a page number, a page size and the fuzzymatch text.
 */
package pw.z.evnoren.bean.request

data class SearchRoomRequest(val pageNo: Int, val pageSize: Int, val fuzzymatch: String)
