/*
 * One page of PendingOrderItem records with paging counters; records may be null.
 */
package pw.z.evnoren.feature.orderpush.bean

data class PendingPayOrderResponse(
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val records: List<PendingOrderItem>?,
    val total: Int
)
