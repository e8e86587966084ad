/*
 * One page of interactive-message results; only pageNo is numeric, while pageSize, total and pages
 * are strings.
 */
package pw.z.evnoren.bean.response

data class InteractiveMessageQueryResponse(
    val pageNo: Int? = null,
    val pageSize: String? = null,
    val total: String? = null,
    val pages: String? = null,
    val records: MutableList<InteractiveMessageBean>?,
)
