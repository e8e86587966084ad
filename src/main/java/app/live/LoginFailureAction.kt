package app.live

import app.live2.RoomLoginManager
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

/**
 * Callback that logs room engine login failure.
 *
 * @param engineHolder reference to the room engine manager
 */
internal class LoginFailureAction(
    private val engineHolder: RoomLoginManager
) : (TUICommonDefine.Error, String) -> Unit {
    override fun invoke(code: TUICommonDefine.Error, msg: String) {
        val logger = engineHolder.logger
        // Logs only; the failure is neither stored nor retried, and nothing else is told.
        logger.error("Login room engine failed [" + code + "]: " + msg)
    }
}
