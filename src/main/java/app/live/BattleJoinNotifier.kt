/*
 * Forwards a join-battle event to a BattleListener, passing the stored battle id and the engine's
 * battle user converted into a SeatUserInfo.
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.BattleListener
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.Role
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

internal class BattleJoinNotifier(
    private val battleId: String,
    private val battleUser: TUILiveBattleManager.BattleUser?
) : Function1<BattleListener, Unit> {
    override fun invoke(impl: BattleListener) {
        impl.onUserJoinBattle(
            battleId = this.battleId,
            battleUser = battleUser?.let { user ->
                SeatUserInfo(
                    userId = user.userId,
                    name = user.userName,
                    avatarURL = user.avatarUrl,
                    role = Role.GENERAL_USER,
                    liveId = user.roomId,
                    microphoneStatus = DeviceStatus.OFF,
                    allowOpenMicrophone = true,
                    cameraStatus = DeviceStatus.OFF,
                    allowOpenCamera = true
                )
            } ?: SeatUserInfo()
        )
    }
}
