/*
 * Records a group or non-group entry by id, with a mutable timestamp.
 */
package pw.z.imchat.bean

data class ForwardHistoryData(
    val id: String,
    val name: String,
    val faceUrl: String,
    val isGroup: Boolean,
    var timestamp: Long
)
