/*
 * Pairs a service title with its link URL string, both read-only.
 */
package pw.z.evnoren.bean

data class ServicesData(val title: String, val linkUrl: String)
