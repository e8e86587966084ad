/*
 * Plain data holder for one pending order record; unlike OrderDetailsResponse, discountAmount here
 * is an Int, not a String.
 */
package pw.z.evnoren.feature.orderpush.bean

data class PendingOrderItem(
    val createTime: String,
    val discountAmount: Int,
    val endTime: String,
    val estimatedUnitPrice: Int,
    val id: String,
    val matchType: String,
    val playCount: Int,
    val remark: String,
    val saleAmount: String,
    val settleAmount: String,
    val userId: String
)
