/*
 * Reports an accepted battle request to a listener supplied on invoke, using the stored battle and
 * its two users.
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import app.util.toSeatUserInfo
import io.trtc.tuikit.atomicxcore.api.BattleListener

class BattleAcceptNotifier(
    private val info: TUILiveBattleManager.BattleInfo,
    private val firstUser: TUILiveBattleManager.BattleUser,
    private val secondUser: TUILiveBattleManager.BattleUser,
) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // Both users are converted with toSeatUserInfo and passed in constructor order, first user
        // before second.
        listener.onBattleRequestAccept(info.battleId, firstUser.toSeatUserInfo(), secondUser.toSeatUserInfo())
    }
}
