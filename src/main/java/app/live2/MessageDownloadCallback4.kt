/*
 * Reports a message download to MessageListStoreImpl: byte progress is turned into a percentage
 * status for the message ID, success replaces the body via MessageTextReplacer with the saved
 * path, and failure sets the status back to 0. The optional completion hears the result after the
 * store changes.
 */
package app.live2

import app.live.MessageTextReplacer
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageInfo

class MessageDownloadCallback4(
    private val store: MessageListStoreImpl,
    private val messageInfo: MessageInfo,
    private val completion: CompletionHandler?,
    private val path: String
) : V2TIMDownloadCallback {
    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
        val currentSize = progressInfo.currentSize
        val totalSize = progressInfo.totalSize
        if (totalSize <= 0) return
        // Example: 300 of 1200 bytes gives 30000 / 1200 = 25; a non-positive total is skipped
        // above.
        val progress = (currentSize * 100 / totalSize).toInt()
        store.updateStatusById(messageInfo.msgID, progress)
    }

    override fun onSuccess() {
        store.transformMessageBody(messageInfo, MessageTextReplacer(path))
        completion?.onSuccess()
    }

    override fun onError(code: Int, desc: String) {
        store.updateStatusById(messageInfo.msgID, 0)
        completion?.onFailure(code, desc)
    }
}
