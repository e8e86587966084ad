/*
 * Returns a copy of a MessageBody with its text field, not a title, set to the stored string.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

internal class MessageBodyTitleCopier(private val text: String) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody {
        return messageBodyCopy.copy(text = this.text)
    }
}
