/*
 * Holds one service entry's type, icon number and title as an immutable value.
 */
package pw.z.evnoren.bean

data class ServiceEntryData(val type: ServiceEntryType, val icon: Int, val title: String)
