package pw.z.evnoren.bean.request

/**
 * 全信通道请求体
 */
data class CreateChannelRequest(
  val channelName: String,
  val channelAvatar: String,
  val channelOwnerId: String
)
