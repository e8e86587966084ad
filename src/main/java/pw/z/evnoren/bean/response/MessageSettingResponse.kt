package pw.z.evnoren.bean.response

/**
 * 消息通知设置
 */
data class MessageSettingResponse(
    val id: String,
    val systemNotificationEnabled: Boolean,
    val privateChatNotificationEnabled: Boolean,
    val groupInteractionNotificationEnabled: Boolean,
    val orderNotificationEnabled: Boolean,
    val orderStatusChangeNotificationEnabled: Boolean
)
