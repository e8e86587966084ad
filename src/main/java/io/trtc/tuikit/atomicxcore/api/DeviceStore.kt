package io.trtc.tuikit.atomicxcore.api

import app.live2.AudioEffectStoreImpl
import app.live2.BarrageStoreImpl
import app.live2.BeautyStoreImpl
import app.live2.CoGuestStoreImpl
import app.live2.CoHostStoreImpl
import app.live2.DeviceStoreImpl
import app.live2.GiftStoreImpl
import app.live2.LiveAudienceStoreImpl
import app.live2.LikeStoreImpl
import app.live2.LiveBattleStore
import app.live2.LiveListStoreImpl
import app.live2.LiveSeatStoreImpl
import app.live2.AppScopes
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

/**
 * Device Store
 *
 * - State external: DeviceState data class exposed via deviceState
 * - Action internal: devices operated via method calls
 */
abstract class DeviceStore {
    /** Device subscription state */
    abstract val deviceState: DeviceState

    /**
     * Open local microphone
     * @param callback Result callback
     */
    abstract fun openLocalMicrophone(callback: CompletionHandler?)

    /** Close local microphone */
    abstract fun closeLocalMicrophone()

    /** Set capture volume */
    abstract fun setCaptureVolume(volume: Int)

    /** Set output volume */
    abstract fun setOutputVolume(volume: Int)

    /**
     * Open local camera
     * @param isFront true front, false back
     * @param callback Result callback
     */
    abstract fun openLocalCamera(isFront: Boolean, callback: CompletionHandler?)

    /** Close local camera */
    abstract fun closeLocalCamera()

    /** Switch front/back camera */
    abstract fun switchCamera(isFrontCamera: Boolean)

    /** Switch mirror mode */
    abstract fun switchMirror(mirrorType: MirrorType)

    /** Update video quality */
    abstract fun updateVideoQuality(quality: VideoQuality)

    /** Set audio route */
    abstract fun setAudioRoute(route: AudioRoute)

    /** Start screen share */
    abstract fun startScreenShare()

    /** Stop screen share */
    abstract fun stopScreenShare()

    /** Reset all device states */
    abstract fun reset()

    companion object {
        /**
         * Globally shared stores are returned directly; other stores are
         * created once and cached per live id and class name.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun shared(): DeviceStore {
            val factory = AppScopes.instance
            // The subject is always DeviceStore's own class name, and class names differ between
            // classes, so only the DeviceStore branch below can match. Every call returns
            // DeviceStoreImpl.shared.
            return when (DeviceStore::class.java.name) {
                AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as DeviceStore
                BaseBeautyStore::class.java.name -> BeautyStoreImpl.shared as DeviceStore
                // This cast is checked at run time. If DeviceStoreImpl.shared were not a
                // DeviceStore, the call would throw ClassCastException instead of returning a
                // mistyped store.
                DeviceStore::class.java.name -> DeviceStoreImpl.shared as DeviceStore
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as DeviceStore
                else -> {
                    val liveStores = factory.stores.getOrPut("") { ConcurrentHashMap() }
                    liveStores.getOrPut(DeviceStore::class.java.name) {
                        when (DeviceStore::class.java.name) {
                            BarrageStore::class.java.name -> BarrageStoreImpl("")
                            BattleStore::class.java.name -> LiveBattleStore("")
                            CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                            CoHostStore::class.java.name -> CoHostStoreImpl("")
                            GiftStore::class.java.name -> GiftStoreImpl("")
                            LikeStore::class.java.name -> LikeStoreImpl("")
                            LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                            LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                            else -> throw Exception("type is not supported")
                        }
                    } as DeviceStore
                }
            }
        }
    }
}
