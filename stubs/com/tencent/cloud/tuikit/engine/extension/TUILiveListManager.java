// Stand-in for the room engine's live-list extension (the real engine is native and not available), written
// for this project from the callers in src/main/java. A live is a room of the in-memory engine plus the live
// details kept here; the list is shared by every engine in this process.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error;
import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILiveListManager {
    public enum LiveModifyFlag {
        NAME, NOTICE, DISABLE_MESSAGE, PUBLISH, TAKE_SEAT_MODE, COVER_URL, BACKGROUND_URL, CATEGORY,
        ACTIVITY_STATUS, SEAT_LAYOUT_TEMPLATE_ID
    }

    public static class LiveInfo {
        public TUIRoomDefine.RoomInfo roomInfo;
        public String roomId, name, notice, coverUrl, backgroundUrl, ownerId, ownerName, ownerAvatarUrl;
        public boolean isMessageDisableForAllUser, isPublicVisible = true, isSeatEnabled = true, keepOwnerOnSeat;
        public int maxSeatCount, seatLayoutTemplateId, activityStatus, viewCount;
        public TUIRoomDefine.SeatMode seatMode = TUIRoomDefine.SeatMode.FREE_TO_TAKE;
        public List<Integer> categoryList = new ArrayList<>();
        public long createTime;

        LiveInfo copy() {
            LiveInfo l = new LiveInfo();
            l.roomInfo = roomInfo; l.roomId = roomId; l.name = name; l.notice = notice; l.coverUrl = coverUrl;
            l.backgroundUrl = backgroundUrl; l.ownerId = ownerId; l.ownerName = ownerName;
            l.ownerAvatarUrl = ownerAvatarUrl; l.isMessageDisableForAllUser = isMessageDisableForAllUser;
            l.isPublicVisible = isPublicVisible; l.isSeatEnabled = isSeatEnabled; l.keepOwnerOnSeat = keepOwnerOnSeat;
            l.maxSeatCount = maxSeatCount; l.seatLayoutTemplateId = seatLayoutTemplateId;
            l.activityStatus = activityStatus; l.viewCount = viewCount; l.seatMode = seatMode;
            l.categoryList = new ArrayList<>(categoryList); l.createTime = createTime;
            return l;
        }
    }

    public static class LiveStatisticsData {
        public int totalViewers, totalGiftsSent, totalUniqueGiftSenders, totalLikesReceived, totalMessageSent;
        public long totalGiftCoins, liveDuration;
    }

    public static class LiveInfoListResult {
        public String cursor = "";
        public List<LiveInfo> liveInfoList = new ArrayList<>();
    }

    public interface LiveInfoCallback {
        void onSuccess(LiveInfo liveInfo);
        void onError(Error error, String message);
    }

    public interface StopLiveCallback {
        void onSuccess(LiveStatisticsData statisticsData);
        void onError(Error error, String message);
    }

    public interface LiveInfoListCallback {
        void onSuccess(LiveInfoListResult result);
        void onError(Error error, String message);
    }

    public abstract static class Observer {
        public void onLiveInfoChanged(LiveInfo liveInfo, List<LiveModifyFlag> modifyFlagList) {}
    }

    /** Lives by room id, in the order they started. */
    private static final Map<String, LiveInfo> LIVES = new LinkedHashMap<>();
    static final Map<String, LiveStatisticsData> STATISTICS = new LinkedHashMap<>();
    private final TUIRoomEngine engine;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private final Map<String, TUIVideoView> previews = new LinkedHashMap<>();

    public TUILiveListManager(TUIRoomEngine engine) { this.engine = engine; }

    public void addObserver(Observer observer) { if (!observers.contains(observer)) observers.add(observer); }

    public void removeObserver(Observer observer) { observers.remove(observer); }

    /** Creates the live's room with this user as owner, enters it and lists the live. */
    public void startLive(LiveInfo liveInfo, LiveInfoCallback callback) {
        TUIRoomDefine.RoomInfo roomInfo = liveInfo.roomInfo != null ? liveInfo.roomInfo : new TUIRoomDefine.RoomInfo();
        roomInfo.roomId = liveInfo.roomId;
        roomInfo.name = liveInfo.name;
        roomInfo.seatMode = liveInfo.seatMode;
        roomInfo.maxSeatCount = liveInfo.maxSeatCount;
        roomInfo.keepOwnerOnSeat = liveInfo.keepOwnerOnSeat;
        roomInfo.isSeatEnabled = liveInfo.isSeatEnabled;
        roomInfo.isMessageDisableForAllUser = liveInfo.isMessageDisableForAllUser;
        Error[] error = {null};
        String[] message = {null};
        TUIRoomDefine.ActionCallback failed = new TUIRoomDefine.ActionCallback() {
            @Override public void onSuccess() {}
            @Override public void onError(Error e, String m) { error[0] = e; message[0] = m; }
        };
        engine.createRoom(roomInfo, failed);
        if (error[0] == null) {
            engine.enterRoom(liveInfo.roomId, TUIRoomDefine.RoomType.LIVE, new TUIRoomDefine.GetRoomInfoCallback() {
                @Override public void onSuccess(TUIRoomDefine.RoomInfo info) {}
                @Override public void onError(Error e, String m) { error[0] = e; message[0] = m; }
            });
        }
        // Unlike the SDK, which answers startLive through the callback only after its server
        // replies, this stub calls the callback before startLive returns, both on failure here and
        // on success below.
        if (error[0] != null) { if (callback != null) callback.onError(error[0], message[0]); return; }
        LiveInfo live = liveInfo.copy();
        live.roomInfo = TUIRoomEngine.getRoomInfo(live.roomId);
        live.ownerId = live.roomInfo.ownerId;
        live.ownerName = live.roomInfo.ownerName;
        live.ownerAvatarUrl = live.roomInfo.ownerAvatarUrl;
        live.createTime = live.roomInfo.createTime;
        live.viewCount = 1;
        synchronized (LIVES) {
            LIVES.put(live.roomId, live);
            STATISTICS.put(live.roomId, new LiveStatisticsData());
        }
        if (callback != null) callback.onSuccess(live.copy());
    }

    /** The owner ends its live: the room is dismissed for everyone and the live leaves the list. */
    public void stopLive(StopLiveCallback callback) {
        String roomId = engine.getCurrentRoomId();
        Error[] error = {roomId == null ? Error.NOT_ENTER_ROOM : null};
        if (roomId != null) {
            engine.destroyRoom(new TUIRoomDefine.ActionCallback() {
                @Override public void onSuccess() {}
                @Override public void onError(Error e, String m) { error[0] = e; }
            });
        }
        if (error[0] != null) { if (callback != null) callback.onError(error[0], "cannot stop the live"); return; }
        LiveInfo live;
        LiveStatisticsData data;
        synchronized (LIVES) {
            live = LIVES.remove(roomId);
            data = STATISTICS.remove(roomId);
        }
        if (data == null) data = new LiveStatisticsData();
        if (live != null) {
            data.totalViewers = live.viewCount;
            data.liveDuration = System.currentTimeMillis() - live.createTime;
        }
        if (callback != null) callback.onSuccess(data);
    }

    public void joinLive(String roomId, LiveInfoCallback callback) {
        LiveInfo live;
        synchronized (LIVES) { live = LIVES.get(roomId); }
        if (live == null) { if (callback != null) callback.onError(Error.ROOM_ID_NOT_EXIST, "live does not exist"); return; }
        Error[] error = {null};
        String[] message = {null};
        engine.enterRoom(roomId, TUIRoomDefine.RoomType.LIVE, new TUIRoomDefine.GetRoomInfoCallback() {
            @Override public void onSuccess(TUIRoomDefine.RoomInfo info) {}
            @Override public void onError(Error e, String m) { error[0] = e; message[0] = m; }
        });
        if (error[0] != null) { if (callback != null) callback.onError(error[0], message[0]); return; }
        LiveInfo out;
        synchronized (LIVES) {
            live.viewCount++;
            live.roomInfo = TUIRoomEngine.getRoomInfo(roomId);
            out = live.copy();
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void leaveLive(TUIRoomDefine.ActionCallback callback) {
        if (engine.getCurrentRoomId() == null) {
            if (callback != null) callback.onError(Error.NOT_ENTER_ROOM, "not in a live");
            return;
        }
        engine.exitRoom(false, callback);
    }

    /** Public lives after {@code cursor} (a room id, "" for the start), {@code count} at a time. */
    public void fetchLiveList(String cursor, int count, LiveInfoListCallback callback) {
        LiveInfoListResult result = new LiveInfoListResult();
        synchronized (LIVES) {
            List<LiveInfo> visible = new ArrayList<>();
            for (LiveInfo l : LIVES.values()) if (l.isPublicVisible) visible.add(l);
            int start = 0;
            if (cursor != null && !cursor.isEmpty()) {
                for (int i = 0; i < visible.size(); i++) if (visible.get(i).roomId.equals(cursor)) start = i + 1;
            }
            int end = Math.min(visible.size(), start + Math.max(count, 1));
            for (int i = start; i < end; i++) result.liveInfoList.add(visible.get(i).copy());
            result.cursor = end < visible.size() ? visible.get(end - 1).roomId : "";
        }
        if (callback != null) callback.onSuccess(result);
    }

    /** The owner or a manager changes the flagged fields; everyone in the live is told. */
    public void setLiveInfo(LiveInfo liveInfo, List<LiveModifyFlag> flags, TUIRoomDefine.ActionCallback callback) {
        String roomId = engine.getCurrentRoomId();
        LiveInfo live;
        synchronized (LIVES) { live = roomId == null ? null : LIVES.get(roomId); }
        if (live == null || !roomId.equals(liveInfo.roomId)) {
            if (callback != null) callback.onError(Error.NOT_ENTER_ROOM, "not in this live");
            return;
        }
        LiveInfo changed;
        synchronized (LIVES) {
            for (LiveModifyFlag f : flags) {
                switch (f) {
                    case NAME: live.name = liveInfo.name; break;
                    case NOTICE: live.notice = liveInfo.notice; break;
                    case DISABLE_MESSAGE: live.isMessageDisableForAllUser = liveInfo.isMessageDisableForAllUser; break;
                    case PUBLISH: live.isPublicVisible = liveInfo.isPublicVisible; break;
                    case TAKE_SEAT_MODE: live.seatMode = liveInfo.seatMode; break;
                    case COVER_URL: live.coverUrl = liveInfo.coverUrl; break;
                    case BACKGROUND_URL: live.backgroundUrl = liveInfo.backgroundUrl; break;
                    case CATEGORY: live.categoryList = new ArrayList<>(liveInfo.categoryList); break;
                    case ACTIVITY_STATUS: live.activityStatus = liveInfo.activityStatus; break;
                    default: live.seatLayoutTemplateId = liveInfo.seatLayoutTemplateId; break;
                }
            }
            TUIRoomDefine.RoomInfo roomInfo = TUIRoomEngine.getRoomInfo(roomId);
            roomInfo.name = live.name;
            roomInfo.seatMode = live.seatMode;
            roomInfo.isMessageDisableForAllUser = live.isMessageDisableForAllUser;
            Error error = engine.updateRoomInfo(roomInfo);
            if (error != null) { if (callback != null) callback.onError(error, "cannot change the live"); return; }
            live.roomInfo = TUIRoomEngine.getRoomInfo(roomId);
            changed = live.copy();
        }
        List<LiveModifyFlag> flagList = Collections.unmodifiableList(new ArrayList<>(flags));
        for (TUIRoomEngine member : TUIRoomEngine.getRoomMembers(roomId)) {
            TUILiveListManager m = (TUILiveListManager) member.getExtension(
                    com.tencent.cloud.tuikit.engine.common.TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER);
            for (Observer o : m.observers) o.onLiveInfoChanged(changed.copy(), new ArrayList<>(flagList));
        }
        if (callback != null) callback.onSuccess();
    }

    /** Video is not rendered here: the view is only bound to the live, and the callback hears it plays. */
    public void startPreloadVideoStream(String roomId, boolean isMuteAudio, TUIVideoView videoView,
            TUIRoomDefine.PlayCallback callback) {
        boolean exists;
        synchronized (LIVES) { exists = LIVES.containsKey(roomId); }
        if (!exists) {
            if (callback != null) callback.onPlayError(roomId, Error.ROOM_ID_NOT_EXIST, "live does not exist");
            return;
        }
        previews.put(roomId, videoView);
        if (callback != null) {
            callback.onLoading(roomId);
            callback.onPlaying(roomId);
        }
    }

    public void stopPreloadVideoStream(String roomId) { previews.remove(roomId); }
}
