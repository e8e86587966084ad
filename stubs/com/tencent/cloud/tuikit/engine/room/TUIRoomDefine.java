// Stand-in for the room engine's definitions (the real engine is native and not available);
// written for this project from the callers in src/main/java.
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIRoomDefine {
    /**
     * Only LIVE here; the real engine also defines CONFERENCE rooms.
     */
    public enum RoomType { LIVE }
    public enum SeatMode { FREE_TO_TAKE, APPLY_TO_TAKE }
    public enum Role { ROOM_OWNER, MANAGER, GENERAL_USER }
    /**
     * Only DEFAULT here; the real engine also offers SPEECH and MUSIC audio quality.
     */
    public enum AudioQuality { DEFAULT }
    public enum VideoQuality { Q_360P, Q_540P, Q_720P, Q_1080P }
    /**
     * The real engine also has CAMERA_STREAM_LOW for the small camera stream; this stub leaves it
     * out.
     */
    public enum VideoStreamType { CAMERA_STREAM, SCREEN_STREAM }
    /**
     * Only the self case here; the real engine also reports CHANGED_BY_ADMIN when an admin changes
     * a user's device.
     */
    public enum ChangeReason { CHANGED_BY_SELF }
    public enum DeviceStatus { OPENED, CLOSED_BY_SELF, CLOSED_BY_ADMIN }
    public enum SuspendStatus { NONE }
    public enum MoveSeatPolicy { ABORT_WHEN_OCCUPIED, FORCE_REPLACE, SWAP_POSITION }
    /**
     * Only the two seat requests here; the real engine also has requests such as opening a remote
     * user's camera or microphone.
     */
    public enum RequestAction { REQUEST_TO_TAKE_SEAT, REQUEST_REMOTE_USER_ONSEAT }
    public enum RoomDismissedReason { ENDED_BY_HOST, ENDED_BY_SERVER }
    public enum KickedOutOfRoomReason {
        BY_ADMIN, BY_LOGGED_ON_OTHER_DEVICE, BY_SERVER, FOR_NETWORK_DISCONNECTED,
        FOR_JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE, FOR_COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT
    }

    public static class RoomInfo {
        public String roomId, name, ownerId, ownerName, ownerAvatarUrl;
        public RoomType roomType = RoomType.LIVE;
        public SeatMode seatMode = SeatMode.FREE_TO_TAKE;
        public boolean isSeatEnabled = true, keepOwnerOnSeat, isMessageDisableForAllUser;
        public int maxSeatCount, memberCount;
        public long createTime;

        RoomInfo copy() {
            RoomInfo r = new RoomInfo();
            r.roomId = roomId; r.name = name; r.ownerId = ownerId; r.ownerName = ownerName;
            r.ownerAvatarUrl = ownerAvatarUrl; r.roomType = roomType; r.seatMode = seatMode;
            r.isSeatEnabled = isSeatEnabled; r.keepOwnerOnSeat = keepOwnerOnSeat;
            r.isMessageDisableForAllUser = isMessageDisableForAllUser; r.maxSeatCount = maxSeatCount;
            r.memberCount = memberCount; r.createTime = createTime;
            return r;
        }
    }

    public static class UserInfo {
        public String userId, userName, avatarUrl, nameCard;
        public Role userRole = Role.GENERAL_USER;
        public boolean hasAudioStream, hasVideoStream, hasScreenStream, isMessageDisabled;

        public UserInfo() {}

        UserInfo(UserInfo o) {
            userId = o.userId; userName = o.userName; avatarUrl = o.avatarUrl; nameCard = o.nameCard;
            userRole = o.userRole; hasAudioStream = o.hasAudioStream; hasVideoStream = o.hasVideoStream;
            hasScreenStream = o.hasScreenStream; isMessageDisabled = o.isMessageDisabled;
        }
    }

    public static class SeatInfo {
        public String roomId, userId, userName, nameCard, avatarUrl;
        public int index;
        public boolean isLocked, isVideoLocked, isAudioLocked;

        SeatInfo copy() {
            SeatInfo s = new SeatInfo();
            s.roomId = roomId; s.userId = userId; s.userName = userName; s.nameCard = nameCard;
            s.avatarUrl = avatarUrl; s.index = index; s.isLocked = isLocked;
            s.isVideoLocked = isVideoLocked; s.isAudioLocked = isAudioLocked;
            return s;
        }
    }

    public static class SeatFullInfo {
        public String roomId, userId, userName, userAvatar;
        public int seatIndex, x, y, width, height, zorder;
        public boolean isSeatLocked;
        public DeviceStatus userMicrophoneStatus = DeviceStatus.CLOSED_BY_SELF, userCameraStatus = DeviceStatus.CLOSED_BY_SELF;
        public SuspendStatus userSuspendStatus = SuspendStatus.NONE;
    }

    public static class SeatLockParams {
        public boolean lockSeat, lockVideo, lockAudio;
    }

    public static class Request {
        public String requestId, userId, userName, nameCard, avatarUrl, content;
        public RequestAction requestAction;
        public long timestamp;
        public int seatIndex;
    }

    public static class RoomTextMessage {
        public String roomId, textContent;
        public Map<String, String> extensionInfo = new HashMap<>();
        public UserInfo sender;
        public long sequence, timestampInSecond;
    }

    public static class RoomCustomMessage {
        public String roomId, businessId, data;
        public UserInfo sender;
        public long sequence, timestampInSecond;
    }

    public static class UserListResult {
        public long nextSequence;
        public List<UserInfo> userInfoList = new ArrayList<>();
    }

    public interface ActionCallback {
        void onSuccess();
        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRoomInfoCallback {
        void onSuccess(RoomInfo roomInfo);
        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserInfo userInfo);
        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetUserListCallback {
        void onSuccess(UserListResult result);
        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetSeatListCallback {
        void onSuccess(List<SeatInfo> seatList);
        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRoomMetadataCallback {
        void onSuccess(HashMap<String, String> metadata);
        void onError(TUICommonDefine.Error error, String message);
    }

    public interface RequestListCallback {
        void onSuccess(List<Request> requestList);
        void onError(TUICommonDefine.Error error, String message);
    }

    public interface SendTextMessageCallback {
        void onSuccess(RoomTextMessage message);
        void onError(TUICommonDefine.Error error, String message);
    }

    public interface SendCustomMessageCallback {
        void onSuccess(RoomCustomMessage message);
        void onError(TUICommonDefine.Error error, String message);
    }

    public interface RequestCallback {
        void onAccepted(String requestId, String userId);
        void onRejected(String requestId, String userId, String message);
        void onCancelled(String requestId, String userId);
        void onTimeout(String requestId, String userId);
        void onError(String requestId, String userId, TUICommonDefine.Error error, String message);
    }

    public interface PlayCallback {
        void onPlaying(String userId);
        void onLoading(String userId);
        void onPlayError(String userId, TUICommonDefine.Error error, String message);
    }

    public interface ExperimentalAPIResponseCallback {
        void onResponse(String jsonData);
    }
}
