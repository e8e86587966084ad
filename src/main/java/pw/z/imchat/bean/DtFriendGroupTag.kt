/*
 * Mutable holder for one groupTag string, empty by default.
 */
package pw.z.imchat.bean

data class DtFriendGroupTag (
    var groupTag: String = "",
)
