package pw.z.evnoren.bean.response

/**
 * One bulletin with an id, title and content, all of them required.
 */
data class BulletinItem(
    val id: String,
    val title: String,
    val content: String
)
