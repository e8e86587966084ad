package pw.z.evnoren.bean.response

/**
 * 某一陪玩标准 (god/fun/technology) 下的一个价格项; receiveStatus 为 1 时接单
 */
data class AccompanyStandardItem(
    val id: String?,
    val categoryId: String,
    val skuId: String?,
    val skuName: String?,
    val price: String?,
    val minPrice: String?,
    val maxPrice: String?,
    val priceUnit: String?,
    var receiveStatus: Int?
) {
    /** 显示名: 规格名, 无则为空 */
    fun friendlyName(): String = skuName.orEmpty()
}
