/*
 * A reusable function object holding one text value, so a single instance can rewrite the filePath
 * of many message bodies.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

/**
 * Replaces only filePath with text; every other field of the body carries over unchanged.
 */
class MessageBodyFilePathCopier(
    @JvmField val text: String
) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody {
        return messageBodyCopy.copy(filePath = text)
    }
}
