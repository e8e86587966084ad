/*
 * Describes one list entry: a user's identity, profile, online state and levels, all kept as
 * strings.
 */
package pw.z.imchat.bean.response

/**
 * Only sex may be null, and every other property is declared non-null.
 */
data class QueryApplyMicListResponse(
    val id: String,
    val userNo: String,
    val sex: String?,
    val nickName: String,
    val avatar: String,
    val onlineFlag: String,
    val accompanyId: String,
    val introduced: String,
    val level: String,
    val accompanyLevel: String,
    val onlineTime: String
)
