/*
 * A filter option with a value, a code and a mutable isSelect flag that starts false.
 */
package pw.z.evnoren.bean

data class HomeFilterItemData(var value: String, var code: String, var isSelect: Boolean = false)
