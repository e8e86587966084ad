/*
 * Carries one user's profile and display settings as nullable Int flags alongside the userId.
 */
package pw.z.common.feature.wallet.bean.response

data class UserSettingInfoDto(
    val userId: String?,              // 用户标识
    val anonymousFlag: Int?,          // 匿名配置
    val homePageVisibleScope: Int?,   // 个人主页配置
    val giftWallFlag: Int?,           // 礼物墙配置
    val growthLevelFlag: Int?         // 显示成长等级配置
)
