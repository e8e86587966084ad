/*
 * Returns a copy of each message body with only customData replaced by the stored string.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MessageBody

class MessageCustomDataCopier(
    private val customData: String
) : Function1<MessageBody, MessageBody> {
    override fun invoke(body: MessageBody): MessageBody {
        return body.copy(customData = this.customData)
    }
}
