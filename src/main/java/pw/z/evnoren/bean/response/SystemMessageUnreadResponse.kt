package pw.z.evnoren.bean.response

data class SystemMessageUnreadResponse(
    val count: Int
)
