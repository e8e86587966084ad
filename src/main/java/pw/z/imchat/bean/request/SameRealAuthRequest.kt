/*
 * Wraps a mutable ArrayList of user ids, so its contents can still change.
 */
package pw.z.imchat.bean.request

data class SameRealAuthRequest(
    val userIds: ArrayList<String>
)
