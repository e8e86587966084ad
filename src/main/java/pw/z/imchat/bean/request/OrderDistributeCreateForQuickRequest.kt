/*
 * Immutable order-creation payload whose fields are all nullable strings, except tagsJsonArray,
 * which must be a non-null list of DoRoomOrderItem.
 */
package pw.z.imchat.bean.request

import pw.z.imchat.bean.DoRoomOrderItem

data class OrderDistributeCreateForQuickRequest(
    val categoryId: String?,
    val categoryName: String?,
    val priceUnit: String?,
    val tagsJsonArray: List<DoRoomOrderItem>,
    val accompanyStandard: String?,
    val shopSkuPriceId: String?,
    val estimatedUnitPrice: String?,
    val peopleAmount: String?,
    val sex: String?,
    val remark: String?
)
