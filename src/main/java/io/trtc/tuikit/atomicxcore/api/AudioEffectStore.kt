/*
 * Defines the contract for controlling voice effects, whose current values are read through
 * audioEffectState rather than returned by the setters. Callers get an instance from shared(). Its
 * first check compares the class name with itself, so it always matches, and shared() returns
 * AudioEffectStoreImpl.shared.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.AudioEffectStoreImpl
import app.live2.BarrageStoreImpl
import app.live2.LiveBattleStore
import app.live2.BeautyStoreImpl
import app.live2.CoGuestStoreImpl
import app.live2.CoHostStoreImpl
import app.live2.DeviceStoreImpl
import app.live2.GiftStoreImpl
import app.live2.LikeStoreImpl
import app.live2.LiveAudienceStoreImpl
import app.live2.LiveListStoreImpl
import app.live2.LiveSeatStoreImpl
import app.live2.AppScopes
import java.util.concurrent.ConcurrentHashMap

abstract class AudioEffectStore {
    /**
     * Each setting is a StateFlow, so a new collector gets the current value at once and then
     * every later change.
     */
    abstract val audioEffectState: AudioEffectState

    abstract fun setAudioChangerType(type: AudioChangerType)
    abstract fun setAudioReverbType(type: AudioReverbType)
    abstract fun setVoiceEarMonitorEnable(enable: Boolean)
    abstract fun setVoiceEarMonitorVolume(volume: Int)
    abstract fun reset()

    companion object {
        @JvmStatic
        fun shared(): AudioEffectStore {
            // factory.stores is a two-level cache, keyed by live id and then by class name.
            val factory = AppScopes.instance
            // Singleton stores are returned directly; other stores are cached per live id and class name
            if (AudioEffectStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.shared
            }
            if (AudioEffectStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BeautyStoreImpl.shared as AudioEffectStore
            }
            if (AudioEffectStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.shared as AudioEffectStore
            }
            if (AudioEffectStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.shared as AudioEffectStore
            }
            val stores = factory.stores.getOrPut("") { ConcurrentHashMap() }
            // getOrPut builds a store only when none is cached under this class name, so repeated
            // calls return the same instance.
            val store = stores.getOrPut(AudioEffectStore::class.java.name) {
                // Picks the implementation whose name matches, and throws for any class not
                // listed.
                when (AudioEffectStore::class.java.name) {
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
            }
            // The cast throws ClassCastException if the cached object is not an AudioEffectStore.
            return store as AudioEffectStore
        }
    }
}
