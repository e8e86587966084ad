/*
 * Wraps one required, non-null matchType string as an immutable request value.
 */
package pw.z.imchat.bean.request

data class OrderDistributeGetRequest(
    val matchType: String
)
