// Stand-in for the room engine (the real one is native and not available), written for this project from
// the callers in src/main/java. It does the room work in memory in this process: one shared state keyed by
// room id, one TUIRoomEngine per signed-in user (sharedInstance() for the app's user, createInstance() for
// others). Callbacks run synchronously on the calling thread; request timeouts run on the main looper.
// Camera, microphone and screen sharing only keep their state and report it to the room.
package com.tencent.cloud.tuikit.engine.room;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error;
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveLayoutManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.extension.TUIRoomDeviceManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.*;
import com.tencent.trtc.TRTCCloud;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class TUIRoomEngine extends DeprecatedRoomEngineAPI {
    /** Seats of a room that is created by entering it (the voice rooms use indexes 0 to 9). */
    static final int DEFAULT_SEAT_COUNT = 10;
    private static final int USER_PAGE = 100;
    private static final Map<String, Room> ROOMS = new LinkedHashMap<>();
    private static TUIRoomEngine shared;
    private static int lastRequestId;

    private static final class Room {
        final RoomInfo info;
        final List<SeatInfo> seats = new ArrayList<>();
        final Map<String, TUIRoomEngine> members = new LinkedHashMap<>();
        final Map<String, Role> roles = new HashMap<>();
        final Set<String> messageDisabled = new HashSet<>(), seatBanned = new HashSet<>();
        final Map<String, String> metadata = new LinkedHashMap<>();
        final Map<String, Pending> requests = new LinkedHashMap<>();
        long lastMessageSequence;

        Room(RoomInfo info) {
            this.info = info;
            for (int i = 0; i < info.maxSeatCount; i++) {
                SeatInfo s = new SeatInfo();
                s.roomId = info.roomId;
                s.index = i;
                seats.add(s);
            }
        }
    }

    /** A request waiting for an answer; {@code request} is the copy the receivers get (sender's details). */
    private static final class Pending {
        final Request request;
        final TUIRoomEngine sender;
        final String targetUserId; // invitations only
        final RequestCallback callback;
        Runnable timeout;

        Pending(Request request, TUIRoomEngine sender, String targetUserId, RequestCallback callback) {
            this.request = request;
            this.sender = sender;
            this.targetUserId = targetUserId;
            this.callback = callback;
        }
    }

    private UserInfo self;
    private Room room;
    private final List<TUIRoomObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<TUICommonDefine.ExtensionType, Object> extensions = new HashMap<>();
    private TUILiveConnectionManager connectionManager;
    private TUILiveBattleManager battleManager;
    private final TUIRoomDeviceManager deviceManager = new TUIRoomDeviceManager();
    private final TRTCCloud trtcCloud = new TRTCCloud();
    private boolean cameraOpen, frontCamera = true, microphoneOpen, audioMuted, screenSharing;
    private VideoQuality videoQuality = VideoQuality.Q_1080P;
    private Bitmap localVideoMuteImage;
    private final List<String> experimentalCalls = new ArrayList<>();

    protected TUIRoomEngine() {}

    public static synchronized TUIRoomEngine sharedInstance() {
        if (shared == null) shared = new TUIRoomEngine();
        return shared;
    }

    /** Another signed-in user in this process (a second device, or a test's other user). */
    public static TUIRoomEngine createInstance(String userId) {
        TUIRoomEngine engine = new TUIRoomEngine();
        engine.self = newUser(userId);
        return engine;
    }

    public static void destroyInstance(TUIRoomEngine engine) {
        if (engine.room != null) engine.leaveRoom(engine.room);
        engine.self = null;
    }

    private static UserInfo newUser(String userId) {
        UserInfo u = new UserInfo();
        u.userId = userId;
        String[] profile = backend.Chat.imProfile(userId); // the name and avatar of the user's IM profile
        u.userName = profile != null && profile[0] != null ? profile[0] : userId;
        u.avatarUrl = profile != null && profile[1] != null ? profile[1] : "";
        return u;
    }

    /**
     * Context, sdkAppId and userSig are ignored here, and any non-empty userId signs in at once;
     * the real engine signs in to the service with them and fails when the signature does not
     * match.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, ActionCallback callback) {
        if (userId == null || userId.isEmpty()) {
            fail(callback, Error.INVALID_PARAMETER, "userId is empty");
            return;
        }
        TUIRoomEngine engine = sharedInstance();
        if (engine.room != null) engine.leaveRoom(engine.room);
        engine.self = newUser(userId);
        if (callback != null) callback.onSuccess();
    }

    public static void logout(ActionCallback callback) {
        TUIRoomEngine engine = sharedInstance();
        if (engine.room != null) engine.leaveRoom(engine.room);
        engine.self = null;
        if (callback != null) callback.onSuccess();
    }

    /** The shared engine's user; empty fields when nobody is logged in. */
    public static UserInfo getSelfInfo() {
        UserInfo self = sharedInstance().self;
        return self != null ? self : new UserInfo();
    }

    public void addObserver(TUIRoomObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(TUIRoomObserver observer) { observers.remove(observer); }

    /**
     * Every type other than the list and gift managers gets a layout manager in this stub, whereas
     * the real engine returns the manager of the type asked for.
     */
    public synchronized Object getExtension(TUICommonDefine.ExtensionType type) {
        Object extension = extensions.get(type);
        if (extension == null) {
            switch (type) {
                case LIVE_LIST_MANAGER: extension = new TUILiveListManager(this); break;
                case LIVE_GIFT_MANAGER: extension = new TUILiveGiftManager(this); break;
                default: extension = new TUILiveLayoutManager(this); break;
            }
            extensions.put(type, extension);
        }
        return extension;
    }

    public synchronized TUILiveConnectionManager getLiveConnectionManager() {
        if (connectionManager == null) connectionManager = new TUILiveConnectionManager(this);
        return connectionManager;
    }

    public synchronized TUILiveBattleManager getLiveBattleManager() {
        if (battleManager == null) battleManager = new TUILiveBattleManager(this);
        return battleManager;
    }

    public TUIRoomDeviceManager getMediaDeviceManager() { return deviceManager; }

    public TRTCCloud getTRTCCloud() { return trtcCloud; }

    /** Experimental calls are recorded; the stand-in has nothing to tune and answers with an empty object. */
    public void callExperimentalAPI(String jsonStr, ExperimentalAPIResponseCallback callback) {
        experimentalCalls.add(jsonStr);
        if (callback != null) callback.onResponse("{}");
    }

    // ---- rooms ----

    /** Creates a room owned by this user; the room is entered with enterRoom. */
    public void createRoom(RoomInfo roomInfo, ActionCallback callback) {
        synchronized (ROOMS) {
            if (self == null) { fail(callback, Error.NOT_LOGIN, "not logged in"); return; }
            if (roomInfo == null || roomInfo.roomId == null || roomInfo.roomId.isEmpty()) {
                fail(callback, Error.INVALID_PARAMETER, "roomId is empty");
                return;
            }
            if (ROOMS.containsKey(roomInfo.roomId)) { fail(callback, Error.FAILED, "room already exists"); return; }
            RoomInfo info = roomInfo.copy();
            info.ownerId = self.userId;
            info.ownerName = self.userName;
            info.ownerAvatarUrl = self.avatarUrl;
            if (info.maxSeatCount <= 0) info.maxSeatCount = DEFAULT_SEAT_COUNT;
            info.createTime = System.currentTimeMillis();
            info.memberCount = 0;
            ROOMS.put(info.roomId, new Room(info));
        }
        if (callback != null) callback.onSuccess();
    }

    /**
     * Enters a room. A room that no one has created yet (the voice rooms are made by the app's server) is
     * created on first entry, owned by the user who enters it first.
     */
    public void enterRoom(String roomId, RoomType roomType, GetRoomInfoCallback callback) {
        if (self == null) { fail(callback, Error.NOT_LOGIN, "not logged in"); return; }
        if (roomId == null || roomId.isEmpty()) { fail(callback, Error.INVALID_PARAMETER, "roomId is empty"); return; }
        Room current = room;
        if (current != null && current.info.roomId.equals(roomId)) {
            if (callback != null) callback.onSuccess(current.info.copy());
            return;
        }
        if (current != null) leaveRoom(current);
        Room r;
        synchronized (ROOMS) {
            r = ROOMS.get(roomId);
            // A missing room is made on the spot here; the real engine fails entry to a room that
            // does not exist with ROOM_ID_NOT_EXIST.
            if (r == null) {
                RoomInfo info = new RoomInfo();
                info.roomId = roomId;
                info.name = roomId;
                info.roomType = roomType;
                info.ownerId = self.userId;
                info.ownerName = self.userName;
                info.ownerAvatarUrl = self.avatarUrl;
                info.maxSeatCount = DEFAULT_SEAT_COUNT;
                info.createTime = System.currentTimeMillis();
                r = new Room(info);
                ROOMS.put(roomId, r);
            }
            room = r;
            r.members.put(self.userId, this);
            r.roles.put(self.userId, self.userId.equals(r.info.ownerId) ? Role.ROOM_OWNER : Role.GENERAL_USER);
            r.info.memberCount = r.members.size();
        }
        Room entered = r;
        UserInfo me = userInRoom(r, self.userId);
        notifyRoom(r, this, o -> o.onRemoteUserEnterRoom(roomId, new UserInfo(me)));
        notifyRoom(r, null, o -> o.onRoomUserCountChanged(roomId, entered.info.memberCount));
        if (r.info.keepOwnerOnSeat && self.userId.equals(r.info.ownerId) && seatOf(r, self.userId) == null) {
            SeatInfo free = freeSeat(r, -1);
            if (free != null) occupy(r, free, this);
        }
        if (callback != null) callback.onSuccess(r.info.copy());
    }

    public void exitRoom(boolean syncWaiting, ActionCallback callback) {
        Room r = room;
        if (r != null) leaveRoom(r);
        if (callback != null) callback.onSuccess();
    }

    /** Ends this user's room for everyone in it (owner only). */
    public void destroyRoom(ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        if (!self.userId.equals(r.info.ownerId)) { fail(callback, Error.PERMISSION_DENIED, "only the owner ends the room"); return; }
        List<TUIRoomEngine> others;
        synchronized (ROOMS) {
            ROOMS.remove(r.info.roomId);
            for (Pending p : r.requests.values()) cancelTimeout(p);
            r.requests.clear();
            others = new ArrayList<>(r.members.values());
            for (TUIRoomEngine e : others) e.room = null;
            r.members.clear();
        }
        for (TUIRoomEngine e : others) {
            if (e != this) e.each(o -> o.onRoomDismissed(r.info.roomId, RoomDismissedReason.ENDED_BY_HOST));
        }
        if (callback != null) callback.onSuccess();
    }

    public void fetchRoomInfo(String roomId, RoomType roomType, GetRoomInfoCallback callback) {
        Room r;
        synchronized (ROOMS) { r = ROOMS.get(roomId); }
        if (r == null) { fail(callback, Error.ROOM_ID_NOT_EXIST, "room does not exist"); return; }
        if (callback != null) callback.onSuccess(r.info.copy());
    }

    public void getRoomMetadata(List<String> keys, GetRoomMetadataCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        HashMap<String, String> out = new HashMap<>();
        synchronized (ROOMS) {
            for (Map.Entry<String, String> e : r.metadata.entrySet()) {
                if (keys == null || keys.isEmpty() || keys.contains(e.getKey())) out.put(e.getKey(), e.getValue());
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void setRoomMetadataByAdmin(HashMap<String, String> metadata, ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        if (!isAdmin(r)) { fail(callback, Error.PERMISSION_DENIED, "only the owner or a manager sets metadata"); return; }
        synchronized (ROOMS) { r.metadata.putAll(metadata); }
        for (Map.Entry<String, String> e : metadata.entrySet()) {
            notifyRoom(r, null, o -> o.onRoomMetadataChanged(e.getKey(), e.getValue()));
        }
        if (callback != null) callback.onSuccess();
    }

    // ---- seats ----

    public void getSeatList(GetSeatListCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        if (callback != null) callback.onSuccess(seatCopies(r));
    }

    /**
     * Takes a seat (index -1: the first free one). In a room where seats are free to take, or for the owner
     * and managers, the seat is taken at once; otherwise the owner and managers receive a request.
     */
    public Request takeSeat(int seatIndex, int timeout, RequestCallback callback) {
        Request mine = newRequest(RequestAction.REQUEST_TO_TAKE_SEAT, self, seatIndex);
        Room r = room;
        if (r == null) { failRequest(callback, mine, Error.NOT_ENTER_ROOM, "not in a room"); return mine; }
        Error error;
        SeatInfo seat = null;
        synchronized (ROOMS) {
            error = r.seatBanned.contains(self.userId) ? Error.PERMISSION_DENIED
                    : seatOf(r, self.userId) != null ? Error.ALREADY_IN_SEAT : checkSeat(r, seatIndex);
            if (error == null && (r.info.seatMode == SeatMode.FREE_TO_TAKE || isAdmin(r))) seat = freeSeat(r, seatIndex);
        }
        if (error != null) { failRequest(callback, mine, error, "cannot take the seat"); return mine; }
        if (seat != null) {
            occupy(r, seat, this);
            if (callback != null) callback.onAccepted(mine.requestId, self.userId);
            return mine;
        }
        Pending p = new Pending(copy(mine), this, null, callback);
        startRequest(r, p, timeout);
        for (TUIRoomEngine e : admins(r)) e.each(o -> o.onRequestReceived(copy(p.request)));
        return mine;
    }

    /** The owner or a manager invites a user in the room to a seat; the user receives a request. */
    public Request takeUserOnSeatByAdmin(int seatIndex, String userId, int timeout, RequestCallback callback) {
        Room r = room;
        TUIRoomEngine target = r == null ? null : r.members.get(userId);
        Request mine = newRequest(RequestAction.REQUEST_REMOTE_USER_ONSEAT,
                target != null ? target.self : newUser(userId), seatIndex);
        Error error = null;
        if (r == null) error = Error.NOT_ENTER_ROOM;
        else if (!isAdmin(r)) error = Error.PERMISSION_DENIED;
        else if (target == null) error = Error.USER_NOT_EXIST;
        else synchronized (ROOMS) {
            error = seatOf(r, userId) != null ? Error.ALREADY_IN_SEAT : checkSeat(r, seatIndex);
        }
        if (error != null) { failRequest(callback, mine, error, "cannot invite the user"); return mine; }
        Request received = newRequest(RequestAction.REQUEST_REMOTE_USER_ONSEAT, self, seatIndex);
        received.requestId = mine.requestId;
        Pending p = new Pending(received, this, userId, callback);
        startRequest(r, p, timeout);
        target.each(o -> o.onRequestReceived(copy(received)));
        return mine;
    }

    public void getSeatApplicationList(RequestListCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        List<Request> list = new ArrayList<>();
        synchronized (ROOMS) {
            for (Pending p : r.requests.values()) {
                if (p.request.requestAction == RequestAction.REQUEST_TO_TAKE_SEAT) list.add(copy(p.request));
            }
        }
        if (callback != null) callback.onSuccess(list);
    }

    /**
     * Answers a request: a take-seat request by the owner or a manager, an invitation by the invited user.
     */
    public void responseRemoteRequest(String requestId, boolean agree, ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        Pending p;
        synchronized (ROOMS) { p = r.requests.get(requestId); }
        if (p == null) { fail(callback, Error.REQUEST_ID_INVALID, "no such request"); return; }
        boolean invitation = p.request.requestAction == RequestAction.REQUEST_REMOTE_USER_ONSEAT;
        if (invitation ? !self.userId.equals(p.targetUserId) : !isAdmin(r)) {
            fail(callback, Error.PERMISSION_DENIED, "not allowed to answer this request");
            return;
        }
        TUIRoomEngine seated = invitation ? this : p.sender;
        if (agree) {
            SeatInfo seat;
            synchronized (ROOMS) {
                Error error = seatOf(r, seated.self.userId) != null ? Error.ALREADY_IN_SEAT
                        : checkSeat(r, p.request.seatIndex);
                seat = error == null ? freeSeat(r, p.request.seatIndex) : null;
                if (seat == null) {
                    fail(callback, error != null ? error : Error.SEAT_OCCUPIED, "the seat cannot be taken");
                    return;
                }
                finishRequest(r, p);
            }
            occupy(r, seat, seated);
        } else {
            synchronized (ROOMS) { finishRequest(r, p); }
        }
        if (p.callback != null) {
            if (agree) p.callback.onAccepted(requestId, self.userId);
            else p.callback.onRejected(requestId, self.userId, "rejected");
        }
        if (!invitation) {
            for (TUIRoomEngine e : admins(r)) if (e != this) e.each(o -> o.onRequestProcessed(copy(p.request), new UserInfo(self)));
        }
        if (callback != null) callback.onSuccess();
    }

    /** The sender withdraws its request; the receivers are told. */
    public void cancelRequest(String requestId, ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        Pending p;
        synchronized (ROOMS) {
            p = r.requests.get(requestId);
            if (p == null || p.sender != this) { fail(callback, Error.REQUEST_ID_INVALID, "no such request"); return; }
            finishRequest(r, p);
        }
        for (TUIRoomEngine e : receivers(r, p)) e.each(o -> o.onRequestCancelled(copy(p.request), new UserInfo(self)));
        if (callback != null) callback.onSuccess();
    }

    public void leaveSeat(ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        SeatInfo seat;
        synchronized (ROOMS) { seat = seatOf(r, self.userId); }
        if (seat == null) { fail(callback, Error.FAILED, "not on a seat"); return; }
        vacate(r, seat);
        if (callback != null) callback.onSuccess();
    }

    public void moveToSeat(int targetSeatIndex, ActionCallback callback) {
        moveUserToSeatByAdmin(self == null ? null : self.userId, targetSeatIndex, MoveSeatPolicy.ABORT_WHEN_OCCUPIED, callback, false);
    }

    public void moveUserToSeatByAdmin(String userId, int targetSeatIndex, MoveSeatPolicy policy, ActionCallback callback) {
        moveUserToSeatByAdmin(userId, targetSeatIndex, policy, callback, true);
    }

    private void moveUserToSeatByAdmin(String userId, int index, MoveSeatPolicy policy, ActionCallback callback, boolean admin) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        if (admin && !isAdmin(r)) { fail(callback, Error.PERMISSION_DENIED, "only the owner or a manager moves users"); return; }
        SeatInfo from, to;
        List<SeatInfo> seated = new ArrayList<>(), left = new ArrayList<>();
        String replaced = null;
        synchronized (ROOMS) {
            from = seatOf(r, userId);
            if (from == null) { fail(callback, Error.FAILED, "the user is not on a seat"); return; }
            if (index < 0 || index >= r.seats.size()) { fail(callback, Error.SEAT_INDEX_NOT_EXIST, "no such seat"); return; }
            to = r.seats.get(index);
            if (to == from) { if (callback != null) callback.onSuccess(); return; }
            if (to.isLocked) { fail(callback, Error.SEAT_LOCKED, "the seat is locked"); return; }
            if (to.userId != null && policy == MoveSeatPolicy.ABORT_WHEN_OCCUPIED) {
                fail(callback, Error.SEAT_OCCUPIED, "the seat is taken");
                return;
            }
            SeatInfo moving = from.copy();
            if (to.userId != null && policy == MoveSeatPolicy.SWAP_POSITION) {
                setUser(from, r.members.get(to.userId));
                seated.add(from.copy());
            } else {
                if (to.userId != null) { replaced = to.userId; left.add(to.copy()); }
                setUser(from, null);
            }
            left.add(moving);
            setUser(to, r.members.get(userId));
            seated.add(to.copy());
        }
        if (replaced != null) {
            TUIRoomEngine e = r.members.get(replaced);
            if (e != null) e.each(o -> o.onKickedOffSeat(index, new UserInfo(self)));
        }
        seatsChanged(r, seated, left);
        if (callback != null) callback.onSuccess();
    }

    public void lockSeatByAdmin(int seatIndex, SeatLockParams params, ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        if (!isAdmin(r)) { fail(callback, Error.PERMISSION_DENIED, "only the owner or a manager locks seats"); return; }
        if (seatIndex < 0 || seatIndex >= r.seats.size()) { fail(callback, Error.SEAT_INDEX_NOT_EXIST, "no such seat"); return; }
        synchronized (ROOMS) {
            SeatInfo s = r.seats.get(seatIndex);
            s.isLocked = params.lockSeat;
            s.isVideoLocked = params.lockVideo;
            s.isAudioLocked = params.lockAudio;
        }
        seatsChanged(r, Collections.emptyList(), Collections.emptyList());
        if (callback != null) callback.onSuccess();
    }

    /** Removes a user from a seat; the seat is found by index, or by user when the index is -1. */
    public void kickUserOffSeatByAdmin(int seatIndex, String userId, ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        if (!isAdmin(r)) { fail(callback, Error.PERMISSION_DENIED, "only the owner or a manager kicks users off seats"); return; }
        SeatInfo seat;
        synchronized (ROOMS) {
            seat = seatIndex >= 0 && seatIndex < r.seats.size() ? r.seats.get(seatIndex) : seatOf(r, userId);
        }
        if (seat == null || seat.userId == null || (userId != null && !userId.equals(seat.userId))) {
            fail(callback, Error.USER_NOT_EXIST, "the user is not on a seat");
            return;
        }
        TUIRoomEngine target = r.members.get(seat.userId);
        int index = seat.index;
        vacate(r, seat);
        if (target != null) target.each(o -> o.onKickedOffSeat(index, new UserInfo(self)));
        if (callback != null) callback.onSuccess();
    }

    // ---- users ----

    /** Users of the room in the order they entered, a page at a time; nextSequence 0 means no more. */
    public void getUserList(long nextSequence, GetUserListCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        UserListResult result = new UserListResult();
        synchronized (ROOMS) {
            List<String> ids = new ArrayList<>(r.members.keySet());
            int end = (int) Math.min(ids.size(), nextSequence + USER_PAGE);
            for (int i = (int) nextSequence; i < end; i++) result.userInfoList.add(userInRoom(r, ids.get(i)));
            result.nextSequence = end < ids.size() ? end : 0;
        }
        if (callback != null) callback.onSuccess(result);
    }

    public void getUserInfo(String userId, GetUserInfoCallback callback) {
        Room r = room;
        UserInfo info = null;
        if (r != null) synchronized (ROOMS) { if (r.members.containsKey(userId)) info = userInRoom(r, userId); }
        if (info == null && self != null && self.userId.equals(userId)) info = new UserInfo(self);
        if (info == null) { fail(callback, Error.USER_NOT_EXIST, "user not found"); return; }
        if (callback != null) callback.onSuccess(info);
    }

    /** The owner changes a user's role; giving ROOM_OWNER hands the room over. */
    public void changeUserRole(String userId, Role role, ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        synchronized (ROOMS) {
            if (!self.userId.equals(r.info.ownerId)) { fail(callback, Error.PERMISSION_DENIED, "only the owner changes roles"); return; }
            TUIRoomEngine target = r.members.get(userId);
            if (target == null) { fail(callback, Error.USER_NOT_EXIST, "user not in the room"); return; }
            if (role == Role.ROOM_OWNER) {
                r.roles.put(self.userId, Role.GENERAL_USER);
                r.info.ownerId = userId;
                r.info.ownerName = target.self.userName;
                r.info.ownerAvatarUrl = target.self.avatarUrl;
            }
            r.roles.put(userId, role);
        }
        // No observer hears of the new role in this stub; the real engine reports role changes to
        // the room's users through their observers.
        if (callback != null) callback.onSuccess();
    }

    public void kickRemoteUserOutOfRoom(String userId, ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        if (!isAdmin(r)) { fail(callback, Error.PERMISSION_DENIED, "only the owner or a manager kicks users"); return; }
        TUIRoomEngine target;
        synchronized (ROOMS) { target = r.members.get(userId); }
        if (target == null) { fail(callback, Error.USER_NOT_EXIST, "user not in the room"); return; }
        if (userId.equals(r.info.ownerId)) { fail(callback, Error.PERMISSION_DENIED, "the owner cannot be kicked"); return; }
        target.leaveRoom(r);
        target.each(o -> o.onKickedOutOfRoom(r.info.roomId, KickedOutOfRoomReason.BY_ADMIN, "kicked out of the room"));
        if (callback != null) callback.onSuccess();
    }

    public void disableSendingMessageByAdmin(String userId, boolean isDisable, ActionCallback callback) {
        Room r = room;
        if (r == null) { fail(callback, Error.NOT_ENTER_ROOM, "not in a room"); return; }
        if (!isAdmin(r)) { fail(callback, Error.PERMISSION_DENIED, "only the owner or a manager mutes users"); return; }
        synchronized (ROOMS) {
            if (!r.members.containsKey(userId)) { fail(callback, Error.USER_NOT_EXIST, "user not in the room"); return; }
            if (isDisable) r.messageDisabled.add(userId); else r.messageDisabled.remove(userId);
        }
        notifyRoom(r, null, o -> o.onSendMessageForUserDisableChanged(r.info.roomId, userId, isDisable));
        if (callback != null) callback.onSuccess();
    }

    // ---- messages ----

    public void sendTextMessage(RoomTextMessage message, SendTextMessageCallback callback) {
        Room r = room;
        Error error = checkSend(r);
        if (error != null) { fail(callback, error, "cannot send messages"); return; }
        message.roomId = r.info.roomId;
        if (message.extensionInfo == null) message.extensionInfo = new HashMap<>();
        message.sender = userInRoom(r, self.userId);
        synchronized (ROOMS) { message.sequence = ++r.lastMessageSequence; }
        message.timestampInSecond = System.currentTimeMillis() / 1000;
        notifyRoom(r, this, o -> o.onReceiveTextMessage(message));
        if (callback != null) callback.onSuccess(message);
    }

    public void sendCustomMessage(RoomCustomMessage message, SendCustomMessageCallback callback) {
        Room r = room;
        Error error = checkSend(r);
        if (error != null) { fail(callback, error, "cannot send messages"); return; }
        message.roomId = r.info.roomId;
        message.sender = userInRoom(r, self.userId);
        synchronized (ROOMS) { message.sequence = ++r.lastMessageSequence; }
        message.timestampInSecond = System.currentTimeMillis() / 1000;
        notifyRoom(r, this, o -> o.onReceiveCustomMessage(message));
        if (callback != null) callback.onSuccess(message);
    }

    private Error checkSend(Room r) {
        if (r == null) return Error.NOT_ENTER_ROOM;
        synchronized (ROOMS) {
            if (r.messageDisabled.contains(self.userId) || (r.info.isMessageDisableForAllUser && !isAdmin(r))) {
                return Error.SEND_MESSAGE_DISABLED;
            }
        }
        return null;
    }

    // ---- devices: state only ----

    public void openLocalCamera(boolean isFront, VideoQuality quality, ActionCallback callback) {
        frontCamera = isFront;
        videoQuality = quality;
        deviceManager.switchCamera(isFront);
        if (!cameraOpen) {
            cameraOpen = true;
            reportVideo(VideoStreamType.CAMERA_STREAM, true);
        }
        if (callback != null) callback.onSuccess();
    }

    public void closeLocalCamera() {
        if (!cameraOpen) return;
        cameraOpen = false;
        reportVideo(VideoStreamType.CAMERA_STREAM, false);
    }

    public void updateVideoQuality(VideoQuality quality) { videoQuality = quality; }

    public void setLocalVideoMuteImage(Bitmap image) { localVideoMuteImage = image; }

    public void startScreenSharing() {
        if (screenSharing) return;
        screenSharing = true;
        reportVideo(VideoStreamType.SCREEN_STREAM, true);
    }

    public void stopScreenSharing() {
        if (!screenSharing) return;
        screenSharing = false;
        reportVideo(VideoStreamType.SCREEN_STREAM, false);
    }

    /**
     * The quality argument is ignored here; the real engine uses it to set the quality of the
     * captured audio.
     */
    public void openLocalMicrophone(AudioQuality quality, ActionCallback callback) {
        setAudio(true, audioMuted);
        if (callback != null) callback.onSuccess();
    }

    public void closeLocalMicrophone() { setAudio(false, audioMuted); }

    public void muteLocalAudio() { setAudio(microphoneOpen, true); }

    public void unmuteLocalAudio(ActionCallback callback) {
        setAudio(microphoneOpen, false);
        if (callback != null) callback.onSuccess();
    }

    public boolean isCameraOpened() { return cameraOpen; }

    public boolean isFrontCamera() { return frontCamera; }

    public boolean isMicrophoneOpened() { return microphoneOpen; }

    public boolean isAudioMuted() { return audioMuted; }

    public boolean isScreenSharing() { return screenSharing; }

    public VideoQuality getVideoQuality() { return videoQuality; }

    public Bitmap getLocalVideoMuteImage() { return localVideoMuteImage; }

    // Video views: the stand-in renders nothing; it keeps which view shows which user's stream.
    private com.tencent.cloud.tuikit.engine.common.TUIVideoView localVideoView;
    private final java.util.Map<String, com.tencent.cloud.tuikit.engine.common.TUIVideoView> remoteVideoViews =
            new java.util.concurrent.ConcurrentHashMap<>();

    public void setLocalVideoView(com.tencent.cloud.tuikit.engine.common.TUIVideoView view) { localVideoView = view; }

    public com.tencent.cloud.tuikit.engine.common.TUIVideoView getLocalVideoView() { return localVideoView; }

    public void setRemoteVideoView(String userId, VideoStreamType streamType,
                                   com.tencent.cloud.tuikit.engine.common.TUIVideoView view) {
        String key = userId + "/" + streamType;
        if (view == null) remoteVideoViews.remove(key); else remoteVideoViews.put(key, view);
    }

    public com.tencent.cloud.tuikit.engine.common.TUIVideoView getRemoteVideoView(String userId, VideoStreamType streamType) {
        return remoteVideoViews.get(userId + "/" + streamType);
    }

    private void setAudio(boolean open, boolean muted) {
        boolean before = microphoneOpen && !audioMuted;
        microphoneOpen = open;
        audioMuted = muted;
        boolean now = open && !muted;
        self().hasAudioStream = now;
        Room r = room;
        if (r != null && before != now) {
            notifyRoom(r, null, o -> o.onUserAudioStateChanged(self.userId, now, ChangeReason.CHANGED_BY_SELF));
        }
    }

    private void reportVideo(VideoStreamType type, boolean on) {
        if (type == VideoStreamType.CAMERA_STREAM) self().hasVideoStream = on; else self().hasScreenStream = on;
        Room r = room;
        if (r != null) notifyRoom(r, null, o -> o.onUserVideoStateChanged(self.userId, type, on, ChangeReason.CHANGED_BY_SELF));
    }

    private UserInfo self() { return self != null ? self : new UserInfo(); }

    // ---- plumbing shared with the extension managers ----

    /** This engine's user (empty fields when logged out). */
    public UserInfo getLocalUser() { return new UserInfo(self()); }

    /** The id of the room this user is in, or null. */
    public String getCurrentRoomId() {
        Room r = room;
        return r == null ? null : r.info.roomId;
    }

    /** The engines of the users in a room, in the order they entered. */
    public static List<TUIRoomEngine> getRoomMembers(String roomId) {
        synchronized (ROOMS) {
            Room r = ROOMS.get(roomId);
            return r == null ? new ArrayList<>() : new ArrayList<>(r.members.values());
        }
    }

    /** A copy of a room's info, or null when there is no such room. */
    public static RoomInfo getRoomInfo(String roomId) {
        synchronized (ROOMS) {
            Room r = ROOMS.get(roomId);
            return r == null ? null : r.info.copy();
        }
    }

    /** Changes the room's info fields that live info carries (owner and managers only). */
    public Error updateRoomInfo(RoomInfo info) {
        Room r = room;
        if (r == null) return Error.NOT_ENTER_ROOM;
        if (!isAdmin(r)) return Error.PERMISSION_DENIED;
        boolean disableChanged;
        synchronized (ROOMS) {
            disableChanged = r.info.isMessageDisableForAllUser != info.isMessageDisableForAllUser;
            r.info.name = info.name;
            r.info.seatMode = info.seatMode;
            r.info.isMessageDisableForAllUser = info.isMessageDisableForAllUser;
        }
        if (disableChanged) {
            notifyRoom(r, null, o -> o.onSendMessageForAllUserDisableChanged(r.info.roomId, info.isMessageDisableForAllUser));
        }
        return null;
    }

    // ---- the app's server: what its calls to the room service do. The backend stand-in lives outside the app's
    // class loader, so this engine hands it this service when it loads. ----

    static { backend.Rooms.service = new Server(); }

    private static final class Server implements backend.Rooms.Service {

        @Override public void create(String roomId, String ownerId, String name) {
            synchronized (ROOMS) {
                if (ROOMS.containsKey(roomId)) return;
                RoomInfo info = new RoomInfo();
                info.roomId = roomId;
                info.name = name;
                info.ownerId = ownerId;
                info.ownerName = ownerId; // as the engine names a user it knows only by id
                info.ownerAvatarUrl = "";
                info.maxSeatCount = DEFAULT_SEAT_COUNT;
                info.createTime = System.currentTimeMillis();
                ROOMS.put(roomId, new Room(info));
            }
        }

        @Override public void banSeat(String roomId, String userId, boolean ban) {
            synchronized (ROOMS) {
                Room r = ROOMS.get(roomId);
                if (r != null && ban) r.seatBanned.add(userId); else if (r != null) r.seatBanned.remove(userId);
            }
        }

        @Override public String metadata(String roomId, String key) {
            synchronized (ROOMS) {
                Room r = ROOMS.get(roomId);
                return r == null ? null : r.metadata.get(key);
            }
        }

        @Override public int takeSeat(String roomId, int index, String userId) {
            Room r;
            SeatInfo seat;
            synchronized (ROOMS) {
                r = ROOMS.get(roomId);
                if (r == null) return Error.ROOM_ID_NOT_EXIST.getValue();
                if (!r.members.containsKey(userId)) return Error.USER_NOT_EXIST.getValue();
                Error e = seatOf(r, userId) != null ? Error.ALREADY_IN_SEAT : checkSeat(r, index);
                if (e != null) return e.getValue();
                seat = freeSeat(r, index);
            }
            onMain(() -> occupy(r, seat, r.members.get(userId)));
            return 0;
        }

        @Override public boolean leaveSeat(String roomId, String userId) {
            SeatInfo seat;
            Room r;
            synchronized (ROOMS) {
                r = ROOMS.get(roomId);
                seat = r == null ? null : seatOf(r, userId);
            }
            if (seat != null) onMain(() -> vacate(r, seat));
            return seat != null;
        }

        @Override public List<String> seatUsers(String roomId) {
            List<String> out = new ArrayList<>();
            synchronized (ROOMS) {
                Room r = ROOMS.get(roomId);
                if (r != null) for (SeatInfo s : r.seats) out.add(s.userId);
            }
            return out;
        }

        @Override public boolean isMember(String roomId, String userId) {
            synchronized (ROOMS) {
                Room r = ROOMS.get(roomId);
                return r != null && r.members.containsKey(userId);
            }
        }

        @Override public void setMetadata(String roomId, Map<String, String> metadata) {
            Room r;
            synchronized (ROOMS) {
                r = ROOMS.get(roomId);
                if (r == null) return;
                r.metadata.putAll(metadata);
            }
            onMain(() -> {
                for (Map.Entry<String, String> e : metadata.entrySet()) notifyRoom(r, null, o -> o.onRoomMetadataChanged(e.getKey(), e.getValue()));
            });
        }

        @Override public void sendCustomMessage(String roomId, String senderId, String businessId, String data) {
            Room r;
            RoomCustomMessage m = new RoomCustomMessage();
            synchronized (ROOMS) {
                r = ROOMS.get(roomId);
                if (r == null) return;
                m.roomId = roomId;
                m.businessId = businessId;
                m.data = data;
                m.sender = userInRoom(r, senderId);
                m.sequence = ++r.lastMessageSequence;
                m.timestampInSecond = System.currentTimeMillis() / 1000;
            }
            onMain(() -> notifyRoom(r, null, o -> o.onReceiveCustomMessage(m)));
        }

        @Override public boolean kickOut(String roomId, String userId) {
            Room r;
            TUIRoomEngine target;
            synchronized (ROOMS) {
                r = ROOMS.get(roomId);
                target = r == null ? null : r.members.get(userId);
            }
            if (target == null) return false;
            onMain(() -> {
                if (target.room != r) return;
                target.leaveRoom(r);
                target.each(o -> o.onKickedOutOfRoom(roomId, KickedOutOfRoomReason.BY_ADMIN, "kicked out of the room"));
            });
            return true;
        }

        @Override public void disableSendingMessage(String roomId, String userId, boolean disable) {
            Room r;
            synchronized (ROOMS) {
                r = ROOMS.get(roomId);
                if (r == null) return;
                if (disable) r.messageDisabled.add(userId); else r.messageDisabled.remove(userId);
            }
            onMain(() -> notifyRoom(r, null, o -> o.onSendMessageForUserDisableChanged(roomId, userId, disable)));
        }

        @Override public int memberCount(String roomId) {
            synchronized (ROOMS) {
                Room r = ROOMS.get(roomId);
                return r == null ? -1 : r.members.size();
            }
        }

        @Override public String[] nameAndOwner(String roomId) {
            synchronized (ROOMS) {
                Room r = ROOMS.get(roomId);
                return r == null ? null : new String[]{r.info.name, r.info.ownerId};
            }
        }
    }

    /** Server calls arrive on another thread; the users' observers hear them on the main thread, as from the service. */
    private static void onMain(Runnable run) {
        Looper main = Looper.getMainLooper();
        if (main == null || main.isCurrentThread()) run.run(); else new Handler(main).post(run);
    }

    // ---- internals ----

    private void each(Consumer<TUIRoomObserver> call) {
        for (TUIRoomObserver o : observers) call.accept(o);
    }

    /** Calls every observer of every user in the room, except those of {@code except}. */
    private static void notifyRoom(Room r, TUIRoomEngine except, Consumer<TUIRoomObserver> call) {
        List<TUIRoomEngine> members;
        synchronized (ROOMS) { members = new ArrayList<>(r.members.values()); }
        for (TUIRoomEngine e : members) if (e != except) e.each(call);
    }

    private boolean isAdmin(Room r) {
        Role role = self == null ? null : r.roles.get(self.userId);
        return role == Role.ROOM_OWNER || role == Role.MANAGER;
    }

    private static List<TUIRoomEngine> admins(Room r) {
        List<TUIRoomEngine> out = new ArrayList<>();
        synchronized (ROOMS) {
            for (TUIRoomEngine e : r.members.values()) if (e.isAdmin(r)) out.add(e);
        }
        return out;
    }

    private static List<TUIRoomEngine> receivers(Room r, Pending p) {
        if (p.targetUserId == null) return admins(r);
        TUIRoomEngine target = r.members.get(p.targetUserId);
        return target == null ? new ArrayList<>() : Collections.singletonList(target);
    }

    private static UserInfo userInRoom(Room r, String userId) {
        TUIRoomEngine e = r.members.get(userId);
        UserInfo u = new UserInfo(e != null ? e.self : newUser(userId));
        Role role = r.roles.get(userId);
        u.userRole = role != null ? role : Role.GENERAL_USER;
        u.isMessageDisabled = r.messageDisabled.contains(userId);
        return u;
    }

    private static SeatInfo seatOf(Room r, String userId) {
        if (userId == null) return null;
        for (SeatInfo s : r.seats) if (userId.equals(s.userId)) return s;
        return null;
    }

    /** Why the seat at {@code index} cannot be taken, or null; -1 asks for any free seat. */
    private static Error checkSeat(Room r, int index) {
        if (index < 0) return freeSeat(r, -1) != null ? null : Error.SEAT_OCCUPIED;
        if (index >= r.seats.size()) return Error.SEAT_INDEX_NOT_EXIST;
        SeatInfo s = r.seats.get(index);
        if (s.isLocked) return Error.SEAT_LOCKED;
        return s.userId != null ? Error.SEAT_OCCUPIED : null;
    }

    private static SeatInfo freeSeat(Room r, int index) {
        if (index >= 0) return checkSeat(r, index) == null ? r.seats.get(index) : null;
        for (SeatInfo s : r.seats) if (s.userId == null && !s.isLocked) return s;
        return null;
    }

    private static void setUser(SeatInfo s, TUIRoomEngine e) {
        s.userId = e == null ? null : e.self.userId;
        s.userName = e == null ? null : e.self.userName;
        s.nameCard = e == null ? null : e.self.nameCard;
        s.avatarUrl = e == null ? null : e.self.avatarUrl;
    }

    private static void occupy(Room r, SeatInfo seat, TUIRoomEngine user) {
        SeatInfo taken;
        synchronized (ROOMS) {
            setUser(seat, user);
            taken = seat.copy();
        }
        seatsChanged(r, Collections.singletonList(taken), Collections.emptyList());
    }

    private static void vacate(Room r, SeatInfo seat) {
        SeatInfo left;
        synchronized (ROOMS) {
            left = seat.copy();
            setUser(seat, null);
        }
        seatsChanged(r, Collections.emptyList(), Collections.singletonList(left));
    }

    private static List<SeatInfo> seatCopies(Room r) {
        List<SeatInfo> out = new ArrayList<>();
        synchronized (ROOMS) { for (SeatInfo s : r.seats) out.add(s.copy()); }
        return out;
    }

    private static void seatsChanged(Room r, List<SeatInfo> seated, List<SeatInfo> left) {
        List<SeatInfo> all = seatCopies(r);
        notifyRoom(r, null, o -> o.onSeatListChanged(new ArrayList<>(all), new ArrayList<>(seated), new ArrayList<>(left)));
    }

    /** Leaves a room: seat, pending requests, then the member list, each reported to those who stay. */
    private void leaveRoom(Room r) {
        SeatInfo seat;
        List<Pending> mine = new ArrayList<>();
        synchronized (ROOMS) {
            seat = seatOf(r, self.userId);
            for (Pending p : r.requests.values()) if (p.sender == this) mine.add(p);
            for (Pending p : mine) finishRequest(r, p);
        }
        if (seat != null) vacate(r, seat);
        for (Pending p : mine) {
            for (TUIRoomEngine e : receivers(r, p)) e.each(o -> o.onRequestCancelled(copy(p.request), new UserInfo(self)));
        }
        UserInfo me;
        synchronized (ROOMS) {
            me = userInRoom(r, self.userId);
            r.members.remove(self.userId);
            r.messageDisabled.remove(self.userId);
            if (!self.userId.equals(r.info.ownerId)) r.roles.remove(self.userId);
            r.info.memberCount = r.members.size();
            room = null;
        }
        closeLocalCamera();
        setAudio(false, audioMuted);
        notifyRoom(r, null, o -> o.onRemoteUserLeaveRoom(r.info.roomId, new UserInfo(me)));
        notifyRoom(r, null, o -> o.onRoomUserCountChanged(r.info.roomId, r.info.memberCount));
    }

    private Request newRequest(RequestAction action, UserInfo user, int seatIndex) {
        Request q = new Request();
        synchronized (ROOMS) { q.requestId = String.valueOf(++lastRequestId); }
        q.requestAction = action;
        q.userId = user == null ? null : user.userId;
        q.userName = user == null ? null : user.userName;
        q.nameCard = user == null ? null : user.nameCard;
        q.avatarUrl = user == null ? null : user.avatarUrl;
        q.seatIndex = seatIndex;
        q.timestamp = System.currentTimeMillis();
        return q;
    }

    private static Request copy(Request q) {
        Request c = new Request();
        c.requestId = q.requestId; c.requestAction = q.requestAction; c.userId = q.userId; c.userName = q.userName;
        c.nameCard = q.nameCard; c.avatarUrl = q.avatarUrl; c.content = q.content; c.seatIndex = q.seatIndex;
        c.timestamp = q.timestamp;
        return c;
    }

    /** Records a request; after {@code timeout} seconds (0: never) the sender hears onTimeout. */
    private static void startRequest(Room r, Pending p, int timeout) {
        synchronized (ROOMS) { r.requests.put(p.request.requestId, p); }
        if (timeout <= 0) return;
        p.timeout = () -> {
            synchronized (ROOMS) {
                if (r.requests.get(p.request.requestId) != p) return;
                r.requests.remove(p.request.requestId);
            }
            for (TUIRoomEngine e : receivers(r, p)) e.each(o -> o.onRequestCancelled(copy(p.request), new UserInfo(p.sender.self)));
            if (p.callback != null) {
                p.callback.onTimeout(p.request.requestId, p.targetUserId != null ? p.targetUserId : p.sender.self.userId);
            }
        };
        new Handler(Looper.getMainLooper()).postDelayed(p.timeout, timeout * 1000L);
    }

    private static void finishRequest(Room r, Pending p) {
        r.requests.remove(p.request.requestId);
        cancelTimeout(p);
    }

    private static void cancelTimeout(Pending p) {
        if (p.timeout != null) new Handler(Looper.getMainLooper()).removeCallbacks(p.timeout);
    }

    private void failRequest(RequestCallback callback, Request q, Error error, String message) {
        if (callback != null) callback.onError(q.requestId, self == null ? null : self.userId, error, message);
    }

    static void fail(Object callback, Error error, String message) {
        if (callback instanceof ActionCallback) ((ActionCallback) callback).onError(error, message);
        else if (callback instanceof GetRoomInfoCallback) ((GetRoomInfoCallback) callback).onError(error, message);
        else if (callback instanceof GetRoomMetadataCallback) ((GetRoomMetadataCallback) callback).onError(error, message);
        else if (callback instanceof GetSeatListCallback) ((GetSeatListCallback) callback).onError(error, message);
        else if (callback instanceof GetUserListCallback) ((GetUserListCallback) callback).onError(error, message);
        else if (callback instanceof GetUserInfoCallback) ((GetUserInfoCallback) callback).onError(error, message);
        else if (callback instanceof RequestListCallback) ((RequestListCallback) callback).onError(error, message);
        else if (callback instanceof SendTextMessageCallback) ((SendTextMessageCallback) callback).onError(error, message);
        else if (callback instanceof SendCustomMessageCallback) ((SendCustomMessageCallback) callback).onError(error, message);
    }
}
