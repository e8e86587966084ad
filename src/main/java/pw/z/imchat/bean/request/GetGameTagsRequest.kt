/*
 * Data holder for a category id plus an optional user id, which defaults to null.
 */
package pw.z.imchat.bean.request

data class GetGameTagsRequest(
    val categoryId: String,
    val userId: String ?= null
)
