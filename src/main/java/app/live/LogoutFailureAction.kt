package app.live

import app.live2.RoomLoginManager
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

/**
 * Callback that logs room engine logout failure.
 *
 * @param engineHolder reference to the room engine manager
 */
internal class LogoutFailureAction(
    private val engineHolder: RoomLoginManager
) : (TUICommonDefine.Error, String) -> Unit {
    override fun invoke(code: TUICommonDefine.Error, msg: String) {
        val logger = engineHolder.logger
        // Logs only; nothing is retried and no caller is told beyond this line.
        logger.error("Logout room engine failed [" + code + "]: " + msg)
    }
}
