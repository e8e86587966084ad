// Stand-in for the room engine's seat layout extension (the real engine is native and not available), written
// for this project from the callers in src/main/java. It follows its engine's seat list and audio/video state
// and reports the occupied seats laid side by side on a 720x1280 canvas; nothing is rendered.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILiveLayoutManager {
    static final int CANVAS_WIDTH = 720, CANVAS_HEIGHT = 1280;

    public static class SeatLayout {
        public int templateId, canvasWidth = CANVAS_WIDTH, canvasHeight = CANVAS_HEIGHT;
        public List<TUIRoomDefine.SeatFullInfo> seatList = new ArrayList<>();
    }

    public abstract static class Observer {
        public void onSeatLayoutChanged(String roomId, SeatLayout layout) {}
    }

    private final TUIRoomEngine engine;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private final Set<String> audio = new HashSet<>(), video = new HashSet<>();
    private List<TUIRoomDefine.SeatInfo> seats = new ArrayList<>();

    public TUILiveLayoutManager(TUIRoomEngine engine) {
        this.engine = engine;
        engine.addObserver(new TUIRoomObserver() {
            @Override
            public void onSeatListChanged(List<TUIRoomDefine.SeatInfo> seatList, List<TUIRoomDefine.SeatInfo> seatedList,
                    List<TUIRoomDefine.SeatInfo> leftList) {
                seats = new ArrayList<>(seatList);
                report();
            }

            @Override
            public void onUserAudioStateChanged(String userId, boolean hasAudio, TUIRoomDefine.ChangeReason reason) {
                if (hasAudio) audio.add(userId); else audio.remove(userId);
                report();
            }

            @Override
            public void onUserVideoStateChanged(String userId, TUIRoomDefine.VideoStreamType streamType, boolean hasVideo,
                    TUIRoomDefine.ChangeReason reason) {
                if (streamType != TUIRoomDefine.VideoStreamType.CAMERA_STREAM) return;
                if (hasVideo) video.add(userId); else video.remove(userId);
                report();
            }
        });
    }

    public void addObserver(Observer observer) { if (!observers.contains(observer)) observers.add(observer); }

    public void removeObserver(Observer observer) { observers.remove(observer); }

    private void report() {
        String roomId = engine.getCurrentRoomId();
        if (roomId == null || observers.isEmpty()) return;
        SeatLayout layout = new SeatLayout();
        List<TUIRoomDefine.SeatInfo> taken = new ArrayList<>();
        for (TUIRoomDefine.SeatInfo s : seats) if (s.userId != null) taken.add(s);
        for (int i = 0; i < taken.size(); i++) {
            TUIRoomDefine.SeatInfo s = taken.get(i);
            TUIRoomDefine.SeatFullInfo f = new TUIRoomDefine.SeatFullInfo();
            f.roomId = roomId;
            f.seatIndex = s.index;
            f.isSeatLocked = s.isLocked;
            f.userId = s.userId;
            f.userName = s.userName != null ? s.userName : "";
            f.userAvatar = s.avatarUrl != null ? s.avatarUrl : "";
            f.userMicrophoneStatus = audio.contains(s.userId) ? TUIRoomDefine.DeviceStatus.OPENED
                    : s.isAudioLocked ? TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN : TUIRoomDefine.DeviceStatus.CLOSED_BY_SELF;
            f.userCameraStatus = video.contains(s.userId) ? TUIRoomDefine.DeviceStatus.OPENED
                    : s.isVideoLocked ? TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN : TUIRoomDefine.DeviceStatus.CLOSED_BY_SELF;
            f.width = CANVAS_WIDTH / taken.size();
            f.height = CANVAS_HEIGHT;
            f.x = i * f.width;
            f.zorder = i;
            layout.seatList.add(f);
        }
        for (Observer o : observers) o.onSeatLayoutChanged(roomId, layout);
    }
}
