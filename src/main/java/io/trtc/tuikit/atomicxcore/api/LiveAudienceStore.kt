/*
 * Declares per-live-room audience operations: reading audience state, fetching the list,
 * registering listeners, muting, granting or revoking administrator, and kicking users. Results
 * are reported through an optional CompletionHandler. Instances come from create, which asks a
 * shared registry for the store keyed by this class name and the live id.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.AppScopes

abstract class LiveAudienceStore {
    abstract val liveAudienceState: LiveAudienceState
    abstract fun fetchAudienceList(callback: CompletionHandler?)
    abstract fun addLiveAudienceListener(listener: LiveAudienceListener)
    abstract fun removeLiveAudienceListener(listener: LiveAudienceListener)
    abstract fun disableSendMessage(userId: String?, isDisable: Boolean, callback: CompletionHandler?)
    abstract fun setAdministrator(userId: String?, callback: CompletionHandler?)
    abstract fun revokeAdministrator(userId: String?, callback: CompletionHandler?)
    abstract fun kickUserOutOfRoom(userId: String?, callback: CompletionHandler?)

    companion object {
        @JvmStatic
        fun create(liveId: String): LiveAudienceStore {
            // The cast throws ClassCastException if the registry returns a different type for this
            // key.
            return AppScopes.instance.getStore(
                LiveAudienceStore::class.java.name, liveId
            ) as LiveAudienceStore
        }
    }
}
