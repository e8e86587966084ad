/*
 * Wraps a string-to-string map so it travels as one value.
 */
package pw.z.evnoren.bean

data class AcceptSwitchEventMap(
        val map: Map<String, String>
)
