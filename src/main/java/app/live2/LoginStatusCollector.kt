/*
 * Drives room engine login and logout from a stream of LoginStatus values. On LOGINED it compares
 * the manager's stored credentials with those in the login config and calls TUIRoomEngine.login
 * only when nothing is stored or they differ; on UNLOGIN it calls logout only when a stored record
 * exists. Each call's outcome is routed through CompletionCallbackAdapter to success and failure
 * actions built around the manager.
 */
package app.live2

import app.live.LoginFailureAction
import app.live.LoginSuccessAction
import app.live.LogoutFailureAction
import app.live.LogoutSuccessAction
import app.util.CompletionCallbackAdapter
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.LoginStatus
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStatusCollector(
    private val owner: RoomLoginManager,
    private val config: LoginStoreImpl
) : FlowCollector<LoginStatus> {
    override suspend fun emit(value: LoginStatus) {
        owner.logger.log(0, "startAutoLogin status: $value")

        when (value) {
            LoginStatus.LOGINED -> {
                val loginStore =
                    owner.loginStore

                // Credentials are read once from config so the same values go to both the login
                // call and LoginSuccessAction.
                val sdkAppID = config.sdkAppID
                val userId = config.userId
                val userSig = config.userSig
                val context = config.context

                // Login proceeds when nothing is stored or any of sdkAppId, userId or userSig
                // differ; e.g. identical values return early, while a changed userSig alone
                // triggers a fresh login.
                val wasLogout = loginStore == null ||
                        loginStore.sdkAppId != config.sdkAppID ||
                        loginStore.userId != config.userId ||
                        loginStore.userSig != config.userSig

                if (!wasLogout) return

                val next = owner
                next.logger.log(0, "Login room engine")
                TUIRoomEngine.login(
                    context, sdkAppID, userId, userSig,
                    CompletionCallbackAdapter(
                        success = LoginSuccessAction(
                            owner,
                            sdkAppID, userId, userSig, context
                        ),
                        error = LoginFailureAction(owner)
                    )
                )
            }

            LoginStatus.UNLOGIN -> {
                val loginStore =
                    owner.loginStore

                // With no stored record there is nothing to log out of, so an UNLOGIN emission is
                // ignored.
                if (loginStore != null) {
                    val next = owner
                    next.logger.log(0, "Logout room engine")
                    TUIRoomEngine.logout(
                        CompletionCallbackAdapter(
                            success = LogoutSuccessAction(
                                owner
                            ),
                            error = LogoutFailureAction(owner)
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
