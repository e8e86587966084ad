/*
 * Keeps battle state in step with engine events. Battle start seeds the participant list, end
 * resets it, and join and exit edit it. Score updates replace a userId-to-score map. Request
 * lifecycle events (received, cancelled, accepted, rejected, timed out) change no state and only
 * dispatch a notifier.
 */
package app.live2

import app.live.BattleAcceptNotifier
import app.live.BattleCancelNotifier
import app.live.BattleEndedNotifier
import app.live.BattleJoinNotifier
import app.live.BattleRequestReceivedNotifier
import app.live.BattleRequestRejectNotifier
import app.live.BattleRequestTimeoutNotifier
import app.live.BattleStartedNotifier
import app.live.UserExitBattleNotifier
import app.util.toBattleInfo
import app.util.toSeatUserInfo
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.BattleInfo

/**
 * Mirrors battle manager events into the LiveBattleStore flows. State flows are set before
 * listeners are notified, so listeners read the new state.
 */
class BattleObserver(private val store: LiveBattleStore) : TUILiveBattleManager.Observer() {

    override fun onBattleStarted(battleInfo: TUILiveBattleManager.BattleInfo) {
        val inviterUser = battleInfo.inviter.toSeatUserInfo()
        val invitedUsers = battleInfo.inviteeList.map { it.toSeatUserInfo() }
        // Inviter goes first, so battleUsersFlow lists the inviter and then invitees in
        // inviteeList order.
        val battleUsers = listOf(inviterUser) + invitedUsers
        store.battleUsersFlow.value = battleUsers
        store.battleInfoFlow.value = battleInfo.toBattleInfo()
        // The notifier gets its own ArrayList copy of the invitees, separate from the list stored
        // in the flow.
        store.listeners.dispatch(
            BattleStartedNotifier(this.store, inviterUser, ArrayList(invitedUsers))
        )
    }

    override fun onBattleEnded(
        battleInfo: TUILiveBattleManager.BattleInfo,
        reason: TUILiveBattleManager.BattleStoppedReason?
    ) {
        // State resets to an empty list and a default BattleInfo, while the notifier still
        // receives the engine's ended battleInfo.
        store.battleUsersFlow.value = emptyList()
        store.battleInfoFlow.value = BattleInfo()
        store.listeners.dispatch(BattleEndedNotifier(battleInfo))
    }

    override fun onUserJoinBattle(battleId: String, battleUser: TUILiveBattleManager.BattleUser) {
        // List plus element builds a new list that is assigned back, so the StateFlow emits; there
        // is no duplicate check, so a repeated join adds the user twice.
        store.battleUsersFlow.value += battleUser.toSeatUserInfo()
        store.listeners.dispatch(BattleJoinNotifier(battleId, battleUser))
    }

    override fun onUserExitBattle(battleId: String, battleUser: TUILiveBattleManager.BattleUser) {
        // Removes every entry with this userId, and the score map below also drops that user's
        // score.
        store.battleUsersFlow.value = store.battleUsersFlow.value.filter {
            it.userId != battleUser.userId
        }
        store.invitedUsersFlow.value = store.invitedUsersFlow.value.filterKeys {
            it != battleUser.userId
        }
        store.listeners.dispatch(UserExitBattleNotifier(battleId, battleUser))
    }

    /**
     * Dispatches nothing; the map is replaced wholesale, a null list clears it, and with duplicate
     * userIds the last score wins.
     */
    override fun onBattleScoreChanged(battleId: String?, battleUserList: MutableList<TUILiveBattleManager.BattleUser>?) {
        if (battleUserList == null) {
            store.invitedUsersFlow.value = emptyMap()
        } else {
            store.invitedUsersFlow.value = battleUserList.associate {
                it.userId to it.score
            }
        }
    }

    /**
     * Request events leave battle flows untouched and only inform listeners.
     */
    override fun onBattleRequestReceived(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser,
        invitee: TUILiveBattleManager.BattleUser
    ) {
        store.listeners.dispatch(BattleRequestReceivedNotifier(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestCancelled(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser,
        invitee: TUILiveBattleManager.BattleUser
    ) {
        store.listeners.dispatch(BattleCancelNotifier(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestAccept(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser,
        invitee: TUILiveBattleManager.BattleUser
    ) {
        store.listeners.dispatch(BattleAcceptNotifier(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestReject(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser,
        invitee: TUILiveBattleManager.BattleUser
    ) {
        store.listeners.dispatch(BattleRequestRejectNotifier(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestTimeout(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser,
        invitee: TUILiveBattleManager.BattleUser
    ) {
        store.listeners.dispatch(BattleRequestTimeoutNotifier(battleInfo, inviter, invitee))
    }
}
