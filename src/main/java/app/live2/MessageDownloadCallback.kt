/*
 * Tracks one message's file download. It updates the message list store by message ID on progress
 * and failure, and on success rewrites the body for the target path before notifying the handler.
 */
package app.live2

import app.live.MessageExtensionCopier

import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageInfo

/**
 * Message download callback
 *
 */
class MessageDownloadCallback(
    private val messageListStore: MessageListStoreImpl,
    private val message: MessageInfo,
    private val handler: CompletionHandler?,
    private val path: String
) :
    V2TIMDownloadCallback {
    override fun onError(code: Int, desc: String) {
        // Failure sets the message's value back to 0.
        messageListStore.updateStatusById(message.msgID, 0)

        handler?.onFailure(code, desc)
    }

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
        if (progressInfo.totalSize <= 0) return
        // Truncated percent: 1023 of 2048 gives 102300 / 2048 = 49; the check above skips unknown
        // or zero sizes, avoiding division by zero.
        val progress = (progressInfo.currentSize * 100 / progressInfo.totalSize).toInt()
        messageListStore.updateStatusById(message.msgID, progress)
    }

    override fun onSuccess() {
        messageListStore.transformMessageBody(message, MessageExtensionCopier(path))
        handler?.onSuccess()
    }
}
