package pw.z.evnoren.bean.request

/**
 * 创建频道分组请求
 */
data class CreateChannelGroupRequest(
    val channelId: String,
    val groupName: String,
    val sort: Int = 0
)
