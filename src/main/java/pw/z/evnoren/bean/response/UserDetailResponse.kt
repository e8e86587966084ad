package pw.z.evnoren.bean.response

/**
 * 当前用户详情 (user/detail)。资料页修改后就地更新这些 var 字段再广播。
 */
data class UserDetailResponse(
    val id: String,
    val userNo: String?,
    var nickName: String?,
    var avatar: String?,
    val telephone: String?,
    var sex: String?,
    var birthday: String?,
    var hometown: String?,
    var constellation: String?,
    var introduced: String?,
    var coverImage: String?,
    var interestLabel: List<InterestLabel>?,
    val childMode: Int?,
    val authFlag: Int?,
    /** 儿童模式密码，关闭儿童模式时校验 */
    val childPassword: String?,
    val level: Int,
    val accompanyLevel: String?,
    val onlineFlag: Int?,
    /** 服务器时间 (毫秒) */
    val currentTime: String?,
    val userPropListDto: List<PostListResponse.UserPropListDto>?,
    val name: String? = null,
) {
    /** 由用户本人修改后广播时为 true */
    var modifyByYourself: Boolean = false
}
