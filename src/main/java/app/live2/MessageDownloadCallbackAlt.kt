/*
 * Follows the same download flow as MessageDownloadCallback2, except that success transforms the
 * message body with a MessageBodyContentCopier built from the path. Progress sets the status to a
 * percentage, and errors reset it to 0.
 */
package app.live2

import app.live.MessageBodyContentCopier
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageInfo

class MessageDownloadCallbackAlt(
    private val manager: MessageListStoreImpl,
    private val message: MessageInfo,
    private val callback: CompletionHandler?,
    private val path: String
) : V2TIMDownloadCallback {
    override fun onSuccess() {
        manager.transformMessageBody(message, MessageBodyContentCopier(path))
        callback?.onSuccess()
    }

    override fun onError(code: Int, desc: String) {
        manager.updateStatusById(message.msgID, 0)
        callback?.onFailure(code, desc)
    }

    override fun onProgress(progress: V2TIMElem.V2ProgressInfo) {
        if (progress.totalSize <= 0) return
        // Multiplies before dividing, e.g. currentSize 512 of totalSize 2048 gives 512*100/2048 =
        // 25.
        manager.updateStatusById(message.msgID, (progress.currentSize * 100 / progress.totalSize).toInt())
    }
}
