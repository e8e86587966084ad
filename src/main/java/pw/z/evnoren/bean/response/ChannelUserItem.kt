/*
 * One channel member. type is declared outside the constructor, so equals, copy and toString leave
 * it out.
 */
package pw.z.evnoren.bean.response

/**
 * 频道成员; role "1" 频道主, "2" 管理员。type 与 channel 只供列表分组显示
 */
data class ChannelUserItem(
    val id: String,
    val userId: String? = null,
    var role: String? = null,
    val channel: String? = null,
    val userInfo: PostListResponse.UserInfo? = null
) {
    var type: Int? = null
}
