/*
 * Channel number and name are both nullable, so either may be left out.
 */
package pw.z.evnoren.bean.request

data class SearchChannelRequest(
    val channelNo: String?,
    val channelName: String?
)
