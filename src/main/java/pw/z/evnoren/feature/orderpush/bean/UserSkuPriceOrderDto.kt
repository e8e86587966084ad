/*
 * Holds a user's priced SKU entry as read-only properties joining category, shop, SKU and user
 * data; prices stay strings, and only icon, maxStandard and userPropListDto accept null.
 */
package pw.z.evnoren.feature.orderpush.bean

import pw.z.imchat.bean.PersonCategoryItem.UserPropListDto

data class UserSkuPriceOrderDto(
    val categoryFileUrl: String,
    val categoryId: String,
    val categoryName: String,
    val icon: String?,
    val id: String,
    val maxStandard: String?,
    val priceUnit: String,
    val quantity: Int,
    val shopId: String,
    val shopSkuPriceId: String,
    val showName: String,
    val skuId: String,
    val skuName: String,
    val userCustomPrice: String,
    val userId: String,
    val userInfo: UserInfo,
    val userPropListDto: List<UserPropListDto>?
)
