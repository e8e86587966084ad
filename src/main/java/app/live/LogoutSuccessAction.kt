package app.live

import app.live2.RoomLoginManager

/**
 * Callback that logs room engine logout success.
 *
 * @param engineHolder reference to the room engine manager
 */
internal class LogoutSuccessAction(
    private val engineHolder: RoomLoginManager
) : () -> Unit {
    /**
     * Logs only; no stored login state is cleared here.
     */
    override fun invoke() {
        engineHolder.logger.info("Logout room engine success")
    }
}
