package io.trtc.tuikit.atomicxcore.api

import android.content.Context

import app.live2.LoginStoreImpl

/**
 * Login Store
 *
 * Core store class for the authentication module, access via LoginStore.shared
 * Manages account login, logout, and user information updates
 */
abstract class LoginStore {
    var sdkAppID: Int = 0

    /**
     * shared is built once with the companion, so every caller gets the same LoginStoreImpl
     * instance.
     */
    companion object {
        /**
         * Get the shared Store instance
         */
        @JvmField
        val shared: LoginStore = LoginStoreImpl()
    }

    abstract val loginState: LoginState

    abstract fun login(context: Context, sdkAppId: Int, userId: String, userSig: String, handler: CompletionHandler? = null)
    
    abstract fun logout(handler: CompletionHandler? = null)
    
    abstract fun setSelfInfo(profile: UserProfile, handler: CompletionHandler? = null)
}
