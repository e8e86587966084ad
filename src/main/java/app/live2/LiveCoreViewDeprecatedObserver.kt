/*
 * Bridges room-engine events for a deprecated live core view. subscribe registers three bridge
 * observers on the shared room engine and its connection and battle managers, then adds a guest
 * observer to the co-guest store cached for the live id; unsubscribe removes the same four. The
 * view and its connection and battle observers are held through weak references, and the forEach
 * helpers hand each still-live observer to a registrar while pruning cleared entries. unsubscribe
 * must get the same live id as subscribe so that it resolves the same store.
 */
package app.live2

import app.util.Logger
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import io.trtc.tuikit.atomicxcore.api.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.BarrageStore
import io.trtc.tuikit.atomicxcore.api.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.BattleStore
import io.trtc.tuikit.atomicxcore.api.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.CoHostStore
import io.trtc.tuikit.atomicxcore.api.DeviceStore
import io.trtc.tuikit.atomicxcore.api.GiftStore
import io.trtc.tuikit.atomicxcore.api.LikeStore
import io.trtc.tuikit.atomicxcore.api.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import io.trtc.tuikit.atomicxcore.api.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDefine
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDeprecated
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("DEPRECATION")
class LiveCoreViewDeprecatedObserver {
    val logger = Logger("LiveCoreViewImplObserverDeprecated")
    /**
     * Taken from the default identity-based hashCode of this instance.
     */
    val observerId = hashCode()
    /**
     * Weak so that this observer does not keep the view alive; it starts empty until assigned.
     */
    var weakRef: WeakReference<LiveCoreViewDeprecated?> = WeakReference(null)
    /**
     * Copy-on-write lists let registration and the forEach pruning run without iterator conflicts;
     * entries are weak, and the forEach helpers remove cleared ones lazily.
     */
    val connectionObservers = CopyOnWriteArrayList<WeakReference<LiveCoreViewDefine.ConnectionObserver>>()
    val battleObservers = CopyOnWriteArrayList<WeakReference<LiveCoreViewDefine.BattleObserver>>()
    /**
     * Each bridge receives this instance as its back reference.
     */
    val guestObserver = GuestApplicationObserver(this)
    val roomEngineObserver = RoomEventObserver(this)
    val connectionManagerObserver = LiveConnectionObserver(this)
    val battleManagerObserver = BattleObserverBridge(this)

    @Throws(Exception::class)
    fun subscribe(liveId: String) {
        val roomEngine = TUIRoomEngineImpl.sharedInstance()
        roomEngine.addObserver(roomEngineObserver)
        roomEngine.liveConnectionManager.addObserver(connectionManagerObserver)
        roomEngine.liveBattleManager.addObserver(battleManagerObserver)

        // Global stores are singletons; live-scoped stores are cached per live id
        val store: CoGuestStore = when (CoGuestStore::class.java.name) {
            AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as CoGuestStore
            BaseBeautyStore::class.java.name -> BeautyStoreImpl.shared as CoGuestStore
            DeviceStore::class.java.name -> DeviceStoreImpl.shared as CoGuestStore
            LiveListStore::class.java.name -> LiveListStoreImpl.shared as CoGuestStore
            else -> {
                // Stores are cached in a per-live-id concurrent map inside the app-wide scope,
                // keyed by the store interface's class name, so repeated calls for the same live
                // id get one instance.
                val liveStores = AppScopes.instance.stores.getOrPut(liveId) { ConcurrentHashMap() }
                val key = CoGuestStore::class.java.name
                liveStores.getOrPut(key) {
                    // With the same constant subject, this resolves to a new CoGuestStoreImpl for
                    // the live id on first use.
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
                } as CoGuestStore
            }
        }
        // The guest observer goes on the live-scoped store, unlike the three engine-level
        // observers above.
        store.addGuestListener(guestObserver)
    }

    fun forEachBattleObserver(callback: BattleObserverRegistrar) {
        // Cleared references are collected during the loop and removed afterward in one removeAll
        // call.
        val toRemove = mutableListOf<WeakReference<LiveCoreViewDefine.BattleObserver>>()
        for (weakRef in battleObservers) {
            val observer = weakRef.get()
            if (observer != null) {
                callback.addBattleObserver(observer)
            } else {
                toRemove.add(weakRef)
            }
        }
        battleObservers.removeAll(toRemove)
    }

    fun forEachConnectionObserver(callback: ConnectionObserverRegistrar) {
        val toRemove = mutableListOf<WeakReference<LiveCoreViewDefine.ConnectionObserver>>()
        for (weakRef in connectionObservers) {
            val observer = weakRef.get()
            if (observer != null) {
                callback.addConnectionObserver(observer)
            } else {
                toRemove.add(weakRef)
            }
        }
        connectionObservers.removeAll(toRemove)
    }

    /**
     * Mirrors subscribe in the same order, removing from the same engine managers and from the
     * store resolved for this live id.
     */
    fun unsubscribe(liveId: String) {
        val roomEngine = TUIRoomEngineImpl.sharedInstance()
        roomEngine.removeObserver(roomEngineObserver)
        roomEngine.liveConnectionManager.removeObserver(connectionManagerObserver)
        roomEngine.liveBattleManager.removeObserver(battleManagerObserver)

        // Global stores are singletons; live-scoped stores are cached per live id
        val store: CoGuestStore = when (CoGuestStore::class.java.name) {
            AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as CoGuestStore
            BaseBeautyStore::class.java.name -> BeautyStoreImpl.shared as CoGuestStore
            DeviceStore::class.java.name -> DeviceStoreImpl.shared as CoGuestStore
            LiveListStore::class.java.name -> LiveListStoreImpl.shared as CoGuestStore
            else -> {
                // getOrPut here returns the store that subscribe cached for this live id, so the
                // guest observer is removed from the instance it was added to; if none is cached,
                // one is created and stored.
                val liveStores = AppScopes.instance.stores.getOrPut(liveId) { ConcurrentHashMap() }
                val key = CoGuestStore::class.java.name
                liveStores.getOrPut(key) {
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
                } as CoGuestStore
            }
        }
        store.removeGuestListener(guestObserver)
    }
}
