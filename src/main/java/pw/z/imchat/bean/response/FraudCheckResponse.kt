package pw.z.imchat.bean.response

/**
 * @CLASS: 实名认证返回
 */

data class FraudCheckResponse(
        val identityNumber: String?,
        val isFraud: Int,
        val realName: String?,
        val userId: String
)
