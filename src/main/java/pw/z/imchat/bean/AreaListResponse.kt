/*
 * Describes a tree of areas with nullable children, and shows each node's name as picker text.
 */
package pw.z.imchat.bean

import com.contrarywind.interfaces.IPickerViewData

data class AreaListResponse(
    val children: List<AreaListResponse>?,
    val code: Int,
    val deep: Int,
    val name: String,
    val parentCode: Int
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
