/*
 * Holds one received battle request and, when run on a BattleListener, passes it the battle id and
 * both battle users, converted to SeatUserInfo anew on each call.
 */
package app.live

import app.util.toSeatUserInfo
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.BattleListener

class BattleRequestReceivedNotifier(
    private val battleInfo: TUILiveBattleManager.BattleInfo,
    private val inviter: TUILiveBattleManager.BattleUser,
    private val invitee: TUILiveBattleManager.BattleUser
) : (BattleListener) -> Unit {
    
    override fun invoke(observer: BattleListener) {
        // The inviter comes first and the invitee second, matching the order in which the
        // constructor takes them.
        observer.onBattleRequestReceived(battleInfo.battleId, inviter.toSeatUserInfo(),
            invitee.toSeatUserInfo());
    }
}
