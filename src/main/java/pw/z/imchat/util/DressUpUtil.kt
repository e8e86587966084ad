/*
 * Caches per-user decoration formats from the chat API. loadUserDecorations requests props for a
 * list of users on an IO coroutine, sorts each returned entry by propType into the bubble or frame
 * map, and then invokes the callback. The two getters read those maps, so they return null until a
 * load that covers that user has succeeded.
 */
package pw.z.imchat.util

import api.ChatApiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.request.UserPropListRequest

object DressUpUtil {
    private val api = ChatApiHolder.api

    /**
     * Entries are only added or overwritten by loadUserDecorations and never removed, so a user
     * who is not in the map gives null.
     */
    private val frameFormats = mutableMapOf<String, String>()

    private val bubbleFormats = mutableMapOf<String, String>()

    fun getFrameFormat(userId: String): String? {
        if (frameFormats.containsKey(userId)) {
            return frameFormats[userId]
        }
        return null
    }

    fun getBubbleFormat(userId: String): String? {
        if (bubbleFormats.containsKey(userId)) {
            return bubbleFormats[userId]
        }
        return null
    }

    private val scope = CoroutineScope(Dispatchers.IO + getExceptionHandler())

    /**
     * successAction runs on the IO dispatcher and only when the call returns NetResult.Success, so
     * on any other result it is never invoked. A prop with a null propFormat, or with a propType
     * other than 10 or 20, leaves both maps unchanged.
     */
    fun loadUserDecorations(userIds: List<String>, successAction: () -> Unit) {
        scope.launch {
            val request = UserPropListRequest(
                userIds = userIds
            )
            val result = safeApiCall { api.getUserPropList(request) }
            if (result is NetResult.Success) {
                result.data.forEach { response ->
                    when (response.propType) {
                        10 -> {
                            response.propFormat?.let {
                                bubbleFormats[response.userId] = it
                            }
                        }
                        20 -> {
                            response.propFormat?.let {
                                frameFormats[response.userId] = it
                            }
                        }
                    }
                }
                successAction()
            }
        }
    }
}
