/*
 * Returns a copy of a message body whose text is the stored string.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

class MessageTextReplacer(
    private val text: String,
) : (MessageBody) -> MessageBody {
    override fun invoke(body: MessageBody): MessageBody = body.copy(text = text)
}
