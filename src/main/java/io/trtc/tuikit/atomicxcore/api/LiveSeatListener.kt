/*
 * Admin camera and microphone callbacks; empty default bodies let subclasses override only those
 * needed.
 */
package io.trtc.tuikit.atomicxcore.api

abstract class LiveSeatListener {
    open fun onLocalCameraOpenedByAdmin(policy: DeviceControlPolicy) {}

    open fun onLocalCameraClosedByAdmin() {}

    open fun onLocalMicrophoneOpenedByAdmin(policy: DeviceControlPolicy) {}

    open fun onLocalMicrophoneClosedByAdmin() {}
}
