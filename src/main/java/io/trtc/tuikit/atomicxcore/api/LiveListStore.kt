/*
 * Declares the abstract live-list API: listing, creating, joining, leaving and ending lives,
 * editing live info and metadata, registering listeners and resetting. Callers get an instance
 * from shared(), which compares this type's own class name against the store types. Because that
 * name matches LiveListStore, shared() hands back the LiveListStoreImpl singleton. Results come
 * back through nullable completion handlers, and state is read through liveState.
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

abstract class LiveListStore {
    abstract val liveState: LiveListState

    companion object {
        @JvmStatic
        fun shared(): LiveListStore {
            val storeManager = AppScopes.instance
            // Global stores are singletons; the rest are cached per live id.
            if (LiveListStore::class.java.name == AudioEffectStore::class.java.name) {
                return AudioEffectStoreImpl.shared as LiveListStore
            }
            if (LiveListStore::class.java.name == BaseBeautyStore::class.java.name) {
                return BeautyStoreImpl.shared as LiveListStore
            }
            if (LiveListStore::class.java.name == DeviceStore::class.java.name) {
                return DeviceStoreImpl.shared as LiveListStore
            }
            // A class name always equals itself, so every call takes this branch and returns
            // LiveListStoreImpl.shared, with no cast.
            if (LiveListStore::class.java.name == LiveListStore::class.java.name) {
                return LiveListStoreImpl.shared
            }
            val liveStores = storeManager.stores.getOrPut("") { ConcurrentHashMap() }
            return liveStores.getOrPut(LiveListStore::class.java.name) {
                when (LiveListStore::class.java.name) {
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
            } as LiveListStore
        }
    }

    /**
     * leaveLive and endLive use different handler types, and only endLive's is a
     * StopLiveCompletionHandler.
     */
    abstract fun leaveLive(completionHandler: CompletionHandler?)

    abstract fun endLive(completionHandler: StopLiveCompletionHandler?)

    abstract fun addLiveListListener(listener: LiveListListener)

    abstract fun removeLiveListListener(listener: LiveListListener)

    /**
     * cursor may be null, and the method returns nothing, so callers get the outcome only through
     * completionHandler.
     */
    abstract fun fetchLiveList(cursor: String?, count: Int, completionHandler: CompletionHandler?)

    abstract fun createLive(liveInfo: LiveInfo, completionHandler: LiveInfoCompletionHandler?)

    abstract fun joinLive(liveId: String?, completionHandler: LiveInfoCompletionHandler?)

    abstract fun updateLiveInfo(
        liveInfo: LiveInfo,
        modifyFlag: List<LiveInfo.ModifyFlag>,
        completionHandler: CompletionHandler?,
    )

    /**
     * metaData is typed as java.util.HashMap rather than Map, so Kotlin callers must pass a
     * HashMap instance.
     */
    abstract fun updateLiveMetaData(
        metaData: HashMap<String, String>,
        completionHandler: CompletionHandler?,
    )

    abstract fun queryMetaData(
        keys: List<String>,
        completionHandler: MetaDataCompletionHandler?,
    )

    abstract fun reset()
}
