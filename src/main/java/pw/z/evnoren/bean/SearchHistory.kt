/*
 * Mutable record of one search keyword and its Long time.
 */
package pw.z.evnoren.bean

class SearchHistory {
    var time = 0L
    var keyword = ""
}
