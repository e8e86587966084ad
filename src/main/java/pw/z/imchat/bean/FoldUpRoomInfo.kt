/*
 * Bundles a room's id, RTC id and avatar with its RoomInfoResponse.
 */
package pw.z.imchat.bean

import pw.z.imchat.bean.response.RoomInfoResponse

data class FoldUpRoomInfo(
    val roomId:String,
    val roomRtcId:String,
    val roomAvatar:String,
    val roomInfo:RoomInfoResponse
)
