/*
 * Captures an ended-live event so that, when invoked, it calls onLiveEnded with an empty string as
 * the message.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.LiveListListener

class LiveEndedNotifier(
    private val roomId: String,
    private val reason: LiveEndedReason
) : Function1<LiveListListener, Unit> {
    override fun invoke(listener: LiveListListener) {
        listener.onLiveEnded(roomId, reason, "")
    }
}
