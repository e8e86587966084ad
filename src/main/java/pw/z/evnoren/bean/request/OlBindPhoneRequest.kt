/*
 * Groups five required strings: unionId, openId, telephone, code and rid.
 */
package pw.z.evnoren.bean.request

data class OlBindPhoneRequest(
    val unionId:String,
    val openId:String,
    val telephone:String,
    val code:String,
    val rid:String
)
