/*
 * Tracks an attachment download for one message in MessageListStoreImpl. Progress becomes a
 * percentage stored by message ID. Success rewrites the body through MessageBodyTextCopierThree
 * with the download path, and errors reset the status to 0. The store is updated before the
 * optional completion is told.
 */
package app.live2

import app.live.MessageBodyTextCopierThree
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageInfo

class AttachmentDownloadCallback(
    private val store: MessageListStoreImpl,
    private val msgInfo: MessageInfo,
    private val completion: CompletionHandler?,
    private val path: String
) : V2TIMDownloadCallback {
    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
        val currentSize = progressInfo.currentSize
        val totalSize = progressInfo.totalSize
        if (totalSize <= 0) return
        // Multiplying before dividing keeps the integer percentage exact enough, e.g. 512 of 2048
        // gives 51200 / 2048 = 25; the guard above avoids dividing by zero.
        val progress = (currentSize * 100 / totalSize).toInt()
        store.updateStatusById(msgInfo.msgID, progress)
    }

    override fun onSuccess() {
        store.transformMessageBody(msgInfo, MessageBodyTextCopierThree(path))
        completion?.onSuccess()
    }

    override fun onError(code: Int, desc: String) {
        store.updateStatusById(msgInfo.msgID, 0)
        completion?.onFailure(code, desc)
    }
}
