/*
 * Holds one accompany detail record whose properties are all nullable, so callers must null-check
 * each one before use.
 */
package pw.z.common.feature.wallet.bean.response

/**
 * Six profile properties are var; since data class equality and hashCode use them, changing one
 * changes how an existing instance compares.
 */
data class AccompanyDetailInfo(
    val userId: String?,
    val userNo: String?,
    var avatar: String?,
    var nickName: String?,
    var sex: String?,
    var birthday: String?,
    val constellation: String?,
    val personalSignature: String?,
    var introduced: String?,
    val hometown: String?,
    var coverImage: String?,
    val userLabels: List<UserLabel>?,
    val scoreAvg: Double?,
    val orderAmount: Int?,
    val level: Int?,
    val accompanyLevel: Int?,
    val accompanyId: String?,
    val userSettingInfoDto: UserSettingInfoDto?,
    val mainLabel: String?,
    val moduleAvatar: String?,
    val onlineFlag: Int?,
    val incomeFlag: Int?
)
