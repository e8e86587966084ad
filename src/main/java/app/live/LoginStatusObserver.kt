/*
 * Collects the shared login store's login status values, handing each one to a collector built
 * from the room login manager and the login store.
 */
package app.live

import app.live2.LoginStatusCollector
import app.live2.LoginStoreImpl
import app.live2.RoomLoginManager
import io.trtc.tuikit.atomicxcore.api.LoginStore

class LoginStatusObserver(
    private val controller: RoomLoginManager,
    private val callbacks: LoginStoreImpl,
) {
    suspend fun execute() {
        LoginStore.shared.loginState.loginStatus.collect(
            LoginStatusCollector(
                owner = controller,
                config = callbacks,
            )
        )
    }
}
