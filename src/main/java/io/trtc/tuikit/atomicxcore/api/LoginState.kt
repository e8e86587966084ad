package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Login state
 *
 * Contains the current login status and user info.
 */
data class LoginState(
    /**
     * user Login/logout status
     */
    val loginStatus: StateFlow<LoginStatus>,

    /**
     * User information
     */
    val loginUserInfo: StateFlow<UserProfile>,
)
