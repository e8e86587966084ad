/*
 * Estimated unit price for a SKU, with helpers that choose a display name and split skuId.
 */
package pw.z.imchat.bean.response

data class CalculateEstimatedUnitPriceResponse(
    val id: String,
    val shopId: String?,
    val categoryId: String?,
    val skuId: String?, //库存id 多个id英文逗号分隔
    val skuName: String?,
    val showName: String?,
    val price: String?, //单价
    val minPrice: String?,
    val maxPrice: String?,
    val compensationInfo: String?
){
    /**
     * Prefers a non-empty showName, then a non-empty skuName, otherwise an empty string.
     */
    fun getAvailableName():String{
        return when{
            this.showName?.isNotEmpty() == true -> this.showName
            this.skuName?.isNotEmpty() == true -> this.skuName
            else -> ""
        }
    }

    /**
     * For skuId "a,b" this returns [a, b]; a null skuId yields an empty list.
     */
    fun getAvailableSkuIdList():List<String>{
        val list = mutableListOf<String>()
        runCatching {
            this.skuId?.split(",")?.forEach {
                list.add(it)
            }
        }
        return list
    }
}
