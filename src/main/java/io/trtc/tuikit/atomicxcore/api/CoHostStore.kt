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

/**
 * Co-host store.
 *
 * Provides state and actions for cross-room broadcaster (Co-Host) linking, including initiating
 * co-host requests, accepting or rejecting incoming requests, and managing broadcaster connections.
 *
 * @see CoGuestStore
 */
abstract class CoHostStore {
    /**
     * Same lookup as CoGuestStore.create; only the store type being compared and built differs.
     */
    companion object {
        /**
         * Get or create a CoHostStore instance for the given [liveId].
         *
         * @param liveId Room identifier for this session.
         * @return CoHostStore instance for the specified room.
         */
        @JvmStatic
        fun create(liveId: String): CoHostStore {
            // The store manager maps each liveId to a map of that room's stores. Instances put
            // there stay cached after this call returns.
            val storeManager: AppScopes = AppScopes.instance
            // Stores shared by all rooms
            if (CoHostStore::class.java.name == AudioEffectStore::class.java.name) {
                // Shared stores are taken from their own providers and are never cached per room,
                // so every liveId would receive the same object.
                val audioEffectStore: AudioEffectStoreImpl = AudioEffectStoreImpl.shared
                return audioEffectStore as CoHostStore
            }
            if (CoHostStore::class.java.name == BaseBeautyStore::class.java.name) {
                val beautyStore: BeautyStoreImpl = BeautyStoreImpl.shared
                return beautyStore as CoHostStore
            }
            if (CoHostStore::class.java.name == DeviceStore::class.java.name) {
                val deviceStore: DeviceStoreImpl = DeviceStoreImpl.shared
                return deviceStore as CoHostStore
            }
            if (CoHostStore::class.java.name == LiveListStore::class.java.name) {
                val liveListStore: LiveListStoreImpl = LiveListStoreImpl.shared
                return liveListStore as CoHostStore
            }
            // Room-scoped stores are cached per live ID and store type
            val roomStores = storeManager.stores.getOrPut(liveId) { ConcurrentHashMap() }
            // The key is the fully qualified class name, so a room holds one CoHostStore no matter
            // how often create is called. For example, two calls with "room1" yield the same
            // instance.
            val key = CoHostStore::class.java.name
            // The builder is invoked only when this room has no entry under key. An existing
            // instance is returned as is, so listeners added earlier remain attached.
            val store = roomStores.getOrPut(key) {
                // The subject is this class's own name, so the CoHostStore branch builds
                // CoHostStoreImpl(liveId). An unlisted name throws and leaves the room map
                // unchanged.
                when (CoHostStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveId)
                    BattleStore::class.java.name -> LiveBattleStore(liveId)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveId)
                    CoHostStore::class.java.name -> CoHostStoreImpl(liveId)
                    GiftStore::class.java.name -> GiftStoreImpl(liveId)
                    LikeStore::class.java.name -> LikeStoreImpl(liveId)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveId)
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveId)
                    else -> throw Exception("type is not supported")
                }
            }
            // The cast succeeds only if the value cached under this key is a CoHostStore,
            // otherwise it throws ClassCastException.
            return store as CoHostStore
        }
    }

    /** Reactive co-host state. See [CoHostState]. */
    abstract val coHostState: CoHostState

    /**
     * Initiate a co-host connection request to another live-streaming session.
     *
     * @param hostLiveId     Room ID of the target live session.
     * @param layoutTemplate Layout geometry for the combined stream.
     * @param timeout        Seconds to wait before [CoHostListener.onCoHostRequestTimeout].
     * @param extraInfo      Custom payload forwarded in [CoHostListener.onCoHostRequestReceived].
     * @param completion     Operation callback
     */
    abstract fun requestHostConnection(
        hostLiveId: String?,
        layoutTemplate: CoHostLayoutTemplate,
        timeout: Int,
        extraInfo: String?,
        completion: CompletionHandler?
    )

    /**
     * Cancel a co-host connection request
     *
     * @param hostLiveId Room ID of the live session to cancel the request to
     * @param completion Operation callback
     */
    abstract fun cancelHostConnection(hostLiveId: String?, completion: CompletionHandler?)

    /**
     * Accept a co-host connection
     *
     * @param hostLiveId Room ID of the live session to accept the connection from
     * @param completion Operation callback
     */
    abstract fun acceptHostConnection(hostLiveId: String?, completion: CompletionHandler?)

    /**
     * Reject a co-host connection
     *
     * @param hostLiveId Room ID of the live session to reject the connection from
     * @param completion Operation callback
     */
    abstract fun rejectHostConnection(hostLiveId: String?, completion: CompletionHandler?)

    /**
     * Exit current co-host connection
     *
     * @param completion Operation callback
     */
    abstract fun exitHostConnection(completion: CompletionHandler?)

    /**
     * Add co-host event listener
     *
     * @param listener CoHostListener instance
     */
    abstract fun addCoHostListener(listener: CoHostListener?)

    /**
     * Remove co-host event listener
     *
     * @param listener CoHostListener instance
     */
    abstract fun removeCoHostListener(listener: CoHostListener?)
}
