package io.trtc.tuikit.atomicxcore.api

import app.live2.AppScopes

/**
 * Gift store, responsible for gift list, gift sending and receiving.
 */
abstract class GiftStore {

    /**
     * Returns the observable gift state.
     */
    abstract val giftState: GiftState

    /**
     * Sends a gift.
     */
    abstract fun sendGift(liveID: String, giftCount: Int, callback: CompletionHandler?)

    /**
     * Refreshes the usable gift list.
     */
    abstract fun refreshUsableGifts(callback: CompletionHandler?)

    /**
     * Sets the gift language.
     */
    abstract fun setLanguage(language: String)

    /**
     * Adds a gift listener.
     */
    abstract fun addGiftListener(listener: GiftListener?)

    /**
     * Removes a gift listener.
     */
    abstract fun removeGiftListener(listener: GiftListener?)

    companion object {
        /**
         * Creates or retrieves the GiftStore instance of a live room.
         *
         * @param liveId Live room ID
         * @return GiftStore instance
         */
        @JvmStatic
        fun create(liveId: String): GiftStore {
            // The store is not constructed here. AppScopes.instance decides which instance is
            // returned, and whether repeated calls with the same liveId get the same one.
            return AppScopes.instance.getStore(liveId)
        }
    }
}
