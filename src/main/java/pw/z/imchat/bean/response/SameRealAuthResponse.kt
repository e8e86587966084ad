/*
 * Wraps a non-null, mutable ArrayList of user id strings.
 */
package pw.z.imchat.bean.response

data class SameRealAuthResponse(
        val userIds:ArrayList<String>
)
