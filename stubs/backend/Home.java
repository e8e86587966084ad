// Stand-in for the app's REST backend (unavailable here): the home page's operation pictures (banners, pop pages,
// recharge slides; stubs/backend/home.json) and the follow lists over the follows the IM stand-in reports (Follows).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Home {
    private Home() {}

    static void register(Backend b) {
        JsonObject data = b.data("home.json").getAsJsonObject();
        b.get("homePage/getBannerList", r -> pictures(b, data, "banners", null));
        b.get("homePage/getPopPageList", r -> pictures(b, data, "popPages", r.str("showType")));
        b.get("homePage/getRechargeSlideList", r -> pictures(b, data, "rechargeSlides", r.str("showType")));
        b.post("im/getActiveAttentionCount", r -> Follows.followingOf(r.userId).size());
        b.post("im/getPassiveAttentionCount", r -> Follows.followersOf(r.userId).size());
        b.post("im/getActiveAttentionPage", r -> attentions(b, r, Follows.followingOf(r.userId)));
        b.post("im/getPassiveAttentionPage", r -> attentions(b, r, Follows.followersOf(r.userId)));
    }

    /** The pictures of one kind, sorted, with those of another show position left out; fileUrl is the stand-in's. */
    private static List<Map<String, Object>> pictures(Backend b, JsonObject data, String kind, String showType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = b.gson.fromJson(e, LinkedHashMap.class);
            if (showType != null && !showType.equals(m.get("showPosition"))) continue;
            m.put("fileUrl", b.url() + "static/" + m.get("fileName"));
            m.put("createTime", "0");
            out.add(m);
        }
        out.sort((x, y) -> Double.compare(((Number) x.get("sort")).doubleValue(), ((Number) y.get("sort")).doubleValue()));
        return out;
    }

    /** A page of users followed or following; attentionStatus as the IM follow type: 1 I follow, 2 they do, 3 both. */
    private static Map<String, Object> attentions(Backend b, Backend.Req r, List<String> ids) {
        ids.removeIf(id -> !b.users.containsKey(id));
        List<String> mine = Follows.followingOf(r.userId), fans = Follows.followersOf(r.userId);
        List<Map<String, Object>> records = new ArrayList<>();
        int pageNo = Math.max(1, r.num("pageNo", 1)), pageSize = Math.max(1, r.num("pageSize", 20));
        for (String id : ids.subList(Math.min(ids.size(), (pageNo - 1) * pageSize), Math.min(ids.size(), pageNo * pageSize))) {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("userId", id);
            rec.put("attentionStatus", String.valueOf((mine.contains(id) ? 1 : 0) | (fans.contains(id) ? 2 : 0)));
            rec.put("userInfo", userInfo(b.users.get(id)));
            records.add(rec);
        }
        return page(pageNo, pageSize, ids.size(), records);
    }

    /** A user as the lists show one (RoomUserInfo). */
    static Map<String, Object> userInfo(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "userNo", "nickName", "avatar", "sex", "introduced", "level", "onlineFlag"}) m.put(k, u.get(k));
        m.put("accompanyId", u.getOrDefault("accompanyId", ""));
        m.put("accompanyLevel", String.valueOf(u.getOrDefault("accompanyLevel", "")));
        m.put("onlineTime", "");
        return m;
    }

    static Map<String, Object> page(int pageNo, int pageSize, int total, List<?> records) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNo", String.valueOf(pageNo));
        m.put("pageSize", String.valueOf(pageSize));
        m.put("total", String.valueOf(total));
        m.put("pages", String.valueOf((total + pageSize - 1) / pageSize));
        m.put("records", records);
        return m;
    }
}
