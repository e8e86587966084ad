/*
 * Resolves the seat, co-guest, co-host and battle stores for one live room and launches coroutines
 * on the given scope, passing each the core state provider and its store. Room stores come from a
 * shared registry keyed first by live id and then by type name, so repeated warm-ups of the same
 * room reuse the same instances. warmUp itself does not suspend, and the launched coroutines live
 * as long as the scope does.
 */
package app.live

import app.live2.CoreStateProvider
import task.observeBattleInfo
import task.observeBattleUsers
import task.observeHostApplicants
import task.observeInvitee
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
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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

/**
 * Resolves the stores of a live room and launches a coroutine for each of them.
 */
class StoreWarmupTask(
    private val scope: CoroutineScope,
    private val liveId: String,
    private val liveRepo: CoreStateProvider
) {
    fun warmUp() {
        val id = liveId
        // Each store is resolved just before its own launches, so a failed lookup throws from
        // warmUp, while coroutines launched earlier keep running.
        val seatStore = storeFor<LiveSeatStore>(id)
        scope.launch(block = SeatStoreRefresher(liveRepo, seatStore))
        val coGuestStore = storeFor<CoGuestStore>(id)
        // The co-guest store gets three coroutines that run concurrently, with no set order among
        // them.
        scope.launch(block = GuestStoreRefresher(liveRepo, coGuestStore))
        scope.launch(block = GuestStoreLoader(liveRepo, coGuestStore))
        scope.launch(block = GuestStoreSyncer(liveRepo, coGuestStore))
        val coHostStore = storeFor<CoHostStore>(id)
        scope.launch(block = HostStoreSyncer(liveRepo, coHostStore))
        scope.launch { observeHostApplicants(liveRepo, coHostStore) }
        scope.launch { observeInvitee(liveRepo, coHostStore) }
        val battleStore = storeFor<BattleStore>(id)
        scope.launch { observeBattleInfo(liveRepo, battleStore) }
        scope.launch { observeBattleUsers(liveRepo, battleStore) }
    }

    // Shared stores are singletons; room stores are created once per live id and store type.
    private inline fun <reified T> storeFor(id: String): T {
        val manager = AppScopes.instance
        // The lookup matches the reified type's class name, so T must be the interface itself;
        // asking for an Impl class falls through to the inner branch and throws.
        return when (T::class.java.name) {
            // These four types ignore the id and return the shared companion instance.
            AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as T
            BaseBeautyStore::class.java.name -> BeautyStoreImpl.shared as T
            DeviceStore::class.java.name -> DeviceStoreImpl.shared as T
            LiveListStore::class.java.name -> LiveListStoreImpl.shared as T
            else -> {
                // Creates the per-room map on first use for this live id; later calls for that id
                // reuse it.
                val roomStores = manager.stores.getOrPut(id) { ConcurrentHashMap() }
                roomStores.getOrPut(T::class.java.name) {
                    // An unlisted type throws inside the factory, so nothing is stored for it and
                    // the room map is left unchanged.
                    when (T::class.java.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(id)
                        BattleStore::class.java.name -> LiveBattleStore(id)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(id)
                        CoHostStore::class.java.name -> CoHostStoreImpl(id)
                        GiftStore::class.java.name -> GiftStoreImpl(id)
                        LikeStore::class.java.name -> LikeStoreImpl(id)
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(id)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(id)
                        else -> throw Exception("type is not supported")
                    }
                } as T
            }
        }
    }
}
