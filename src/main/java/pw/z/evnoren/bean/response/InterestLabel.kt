/*
 * Pairs a label id with its display name; neither may be null.
 */
package pw.z.evnoren.bean.response

data class InterestLabel(
    val labelId: String,
    val labelName: String
)
