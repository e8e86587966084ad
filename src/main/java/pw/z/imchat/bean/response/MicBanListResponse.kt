/*
 * One page of mic-banned users; the paging counters are strings, and the user list may be null.
 */
package pw.z.imchat.bean.response

/**
 * 禁麦用户分页
 */
data class MicBanListResponse(
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val pages: String,
    val userInfoDtoList: List<MicBanUser>?
) {
    data class MicBanUser(
        val id: String,
        val nickName: String?,
        val avatar: String?
    )
}
