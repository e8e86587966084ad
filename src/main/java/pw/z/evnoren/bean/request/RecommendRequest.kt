/*
 * Only pageNo is required; pageSize defaults to 10 and the three mutable filters default to null.
 */
package pw.z.evnoren.bean.request

data class RecommendRequest(
    val pageNo: Int,
    val pageSize: Int = 10,
    var categoryId: Long? = null,
    var sex: String? = null,
    var accompanyStandard: String? = null
)
