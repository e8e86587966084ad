/*
 * Holds an order id, pending flag and reason, with an optional list of nested File objects that
 * each wrap one URL.
 */
package pw.z.evnoren.bean.request

data class ConsumePendingRequest(
    val orderId: String,
    val pendingFlag: String,
    val reason: String,
    val files: List<File>?,
) {
    data class File(
        val fileUrl: String
    )
}
