/*
 * Holds the state containers and listener interfaces of the older live view API. CoreState builds
 * six sub-states, each with its own fresh MutableLiveData fields exposed as read-only LiveData, so
 * readers only observe while writers cast back to MutableLiveData. Starting values act as the
 * empty state: empty strings and collections, a null incoming request, a default UserInfo owner,
 * and false flags except microphone muted and front camera, which start true. Every observer
 * method has an empty default body, so implementers override only the events they need.
 */
package io.trtc.tuikit.atomicxcore.api.deprecated

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

/**
 * Types of the deprecated LiveCoreView API: the LiveData state that CoreStateProvider's collectors
 * fill (each field is a MutableLiveData, which they cast to), and the observers and callbacks that
 * LiveCoreViewDeprecated hands on.
 */
object LiveCoreViewDefine {
    enum class LayoutMode { GRID_LAYOUT, FLOAT_LAYOUT, FREE_LAYOUT }

    /** Supplies the views shown over a user's video; the view layer asks it for them. */
    interface VideoViewAdapter

    /**
     * ownerInfo starts as a default-built UserInfo rather than null, so readers get a non-null
     * value before any update.
     */
    class RoomState {
        val roomId: LiveData<String> = MutableLiveData("")
        val ownerInfo: LiveData<TUIRoomDefine.UserInfo> = MutableLiveData(TUIRoomDefine.UserInfo())
        val maxCoGuestCount: LiveData<Int> = MutableLiveData(0)
    }

    /**
     * Opened and muted are separate flags, so the microphone can be open and muted at once; it
     * starts closed and muted.
     */
    class MediaState {
        val isCameraOpened: LiveData<Boolean> = MutableLiveData(false)
        val isMicrophoneOpened: LiveData<Boolean> = MutableLiveData(false)
        val isMicrophoneMuted: LiveData<Boolean> = MutableLiveData(true)
        val isMirrorEnabled: LiveData<Boolean> = MutableLiveData(false)
        val isFrontCamera: LiveData<Boolean> = MutableLiveData(true)
    }

    /**
     * The sets hold user ids and are read-only, so a change means posting a new set, which is what
     * notifies observers.
     */
    class UserState {
        val hasAudioStreamUserList: LiveData<Set<String>> = MutableLiveData(emptySet())
        val hasVideoStreamUserList: LiveData<Set<String>> = MutableLiveData(emptySet())
    }

    /**
     * Applicants and invitees are sets of UserInfo, so duplicates are judged by UserInfo's equals;
     * seats and connected users keep list order.
     */
    class CoGuestState {
        val seatList: LiveData<List<TUIRoomDefine.SeatInfo>> = MutableLiveData(emptyList())
        val applicantList: LiveData<Set<TUIRoomDefine.UserInfo>> = MutableLiveData(emptySet())
        val inviteeList: LiveData<Set<TUIRoomDefine.UserInfo>> = MutableLiveData(emptySet())
        val connectedUserList: LiveData<List<TUIRoomDefine.UserInfo>> = MutableLiveData(emptyList())
    }

    /**
     * receivedConnectionRequest holds at most one incoming request and starts null; sent requests
     * are kept as a list.
     */
    class CoHostState {
        val connectedUserList: LiveData<List<TUILiveConnectionManager.ConnectionUser>> =
            MutableLiveData(emptyList())
        val sentConnectionRequestList: LiveData<List<TUILiveConnectionManager.ConnectionUser>> =
            MutableLiveData(emptyList())
        val receivedConnectionRequest: LiveData<TUILiveConnectionManager.ConnectionUser?> = MutableLiveData(null)
    }

    class BattleState {
        val battleId: LiveData<String> = MutableLiveData("")
        val battlingUserList: LiveData<List<TUILiveBattleManager.BattleUser>> = MutableLiveData(emptyList())
    }

    /**
     * Each CoreState creates its own sub-states, so separate instances never share LiveData
     * objects.
     */
    class CoreState {
        val roomState = RoomState()
        val mediaState = MediaState()
        val userState = UserState()
        val coGuestState = CoGuestState()
        val coHostState = CoHostState()
        val battleState = BattleState()
    }

    /**
     * onSuccess gets a possibly null battle id and the ids the request went to; onError gets a
     * nullable SDK error and message.
     */
    interface BattleRequestCallback {
        fun onSuccess(battleId: String?, requestedUserIdList: List<String>)
        fun onError(error: TUICommonDefine.Error?, message: String?)
    }

    interface BattleObserver {
        fun onBattleStarted(battleInfo: TUILiveBattleManager.BattleInfo?) {}
        fun onBattleEnded(battleInfo: TUILiveBattleManager.BattleInfo?) {}
        fun onUserJoinBattle(battleId: String?, battleUser: TUILiveBattleManager.BattleUser?) {}
        fun onUserExitBattle(battleId: String?, battleUser: TUILiveBattleManager.BattleUser?) {}
        /**
         * Receives the whole battle user list each time, not one changed user.
         */
        fun onBattleScoreChanged(battleId: String?, battleUserList: List<TUILiveBattleManager.BattleUser>?) {}
        fun onBattleRequestReceived(battleId: String?, inviter: TUILiveBattleManager.BattleUser?, invitee: TUILiveBattleManager.BattleUser?) {}
        fun onBattleRequestCancelled(battleId: String?, inviter: TUILiveBattleManager.BattleUser?, invitee: TUILiveBattleManager.BattleUser?) {}
        fun onBattleRequestAccept(battleId: String?, inviter: TUILiveBattleManager.BattleUser?, invitee: TUILiveBattleManager.BattleUser?) {}
        fun onBattleRequestReject(battleId: String?, inviter: TUILiveBattleManager.BattleUser?, invitee: TUILiveBattleManager.BattleUser?) {}
        fun onBattleRequestTimeout(battleId: String?, inviter: TUILiveBattleManager.BattleUser?, invitee: TUILiveBattleManager.BattleUser?) {}
    }

    /**
     * Covers two kinds of link: between rooms, with ConnectionUser arguments, and with users
     * inside the room, with UserInfo arguments, plus room dismissal.
     */
    interface ConnectionObserver {
        fun onConnectedRoomsUpdated(roomList: List<TUILiveConnectionManager.ConnectionUser>?) {}
        fun onCrossRoomConnectionRequest(inviter: TUILiveConnectionManager.ConnectionUser?) {}
        fun onCrossRoomConnectionCancelled(inviter: TUILiveConnectionManager.ConnectionUser?) {}
        fun onCrossRoomConnectionAccepted(invitee: TUILiveConnectionManager.ConnectionUser?) {}
        fun onCrossRoomConnectionRejected(invitee: TUILiveConnectionManager.ConnectionUser?) {}
        fun onCrossRoomConnectionTimeout(
            inviter: TUILiveConnectionManager.ConnectionUser?,
            invitee: TUILiveConnectionManager.ConnectionUser?,
        ) {}
        fun onCrossRoomConnectionExited(user: TUILiveConnectionManager.ConnectionUser?) {}
        /**
         * Unlike the rest, its three lists are non-null: the current users plus the join and leave
         * lists.
         */
        fun onConnectedUsersUpdated(
            userList: List<TUIRoomDefine.UserInfo>,
            joinList: List<TUIRoomDefine.UserInfo>,
            leaveList: List<TUIRoomDefine.UserInfo>,
        ) {}
        fun onUserConnectionRequest(inviterUser: TUIRoomDefine.UserInfo?) {}
        fun onUserConnectionCancelled(inviterUser: TUIRoomDefine.UserInfo?) {}
        fun onUserConnectionAccepted(userInfo: TUIRoomDefine.UserInfo?) {}
        fun onUserConnectionRejected(userInfo: TUIRoomDefine.UserInfo?) {}
        fun onUserConnectionTimeout(userInfo: TUIRoomDefine.UserInfo?) {}
        /**
         * The only event without an argument, so it does not say whose connection ended.
         */
        fun onUserConnectionTerminated() {}
        fun onUserConnectionExited(userInfo: TUIRoomDefine.UserInfo?) {}
        fun onRoomDismissed(roomId: String?) {}
    }
}
