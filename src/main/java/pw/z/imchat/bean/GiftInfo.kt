package pw.z.imchat.bean

/**
 * @Description 礼物实体
 */
data class GiftInfo(
    val id: String,
    val giftName: String,
    val price: String?,
    val showImage: String,
    val staticEffect: String,
    val dynamicEffect: String,
    var isSelected: Boolean = false,
    val canUseCount: Int,
    val createTime: String,
    val giftCount: Int,
    val useCount: Int,
    val giftId: String,
    val userId: String,
    val rechargeType: Int
)
