/*
 * Carries a new price for an item at a clicked row, with result.
 */
package pw.z.evnoren.bean

data class AccompanyPriceModify(
        val clickPosition: Int,
        val id: String,
        val price: String,
        var result: Any? = null
)
