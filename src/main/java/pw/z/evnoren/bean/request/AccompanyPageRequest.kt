/*
 * Holds page number and size, a required category id, and optional sex and query-map filters.
 */
package pw.z.evnoren.bean.request

data class AccompanyPageRequest (
        val pageNo: Int,
        val pageSize: Int,
        val categoryId: String,
        val sex: String?,
        val query: Map<String, Any>?
)
