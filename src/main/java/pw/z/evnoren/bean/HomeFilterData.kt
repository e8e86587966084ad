/*
 * A filter group with a title, type code, isMultiple flag (false by default) and
 * HomeFilterItemData items.
 */
package pw.z.evnoren.bean

data class HomeFilterData(var title: String, val typeCode: String, var isMultiple: Boolean = false, var items: List<HomeFilterItemData>)
