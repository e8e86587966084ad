/*
 * Declares the like feature for one live session: sending likes, registering LikeListener
 * callbacks and exposing likeState. The companion's create resolves the store through a cache held
 * by AppScopes.instance, keyed first by live ID and then by store class name. As a result, every
 * caller asking for the same live ID shares one instance.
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
import kotlin.jvm.JvmStatic

/**
 * Like Store (Kotlin)
 * 点赞/喜欢 Store（Kotlin）
 */
abstract class LikeStore {
    abstract val likeState: LikeState

    /**
     * count is 1 unless a value is passed, but completion has no default and must always be
     * supplied, even as null.
     */
    abstract fun sendLike(count: Int = 1, completion: CompletionHandler?)
    abstract fun addLikeListener(listener: LikeListener?)
    abstract fun removeLikeListener(listener: LikeListener?)

    companion object {
        /**
         * Get or create the LikeStore instance of a live session
         * @param liveId Live session ID
         */
        @JvmStatic
        fun create(liveId: String): LikeStore {
            val factory = AppScopes.instance
            val name = LikeStore::class.java.name
            // Global stores are singletons, not bound to a live session
            when (name) {
                AudioEffectStore::class.java.name -> return AudioEffectStoreImpl.shared as LikeStore
                BaseBeautyStore::class.java.name -> return BeautyStoreImpl.shared as LikeStore
                DeviceStore::class.java.name -> return DeviceStoreImpl.shared as LikeStore
                LiveListStore::class.java.name -> return LiveListStoreImpl.shared as LikeStore
            }
            // Per-live stores are cached by live ID and store type
            val liveStores = factory.stores.getOrPut(liveId) { ConcurrentHashMap() }
            // Worked example: the first create("room1") makes an inner map for room1 and stores
            // LikeStoreImpl("room1") under LikeStore's class name. A second create("room1") finds
            // that entry and returns the same object, while create("room2") builds a separate one.
            return liveStores.getOrPut(name) {
                when (name) {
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
            } as LikeStore
        }
    }
}
