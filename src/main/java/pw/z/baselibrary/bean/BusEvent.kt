/*
 * Event pairing a BusEventType with an optional untyped payload, marked Serializable.
 */
package pw.z.baselibrary.bean

import java.io.Serializable

data class BusEvent(
    val type: BusEventType,
    val data: Any? = null
): Serializable
