/*
 * Tracks a message attachment download. Progress sets the message's status to a percentage,
 * success rewrites the message body through a MessageBodyFilePathCopier built from the target
 * path, and failure resets the status to 0.
 */
package app.live2

import app.live.MessageBodyFilePathCopier
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageInfo

class MessageDownloadCallback2(private val manager: MessageListStoreImpl, private val message: MessageInfo, private val callback: CompletionHandler?, private val path: String) : V2TIMDownloadCallback {
    override fun onSuccess() {
        manager.transformMessageBody(message, MessageBodyFilePathCopier(path))
        callback?.onSuccess()
    }

    override fun onError(code: Int, desc: String) {
        manager.updateStatusById(message.msgID, 0)
        callback?.onFailure(code, desc)
    }

    override fun onProgress(progress: V2TIMElem.V2ProgressInfo) {
        // A zero or negative total would divide by zero or give a meaningless percentage, so such
        // updates are skipped.
        if (progress.totalSize <= 0) return
        manager.updateStatusById(message.msgID, (progress.currentSize * 100 / progress.totalSize).toInt())
    }
}
