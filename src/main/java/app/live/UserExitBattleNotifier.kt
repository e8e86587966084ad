/*
 * Tells a BattleListener that a user left a battle, building a SeatUserInfo from the battle user's
 * id, name, avatar and room. When no battle user is given, the listener still gets the userId plus
 * an empty SeatUserInfo().
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.BattleListener
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.Role
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

class UserExitBattleNotifier(
    private val userId: String,
    private val user: TUILiveBattleManager.BattleUser?
) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // The first argument is the separate userId parameter, not user's own userId, so the two
        // can differ and userId is still sent when user is null.
        listener.onUserExitBattle(
            userId,
            user?.let {
                // Role, device statuses and permissions are fixed values here, not read from
                // the battle user.
                SeatUserInfo(
                    userId = it.userId,
                    name = it.userName,
                    avatarURL = it.avatarUrl,
                    liveId = it.roomId,
                    role = Role.GENERAL_USER,
                    microphoneStatus = DeviceStatus.OFF,
                    allowOpenMicrophone = true,
                    cameraStatus = DeviceStatus.OFF,
                    allowOpenCamera = true
                )
            } ?: SeatUserInfo()
        )
    }

}
