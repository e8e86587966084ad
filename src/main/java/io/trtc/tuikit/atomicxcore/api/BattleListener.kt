/*
 * Receives battle callbacks: start and end carry a BattleInfo, join and exit carry a battle ID and
 * user, and each request event carries the battle ID with inviter and invitee.
 */
package io.trtc.tuikit.atomicxcore.api

/**
 * Every callback has an empty default body, so subclasses override only the events they handle.
 */
abstract class BattleListener {

    open fun onBattleStarted(battleInfo: BattleInfo, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) {}

    open fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) {}

    open fun onUserJoinBattle(battleId: String, battleUser: SeatUserInfo) {}

    open fun onUserExitBattle(battleId: String, battleUser: SeatUserInfo) {}

    open fun onBattleRequestReceived(battleId: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    open fun onBattleRequestCancelled(battleId: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    open fun onBattleRequestTimeout(battleId: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    open fun onBattleRequestAccept(battleId: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    open fun onBattleRequestReject(battleId: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}
}
