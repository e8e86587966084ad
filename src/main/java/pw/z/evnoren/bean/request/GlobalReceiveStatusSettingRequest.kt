/*
 * Immutable data class holding one integer receive status value.
 */
package pw.z.evnoren.bean.request

data class GlobalReceiveStatusSettingRequest(
    val receiveStatus: Int
)
