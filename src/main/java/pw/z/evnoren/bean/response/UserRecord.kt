package pw.z.evnoren.bean.response

/**
 * 推荐列表中的陪玩用户; categoryList 为其开通的品类, 第一项的价格与语音介绍用于展示
 */
data class UserRecord(
    val userId: String,
    val nickName: String?,
    val avatar: String?,
    val sex: String?,
    val level: Int,
    val accompanyLevel: Int,
    val introduced: String?,
    val onlineFlag: Int?,
    val scoreAvg: String?,
    val orderAmount: Int,
    var joinFlag: Int?,
    val categoryList: List<Category>?
) {
    /** 仅供列表显示语音播放状态 */
    var isAudioPlaying: Boolean = false
}
