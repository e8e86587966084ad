// Stand-in for the room engine's gift extension (the real engine is native and not available), written for
// this project from the callers in src/main/java. Gifts and likes sent in a live reach the gift observers of
// everyone in it, with running totals per live. Its gift catalogue is the backend stand-in's gift data
// (stubs/backend/gifts.json, read as the server would hand it to the engine), one category per coin type; a gift
// sent is taken from it by id.
package com.tencent.cloud.tuikit.engine.extension;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILiveGiftManager {
    public static class GiftInfo {
        public String giftId, name = "", desc = "", iconUrl = "", resourceUrl = "";
        public long level, coins;
        public Map<String, String> extensionInfo = new HashMap<>();
    }

    public static class GiftCategory {
        public String categoryId, name = "", desc = "";
        public Map<String, String> extensionInfo = new HashMap<>();
        public List<GiftInfo> giftList = new ArrayList<>();
    }

    public interface GetGiftListCallback {
        void onSuccess(List<GiftCategory> giftCategoryList);
        void onError(Error error, String message);
    }

    public abstract static class Observer {
        public void onReceiveGiftMessage(String roomId, GiftInfo giftInfo, long giftCount, TUIRoomDefine.UserInfo sender) {}
        public void onReceiveLikesMessage(String roomId, long totalLikesReceived, TUIRoomDefine.UserInfo sender) {}
    }

    private static final Map<String, long[]> TOTALS = new HashMap<>(); // roomId -> {coins, likes}
    private static List<GiftCategory> catalogue;
    private final TUIRoomEngine engine;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public TUILiveGiftManager(TUIRoomEngine engine) { this.engine = engine; }

    public void addObserver(Observer observer) { if (!observers.contains(observer)) observers.add(observer); }

    public void removeObserver(Observer observer) { observers.remove(observer); }

    /**
     * The room id is ignored here, so every live gets the same catalogue. The real gift manager
     * asks its server for the gift list of the given room.
     */
    public void getGiftList(String roomId, GetGiftListCallback callback) {
        if (callback != null) callback.onSuccess(new ArrayList<>(catalogue()));
    }

    public void sendGift(String roomId, String giftId, int count, TUIRoomDefine.ActionCallback callback) {
        if (!roomId.equals(engine.getCurrentRoomId())) { fail(callback); return; }
        GiftInfo gift = null;
        for (GiftCategory c : catalogue()) for (GiftInfo g : c.giftList) if (g.giftId.equals(giftId)) gift = g;
        if (gift == null || count <= 0) {
            if (callback != null) callback.onError(Error.INVALID_PARAMETER, "no gift");
            return;
        }
        add(roomId, 0, gift.coins * count);
        TUIRoomDefine.UserInfo sender = engine.getLocalUser();
        for (TUILiveGiftManager m : managers(roomId)) for (Observer o : m.observers) o.onReceiveGiftMessage(roomId, gift, count, sender);
        if (callback != null) callback.onSuccess();
    }

    public void sendLike(String roomId, int count, TUIRoomDefine.ActionCallback callback) {
        if (!roomId.equals(engine.getCurrentRoomId())) { fail(callback); return; }
        long total = add(roomId, 1, count);
        TUIRoomDefine.UserInfo sender = engine.getLocalUser();
        for (TUILiveGiftManager m : managers(roomId)) for (Observer o : m.observers) o.onReceiveLikesMessage(roomId, total, sender);
        if (callback != null) callback.onSuccess();
    }

    /** The catalogue from stubs/backend/gifts.json (id, giftName, price in coins, rechargeType), read once. */
    private static synchronized List<GiftCategory> catalogue() {
        if (catalogue != null) return catalogue;
        Map<String, GiftCategory> byType = new LinkedHashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(Files.readString(Path.of("stubs", "backend", "gifts.json"))).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                GiftCategory category = byType.computeIfAbsent(g.get("rechargeType").getAsString(), id -> new GiftCategory());
                category.categoryId = g.get("rechargeType").getAsString();
                GiftInfo gift = new GiftInfo();
                gift.giftId = g.get("id").getAsString();
                gift.name = g.get("giftName").getAsString();
                gift.coins = g.get("price").getAsLong();
                category.giftList.add(gift);
            }
        } catch (IOException e) { throw new IllegalStateException("stubs/backend/gifts.json", e); }
        return catalogue = new ArrayList<>(byType.values());
    }

    private static void fail(TUIRoomDefine.ActionCallback callback) {
        if (callback != null) callback.onError(Error.NOT_ENTER_ROOM, "not in this live");
    }

    private static long add(String roomId, int which, long amount) {
        synchronized (TOTALS) {
            long[] t = TOTALS.computeIfAbsent(roomId, k -> new long[2]);
            t[which] += amount;
            return t[which];
        }
    }

    private static List<TUILiveGiftManager> managers(String roomId) {
        List<TUILiveGiftManager> out = new ArrayList<>();
        for (TUIRoomEngine e : TUIRoomEngine.getRoomMembers(roomId)) {
            out.add((TUILiveGiftManager) e.getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER));
        }
        return out;
    }
}
