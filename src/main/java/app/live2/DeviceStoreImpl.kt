/*
 * Keeps the local device state for a live session in observable flows and drives the room engine
 * to match. Each setter calls the engine first and then records the new value in its flow. Opening
 * the camera or microphone instead hands the engine a callback object that receives this store, so
 * those results arrive later. The flows are passed into deviceState by reference, so any write to
 * a field is visible through it. reset sends the default settings back through the same setters
 * before closing the devices.
 */
package app.live2

import app.live.DeviceStoreSupplier
import app.util.Logger

import com.tencent.cloud.tuikit.engine.extension.TUIRoomDeviceManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.trtc.TRTCCloudDef

import io.trtc.tuikit.atomicxcore.api.AudioRoute
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.DeviceError
import io.trtc.tuikit.atomicxcore.api.DeviceState
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.DeviceStore
import io.trtc.tuikit.atomicxcore.api.MirrorType
import io.trtc.tuikit.atomicxcore.api.NetworkInfo
import io.trtc.tuikit.atomicxcore.api.VideoQuality

import kotlinx.coroutines.flow.MutableStateFlow

class DeviceStoreImpl : DeviceStore() {
    /**
     * The public flows can be written from outside this class, such as by the callback objects
     * that receive this store; the private ones change only through the setters below.
     */
    val micStatus = MutableStateFlow(DeviceStatus.OFF)
    val micError = MutableStateFlow(DeviceError.NO_ERROR)
    private val captureVolume = MutableStateFlow(100)
    val sharingCount = MutableStateFlow(0)
    private val outputVolume = MutableStateFlow(100)
    val cameraStatus = MutableStateFlow(DeviceStatus.OFF)
    val cameraError = MutableStateFlow(DeviceError.NO_ERROR)
    val frontCamera = MutableStateFlow(true)
    private val mirrorType = MutableStateFlow(MirrorType.AUTO)
    private val videoQuality = MutableStateFlow(VideoQuality.QUALITY_1080P)
    private val audioRoute = MutableStateFlow(AudioRoute.SPEAKERPHONE)
    val screenShareStatus = MutableStateFlow(DeviceStatus.OFF)
    val networkInfo = MutableStateFlow(NetworkInfo())

    val logger = Logger("DeviceStoreImpl")
    private val roomEngine = TUIRoomEngine.sharedInstance()
    /**
     * Declared after every flow it wraps, because Kotlin runs property initializers in order and
     * an earlier position would pass uninitialized nulls.
     */
    override val deviceState = DeviceState(micStatus, micError, captureVolume, sharingCount, outputVolume, cameraStatus, cameraError, frontCamera, mirrorType, videoQuality, audioRoute, screenShareStatus, networkInfo)

    init {
        // The adapter is given this store, so room engine events can reach its flows.
        roomEngine.addObserver(RoomObserverAdapter(this))
    }


    override fun openLocalCamera(isFront: Boolean, handler: CompletionHandler?) {
        logger.log(0, "openLocalCamera, isFront: $isFront")
        // Resolution comes from the last updateVideoQuality value: after
        // updateVideoQuality(QUALITY_720P) the camera opens at Q_720P, and with no earlier call it
        // opens at Q_1080P.
        val engineQuality = when (videoQuality.value) {
            VideoQuality.QUALITY_360P -> TUIRoomDefine.VideoQuality.Q_360P
            VideoQuality.QUALITY_540P -> TUIRoomDefine.VideoQuality.Q_540P
            VideoQuality.QUALITY_720P -> TUIRoomDefine.VideoQuality.Q_720P
            VideoQuality.QUALITY_1080P -> TUIRoomDefine.VideoQuality.Q_1080P
        }
        // cameraStatus is not set here; the outcome is left to CameraOpenCallback, which receives
        // the store, the requested side and the caller's handler.
        roomEngine.openLocalCamera(isFront, engineQuality, CameraOpenCallback(this, isFront, handler))
    }

    override fun closeLocalCamera() {
        logger.log(0, "closeLocalCamera")
        roomEngine.closeLocalCamera()
        // Closing updates state right away and clears any earlier open error, without waiting for
        // the engine.
        cameraStatus.value = DeviceStatus.OFF
        cameraError.value = DeviceError.NO_ERROR
    }

    override fun openLocalMicrophone(handler: CompletionHandler?) {
        logger.log(0, "openLocalMicrophone")
        // As with the camera, micStatus is left to MicrophoneOpenCallback rather than set here.
        roomEngine.openLocalMicrophone(TUIRoomDefine.AudioQuality.DEFAULT, MicrophoneOpenCallback(this, handler))
    }

    override fun closeLocalMicrophone() {
        logger.log(0, "closeLocalMicrophone")
        roomEngine.closeLocalMicrophone()
        micStatus.value = DeviceStatus.OFF
        micError.value = DeviceError.NO_ERROR
    }

    override fun startScreenShare() {
        logger.log(0, "startScreenShare")
        roomEngine.startScreenSharing()
        // Marked ON as soon as the request is made; sharingCount is not changed here.
        screenShareStatus.value = DeviceStatus.ON
    }

    override fun stopScreenShare() {
        logger.log(0, "stopScreenShare")
        roomEngine.stopScreenSharing()
        screenShareStatus.value = DeviceStatus.OFF
    }

    override fun switchCamera(isFront: Boolean) {
        logger.log(0, "switchCamera, isFront: $isFront")
        roomEngine.mediaDeviceManager.switchCamera(isFront)
        frontCamera.value = isFront
    }

    override fun setCaptureVolume(volume: Int) {
        logger.log(0, "setCaptureVolume, volume: $volume")
        // The volume goes to the engine as given, without clamping, and the flow stores the same
        // value.
        roomEngine.trtcCloud.setAudioCaptureVolume(volume)
        captureVolume.value = volume
    }

    override fun setOutputVolume(volume: Int) {
        logger.log(0, "setOutputVolume, volume: $volume")
        roomEngine.trtcCloud.setAudioPlayoutVolume(volume)
        outputVolume.value = volume
    }

    override fun setAudioRoute(audioRoute: AudioRoute) {
        logger.log(0, "setAudioRoute, audioRoute: $audioRoute")
        val engineAudioRoute = when (audioRoute) {
            AudioRoute.SPEAKERPHONE -> TUIRoomDeviceManager.AudioRoute.SPEAKERPHONE
            AudioRoute.EARPIECE -> TUIRoomDeviceManager.AudioRoute.EARPIECE
        }
        roomEngine.mediaDeviceManager.setAudioRoute(engineAudioRoute)
        this.audioRoute.value = audioRoute
    }

    override fun switchMirror(mirrorType: MirrorType) {
        logger.log(0, "switchMirror, isMirror: $mirrorType")
        // A fresh params object is built on each call, so every other render field is sent at that
        // object's initial value.
        val trtcRenderParams = TRTCCloudDef.TRTCRenderParams()
        trtcRenderParams.mirrorType = when (mirrorType) {
            MirrorType.AUTO -> TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO
            MirrorType.ENABLE -> TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
            MirrorType.DISABLE -> TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE
        }
        roomEngine.trtcCloud.setLocalRenderParams(trtcRenderParams)
        this.mirrorType.value = mirrorType
    }

    override fun updateVideoQuality(quality: VideoQuality) {
        logger.log(0, "updateVideoQuality, quality: $quality")
        val engineQuality = when (quality) {
            VideoQuality.QUALITY_360P -> TUIRoomDefine.VideoQuality.Q_360P
            VideoQuality.QUALITY_540P -> TUIRoomDefine.VideoQuality.Q_540P
            VideoQuality.QUALITY_720P -> TUIRoomDefine.VideoQuality.Q_720P
            VideoQuality.QUALITY_1080P -> TUIRoomDefine.VideoQuality.Q_1080P
        }
        roomEngine.updateVideoQuality(engineQuality)
        videoQuality.value = quality
    }

    override fun reset() {
        logger.log(0, "reset")
        // Each default goes through its setter so the engine and the flows change together; the
        // values match the fields' initial values.
        setCaptureVolume(100)
        setOutputVolume(100)
        setAudioRoute(AudioRoute.SPEAKERPHONE)
        switchMirror(MirrorType.AUTO)
        updateVideoQuality(VideoQuality.QUALITY_1080P)
        closeLocalMicrophone()
        closeLocalCamera()
        stopScreenShare()
        // These two are reset only in the flows: no engine call is made, so the camera is not
        // switched back to the front.
        sharingCount.value = 0
        frontCamera.value = true
    }

    companion object {
        @JvmStatic
        val shared by lazy(DeviceStoreSupplier.INSTANCE)
    }
}
