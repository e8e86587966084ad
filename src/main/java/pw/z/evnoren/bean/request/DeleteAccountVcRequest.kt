package pw.z.evnoren.bean.request

/**
 * 注销账号验证码请求
 */
data class DeleteAccountVcRequest(
  val telephone: String,
  val rid: String,
)
