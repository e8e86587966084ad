package pw.z.evnoren.bean.response

/**
 * One price entry of a category, with its price and unit kept as strings.
 */
data class AccompanyPriceItem(
    val id: String,
    val categoryId: String,
    val price: String,
    val priceUnit: String
)
