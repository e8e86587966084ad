/*
 * Carries a recharge id together with nullable real-name, teen-mode and age check results.
 */
package pw.z.common.feature.wallet.bean.response

data class RechargeResponse(
    val id: String?,                   // 充值标识
    val realAuthCheck: Int?,           // 实名认证检查
    val teenCheck: Int?,               // 青少年模式检测
    val age: Int?                      // 年龄
)
