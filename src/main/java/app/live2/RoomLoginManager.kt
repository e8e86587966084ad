package app.live2

import app.live.LoginStatusObserver
import app.util.Logger
import kotlinx.coroutines.Job

class RoomLoginManager private constructor() {
    val logger = Logger("RoomEngineLogin")

    var loginStore: LoginParam? = null
    var loginJob: Job? = null

    /** Follows the shared login status into the given store until the calling coroutine is cancelled. */
    suspend fun observeLoginState(loginStore: LoginStoreImpl) = LoginStatusObserver(this, loginStore).execute()

    companion object {
        /**
         * The single shared instance; the private constructor prevents creating others.
         */
        val instance = RoomLoginManager()
    }
}
