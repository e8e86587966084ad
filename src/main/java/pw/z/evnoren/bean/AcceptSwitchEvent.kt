/*
 * Pairs a category id with the switch flag it should take.
 */
package pw.z.evnoren.bean

data class AcceptSwitchEvent(
        val categoryId: String,
        val switchFlag: Int
)
