/*
 * Nullable group of ChannelRoomItem entries with channel, sort and timestamp fields, implementing
 * ChannelGroupManage.
 */
package pw.z.imchat.bean.response

import pw.z.imchat.bean.ChannelGroupManage

data class ChannelRoomGroup(
    val id: String?,
    val channelName: String?,
    val channelId: String?,
    val groupName: String?,
    val sort: Int?,
    val list: List<ChannelRoomItem>?,
    val createTime: String?,
    val updateTime: String?
):ChannelGroupManage{
    /**
     * Returns true for every instance of this type.
     */
    override fun isGroup(): Boolean {
        return true
    }

}
