/*
 * Models one page of gift-wall records: paging values arrive as strings, and each gift item may
 * carry the user who gave it.
 */
package pw.z.common.feature.gift.bean

/**
 * records may be null as well as empty.
 */
data class UserGiftWallResponse(
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val pages: String,
    val records: List<GiftItem>?
) {
    /**
     * isLight is an integer flag; effects, count, give time and giver are nullable.
     */
    data class GiftItem(
        val id: String,
        val giftName: String,
        val showImage: String,
        val staticEffect: String?,
        val dynamicEffect: String?,
        val giftPrice: String,
        val giftCount: String?,
        val giveTime: String?,
        val isLight: Int,
        val giveUser: GiveUser?
    ) {
        data class GiveUser(
            val id: String,
            val userNo: String,
            val sex: String?,
            val nickName: String,
            val avatar: String,
            val onlineFlag: String,
            val accompanyId: String,
            val introduced: String,
            val level: String,
            val accompanyLevel: String,
            val onlineTime: String
        )
    }
}
