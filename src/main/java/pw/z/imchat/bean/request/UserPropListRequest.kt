/*
 * Holds user ids in a var, so the list can be reassigned.
 */
package pw.z.imchat.bean.request

data class UserPropListRequest(
    var userIds:List<String>
)
