/*
 * Handles one fetchLiveList result for a LiveListStoreImpl: logs it, either appends to or replaces
 * the stored live list, then saves the result cursor and reports success. Errors are only logged
 * and forwarded with the error's integer value.
 */
package app.live2

import app.util.toLiveInfo
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.flow.update

internal class LiveListCallback(
    private val store: LiveListStoreImpl,
    private val filter: String?,
    private val handler: CompletionHandler?,
) : TUILiveListManager.LiveInfoListCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.error("fetchLiveList onError: $error, $message")
        handler?.onFailure(error.value, message)
    }

    override fun onSuccess(result: TUILiveListManager.LiveInfoListResult) {
        store.logger.info("fetchLiveList onSuccess")
        val liveInfoList = result.liveInfoList
        val cursor = result.cursor
        // A non-empty filter appends this page to the current list; a null or empty filter
        // replaces the whole list with it.
        if (!filter.isNullOrEmpty()) {
            // Appends only lives that are not already in the list
            val newLives = liveInfoList.map { it.toLiveInfo() }
            if (newLives.isNotEmpty()) {
                // Lives whose liveId is already stored are dropped, so a page overlapping earlier
                // results adds each live only once.
                val existingIds = store.liveListFlow.value.map { it.liveId }.toSet()
                val filteredLives = newLives.filter { !existingIds.contains(it.liveId) }
                if (filteredLives.isNotEmpty()) {
                    store.liveListFlow.update { it + filteredLives }
                }
            }
        } else {
            store.liveListFlow.value = liveInfoList.map { it.toLiveInfo() }
        }
        // The cursor is stored in liveIdFlow in both branches, even when nothing was appended.
        store.liveIdFlow.value = cursor
        handler?.onSuccess()
    }
}
