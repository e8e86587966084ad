/*
 * Keeps a registry of store objects for each live, keyed first by a live id string and then by the
 * fully qualified name of a store interface, while four app-wide store types always resolve to
 * their shared instances and never enter the registry. getStore resolves one store lazily.
 * activateStores creates or reuses the eight per-live stores for an id and calls onLiveActivated
 * on those that implement LiveListener. releaseStores drops the id's whole map, calls onLiveEnded
 * on every removed store and then resets the shared beauty, audio-effect and device stores. A
 * store built by getStore before activateStores is reused by it and still gets onLiveActivated;
 * after releaseStores, any lookup for that id builds fresh instances. Constructing the registry
 * also restarts a login-state observation on the main dispatcher.
 */
package app.live2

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
import io.trtc.tuikit.atomicxcore.api.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.LoginStore
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The companion's lazy instance is the shared entry point, but the constructor is public, so every
 * AppScopes built runs the init block and takes over the login job.
 */
class AppScopes {
    /**
     * The outer key is a live id and the inner key is an interface name such as
     * AtomicXGiftStoreClass, mapped to the store instance. Only per-live types are stored here. An
     * id's entry leaves this map only through releaseStores or through writes made via the stores
     * getter.
     */
    private val storesByLive = ConcurrentHashMap<String, ConcurrentHashMap<String, Any>>()

    init {
        // Restart the login observation bound to the shared login store
        val loginManager = RoomLoginManager.instance
        // The cast throws ClassCastException if LoginStore.shared is not a LoginStoreImpl, and
        // construction then fails before any job is launched.
        val loginStore = LoginStore.shared as LoginStoreImpl
        // Cancelling first stops a job left by an earlier AppScopes, so the manager's loginJob
        // points at a single running observation. On the first construction loginJob is null and
        // the safe call does nothing.
        loginManager.loginJob?.cancel()
        // The CoroutineScope is built inline and not kept; only the Job returned by launch is
        // stored in loginJob, so cancelling that Job is the only way shown to stop the
        // observation. With Dispatchers.Main the body is dispatched, so observeLoginState starts
        // on the main thread after init returns rather than inside it.
        loginManager.loginJob = CoroutineScope(Dispatchers.Main).launch {
            loginManager.observeLoginState(loginStore)
        }
    }

    /**
     * Returns the live registry itself, not a copy, so anything written through it is seen by
     * getStore, activateStores and releaseStores.
     */
    val stores: ConcurrentHashMap<String, ConcurrentHashMap<String, Any>> get() = storesByLive

    /**
     * The store of type T for liveId: app-wide types resolve to their shared instances, the
     * per-live ones are created once per live and type, as activateStores does.
     */
    inline fun <reified T : Any> getStore(liveId: String): T = getStore(T::class.java.name, liveId) as T

    /**
     * Dispatches on the string name, which the reified overload fills from T::class.java.name. For
     * example, with the GiftStore name and liveId "a", the first call builds GiftStoreImpl("a")
     * and each later call with "a" returns that same object, while liveId "b" gets a separate
     * instance.
     */
    fun getStore(name: String, liveId: String): Any = when (name) {
        // The four shared types are matched before the registry is touched and ignore liveId, so
        // they are never stored per live and releaseStores never removes them.
        AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
        AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
        AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
        else -> stores.getOrPut(liveId) { ConcurrentHashMap() }.getOrPut(name) {
            // Runs only on a miss. Any name outside the eight per-live constants, including a name
            // of a type not listed in the companion, throws here and stores nothing under that
            // name.
            when (name) {
                AtomicXBarrageStoreClass -> BarrageStoreImpl(liveId)
                AtomicXBattleStoreClass -> LiveBattleStore(liveId)
                AtomicXCoGuestStoreClass -> CoGuestStoreImpl(liveId)
                AtomicXCoHostStoreClass -> CoHostStoreImpl(liveId)
                AtomicXGiftStoreClass -> GiftStoreImpl(liveId)
                AtomicXLikeStoreClass -> LikeStoreImpl(liveId)
                AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl(liveId)
                AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl(liveId)
                else -> throw Exception("type is not supported")
            }
        }
    }

    /**
     * Ensures one store of each of the eight per-live types exists for liveId, creating missing
     * ones and reusing existing ones on repeated calls. After each store is resolved,
     * onLiveActivated(liveId) is called on it if it implements LiveListener; stores that do not are
     * skipped without error. The types run in a fixed order: BattleStore, CoGuestStore,
     * CoHostStore, LiveSeatStore, BarrageStore, GiftStore, LikeStore, LiveAudienceStore. If one
     * block throws, the types before it are already created and the ones after it are not.
     */
    fun activateStores(liveId: String) {
        // The four nested arms compare BattleStore's constant name with the shared-type names.
        // None of them match, so control always reaches the innermost else. The listener variable
        // is reassigned by each of the eight blocks that follow.
        var listener: Any = when (BattleStore::class.java.name) {
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (BattleStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (BattleStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (BattleStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            // Reads the existing map for liveId first, so a map that getStore or
                            // an earlier activation created is reused rather than replaced.
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[liveId]

                            // Resolves the per-live map that this block and the seven after it
                            // fill, so all eight stores for one liveId end up in a single inner
                            // map.
                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    // putIfAbsent returns the map another thread inserted between
                                    // the get and this call, or null when ours went in. Taking
                                    // previous ?: newStores means every caller keeps working on
                                    // one shared map per liveId.
                                    val previous = liveStores.putIfAbsent(liveId, newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            // The key is BattleStore's fully qualified name, the same string as
                            // AtomicXBattleStoreClass, which is also the key getStore uses. A
                            // store fetched through either path is therefore the same object.
                            val liveTypeStore = BattleStore::class.java
                            val key = liveTypeStore.getName()
                            // A hit returns the stored instance without constructing anything.
                            // This is why a second activateStores call for the same id keeps all
                            // eight existing stores, yet still calls onLiveActivated on each
                            // listener again.
                            val existingTypeStore = storesForLive.get(key)
                            // The cast to BattleStore would throw only if something other than a
                            // BattleStore had been written under this key, for example through the
                            // stores getter.
                            if (existingTypeStore != null) {
                                existingTypeStore as BattleStore
                            } else {
                                // Picks the constructor by interface name; for BattleStore this
                                // yields LiveBattleStore(liveId). A name outside the eight listed
                                // throws and stores nothing.
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl(liveId)
                                    AtomicXBattleStoreClass -> LiveBattleStore(liveId)
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl(liveId)
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl(liveId)
                                    AtomicXGiftStoreClass -> GiftStoreImpl(liveId)
                                    AtomicXLikeStoreClass -> LikeStoreImpl(liveId)
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl(liveId)
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl(liveId)
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        }
        (listener as? LiveListener)?.onLiveActivated(liveId)

        // The CoGuestStore block follows the same steps. On a fresh liveId the outer map already
        // exists from the BattleStore block, so only the inner lookup misses and
        // CoGuestStoreImpl(liveId) is built. Its onLiveActivated runs after BattleStore's.
        listener = when (CoGuestStore::class.java.name) {
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (CoGuestStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (CoGuestStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (CoGuestStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            // On a first activation for an id, the outer lookup here hits the map
                            // created by the BattleStore block, so the putIfAbsent branch below is
                            // taken only when that map was removed in between.
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[liveId]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent(liveId, newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            val liveTypeStore = CoGuestStore::class.java
                            val key = liveTypeStore.getName()
                            // Example: activateStores("x") on an empty registry leaves stores["x"]
                            // with eight entries after the last block, one each for BattleStore,
                            // CoGuestStore, CoHostStore, LiveSeatStore, BarrageStore, GiftStore,
                            // LikeStore and LiveAudienceStore.
                            val existingTypeStore = storesForLive.get(key)
                            if (existingTypeStore != null) {
                                existingTypeStore as CoGuestStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl(liveId)
                                    AtomicXBattleStoreClass -> LiveBattleStore(liveId)
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl(liveId)
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl(liveId)
                                    AtomicXGiftStoreClass -> GiftStoreImpl(liveId)
                                    AtomicXLikeStoreClass -> LikeStoreImpl(liveId)
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl(liveId)
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl(liveId)
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        }
        (listener as? LiveListener)?.onLiveActivated(liveId)

        // Third block. It resolves the CoHostStore entry, building CoHostStoreImpl(liveId) on a
        // miss, and notifies it after the CoGuestStore store.
        listener = when (CoHostStore::class.java.name) {
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (CoHostStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (CoHostStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (CoHostStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[liveId]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent(liveId, newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            // The key is CoHostStore's name, equal to AtomicXCoHostStoreClass, so
                            // the inner when below always takes the CoHostStoreImpl arm.
                            val liveTypeStore = CoHostStore::class.java
                            val key = liveTypeStore.getName()
                            val existingTypeStore = storesForLive.get(key)
                            if (existingTypeStore != null) {
                                existingTypeStore as CoHostStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl(liveId)
                                    AtomicXBattleStoreClass -> LiveBattleStore(liveId)
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl(liveId)
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl(liveId)
                                    AtomicXGiftStoreClass -> GiftStoreImpl(liveId)
                                    AtomicXLikeStoreClass -> LikeStoreImpl(liveId)
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl(liveId)
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl(liveId)
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        }
        (listener as? LiveListener)?.onLiveActivated(liveId)

        // Fourth block. It resolves the LiveSeatStore entry, building LiveSeatStoreImpl(liveId) on
        // a miss. Seat stores are activated before barrage, gift, like and audience stores.
        listener = when (LiveSeatStore::class.java.name) {
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (LiveSeatStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (LiveSeatStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (LiveSeatStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[liveId]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent(liveId, newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            val liveTypeStore = LiveSeatStore::class.java
                            val key = liveTypeStore.getName()
                            val existingTypeStore = storesForLive.get(key)
                            // A LiveSeatStore fetched earlier through getStore is found here and
                            // reused, so its onLiveActivated call is the first lifecycle
                            // notification it receives from this class.
                            if (existingTypeStore != null) {
                                existingTypeStore as LiveSeatStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl(liveId)
                                    AtomicXBattleStoreClass -> LiveBattleStore(liveId)
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl(liveId)
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl(liveId)
                                    AtomicXGiftStoreClass -> GiftStoreImpl(liveId)
                                    AtomicXLikeStoreClass -> LikeStoreImpl(liveId)
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl(liveId)
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl(liveId)
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        }
        (listener as? LiveListener)?.onLiveActivated(liveId)

        // Fifth block. It resolves the BarrageStore entry, building BarrageStoreImpl(liveId) on a
        // miss. If its constructor throws, the four stores before it stay in the map without
        // rollback and the last three are never created or notified.
        listener = when (BarrageStore::class.java.name) {
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (BarrageStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (BarrageStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (BarrageStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[liveId]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent(liveId, newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            val liveTypeStore = BarrageStore::class.java
                            val key = liveTypeStore.getName()
                            val existingTypeStore = storesForLive.get(key)
                            if (existingTypeStore != null) {
                                existingTypeStore as BarrageStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl(liveId)
                                    AtomicXBattleStoreClass -> LiveBattleStore(liveId)
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl(liveId)
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl(liveId)
                                    AtomicXGiftStoreClass -> GiftStoreImpl(liveId)
                                    AtomicXLikeStoreClass -> LikeStoreImpl(liveId)
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl(liveId)
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl(liveId)
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        }
        (listener as? LiveListener)?.onLiveActivated(liveId)

        // Sixth block. It resolves the GiftStore entry, building GiftStoreImpl(liveId) on a miss,
        // and notifies it when it implements LiveListener.
        listener = when (GiftStore::class.java.name) {
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (GiftStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (GiftStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (GiftStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[liveId]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent(liveId, newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            val liveTypeStore = GiftStore::class.java
                            val key = liveTypeStore.getName()
                            val existingTypeStore = storesForLive.get(key)
                            if (existingTypeStore != null) {
                                // If the existing GiftStore object does not implement
                                // LiveListener, the safe cast after this expression yields null
                                // and the block ends without a call.
                                existingTypeStore as GiftStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl(liveId)
                                    AtomicXBattleStoreClass -> LiveBattleStore(liveId)
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl(liveId)
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl(liveId)
                                    AtomicXGiftStoreClass -> GiftStoreImpl(liveId)
                                    AtomicXLikeStoreClass -> LikeStoreImpl(liveId)
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl(liveId)
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl(liveId)
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        }
        (listener as? LiveListener)?.onLiveActivated(liveId)

        // Seventh block. It resolves the LikeStore entry, building LikeStoreImpl(liveId) on a
        // miss.
        listener = when (LikeStore::class.java.name) {
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (LikeStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (LikeStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (LikeStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[liveId]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent(liveId, newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            val liveTypeStore = LikeStore::class.java
                            val key = liveTypeStore.getName()
                            val existingTypeStore = storesForLive.get(key)
                            if (existingTypeStore != null) {
                                existingTypeStore as LikeStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl(liveId)
                                    AtomicXBattleStoreClass -> LiveBattleStore(liveId)
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl(liveId)
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl(liveId)
                                    AtomicXGiftStoreClass -> GiftStoreImpl(liveId)
                                    AtomicXLikeStoreClass -> LikeStoreImpl(liveId)
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl(liveId)
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl(liveId)
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        }
        (listener as? LiveListener)?.onLiveActivated(liveId)

        // Last block. It resolves the LiveAudienceStore entry, building
        // LiveAudienceStoreImpl(liveId) on a miss. Its onLiveActivated is the final call before
        // activateStores returns.
        listener = when (LiveAudienceStore::class.java.name) {
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (LiveAudienceStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (LiveAudienceStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (LiveAudienceStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[liveId]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent(liveId, newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            // The key is LiveAudienceStore's name, equal to
                            // AtomicXLiveAudienceStoreClass, which selects the
                            // LiveAudienceStoreImpl arm below.
                            val liveTypeStore = LiveAudienceStore::class.java
                            val key = liveTypeStore.getName()
                            val existingTypeStore = storesForLive.get(key)
                            if (existingTypeStore != null) {
                                existingTypeStore as LiveAudienceStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl(liveId)
                                    AtomicXBattleStoreClass -> LiveBattleStore(liveId)
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl(liveId)
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl(liveId)
                                    AtomicXGiftStoreClass -> GiftStoreImpl(liveId)
                                    AtomicXLikeStoreClass -> LikeStoreImpl(liveId)
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl(liveId)
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl(liveId)
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        }
        (listener as? LiveListener)?.onLiveActivated(liveId)

    }

    /**
     * Removes the id's whole inner map in one ConcurrentHashMap.remove, so a concurrent lookup
     * either sees the old map or starts a new one. It then notifies each removed store and resets
     * the three shared stores. The resets run even when liveId had no entry, so releaseStores on
     * an unknown id still resets beauty, audio-effect and device state.
     */
    fun releaseStores(liveId: String) {
        // remove returns null when liveId has no entry, and the nullable cast keeps that null for
        // the check below.
        val stores = storesByLive.remove(liveId) as MutableMap<String, Any>?
        if (stores != null) {
            // Each value is cast to LiveListener without a safe call, so a stored object that is
            // not one throws ClassCastException. That ends the loop and skips the resets below,
            // while stores handled earlier in the loop have already had onLiveEnded.
            // ConcurrentHashMap iteration order is unspecified, so stores are not notified in the
            // order activateStores used.
            for ((_, store) in stores) {
                (store as LiveListener).onLiveEnded(liveId)
            }
        }

        (when (BaseBeautyStore::class.java.name) {
            // BaseBeautyStore's name equals AtomicXBeautyStoreClass, so this expression evaluates
            // to BeautyStoreImpl.shared. The cast after the expression requires that instance to be a
            // BaseBeautyStore.
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (BaseBeautyStore::class.java.name) {
                // This arm matches and resets the shared beauty instance first.
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (BaseBeautyStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (BaseBeautyStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            // The per-live fallback in this block and in the two blocks below is
                            // never reached, because each name checked matches one of the shared
                            // arms first. releaseStores therefore never writes entries back into
                            // storesByLive.
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[""]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent("", newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            val liveTypeStore = BaseBeautyStore::class.java
                            val key = liveTypeStore.getName()
                            val existingTypeStore = storesForLive.get(key)
                            if (existingTypeStore != null) {
                                existingTypeStore as BaseBeautyStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl("")
                                    AtomicXBattleStoreClass -> LiveBattleStore("")
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl("")
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl("")
                                    AtomicXGiftStoreClass -> GiftStoreImpl("")
                                    AtomicXLikeStoreClass -> LikeStoreImpl("")
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl("")
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl("")
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        } as BaseBeautyStore).reset()

        (when (AudioEffectStore::class.java.name) {
            // AudioEffectStore's name equals AtomicXAudioEffectStoreClass, so the first arm yields
            // AudioEffectStoreImpl.shared. The cast after the expression requires it to be an
            // AudioEffectStore before reset() is called on it.
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (AudioEffectStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (AudioEffectStore::class.java.name) {
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (AudioEffectStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[""]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent("", newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            val liveTypeStore = AudioEffectStore::class.java
                            val key = liveTypeStore.getName()
                            val existingTypeStore = storesForLive.get(key)
                            if (existingTypeStore != null) {
                                existingTypeStore as AudioEffectStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl("")
                                    AtomicXBattleStoreClass -> LiveBattleStore("")
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl("")
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl("")
                                    AtomicXGiftStoreClass -> GiftStoreImpl("")
                                    AtomicXLikeStoreClass -> LikeStoreImpl("")
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl("")
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl("")
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        } as AudioEffectStore).reset()

        (when (DeviceStore::class.java.name) {
            AtomicXAudioEffectStoreClass -> AudioEffectStoreImpl.shared
            else -> when (DeviceStore::class.java.name) {
                AtomicXBeautyStoreClass -> BeautyStoreImpl.shared
                else -> when (DeviceStore::class.java.name) {
                    // DeviceStore's name equals AtomicXDeviceStoreClass, so DeviceStoreImpl.shared
                    // is reset last. The order is beauty, audio effect, then device, and an
                    // exception from one reset skips the ones after it.
                    AtomicXDeviceStoreClass -> DeviceStoreImpl.shared
                    else -> when (DeviceStore::class.java.name) {
                        AtomicXLiveListStoreClass -> LiveListStoreImpl.shared
                        else -> {
                            val liveStores = storesByLive
                            val existingRoomStores = liveStores[""]

                            val storesForLive =
                                if (existingRoomStores != null) {
                                    existingRoomStores as MutableMap<String, Any>
                                } else {
                                    val newStores = ConcurrentHashMap<String, Any>()
                                    val previous = liveStores.putIfAbsent("", newStores)
                                    (previous ?: newStores) as MutableMap<String, Any>
                                }

                            val liveTypeStore = DeviceStore::class.java
                            val key = liveTypeStore.getName()
                            val existingTypeStore = storesForLive.get(key)
                            if (existingTypeStore != null) {
                                existingTypeStore as DeviceStore
                            } else {
                                when (liveTypeStore.name) {
                                    AtomicXBarrageStoreClass -> BarrageStoreImpl("")
                                    AtomicXBattleStoreClass -> LiveBattleStore("")
                                    AtomicXCoGuestStoreClass -> CoGuestStoreImpl("")
                                    AtomicXCoHostStoreClass -> CoHostStoreImpl("")
                                    AtomicXGiftStoreClass -> GiftStoreImpl("")
                                    AtomicXLikeStoreClass -> LikeStoreImpl("")
                                    AtomicXLiveAudienceStoreClass -> LiveAudienceStoreImpl("")
                                    AtomicXLiveSeatStoreClass -> LiveSeatStoreImpl("")
                                    else -> throw Exception("type is not supported")
                                }.also { newStore ->
                                    storesForLive[key] = newStore
                                }
                            }
                        }
                    }
                }
            }
        } as DeviceStore).reset()
    }

    /**
     * Holds the lazily built shared registry and the interface names that every lookup compares
     * against.
     */
    companion object {
        /**
         * Uses lazy's default synchronized mode, so concurrent first accesses build a single
         * AppScopes and run the login restart in init once. If the constructor throws, the next
         * access tries again.
         */
        val instance: AppScopes by lazy { AppScopes() }

        /**
         * Each constant must equal Class.getName() of its interface exactly, because lookups
         * compare plain strings. If a constant and its interface name drift apart, that type falls
         * through to the unsupported branch and throws, and a shared type would no longer reach
         * its shared arm.
         */
        private const val AtomicXAudioEffectStoreClass = "io.trtc.tuikit.atomicxcore.api.AudioEffectStore"

        /**
         * This constant and the BattleStore, CoGuestStore, CoHostStore, GiftStore, LikeStore,
         * LiveAudienceStore and LiveSeatStore constants name the eight per-live types. These eight
         * are the only names that can be stored in the registry.
         */
        private const val AtomicXBarrageStoreClass = "io.trtc.tuikit.atomicxcore.api.BarrageStore"

        private const val AtomicXBattleStoreClass = "io.trtc.tuikit.atomicxcore.api.BattleStore"

        /**
         * Names BaseBeautyStore, so getStore<BaseBeautyStore> and the first reset in releaseStores
         * both resolve to BeautyStoreImpl.shared.
         */
        private const val AtomicXBeautyStoreClass = "io.trtc.tuikit.atomicxcore.api.BaseBeautyStore"

        private const val AtomicXCoGuestStoreClass = "io.trtc.tuikit.atomicxcore.api.CoGuestStore"

        private const val AtomicXCoHostStoreClass = "io.trtc.tuikit.atomicxcore.api.CoHostStore"

        /**
         * The device constant is one of the four shared names, so DeviceStore lookups ignore the
         * live id and always return DeviceStoreImpl.shared.
         */
        private const val AtomicXDeviceStoreClass = "io.trtc.tuikit.atomicxcore.api.DeviceStore"

        private const val AtomicXGiftStoreClass = "io.trtc.tuikit.atomicxcore.api.GiftStore"

        private const val AtomicXLikeStoreClass = "io.trtc.tuikit.atomicxcore.api.LikeStore"

        private const val AtomicXLiveAudienceStoreClass = "io.trtc.tuikit.atomicxcore.api.LiveAudienceStore"

        /**
         * LiveListStore is not imported in this file, but a lookup with this name returns
         * LiveListStoreImpl.shared without touching the registry.
         */
        private const val AtomicXLiveListStoreClass = "io.trtc.tuikit.atomicxcore.api.LiveListStore"

        private const val AtomicXLiveSeatStoreClass = "io.trtc.tuikit.atomicxcore.api.LiveSeatStore"
    }
}
