/*
 * Gift message fields, all strings, so count is text rather than a number.
 */
package pw.z.baselibrary.bean

data class GiftMessageBody(
    val image: String,
    val name: String,
    val count: String,
    val url: String
)
