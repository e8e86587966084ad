package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

class MessageBodyTextCopierTwo(
    @JvmField val text: String
) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody {
        // Replaces only content with text; every other field of the body carries over.
        return messageBodyCopy.copy(text = text)
    }
}
