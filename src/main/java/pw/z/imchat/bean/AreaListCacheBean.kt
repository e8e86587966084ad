/*
 * Wraps area entries in a list that defaults to empty.
 */
package pw.z.imchat.bean

data class AreaListCacheBean(
    val data:List<AreaListResponse> = listOf()
)
