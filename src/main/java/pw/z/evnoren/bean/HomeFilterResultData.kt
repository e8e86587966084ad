/*
 * Pairs a filter type code with a list of HomeFilterItemData.
 */
package pw.z.evnoren.bean

data class HomeFilterResultData(val typeCode: String, val filterItems: List<HomeFilterItemData>)
