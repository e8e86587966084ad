/*
 * Returns a copy of each message body with only its text replaced by the stored string.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

class MessageBodyTextCopier(
    private val text: String
) : Function1<MessageBody, MessageBody> {
    override fun invoke(body: MessageBody): MessageBody {
        return body.copy(text = this.text)
    }
}
