/*
 * Listener base class whose hooks default to no-ops, so subclasses override only the events they
 * need.
 */
package io.trtc.tuikit.atomicxcore.api

abstract class LiveListListener {
    open fun onKickedOutOfLive(liveId: String, reason: LiveKickedOutReason, message: String) {}

    open fun onLiveEnded(liveId: String, reason: LiveEndedReason, message: String) {}
}
