/*
 * Immutable order-creation payload with a nullable roomId first; tagsJsonArray is its only
 * non-null field and holds DoRoomOrderItem entries.
 */
package pw.z.imchat.bean.request

import pw.z.imchat.bean.DoRoomOrderItem

data class OrderDistributeCreateForRoomRequest(
    val roomId: String?,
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
