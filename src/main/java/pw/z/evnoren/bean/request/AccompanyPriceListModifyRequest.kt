/*
 * Pairs an id with a price that is kept as a String, not a number.
 */
package pw.z.evnoren.bean.request

data class AccompanyPriceListModifyRequest (
        val id: String,
        val price: String
)
