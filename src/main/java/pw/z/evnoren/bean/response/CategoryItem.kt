/*
 * Holds one category entry; isSelected and sampleImageUrl are mutable and default to unselected
 * and null.
 */
package pw.z.evnoren.bean.response

data class CategoryItem(
        val categoryName: String,
        val categoryType: String,
        val coverImageUrl: String?,
        val fileUrl: String,
        val id: String,
        val weighted: Int,
        var isSelected: Boolean = false,
        var sampleImageUrl: String? = null)
