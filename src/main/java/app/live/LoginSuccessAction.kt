package app.live

import android.content.Context
import app.live2.LoginParam
import app.live2.RoomLoginManager

/**
 * Callback that runs when the room engine login succeeds, storing login parameters.
 *
 * @param engineHolder reference to the room engine manager
 * @param sdkAppId SDK application identifier
 * @param userId user identifier
 * @param userSig user signature
 * @param context application context
 */
internal class LoginSuccessAction(
    private val engineHolder: RoomLoginManager,
    private val sdkAppId: Int,
    private val userId: String,
    private val userSig: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        engineHolder.logger.info("Login room engine success")
        // Credentials and context are recorded only after the engine accepts the login.
        engineHolder.loginStore =
            LoginParam(sdkAppId, userId, userSig, context)
    }
}
