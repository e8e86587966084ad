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
 * Co-guest store.
 *
 * Provides state and actions for co-guest seat operations: applying to join
 * the stage, cancelling applications, accepting or rejecting invitations,
 * handling seat applications, and leaving the seat.
 *
 * @see CoHostStore
 * @see LiveSeatStore
 */
abstract class CoGuestStore {
    /**
     * create hands back one cached store per room and store type, so repeated calls with the same
     * liveId share one instance and its state.
     */
    companion object {
        /**
         * Get or create a CoGuestStore instance for the given [liveId].
         *
         * @param liveId Room identifier for this session.
         * @return CoGuestStore instance for the specified room.
         */
        @JvmStatic
        fun create(liveId: String): CoGuestStore {
            // The store manager keeps a map from liveId to that room's stores, and its entries
            // persist after this call returns.
            val storeManager: AppScopes = AppScopes.instance
            // Stores shared by all rooms
            if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) {
                // Shared stores come from their own providers and never enter the per-room map, so
                // liveId plays no part for them.
                val audioEffectStore: AudioEffectStoreImpl = AudioEffectStoreImpl.shared
                return audioEffectStore as CoGuestStore
            }
            if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) {
                val beautyStore: BeautyStoreImpl = BeautyStoreImpl.shared
                return beautyStore as CoGuestStore
            }
            if (CoGuestStore::class.java.name == DeviceStore::class.java.name) {
                val deviceStore: DeviceStoreImpl = DeviceStoreImpl.shared
                return deviceStore as CoGuestStore
            }
            if (CoGuestStore::class.java.name == LiveListStore::class.java.name) {
                val liveListStore: LiveListStoreImpl = LiveListStoreImpl.shared
                return liveListStore as CoGuestStore
            }
            // Room-scoped stores are cached per live ID and store type
            val roomStores = storeManager.stores.getOrPut(liveId) { ConcurrentHashMap() }
            // The key is the fully qualified class name, so each room holds at most one entry per
            // store type. For example, rooms "a" and "b" each get their own CoGuestStoreImpl.
            val key = CoGuestStore::class.java.name
            // The builder runs only when this room has no entry under key yet. Later calls return
            // the cached instance unchanged.
            val store = roomStores.getOrPut(key) {
                // The subject is this class's own name, so the CoGuestStore branch is the one
                // taken. A name with no branch throws before anything is stored.
                when (CoGuestStore::class.java.name) {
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
            // The cast holds as long as every value stored under this key was built as a
            // CoGuestStore, otherwise it throws ClassCastException.
            return store as CoGuestStore
        }
    }

    /** Reactive co-guest state. See [CoGuestState]. */
    abstract val coGuestState: CoGuestState

    /** Apply for a co-guest seat */
    abstract fun applyForSeat(
        seatIndex: Int,
        timeout: Int,
        extraInfo: String?,
        completion: CompletionHandler?
    )

    /** Cancel co-guest application */
    abstract fun cancelApplication(completion: CompletionHandler?)

    /** Accept host invitation */
    abstract fun acceptInvitation(inviterId: String?, completion: CompletionHandler?)

    /** Reject host invitation */
    abstract fun rejectInvitation(inviterId: String?, completion: CompletionHandler?)

    /** Disconnect from co-guest session */
    abstract fun disconnect(completion: CompletionHandler?)

    /** Add guest-related event listener */
    abstract fun addGuestListener(listener: GuestListener?)

    /** Remove guest-related event listener */
    abstract fun removeGuestListener(listener: GuestListener?)

    /** Add host-related event listener */
    abstract fun addHostListener(listener: HostListener?)

    /** Remove host-related event listener */
    abstract fun removeHostListener(listener: HostListener?)

    /** Invite a user to take a seat */
    abstract fun inviteToSeat(
        userId: String?,
        seatIndex: Int,
        timeout: Int,
        extraInfo: String?,
        completion: CompletionHandler?
    )

    /** Accept a user's seat application */
    abstract fun acceptApplication(userId: String?, completion: CompletionHandler?)

    /** Reject a user's seat application */
    abstract fun rejectApplication(userId: String?, completion: CompletionHandler?)

    /** Cancel a seat invitation sent to a user */
    abstract fun cancelInvitation(userId: String?, completion: CompletionHandler?)
}
