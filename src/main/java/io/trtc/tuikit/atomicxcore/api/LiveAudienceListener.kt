/*
 * Join and leave callbacks for audience members; both default to doing nothing.
 */
package io.trtc.tuikit.atomicxcore.api

abstract class LiveAudienceListener {
    open fun onAudienceJoined(audience: LiveUserInfo) {}
    open fun onAudienceLeft(audience: LiveUserInfo) {}
}
