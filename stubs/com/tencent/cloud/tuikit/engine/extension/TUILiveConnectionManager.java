// Stand-in for the room engine's co-host extension (the real engine is native and not available), written for
// this project from the callers in src/main/java. Room owners connect their rooms in memory: requests go to the
// invited room's owner, and list changes to everyone in the connected rooms. Timeouts run on the main looper.
package com.tencent.cloud.tuikit.engine.extension;

import android.os.Handler;
import android.os.Looper;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class TUILiveConnectionManager {
    static final int MAX_CONNECTED_ROOMS = 9;

    public enum ConnectionCode {
        SUCCESS(0), ROOM_NOT_EXISTS(1), CONNECTING(2), CONNECTING_OTHER_ROOM(3), CONNECTION_FULL(4), RETRY(5);

        private final int value;

        ConnectionCode(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public static class ConnectionUser {
        public String roomId, userId, userName, avatarUrl;
        public long joinConnectionTime;
    }

    public interface ConnectionRequestCallback {
        void onSuccess(Map<String, ConnectionCode> resultMap);
        void onError(Error error, String message);
    }

    public abstract static class Observer {
        public void onConnectionUserListChanged(List<ConnectionUser> connectedList, List<ConnectionUser> joinedList,
                List<ConnectionUser> leavedList) {}
        public void onConnectionRequestReceived(ConnectionUser inviter, List<ConnectionUser> inviteeList, String extensionInfo) {}
        public void onConnectionRequestCancelled(ConnectionUser inviter) {}
        public void onConnectionRequestAccept(ConnectionUser invitee) {}
        public void onConnectionRequestReject(ConnectionUser invitee) {}
        public void onConnectionRequestTimeout(ConnectionUser inviter, ConnectionUser invitee) {}
    }

    private static final class Pending {
        final String from, to;
        final ConnectionUser inviter;
        Runnable timeout;

        Pending(String from, String to, ConnectionUser inviter) { this.from = from; this.to = to; this.inviter = inviter; }
    }

    /** Connected rooms: room id to its group (shared list, in joining order). */
    private static final Map<String, List<ConnectionUser>> GROUPS = new HashMap<>();
    private static final Map<String, Pending> PENDING = new LinkedHashMap<>(); // "from>to"
    private final TUIRoomEngine engine;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public TUILiveConnectionManager(TUIRoomEngine engine) { this.engine = engine; }

    public void addObserver(Observer observer) { if (!observers.contains(observer)) observers.add(observer); }

    public void removeObserver(Observer observer) { observers.remove(observer); }

    /**
     * requestConnection calls its callback before it returns, and invitees hear of the request at
     * once. The real TUIRoomEngine answers only after its server has replied.
     */
    public void requestConnection(List<String> roomIdList, int timeout, String extensionInfo, ConnectionRequestCallback callback) {
        String mine = ownRoom();
        if (mine == null) { if (callback != null) callback.onError(Error.PERMISSION_DENIED, "only a room owner connects"); return; }
        if (roomIdList == null || roomIdList.isEmpty()) { if (callback != null) callback.onError(Error.INVALID_PARAMETER, "no invitees"); return; }
        String extra = extensionInfo != null ? extensionInfo : "";
        Map<String, ConnectionCode> result = new LinkedHashMap<>();
        List<ConnectionUser> invitees = new ArrayList<>();
        List<Pending> sent = new ArrayList<>();
        synchronized (GROUPS) {
            List<ConnectionUser> group = group(mine);
            for (String roomId : roomIdList) {
                ConnectionCode code = ConnectionCode.SUCCESS;
                if (TUIRoomEngine.getRoomInfo(roomId) == null || roomId.equals(mine)) code = ConnectionCode.ROOM_NOT_EXISTS;
                else if (PENDING.containsKey(mine + ">" + roomId)) code = ConnectionCode.CONNECTING;
                else if (group(roomId) != null || pendingWith(roomId)) code = ConnectionCode.CONNECTING_OTHER_ROOM;
                else if (group != null && group.size() >= MAX_CONNECTED_ROOMS) code = ConnectionCode.CONNECTION_FULL;
                result.put(roomId, code);
                if (code != ConnectionCode.SUCCESS) continue;
                Pending p = new Pending(mine, roomId, user(mine));
                PENDING.put(mine + ">" + roomId, p);
                sent.add(p);
                invitees.add(user(roomId));
            }
        }
        for (Pending p : sent) {
            owner(p.to, o -> o.onConnectionRequestReceived(p.inviter, new ArrayList<>(invitees), extra));
            if (timeout > 0) {
                p.timeout = () -> {
                    synchronized (GROUPS) { if (PENDING.remove(p.from + ">" + p.to) != p) return; }
                    ConnectionUser invitee = user(p.to);
                    owner(p.from, o -> o.onConnectionRequestTimeout(p.inviter, invitee));
                    owner(p.to, o -> o.onConnectionRequestTimeout(p.inviter, invitee));
                };
                new Handler(Looper.getMainLooper()).postDelayed(p.timeout, timeout * 1000L);
            }
        }
        if (callback != null) callback.onSuccess(result);
    }

    public void cancelConnectionRequest(List<String> roomIdList, TUIRoomDefine.ActionCallback callback) {
        String mine = ownRoom();
        if (mine == null) { fail(callback); return; }
        for (String roomId : roomIdList) {
            Pending p = take(mine, roomId);
            if (p != null) owner(roomId, o -> o.onConnectionRequestCancelled(p.inviter));
        }
        if (callback != null) callback.onSuccess();
    }

    /** Accepts the request from the room {@code roomId}; the two rooms' groups join. */
    public void acceptConnection(String roomId, TUIRoomDefine.ActionCallback callback) {
        String mine = ownRoom();
        Pending p = mine == null ? null : take(roomId, mine);
        if (p == null) { fail(callback); return; }
        ConnectionUser me = user(mine);
        owner(roomId, o -> o.onConnectionRequestAccept(me));
        List<ConnectionUser> group, joined = new ArrayList<>();
        synchronized (GROUPS) {
            group = group(roomId);
            if (group == null) {
                group = new ArrayList<>();
                ConnectionUser inviter = user(roomId);
                inviter.joinConnectionTime = System.currentTimeMillis();
                group.add(inviter);
                joined.add(inviter);
                GROUPS.put(roomId, group);
            }
            me.joinConnectionTime = System.currentTimeMillis();
            group.add(me);
            joined.add(me);
            GROUPS.put(mine, group);
        }
        listChanged(group, group, joined, new ArrayList<>());
        if (callback != null) callback.onSuccess();
    }

    public void rejectConnection(String roomId, TUIRoomDefine.ActionCallback callback) {
        String mine = ownRoom();
        Pending p = mine == null ? null : take(roomId, mine);
        if (p == null) { fail(callback); return; }
        ConnectionUser me = user(mine);
        owner(roomId, o -> o.onConnectionRequestReject(me));
        if (callback != null) callback.onSuccess();
    }

    /** Leaves the connection; a group left with one room ends. */
    public void disconnect(TUIRoomDefine.ActionCallback callback) {
        String mine = ownRoom();
        List<ConnectionUser> before, after, left = new ArrayList<>();
        synchronized (GROUPS) {
            List<ConnectionUser> group = mine == null ? null : group(mine);
            if (group == null) { fail(callback); return; }
            before = new ArrayList<>(group);
            for (ConnectionUser u : before) if (u.roomId.equals(mine)) { group.remove(u); left.add(u); }
            GROUPS.remove(mine);
            if (group.size() == 1) GROUPS.remove(group.get(0).roomId);
            after = group.size() > 1 ? group : new ArrayList<>();
        }
        listChanged(before, after, new ArrayList<>(), left);
        if (callback != null) callback.onSuccess();
    }

    private void fail(TUIRoomDefine.ActionCallback callback) {
        if (callback != null) callback.onError(Error.FAILED, "no such connection");
    }

    /** This user's room when it owns it, else null. */
    private String ownRoom() {
        String roomId = engine.getCurrentRoomId();
        TUIRoomDefine.RoomInfo info = roomId == null ? null : TUIRoomEngine.getRoomInfo(roomId);
        return info != null && info.ownerId.equals(engine.getLocalUser().userId) ? roomId : null;
    }

    private static ConnectionUser user(String roomId) {
        TUIRoomDefine.RoomInfo info = TUIRoomEngine.getRoomInfo(roomId);
        ConnectionUser u = new ConnectionUser();
        u.roomId = roomId;
        if (info != null) { u.userId = info.ownerId; u.userName = info.ownerName; u.avatarUrl = info.ownerAvatarUrl; }
        return u;
    }

    /** The group of a room, dropping rooms that have ended. */
    private static List<ConnectionUser> group(String roomId) {
        List<ConnectionUser> group = GROUPS.get(roomId);
        if (group == null) return null;
        group.removeIf(u -> TUIRoomEngine.getRoomInfo(u.roomId) == null);
        if (group.size() < 2) {
            for (ConnectionUser u : group) GROUPS.remove(u.roomId);
            GROUPS.remove(roomId);
            return null;
        }
        return group;
    }

    private static boolean pendingWith(String roomId) {
        for (Pending p : PENDING.values()) if (p.from.equals(roomId) || p.to.equals(roomId)) return true;
        return false;
    }

    private static Pending take(String from, String to) {
        Pending p;
        synchronized (GROUPS) { p = PENDING.remove(from + ">" + to); }
        if (p != null && p.timeout != null) new Handler(Looper.getMainLooper()).removeCallbacks(p.timeout);
        return p;
    }

    private static List<TUILiveConnectionManager> managers(String roomId, boolean ownerOnly) {
        List<TUILiveConnectionManager> out = new ArrayList<>();
        TUIRoomDefine.RoomInfo info = TUIRoomEngine.getRoomInfo(roomId);
        for (TUIRoomEngine e : TUIRoomEngine.getRoomMembers(roomId)) {
            if (!ownerOnly || (info != null && info.ownerId.equals(e.getLocalUser().userId))) out.add(e.getLiveConnectionManager());
        }
        return out;
    }

    private static void owner(String roomId, Consumer<Observer> call) {
        for (TUILiveConnectionManager m : managers(roomId, true)) for (Observer o : m.observers) call.accept(o);
    }

    private static void listChanged(List<ConnectionUser> rooms, List<ConnectionUser> connected, List<ConnectionUser> joined,
            List<ConnectionUser> left) {
        for (ConnectionUser room : new ArrayList<>(rooms)) {
            for (TUILiveConnectionManager m : managers(room.roomId, false)) {
                for (Observer o : m.observers) {
                    o.onConnectionUserListChanged(new ArrayList<>(connected), new ArrayList<>(joined), new ArrayList<>(left));
                }
            }
        }
    }

    /** The rooms connected with {@code roomId} (itself included), for the battle extension. */
    static List<String> connectedRooms(String roomId) {
        List<String> out = new ArrayList<>();
        synchronized (GROUPS) {
            List<ConnectionUser> group = group(roomId);
            if (group != null) for (ConnectionUser u : group) out.add(u.roomId);
        }
        if (out.isEmpty()) out.add(roomId);
        return out;
    }
}
