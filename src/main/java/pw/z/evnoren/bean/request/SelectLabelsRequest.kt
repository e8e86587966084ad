/*
 * Holds a list of label id strings; nothing here stops the list from being empty.
 */
package pw.z.evnoren.bean.request

data class SelectLabelsRequest(val labelIds: List<String>)
