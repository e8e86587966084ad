/*
 * Maps a MessageBody to a copy with its text replaced by the stored string.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

internal class MessageBodyTextCopier3(private val text: String) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody {
        return messageBodyCopy.copy(text = this.text)
    }
}
