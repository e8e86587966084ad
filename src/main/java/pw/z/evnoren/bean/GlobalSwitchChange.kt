/*
 * Pairs a switch flag with a mutable result that starts as null.
 */
package pw.z.evnoren.bean

data class GlobalSwitchChange(val switchFlag: Int, var result: Any? = null)
