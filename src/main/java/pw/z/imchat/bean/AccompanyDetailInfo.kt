/*
 * Holds one profile's detail fields as a data class. Every field is nullable, and only avatar,
 * nickName, sex, birthday, introduced and coverImage can be reassigned after construction.
 */
package pw.z.imchat.bean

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
        val level:Int?,
        val accompanyLevel: Int?,
        val accompanyId: String?,
        val userSettingInfoDto: UserSettingInfoDto?,
        val mainLabel: String?,
        val moduleAvatar: String?,
        val onlineFlag: Int?,
        val incomeFlag:Int?) : ProfileParentItem() {
    /**
     * Returns the fixed type value 0 for every instance, whatever its fields hold.
     */
    override fun getType(): Int = 0
}
