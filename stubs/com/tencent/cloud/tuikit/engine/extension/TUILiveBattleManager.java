// Stand-in for the room engine's battle extension (the real engine is native and not available), written for
// this project from the callers in src/main/java. Hosts of connected rooms battle in memory: requests go to the
// invited hosts, start, joins, exits and the end go to everyone in the rooms taking part. Timers run on the
// main looper.
package com.tencent.cloud.tuikit.engine.extension;

import android.os.Handler;
import android.os.Looper;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class TUILiveBattleManager {
    public enum BattleCode {
        SUCCESS(0), USER_NOT_EXIST(1), BATTLING(2);

        private final int value;

        BattleCode(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum BattleStoppedReason { TIME_OVER, OTHER_EXIT }

    public static class BattleConfig {
        public int duration;
        public boolean needResponse = true;
        public String extensionInfo = "";
    }

    public static class BattleUser {
        public String roomId, userId, userName, avatarUrl;
        public int score;
    }

    public static class BattleInfo {
        public String battleId;
        public BattleConfig config = new BattleConfig();
        public long startTime, endTime;
        public BattleUser inviter;
        public List<BattleUser> inviteeList = new ArrayList<>();
    }

    public interface BattleRequestCallback {
        void onSuccess(BattleInfo battleInfo, Map<String, BattleCode> resultMap);
        void onError(Error error, String message);
    }

    public abstract static class Observer {
        public void onBattleStarted(BattleInfo battleInfo) {}
        public void onBattleEnded(BattleInfo battleInfo, BattleStoppedReason reason) {}
        public void onUserJoinBattle(String battleId, BattleUser battleUser) {}
        public void onUserExitBattle(String battleId, BattleUser battleUser) {}
        public void onBattleScoreChanged(String battleId, List<BattleUser> battleUserList) {}
        public void onBattleRequestReceived(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}
        public void onBattleRequestCancelled(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}
        public void onBattleRequestAccept(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}
        public void onBattleRequestReject(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}
        public void onBattleRequestTimeout(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}
    }

    private static final class Battle {
        final BattleInfo info;
        final Map<String, TUIRoomEngine> invited = new LinkedHashMap<>(); // waiting for an answer
        final Map<String, TUIRoomEngine> users = new LinkedHashMap<>(); // in the battle
        final Map<String, Runnable> timeouts = new LinkedHashMap<>();

        Battle(BattleInfo info) { this.info = info; }
    }

    /**
     * Battles live only in this static map, so only engines in the same process can invite, answer
     * or hear one another, unlike the engine, which reaches hosts on other devices through the
     * cloud service.
     */
    private static final Map<String, Battle> BATTLES = new LinkedHashMap<>();
    private static int lastBattleId;
    private final TUIRoomEngine engine;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public TUILiveBattleManager(TUIRoomEngine engine) { this.engine = engine; }

    public void addObserver(Observer observer) { if (!observers.contains(observer)) observers.add(observer); }

    public void removeObserver(Observer observer) { observers.remove(observer); }

    /** Invites hosts of rooms connected with this one; without needResponse the battle starts at once. */
    public void requestBattle(BattleConfig config, List<String> userIdList, int timeout, BattleRequestCallback callback) {
        String roomId = engine.getCurrentRoomId();
        if (roomId == null) { if (callback != null) callback.onError(Error.NOT_ENTER_ROOM, "not in a room"); return; }
        if (userIdList == null || userIdList.isEmpty()) { if (callback != null) callback.onError(Error.INVALID_PARAMETER, "no invitees"); return; }
        BattleInfo info = new BattleInfo();
        info.config = config != null ? config : new BattleConfig();
        info.inviter = user(engine);
        Battle b = new Battle(info);
        Map<String, BattleCode> result = new LinkedHashMap<>();
        synchronized (BATTLES) {
            if (battleOf(engine) != null) { if (callback != null) callback.onError(Error.FAILED, "already in a battle"); return; }
            info.battleId = "battle_" + (++lastBattleId);
            b.users.put(info.inviter.userId, engine);
            for (String userId : userIdList) {
                TUIRoomEngine host = find(roomId, userId);
                BattleCode code = host == null ? BattleCode.USER_NOT_EXIST : battleOf(host) != null ? BattleCode.BATTLING : BattleCode.SUCCESS;
                result.put(userId, code);
                if (code != BattleCode.SUCCESS) continue;
                info.inviteeList.add(user(host));
                b.invited.put(userId, host);
            }
            BATTLES.put(info.battleId, b);
        }
        if (callback != null) callback.onSuccess(info, result);
        if (!info.config.needResponse) {
            synchronized (BATTLES) { b.users.putAll(b.invited); b.invited.clear(); }
            start(b);
            return;
        }
        for (Map.Entry<String, TUIRoomEngine> e : new ArrayList<>(b.invited.entrySet())) {
            BattleUser invitee = user(e.getValue());
            each(e.getValue(), o -> o.onBattleRequestReceived(info, info.inviter, invitee));
            if (timeout <= 0) continue;
            Runnable r = () -> {
                synchronized (BATTLES) { if (b.invited.remove(e.getKey()) == null) return; }
                each(engine, o -> o.onBattleRequestTimeout(info, info.inviter, invitee));
                each(e.getValue(), o -> o.onBattleRequestTimeout(info, info.inviter, invitee));
                endIfAlone(b, BattleStoppedReason.OTHER_EXIT);
            };
            b.timeouts.put(e.getKey(), r);
            new Handler(Looper.getMainLooper()).postDelayed(r, timeout * 1000L);
        }
    }

    public void cancelBattleRequest(String battleId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        Battle b = battle(battleId);
        if (b == null || b.users.get(b.info.inviter.userId) != engine) { fail(callback); return; }
        for (String userId : userIdList) {
            TUIRoomEngine host = answered(b, userId);
            if (host != null) each(host, o -> o.onBattleRequestCancelled(b.info, b.info.inviter, user(host)));
        }
        endIfAlone(b, BattleStoppedReason.OTHER_EXIT);
        if (callback != null) callback.onSuccess();
    }

    public void acceptBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        Battle b = battle(battleId);
        BattleUser me = user(engine);
        if (b == null || answered(b, me.userId) == null) { fail(callback); return; }
        boolean started = b.info.startTime != 0;
        synchronized (BATTLES) { b.users.put(me.userId, engine); }
        for (TUIRoomEngine e : new ArrayList<>(b.users.values())) {
            if (e != engine) each(e, o -> o.onBattleRequestAccept(b.info, b.info.inviter, me));
        }
        if (started) everyone(b, o -> o.onUserJoinBattle(battleId, me)); else start(b);
        if (callback != null) callback.onSuccess();
    }

    public void rejectBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        Battle b = battle(battleId);
        BattleUser me = user(engine);
        if (b == null || answered(b, me.userId) == null) { fail(callback); return; }
        each(b.users.get(b.info.inviter.userId), o -> o.onBattleRequestReject(b.info, b.info.inviter, me));
        endIfAlone(b, BattleStoppedReason.OTHER_EXIT);
        if (callback != null) callback.onSuccess();
    }

    public void exitBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        Battle b = battle(battleId);
        BattleUser me = user(engine);
        if (b == null || !b.users.containsKey(me.userId)) { fail(callback); return; }
        everyone(b, o -> o.onUserExitBattle(battleId, me));
        List<TUIRoomEngine> myRoom = TUIRoomEngine.getRoomMembers(engine.getCurrentRoomId());
        synchronized (BATTLES) { b.users.remove(me.userId); }
        endIfAlone(b, BattleStoppedReason.OTHER_EXIT);
        // the room that left hears the end of a started battle too (everyone() reaches only the rooms still in it)
        if (b.info.startTime != 0 && battle(battleId) == null) for (TUIRoomEngine e : myRoom) each(e, o -> o.onBattleEnded(b.info, BattleStoppedReason.OTHER_EXIT));
        if (callback != null) callback.onSuccess();
    }

    private void start(Battle b) {
        b.info.startTime = System.currentTimeMillis() / 1000;
        b.info.endTime = b.info.config.duration > 0 ? b.info.startTime + b.info.config.duration : 0;
        everyone(b, o -> o.onBattleStarted(b.info));
        if (b.info.config.duration > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> end(b, BattleStoppedReason.TIME_OVER), b.info.config.duration * 1000L);
        }
    }

    /** Ends a battle that no longer has two sides (or no one left to answer). */
    private static void endIfAlone(Battle b, BattleStoppedReason reason) {
        if (b.users.size() + b.invited.size() < 2 || (b.info.startTime != 0 && b.users.size() < 2)) end(b, reason);
    }

    private static void end(Battle b, BattleStoppedReason reason) {
        synchronized (BATTLES) { if (BATTLES.remove(b.info.battleId) == null) return; }
        for (Runnable r : b.timeouts.values()) new Handler(Looper.getMainLooper()).removeCallbacks(r);
        if (b.info.startTime != 0) everyone(b, o -> o.onBattleEnded(b.info, reason));
    }

    private static TUIRoomEngine answered(Battle b, String userId) {
        TUIRoomEngine host;
        synchronized (BATTLES) { host = b.invited.remove(userId); }
        Runnable r = b.timeouts.remove(userId);
        if (r != null) new Handler(Looper.getMainLooper()).removeCallbacks(r);
        return host;
    }

    private static Battle battle(String battleId) {
        synchronized (BATTLES) { return BATTLES.get(battleId); }
    }

    private static Battle battleOf(TUIRoomEngine e) {
        for (Battle b : BATTLES.values()) if (b.users.containsValue(e) || b.invited.containsValue(e)) return b;
        return null;
    }

    /** A user of a room connected with {@code roomId} (or in it). */
    private static TUIRoomEngine find(String roomId, String userId) {
        for (String room : TUILiveConnectionManager.connectedRooms(roomId)) {
            for (TUIRoomEngine e : TUIRoomEngine.getRoomMembers(room)) if (e.getLocalUser().userId.equals(userId)) return e;
        }
        return null;
    }

    private static BattleUser user(TUIRoomEngine e) {
        TUIRoomDefine.UserInfo u = e.getLocalUser();
        BattleUser b = new BattleUser();
        b.roomId = e.getCurrentRoomId();
        b.userId = u.userId;
        b.userName = u.userName;
        b.avatarUrl = u.avatarUrl;
        return b;
    }

    private static void each(TUIRoomEngine e, Consumer<Observer> call) {
        if (e == null) return;
        for (Observer o : e.getLiveBattleManager().observers) call.accept(o);
    }

    /** Everyone in the rooms of the battle's users. */
    private static void everyone(Battle b, Consumer<Observer> call) {
        List<String> rooms = new ArrayList<>();
        for (TUIRoomEngine e : new ArrayList<>(b.users.values())) {
            String r = e.getCurrentRoomId();
            if (r != null && !rooms.contains(r)) rooms.add(r);
        }
        for (String r : rooms) for (TUIRoomEngine e : TUIRoomEngine.getRoomMembers(r)) each(e, call);
    }

    private static void fail(TUIRoomDefine.ActionCallback callback) {
        if (callback != null) callback.onError(Error.BATTLE_ID_INVALID, "no such battle request");
    }
}
