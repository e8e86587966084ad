package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Device subscription state
 */
data class DeviceState(
    /** Microphone status */
    val microphoneStatus: StateFlow<DeviceStatus>,

    /** Last microphone error */
    val microphoneLastError: StateFlow<DeviceError>,

    /** Capture volume */
    val captureVolume: StateFlow<Int>,

    /** Current mic capture level */
    val currentMicVolume: StateFlow<Int>,

    /** Output volume */
    val outputVolume: StateFlow<Int>,

    /** Camera status */
    val cameraStatus: StateFlow<DeviceStatus>,

    /** Last camera error */
    val cameraLastError: StateFlow<DeviceError>,

    /** Use front camera */
    val isFrontCamera: StateFlow<Boolean>,

    /** Local mirror type */
    val localMirrorType: StateFlow<MirrorType>,

    /** Video quality */
    val localVideoQuality: StateFlow<VideoQuality?>,

    /** Audio route */
    val currentAudioRoute: StateFlow<AudioRoute>,

    /** Screen share status */
    val screenStatus: StateFlow<DeviceStatus>,

    /** Network info */
    val networkInfo: StateFlow<NetworkInfo>
)
