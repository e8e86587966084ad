/*
 * Returns a copy of the given MessageBody with its text set to the stored string; other fields are
 * copied unchanged.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

class MessageBodyContentCopier(
    private val text: String
) : (MessageBody) -> MessageBody {
    
    override fun invoke(messageBodyCopy: MessageBody): MessageBody {
       return messageBodyCopy.copy(text = text)
    }
}
