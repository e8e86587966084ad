package pw.z.evnoren.bean.response

/**
 * 品类价格表, 按陪玩标准分组
 */
data class PriceListQueryMapResponse(
    val godLevel: List<AccompanyStandardItem>?,
    val funLevel: List<AccompanyStandardItem>?,
    val technologyLevel: List<AccompanyStandardItem>?
)
