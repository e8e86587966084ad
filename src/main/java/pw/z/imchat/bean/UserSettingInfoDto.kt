package pw.z.imchat.bean

/** 用户设置信息 */
data class UserSettingInfoDto(
    val userId: String?,
    val anonymousFlag: Int?,       // 隐身标志
    val homePageVisibleScope: Int?, // 个人名片可见范围
    val giftWallFlag: Int?,        // 个人礼物墙
    val growthLevelFlag: Int?      // 个人成长值等级
)
