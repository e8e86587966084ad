package io.trtc.tuikit.atomicxcore.api

import app.live2.C2CSettingStoreImpl

/**
 * C2C Setting Store
 *
 * Manages settings and operations for 1-on-1 chat, including user info, remarks, and friend operations.
 *
 * ## Features
 *
 * - **User Info**: Get nickname, avatar, signature
 * - **Friend Operations**: Set remark, delete friend
 * - **Blacklist**: Add to or remove from blacklist
 *
 * ## Usage Example
 *
 * ```
 * val store = C2CSettingStore.create("user123")
 * store.getC2cSettingState().nickname.collect { nickname -> /* ... */ }
 * store.setUserRemark("New Remark")
 * ```
 */
public abstract class C2CSettingStore(public open val userID: String) {
    /**
     * fetchUserInfo and checkBlacklistStatus fill this state; the handlers carry no data.
     */
    public abstract fun getC2cSettingState(): C2CSettingState

    /**
     * Fetch user info
     *
     * Read data from C2CSettingState.
     *
     * @param handler completion callback
     */
    public abstract fun fetchUserInfo(handler: CompletionHandler? = null)

    /**
     * Set user remark
     *
     * @param remark User remark
     * @param handler completion callback
     */
    public abstract fun setUserRemark(remark: String, handler: CompletionHandler? = null)

    /**
     * Delete friend
     *
     * @param handler completion callback
     */
    public abstract fun deleteFriend(handler: CompletionHandler? = null)

    /**
     * Check blacklist status
     *
     * @param handler completion callback
     */
    public abstract fun checkBlacklistStatus(handler: CompletionHandler? = null)
    public abstract fun addToBlacklist(handler: CompletionHandler? = null)
    public abstract fun removeFromBlacklist(handler: CompletionHandler? = null)

    public companion object {
        @JvmStatic
        public fun create(userID: String): C2CSettingStore = C2CSettingStoreImpl(userID)
    }
}
