/*
 * Holds an integer child mode together with its password string as immutable values.
 */
package pw.z.evnoren.bean.request

data class ChildModeChangeRequest(
    val childMode : Int,
    val childPassword: String)
