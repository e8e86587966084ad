/*
 * Relays battle events from the engine's battle manager to the deprecated core-view battle
 * observers. Each override passes a lambda to the notifier's forEachBattleObserver. That lambda
 * calls a private companion helper, which forwards the event to the observer it is given and does
 * nothing when that observer is null. Start, end, join, exit and score events keep their engine
 * arguments, except that the end reason is dropped. The five request events reduce the engine's
 * battle info to its battleId. The bridge holds no state besides the notifier, so events reach
 * observers in the order the engine delivers them.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDefine

/**
 * Wires [TUILiveBattleManager.Observer] into [LiveCoreViewDeprecatedObserver] lambdas.
 */
class BattleObserverBridge(
    private val notifier: LiveCoreViewDeprecatedObserver
) : TUILiveBattleManager.Observer() {

    /**
     * The engine hands a non-null BattleInfo here, and the same object goes on to every observer
     * the notifier yields.
     */
    override fun onBattleStarted(battleInfo: TUILiveBattleManager.BattleInfo) {
        notifier.forEachBattleObserver { o -> dispatchBattleStarted(o, battleInfo) }
    }

    /**
     * The stopped reason is not passed on, because the observer's onBattleEnded takes only the
     * battle info, which may be null.
     */
    override fun onBattleEnded(battleInfo: TUILiveBattleManager.BattleInfo?, reason: TUILiveBattleManager.BattleStoppedReason?) {
        notifier.forEachBattleObserver { o -> dispatchBattleEnded(o, battleInfo) }
    }

    /**
     * Join and exit pass battleId and user through unchanged, nulls included, so observers must
     * cope with either being null.
     */
    override fun onUserExitBattle(battleId: String?, user: TUILiveBattleManager.BattleUser?) {
        notifier.forEachBattleObserver { o -> dispatchUserExitBattle(battleId, user, o) }
    }

    override fun onUserJoinBattle(battleId: String?, user: TUILiveBattleManager.BattleUser?) {
        notifier.forEachBattleObserver { o -> dispatchUserJoinBattle(battleId, user, o) }
    }

    /**
     * The score list is handed over as received, null included, with no filtering or reordering in
     * this bridge.
     */
    override fun onBattleScoreChanged(battleId: String?, scoreList: List<TUILiveBattleManager.BattleUser>?) {
        notifier.forEachBattleObserver { o -> dispatchBattleScoreChanged(battleId, scoreList, o) }
    }

    /**
     * All five request callbacks share one shape: a non-null BattleInfo plus nullable inviter and
     * invitee. Only battleInfo.battleId, not the full info, reaches the observer.
     */
    override fun onBattleRequestAccept(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?,
    ) {
        notifier.forEachBattleObserver { o -> dispatchBattleRequestAccept(battleInfo, inviter, invitee, o) }
    }

    override fun onBattleRequestReceived(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?,
    ) {
        notifier.forEachBattleObserver { o -> dispatchBattleRequestReceived(battleInfo, inviter, invitee, o) }
    }

    override fun onBattleRequestCancelled(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?,
    ) {
        notifier.forEachBattleObserver { o -> dispatchBattleRequestCancelled(battleInfo, inviter, invitee, o) }
    }

    override fun onBattleRequestReject(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?,
    ) {
        notifier.forEachBattleObserver { o -> dispatchBattleRequestReject(battleInfo, inviter, invitee, o) }
    }

    override fun onBattleRequestTimeout(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?,
    ) {
        notifier.forEachBattleObserver { o -> dispatchBattleRequestTimeout(battleInfo, inviter, invitee, o) }
    }

    /**
     * The helpers sit in the companion, so they capture no bridge instance. Each is a single
     * null-safe call, and a null observer simply skips the event for that slot without any error.
     */
    companion object {
        /**
         * These first two helpers take the observer as their first parameter, while the rest take
         * it last. Match that order when adding or editing a helper.
         */
        private fun dispatchBattleStarted(
            o: LiveCoreViewDefine.BattleObserver?,
            info: TUILiveBattleManager.BattleInfo,
        ) {
            o?.onBattleStarted(info)
        }

        private fun dispatchBattleEnded(
            o: LiveCoreViewDefine.BattleObserver?,
            info: TUILiveBattleManager.BattleInfo?,
        ) {
            o?.onBattleEnded(info)
        }

        private fun dispatchUserExitBattle(
            battleId: String?,
            user: TUILiveBattleManager.BattleUser?,
            o: LiveCoreViewDefine.BattleObserver?,
        ) {
            o?.onUserExitBattle(battleId, user)
        }

        private fun dispatchUserJoinBattle(
            battleId: String?,
            user: TUILiveBattleManager.BattleUser?,
            o: LiveCoreViewDefine.BattleObserver?,
        ) {
            o?.onUserJoinBattle(battleId, user)
        }

        private fun dispatchBattleScoreChanged(
            battleId: String?,
            scoreList: List<TUILiveBattleManager.BattleUser>?,
            o: LiveCoreViewDefine.BattleObserver?,
        ) {
            o?.onBattleScoreChanged(battleId, scoreList)
        }

        private fun dispatchBattleRequestAccept(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            o: LiveCoreViewDefine.BattleObserver?,
        ) {
            // battleInfo is non-null, so battleId is read directly. The nullability of battleId
            // itself comes from the engine type, not from a check here.
            o?.onBattleRequestAccept(battleInfo.battleId, inviter, invitee)
        }

        private fun dispatchBattleRequestReceived(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            o: LiveCoreViewDefine.BattleObserver?,
        ) {
            o?.onBattleRequestReceived(battleInfo.battleId, inviter, invitee)
        }

        private fun dispatchBattleRequestCancelled(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            o: LiveCoreViewDefine.BattleObserver?,
        ) {
            o?.onBattleRequestCancelled(battleInfo.battleId, inviter, invitee)
        }

        private fun dispatchBattleRequestReject(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            o: LiveCoreViewDefine.BattleObserver?,
        ) {
            o?.onBattleRequestReject(battleInfo.battleId, inviter, invitee)
        }

        private fun dispatchBattleRequestTimeout(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            o: LiveCoreViewDefine.BattleObserver?,
        ) {
            o?.onBattleRequestTimeout(battleInfo.battleId, inviter, invitee)
        }
    }
}
