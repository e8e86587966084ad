/*
 * Holds one withdrawal record's amounts, fee rate, status and timestamps; the nullable fields mark
 * values that may be absent.
 */
package pw.z.common.feature.wallet.bean.response

data class WithdrawDetailRecord(
  val actualAmount: String?,
  val applyTime: String?,
  val coinType: Int,
  val completedTime: String?,
  val serviceFee: String,
  val serviceFeeRate: String,
  val status: Int,
  val taxAmount: String?,
  val withdrawAmount: String,
  val withdrawCoins: String
)
