/*
 * Reports the download of a message's file: progress sets the message status to a percentage
 * through updateStatusById, an error resets it to 0 and fails the handler, and success passes the
 * message and a MessageBodyTextUpdater built from path to transformMessageBody before completing.
 */
package app.live2

import app.live.MessageBodyTextUpdater
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageInfo

class MessageDownloadCallback3(
    val sender: MessageListStoreImpl,
    val message: MessageInfo,
    val handler: CompletionHandler?,
    val path: String
) : V2TIMDownloadCallback {

    override fun onError(errorCode: Int, desc: String) {
        sender.updateStatusById(message.msgID, 0)
        handler?.onFailure(errorCode, desc)
    }

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
        // Skips zero or negative totals to avoid dividing by zero; multiplying before dividing
        // keeps integer precision, so 512 of 2048 gives 25.
        if (progressInfo.totalSize <= 0) return
        val progress = (progressInfo.currentSize * 100 / progressInfo.totalSize).toInt()
        sender.updateStatusById(message.msgID, progress)
    }

    override fun onSuccess() {
        sender.transformMessageBody(message, MessageBodyTextUpdater(path))
        handler?.onSuccess()
    }
}
