/*
 * Tracks a message file download: each progress event stores a percentage as the message status,
 * an error sets the status to 0 and reports failure, and success rewrites the message body from
 * filePath before completing.
 */
package app.live2

import app.live.MessageBodyTitleCopier
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageInfo

class MessageDownloadCallback5(
    private val messageManager: MessageListStoreImpl,
    private val message: MessageInfo,
    private val completionHandler: CompletionHandler?,
    private val filePath: String
) : V2TIMDownloadCallback {

    override fun onError(code: Int, desc: String) {
        messageManager.updateStatusById(message.msgID, 0)
        completionHandler?.onFailure(code, desc)
    }

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
        // Skips updates while the total size is unknown or zero, which would otherwise divide by
        // zero.
        if (progressInfo.totalSize <= 0) return
        // Example: 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
        val progress = (progressInfo.currentSize * 100 / progressInfo.totalSize).toInt()
        messageManager.updateStatusById(
            message.msgID,
            progress
        )
    }

    override fun onSuccess() {
        messageManager.transformMessageBody(message, MessageBodyTitleCopier(filePath))
        completionHandler?.onSuccess()
    }
}
