/*
 * Holds one seated user's identity, role and device state as read-only values; since every field
 * has a default, SeatUserInfo() gives an empty general user with both devices off but allowed.
 */
package io.trtc.tuikit.atomicxcore.api

data class SeatUserInfo(
    val userId: String = "",
    val name: String = "",
    val avatarURL: String = "",
    val role: Role = Role.GENERAL_USER,
    val liveId: String = "",

    val microphoneStatus: DeviceStatus = DeviceStatus.OFF,
    val allowOpenMicrophone: Boolean = true,

    val cameraStatus: DeviceStatus = DeviceStatus.OFF,
    val allowOpenCamera: Boolean = true
)
