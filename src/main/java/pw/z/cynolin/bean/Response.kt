/*
 * Holds the inner fields of the reply wrapped by ConvertResponse.
 */
package pw.z.cynolin.bean

data class Response(
    val RequestId: String,
    val Result: String,
    val AudioDuration: Int,
    val WordSize: Int,
    val WordList: Any?,
)
