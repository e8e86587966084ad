package pw.z.evnoren.bean.response

/**
 * 语音房模块 (首页的分类标签)
 */
data class PlayRoomTabItem(
    val id: String,
    val moduleName: String,
    /** 第三项，固定标签传空串；页面不读 */
    val moduleIcon: String? = null
)
