/*
 * Request pairing a category with an optional user, which defaults to null.
 */
package pw.z.imchat.bean.request

data class CalculateEstimatedUnitPriceRequest(
    /** 类目id */
    val categoryId: String,
    /** 用户id*/
    val userId: String? = null
)
