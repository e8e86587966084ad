/*
 * Holds one page of bill records; the paging counts are strings, and records may be null.
 */
package pw.z.common.feature.wallet.bean.response

data class BillDetailsResponse(
    val pageNo: String,
    val pageSize: String,
    val pages: String,
    val records: List<BillDetailRecord>?,
    val total: String
)
