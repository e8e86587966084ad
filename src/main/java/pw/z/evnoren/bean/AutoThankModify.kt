/*
 * Holds an auto-thank type and content, plus a mutable result, null initially.
 */
package pw.z.evnoren.bean

data class AutoThankModify(
        val type: String,
        val content: String,
        var result: Any? = null
)
