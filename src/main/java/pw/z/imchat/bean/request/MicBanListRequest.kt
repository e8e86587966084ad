package pw.z.imchat.bean.request

/**
 * 禁麦列表
 */

data class MicBanListRequest(
    val pageNo:Int,
    val pageSize:Int,
    val roomId:String
)
