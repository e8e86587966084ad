/*
 * Carries a toggled category switch at a clicked row, plus a mutable result.
 */
package pw.z.evnoren.bean

data class AcceptSwitchChange(
        val clickPosition: Int,
        val categoryId: String?,
        val switchFlag: Int,
        var result: Any? = null
)
