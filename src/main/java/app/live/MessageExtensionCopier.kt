/*
 * Returns a copy of each message body in which the stored extension string is written into
 * customData.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

class MessageExtensionCopier(
    private val extensionInfo: String
) : Function1<MessageBody, MessageBody> {
    override fun invoke(body: MessageBody): MessageBody {
        return body.copy(customData = this.extensionInfo)
    }
}
