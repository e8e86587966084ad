// Stand-in for the app's REST backend (unavailable here): the home page's operation pictures (banners, pop pages,
// recharge slides; stubs/backend/home.json), the game list and companion lists and search over Companions' catalogue
// and settled companions, and the follow lists over the follows the IM stand-in reports (Follows).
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
        b.get("homePage/getCategoryList", r -> Companions.categories(b));
        b.post("accompany/accompanyPageList", r -> companions(b, r));
        b.post("homePage/accompanyRecommendList", r -> companions(b, r));
        b.post("accompany/keywordSearch", r -> {
            String word = r.need("keyword", "请输入搜索内容").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : Companions.companions(b)) {
                Map<String, Object> u = b.users.get(id);
                if (u == null || !(String.valueOf(u.get("nickName")).contains(word) || word.equals(u.get("userNo")))) continue;
                Map<String, Object> m = record(b, id, null);
                m.remove("level");
                m.put("userNo", u.get("userNo"));
                m.put("age", null);
                out.add(m);
            }
            return out;
        });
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

    /** A page of companions, newest settled first: of a game (categoryId), a sex, a companion type (accompanyStandard) and
     *  the game's field filters (query: attributeType to a code), as the home and categories pages ask for them. */
    private static Map<String, Object> companions(Backend b, Backend.Req r) {
        String categoryId = r.str("categoryId"), sex = r.str("sex"), standard = r.str("accompanyStandard");
        Map<String, String> query = new LinkedHashMap<>();
        if (r.body.has("query") && r.body.get("query").isJsonObject())
            r.body.getAsJsonObject("query").entrySet().forEach(e -> query.put(e.getKey(), e.getValue().getAsString()));
        List<String> ids = new ArrayList<>(Companions.companions(b));
        java.util.Collections.reverse(ids);
        ids.removeIf(id -> !b.users.containsKey(id) || id.equals(r.userId) || sex != null && !sex.equals(b.users.get(id).get("sex"))
                || Companions.skills(b, id).stream().noneMatch(s -> matches(b, s, categoryId, standard, query)));
        int pageNo = Math.max(1, r.num("pageNo", 1)), pageSize = Math.max(1, r.num("pageSize", 10));
        List<Map<String, Object>> records = new ArrayList<>();
        for (String id : ids.subList(Math.min(ids.size(), (pageNo - 1) * pageSize), Math.min(ids.size(), pageNo * pageSize)))
            records.add(record(b, id, categoryId));
        return page(pageNo, pageSize, ids.size(), records);
    }

    /** Whether a companion's game is of this game, has a price tier of this type and the shown values of these fields. */
    private static boolean matches(Backend b, Map<String, Object> skill, String categoryId, String standard, Map<String, String> query) {
        if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(skill.get("categoryId"))) return false;
        if (standard != null && !standard.isEmpty()
                && ((List<?>) skill.get("priceList")).stream().noneMatch(p -> standard.equals(((Map<?, ?>) p).get("accompanyStandard")))) return false;
        for (Map.Entry<String, String> q : query.entrySet()) {
            for (Map<String, Object> f : Companions.fields(b, (String) skill.get("categoryId"))) {
                if (!q.getKey().equals(f.get("attributeType"))) continue;
                String value = null;
                for (Object d : (List<?>) f.get("dict")) if (q.getValue().equals(((Map<?, ?>) d).get("code"))) value = (String) ((Map<?, ?>) d).get("value");
                boolean has = false;
                for (Object shown : (List<?>) skill.get("fieldList"))
                    if (f.get("showName").equals(((Map<?, ?>) shown).get("name")) && value != null
                            && List.of(String.valueOf(((Map<?, ?>) shown).get("value")).split(",")).contains(value)) has = true;
                if (!has) return false;
            }
        }
        return true;
    }

    /** A companion as the lists show one (UserRecord), with their games (that game first when one is asked for). */
    private static Map<String, Object> record(Backend b, String id, String categoryId) {
        Map<String, Object> u = b.users.get(id), m = new LinkedHashMap<>();
        m.put("userId", id);
        for (String k : new String[]{"nickName", "avatar", "sex", "introduced", "onlineFlag"}) m.put(k, u.get(k));
        m.put("level", u.getOrDefault("level", 0));
        m.put("accompanyLevel", Integer.parseInt(String.valueOf(u.getOrDefault("accompanyLevel", 1))));
        m.put("scoreAvg", null);
        m.put("orderAmount", 0);
        List<Map<String, Object>> games = new ArrayList<>();
        for (Map<String, Object> s : Companions.skills(b, id)) {
            Map<String, Object> g = new LinkedHashMap<>();
            for (String k : new String[]{"categoryName", "categoryFileUrl", "maxStandard", "priceList", "fileList"}) g.put(k, s.get(k));
            g.put("id", s.get("categoryId"));
            g.put("mainUserId", id);
            if (s.get("categoryId").equals(categoryId)) games.add(0, g); else games.add(g);
        }
        m.put("categoryList", games);
        return m;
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
