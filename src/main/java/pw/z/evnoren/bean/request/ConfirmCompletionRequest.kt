/*
 * Holds an id with an optional video and optional file URL list, both null unless given.
 */
package pw.z.evnoren.bean.request

data class ConfirmCompletionRequest(
    val id: String,
    val video: String? = null,
    val fileUrls: List<String>? = null,
)
