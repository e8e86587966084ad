/*
 * Response carrying the user id, face id and signed order parameters, every field a non-null
 * string.
 */
package pw.z.common.feature.wallet.bean.response

data class GetUserAuthParamsResponse(
    val userId: String,
    val nonce: String,     //签名随机字符串
    val sign: String,      //签名值
    val appId: String,     //应用id
    val orderNo: String,   //订单编号
    val version: String,   //版本号
    val licence: String,   //授权码
    val faceId: String
)
