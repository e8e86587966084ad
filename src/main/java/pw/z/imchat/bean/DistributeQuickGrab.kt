/*
 * Holds one record tying an id to category, shop, sku, price and user details.
 */
package pw.z.imchat.bean

/**
 * Only categoryName and categoryFileUrl are var, so they alone can change after construction, and
 * every field except id is nullable.
 */
data class DistributeQuickGrab(
    val id: String,
    val categoryId: String?,
    var categoryName: String?,
    var categoryFileUrl: String?,
    val priceUnit: String?,
    val shopId: String?,
    val shopSkuPriceId: String?,
    val showName: String?,
    val skuId: String?,
    val skuName: String?,
    val userCustomPrice: String?,
    val userId: String?,
    val userInfo: PersonCategoryItem.UserInfo?
)
