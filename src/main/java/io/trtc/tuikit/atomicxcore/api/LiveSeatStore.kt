/*
 * Declares the abstract seat API for one live: taking, leaving and moving seats, locking them,
 * muting, kicking users and opening or closing remote cameras and microphones, with seat state and
 * listener hooks. create(liveId) first compares the class name with the global store types. It
 * then caches one LiveSeatStoreImpl per liveId in the app-wide store map, so repeated calls with
 * the same id share an instance. Two module-internal string sets are kept on the base class for
 * implementations to share.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.AudioEffectStoreImpl
import app.live2.BarrageStoreImpl
import app.live2.BeautyStoreImpl
import app.live2.CoGuestStoreImpl
import app.live2.CoHostStoreImpl
import app.live2.DeviceStoreImpl
import app.live2.GiftStoreImpl
import app.live2.LikeStoreImpl
import app.live2.LiveAudienceStoreImpl
import app.live2.LiveBattleStore
import app.live2.LiveListStoreImpl
import app.live2.LiveSeatStoreImpl
import app.live2.AppScopes
import java.util.concurrent.ConcurrentHashMap

abstract class LiveSeatStore {
    /**
     * mutableSetOf gives an insertion-ordered LinkedHashSet that ignores duplicates and is not
     * synchronized. Being internal, it is reachable only from this module.
     */
    internal val hasAudioStreamUserList = mutableSetOf<String>()
    internal val hasVideoStreamUserList = mutableSetOf<String>()

    abstract val liveSeatState: LiveSeatState

    abstract fun takeSeat(
        seatIndex: Int,
        completionHandler: CompletionHandler?,
    )

    abstract fun leaveSeat(completionHandler: CompletionHandler?)

    /**
     * Unlike unmuteMicrophone, this takes no completion handler, so it reports no result to the
     * caller.
     */
    abstract fun muteMicrophone()

    abstract fun unmuteMicrophone(completionHandler: CompletionHandler?)

    abstract fun kickUserOutOfSeat(
        userId: String?,
        completionHandler: CompletionHandler?,
    )

    /**
     * The listener parameter here and in removeLiveSeatEventListener is nullable, so callers may
     * pass null.
     */
    abstract fun addLiveSeatEventListener(listener: LiveSeatListener?)

    abstract fun removeLiveSeatEventListener(listener: LiveSeatListener?)

    abstract fun openRemoteCamera(
        userId: String?,
        policy: DeviceControlPolicy,
        completionHandler: CompletionHandler?,
    )

    abstract fun closeRemoteCamera(
        userId: String?,
        completionHandler: CompletionHandler?,
    )

    abstract fun openRemoteMicrophone(
        userId: String?,
        policy: DeviceControlPolicy,
        completionHandler: CompletionHandler?,
    )

    abstract fun closeRemoteMicrophone(
        userId: String?,
        completionHandler: CompletionHandler?,
    )

    abstract fun lockSeat(
        seatIndex: Int,
        completionHandler: CompletionHandler?,
    )

    abstract fun unlockSeat(
        seatIndex: Int,
        completionHandler: CompletionHandler?,
    )

    abstract fun moveUserToSeat(
        userId: String?,
        seatIndex: Int,
        policy: MoveSeatPolicy? = MoveSeatPolicy.ABORT_WHEN_OCCUPIED,
        completionHandler: CompletionHandler?,
    )

    companion object {
        // @JvmStatic exposes create as a static method to Java.
        @JvmStatic
        fun create(liveId: String): LiveSeatStore {
            val storeManager = AppScopes.instance
            // Global stores are singletons; the rest are cached per live id.
            if (LiveSeatStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.shared as LiveSeatStore
            }
            if (LiveSeatStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BeautyStoreImpl.shared as LiveSeatStore
            }
            if (LiveSeatStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.shared as LiveSeatStore
            }
            if (LiveSeatStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.shared as LiveSeatStore
            }
            // Gets or creates the map for this liveId, so create("a") and create("b") use separate
            // maps and separate store instances.
            val liveStores = storeManager.stores.getOrPut(liveId) { ConcurrentHashMap() }
            // Inside that map the key is LiveSeatStore's class name, so a second create("a") finds
            // the entry and returns the same object instead of building another.
            return liveStores.getOrPut(LiveSeatStore::class.java.name) {
                when (LiveSeatStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveId)
                    BattleStore::class.java.name -> LiveBattleStore(liveId)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveId)
                    CoHostStore::class.java.name -> CoHostStoreImpl(liveId)
                    GiftStore::class.java.name -> GiftStoreImpl(liveId)
                    LikeStore::class.java.name -> LikeStoreImpl(liveId)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveId)
                    // This branch matches LiveSeatStore's own name and builds a LiveSeatStoreImpl
                    // bound to the given liveId.
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveId)
                    else -> throw Exception("type is not supported")
                }
            } as LiveSeatStore
        }
    }
}
