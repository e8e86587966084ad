/*
 * Captures a kicked-out event so that, when invoked, it passes the room id, reason and message
 * unchanged to a live list listener.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.LiveKickedOutReason
import io.trtc.tuikit.atomicxcore.api.LiveListListener

class KickedOutNotifier(
    private val roomId: String,
    private val reason: LiveKickedOutReason,
    private val message: String
) : Function1<LiveListListener, Unit> {
    override fun invoke(listener: LiveListListener) {
        listener.onKickedOutOfLive(roomId, reason, message)
    }
}
