/*
 * Pairs an id string with an integer comment scope value.
 */
package pw.z.evnoren.bean.request

data class CommentScopeSettingRequest(
    val id: String,
    val commentScope: Int
)
