package pw.z.evnoren.bean.response

/**
 * 语音房模块 (首页的分类标签)
 */
data class PlayRoomTabItem(
    val id: String,
    val moduleName: String
)
