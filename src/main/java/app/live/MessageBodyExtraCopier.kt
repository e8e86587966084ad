/*
 * Maps a MessageBody to a copy whose extraData is the stored string, with other fields kept.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

internal class MessageBodyExtraCopier(private val extraData: String) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody {
        return messageBodyCopy.copy(extraData = this.extraData)
    }
}
