/*
 * Holds one wallet bill entry immutably; only businessDesc, createTime and operateCoins may be
 * null, and the amounts stay unparsed strings.
 */
package pw.z.common.feature.wallet.bean.response

data class BillDetailRecord(
    val businessDesc: String?,
    val businessId: String,
    val businessType: String,
    val createTime: String?,
    val id: String,
    val operateCoins: String?,
    val operateType: Int,
    val purseNo: String,
    val purseType: Int,
    val remark: String,
    val tradeType: Int,
    val userId: String,
    val userType: Int
)
