/*
 * Holds one battle request that timed out and, when run on a BattleListener, passes it the battle
 * id plus the inviter and invitee, each converted to SeatUserInfo at call time.
 */
package app.live

import app.util.toSeatUserInfo
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.BattleListener

class BattleRequestTimeoutNotifier(
    private val battleInfo: TUILiveBattleManager.BattleInfo,
    private val inviter: TUILiveBattleManager.BattleUser,
    private val invitee: TUILiveBattleManager.BattleUser
) : (BattleListener) -> Unit {

    override fun invoke(listener: BattleListener) {
        // The argument order, inviter before invitee, matches the received and reject notifiers.
        listener.onBattleRequestTimeout(
            battleInfo.battleId, inviter.toSeatUserInfo(),
            invitee.toSeatUserInfo()
        )
    }
}
