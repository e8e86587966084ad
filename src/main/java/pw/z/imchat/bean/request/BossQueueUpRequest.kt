package pw.z.imchat.bean.request

/** Boss排麦请求参数 */
data class BossQueueUpRequest(val channelRoomId: String)
