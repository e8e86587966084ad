// Stand-in for the app's REST backend (unavailable here): the game catalogue (categories.json: games, their
// settle-in fields, companion types, price tiers and dispatch tags) and the companions: settle-in applications,
// reviewed by a plain rule (approved when every field of the game is answered with one of its options and the
// screenshots, the voice and an introduction of at least 10 characters are given; else rejected, saying what is
// missing); a companion's games with own prices per tier, receive switches, introductions, rights and auto-thank
// messages (accompany/*, auto/thank/*). Other areas read the catalogue and the companions through the static
// accessors below.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class Companions {
    private Companions() {}

    static final int REVIEWING = 0, APPROVED = 1, REJECTED = 2;

    /** One stand-in's catalogue and companions. */
    private static final class State {
        final JsonObject catalogue;
        /** Settle-in applications by id. */
        final Map<String, Map<String, Object>> applies = Collections.synchronizedMap(new LinkedHashMap<>());
        /** userId -> categoryId -> the companion's game (receiveStatus, standards, prices, introduction, voice). */
        final Map<String, Map<String, Map<String, Object>>> games = Collections.synchronizedMap(new LinkedHashMap<>());
        /** userId -> type -> auto-thank content. */
        final Map<String, Map<String, String>> thanks = new ConcurrentHashMap<>();
        State(JsonObject catalogue) { this.catalogue = catalogue; }
    }

    private static final Map<Backend, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private static State state(Backend b) {
        return STATES.computeIfAbsent(b, k -> new State(k.data("categories.json").getAsJsonObject()));
    }

    // ---- catalogue accessors (for shell's category list, orders' pricing) ----

    /** The games (CategoryItem: id, categoryName, categoryType, coverImageUrl, fileUrl, sampleImageUrl, weighted). */
    static List<Map<String, Object>> categories(Backend b) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : state(b).catalogue.getAsJsonArray("categories")) out.add(categoryItem(b, e.getAsJsonObject()));
        return out;
    }

    /** One game (as in categories), or null when unknown. */
    static Map<String, Object> category(Backend b, String categoryId) {
        JsonObject c = raw(b, categoryId);
        return c == null ? null : categoryItem(b, c);
    }

    /** A game's settle-in and filter fields (CategoryFilterItem: attributeType, showName, inputType, dict of {code, value}). */
    static List<Map<String, Object>> fields(Backend b, String categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject c = raw(b, categoryId);
        if (c == null) return out;
        int sort = 0;
        for (JsonElement e : c.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("attributeType", f.get("attributeType").getAsString());
            m.put("showName", f.get("showName").getAsString());
            m.put("inputType", f.get("inputType").getAsString());
            m.put("hiddenFlag", 0);
            m.put("sort", ++sort);
            List<Map<String, Object>> dict = new ArrayList<>();
            int i = 0;
            for (JsonElement d : f.getAsJsonArray("dict")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", d.getAsJsonObject().get("code").getAsString());
                item.put("value", d.getAsJsonObject().get("value").getAsString());
                item.put("sort", ++i);
                dict.add(item);
            }
            m.put("dict", dict);
            out.add(m);
        }
        return out;
    }

    /** The companion types (fun, technology, god) in rising order. */
    static List<String> types(Backend b) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : state(b).catalogue.getAsJsonArray("types")) out.add(e.getAsJsonObject().get("code").getAsString());
        return out;
    }

    /** A game's price tiers: {id (the shopSkuPriceId), categoryId, skuId, skuName, showName, accompanyStandard,
     *  price (the lowest), minPrice, maxPrice, priceUnit}. */
    static List<Map<String, Object>> tiers(Backend b, String categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject c = raw(b, categoryId);
        if (c != null) for (JsonElement e : c.getAsJsonArray("tiers")) out.add(tier(categoryId, e.getAsJsonObject()));
        return out;
    }

    /** The tier with this id, in any game; null when unknown. */
    static Map<String, Object> tier(Backend b, String tierId) {
        for (JsonElement c : state(b).catalogue.getAsJsonArray("categories"))
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("tiers"))
                if (t.getAsJsonObject().get("id").getAsString().equals(tierId))
                    return tier(c.getAsJsonObject().get("id").getAsString(), t.getAsJsonObject());
        return null;
    }

    /** A game's dispatch tag groups (GameCategoryFilterItem: parentCode, parentName, parentSort, dictList of
     *  {id, skuName, code, sort, nextSkuIds: the tier ids the tag leads to}). */
    static List<Map<String, Object>> tags(Backend b, String categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject c = raw(b, categoryId);
        if (c == null) return out;
        int sort = 0;
        for (JsonElement e : c.getAsJsonArray("tags")) {
            JsonObject g = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("parentCode", g.get("parentCode").getAsString());
            m.put("parentName", g.get("parentName").getAsString());
            m.put("parentSort", ++sort);
            List<Map<String, Object>> dict = new ArrayList<>();
            int i = 0;
            for (JsonElement d : g.getAsJsonArray("dictList")) {
                JsonObject t = d.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", t.get("id").getAsString());
                item.put("skuName", t.get("skuName").getAsString());
                item.put("code", t.get("code").getAsString());
                item.put("sort", String.valueOf(++i));
                List<String> next = new ArrayList<>();
                t.getAsJsonArray("nextSkuIds").forEach(x -> next.add(x.getAsString()));
                item.put("nextSkuIds", next);
                dict.add(item);
            }
            m.put("dictList", dict);
            out.add(m);
        }
        return out;
    }

    // ---- companion accessors (for shell's companion lists, orders' pricing) ----

    /** The users approved as companions, in the order they were approved. */
    static List<String> companions(Backend b) {
        return new ArrayList<>(state(b).games.keySet());
    }

    /** A companion's games (PersonCategoryItem: categoryId, categoryName, receiveStatus, maxStandard, accompanyType,
     *  fieldList, fileList, priceList, introduced, userInfo); empty for a user who is no companion. */
    static List<Map<String, Object>> skills(Backend b, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : state(b).games.getOrDefault(userId, Map.of()).values()) out.add(personCategory(b, userId, g));
        return out;
    }

    /** The companion's own price for a tier of a game they serve at that tier's type; null when they don't. */
    static String price(Backend b, String userId, String tierId) {
        Map<String, Object> t = tier(b, tierId);
        Map<String, Object> g = t == null ? null : game(b, userId, (String) t.get("categoryId"));
        if (g == null || !standards(g).contains(t.get("accompanyStandard"))) return null;
        return prices(g).getOrDefault(tierId, (String) t.get("minPrice"));
    }

    /** Whether the companion takes orders for this game now (their switch for it, and the tier type's switch when given). */
    static boolean receiving(Backend b, String userId, String categoryId, String standard) {
        Map<String, Object> g = game(b, userId, categoryId);
        return g != null && Integer.valueOf(1).equals(g.get("receiveStatus"))
                && (standard == null || standards(g).contains(standard) && !off(g).contains(standard));
    }

    // ---- routes ----

    static void register(Backend b) {
        State s = state(b);
        b.get("accompany/categoryFieldQueryForApply", r -> fields(b, known(b, r.str("categoryId"))));
        b.get("accompany/categoryFieldQuery", r -> fields(b, known(b, r.str("categoryId"))));
        b.get("accompany/settledCondition", r -> Map.of("settled", game(b, r.userId, known(b, r.str("categoryId"))) != null));
        b.get("accompany/queryAccompanyType/{}", r -> {
            String categoryId = known(b, r.args.get(0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.applies.values()) {
                if (!a.get("userId").equals(r.userId) || !a.get("categoryId").equals(categoryId)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("accompanyType", a.get("paymentType"));
                m.put("auditStatus", a.get("auditStatus"));
                m.put("accompanyApplyId", a.get("id"));
                m.put("reason", a.get("reason"));
                out.add(m);
            }
            return out;
        });
        b.post("accompany/settledApply", r -> {
            String categoryId = known(b, r.need("categoryId", "请选择游戏"));
            String type = r.need("paymentType", "请选择入驻类型");
            if (!types(b).contains(type)) throw new Backend.Fail(10101, "入驻类型不存在");
            for (Map<String, Object> a : s.applies.values())
                if (a.get("userId").equals(r.userId) && a.get("categoryId").equals(categoryId) && a.get("paymentType").equals(type))
                    throw new Backend.Fail(10102, "已提交过该类型的入驻申请");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", b.newId());
            a.put("userId", r.userId);
            s.applies.put((String) a.get("id"), a);
            review(b, r, a);
            return Map.of("id", a.get("id"));
        });
        b.post("accompany/settledApplyModify", r -> {
            Map<String, Object> a = s.applies.get(r.need("id", "申请不存在"));
            if (a == null || !a.get("userId").equals(r.userId)) throw new Backend.Fail(10103, "申请不存在");
            if (!a.get("categoryId").equals(r.str("categoryId")) || !a.get("paymentType").equals(r.str("paymentType")))
                throw new Backend.Fail(10104, "不能修改游戏或入驻类型");
            review(b, r, a);
            return true;
        });
        b.get("accompany/personApplyDetail/{}", r -> {
            Map<String, Object> a = s.applies.get(r.args.get(0));
            if (a == null || !a.get("userId").equals(r.userId)) throw new Backend.Fail(10103, "申请不存在");
            Map<String, Object> m = new LinkedHashMap<>(a);
            List<String> pictures = new ArrayList<>();
            for (Object p : (List<?>) a.get("picture")) pictures.add(fileUrl(b, (String) p));
            m.put("picture", pictures); // full URLs, as the upload gives them; the page sends their paths back
            if (!"".equals(a.get("audio"))) m.put("audio", fileUrl(b, (String) a.get("audio"))); // the voice too
            m.remove("userId");
            m.remove("auditStatus");
            m.remove("reason");
            return m;
        });
        b.get("accompany/detailInfo", r -> {
            Map<String, Object> m = detail(b, r.need("userId", "用户id不能为空"));
            if (!r.userId.equals(m.get("userId"))) Users.visitors(b.users.get(m.get("userId"))).add(r.userId); // another's profile opened: a footprint
            return m;
        });
        b.get("accompany/personCategoryList", r -> skills(b, r.str("userId") == null ? r.userId : r.str("userId")));
        b.post("accompany/globalReceiveSettingQuery", r -> skills(b, r.userId));
        b.post("accompany/getAccompanySkillInfo", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : s.games.getOrDefault(r.userId, Map.of()).values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                Map<String, Object> c = category(b, (String) g.get("categoryId"));
                m.put("categoryId", g.get("categoryId"));
                m.put("categoryName", c.get("categoryName"));
                m.put("categoryFileUrl", c.get("fileUrl"));
                m.put("maxStandard", maxStandard(b, g));
                m.put("receiveStatus", String.valueOf(g.get("receiveStatus")));
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("todayConsumeOrderCount", String.valueOf(Orders.paidToday(r.userId)));
            m.put("accompanyReceiveSettingQueryRespList", list);
            return m;
        });
        b.get("accompany/getAccompanyUserRights", r -> Map.of("replyUsable", s.games.containsKey(r.userId) ? 1 : 0));
        b.post("accompany/globalReceiveStatusSetting", r -> {
            int status = onOff(r);
            for (Map<String, Object> g : mine(b, r).values()) g.put("receiveStatus", status);
            return true;
        });
        b.post("accompany/categoryReceiveStatusSetting", r -> {
            int status = onOff(r);
            mine(b, r, r.need("categoryId", "请选择游戏")).put("receiveStatus", status);
            return true;
        });
        b.post("accompany/accompanyStandardReceiveStatusSetting", r -> {
            int status = onOff(r);
            Map<String, Object> g = mine(b, r, r.need("categoryId", "请选择游戏"));
            String standard = r.need("accompanyStandard", "请选择陪玩类型");
            if (!standards(g).contains(standard)) throw new Backend.Fail(10105, "未入驻该陪玩类型");
            if (status == 1) off(g).remove(standard); else if (!off(g).contains(standard)) off(g).add(standard);
            return true;
        });
        b.get("accompany/priceListQueryMap/{}", r -> {
            Map<String, Object> g = mine(b, r, r.args.get(0));
            Map<String, Object> m = new LinkedHashMap<>();
            for (String type : types(b)) {
                List<Map<String, Object>> list = null;
                if (standards(g).contains(type)) {
                    list = new ArrayList<>();
                    for (Map<String, Object> t : tiers(b, r.args.get(0))) {
                        if (!type.equals(t.get("accompanyStandard"))) continue;
                        Map<String, Object> item = new LinkedHashMap<>(t);
                        item.put("price", prices(g).getOrDefault(t.get("id"), (String) t.get("minPrice")));
                        item.put("receiveStatus", off(g).contains(type) ? 0 : 1);
                        list.add(item);
                    }
                }
                m.put(type + "Level", list);
            }
            return m;
        });
        b.get("accompany/accompanyPriceListQuery/{}", r -> {
            Map<String, Object> g = mine(b, r, r.args.get(0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : tiers(b, r.args.get(0))) {
                if (!standards(g).contains(t.get("accompanyStandard"))) continue;
                out.add(Map.of("id", t.get("id"), "categoryId", t.get("categoryId"), "priceUnit", t.get("priceUnit"),
                        "price", prices(g).getOrDefault(t.get("id"), (String) t.get("minPrice"))));
            }
            return out;
        });
        b.post("accompany/accompanyPriceListModify", r -> {
            Map<String, Object> t = tier(b, r.need("id", "报价不存在"));
            if (t == null) throw new Backend.Fail(10106, "报价不存在");
            Map<String, Object> g = mine(b, r, (String) t.get("categoryId"));
            if (!standards(g).contains(t.get("accompanyStandard"))) throw new Backend.Fail(10105, "未入驻该陪玩类型");
            BigDecimal price;
            try { price = new BigDecimal(r.need("price", "请输入价格")); } catch (NumberFormatException e) { throw new Backend.Fail(10107, "价格格式不正确"); }
            if (price.compareTo(new BigDecimal((String) t.get("minPrice"))) < 0 || price.compareTo(new BigDecimal((String) t.get("maxPrice"))) > 0)
                throw new Backend.Fail(10108, "价格需在" + t.get("minPrice") + "~" + t.get("maxPrice") + "之间");
            prices(g).put((String) t.get("id"), price.stripTrailingZeros().toPlainString());
            return true;
        });
        b.post("accompany/voiceIntroducedSetting", r -> {
            Map<String, Object> g = mine(b, r, r.need("categoryId", "请选择游戏"));
            if (r.str("url") != null) {
                g.put("audio", r.str("url"));
                g.put("audioTimeCount", r.str("audioDuration"));
            } else {
                g.put("introduced", r.need("introduction", "请输入介绍"));
            }
            return true;
        });
        b.post("accompany/getAccompanyUserPrice", r -> {
            String userId = r.need("userId", "用户id不能为空");
            String tierId = r.need("shopSkuPriceId", "报价不存在");
            String price = price(b, userId, tierId);
            if (price == null) throw new Backend.Fail(10106, "报价不存在");
            Map<String, Object> t = tier(b, tierId);
            Map<String, Object> item = personCategory(b, userId, game(b, userId, (String) t.get("categoryId")));
            Map<String, Object> p = new LinkedHashMap<>(t);
            p.put("price", price);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userInfo", item.get("userInfo"));
            m.put("accompanyCategory", item);
            m.put("accompanyPrice", p);
            return m;
        });
        b.get("auto/thank/getAutoThankList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : s.catalogue.getAsJsonArray("autoThank")) {
                String type = e.getAsJsonObject().get("type").getAsString();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", type);
                m.put("type", type);
                m.put("content", s.thanks.getOrDefault(r.userId, Map.of()).getOrDefault(type, e.getAsJsonObject().get("content").getAsString()));
                out.add(m);
            }
            return out;
        });
        b.post("auto/thank/autoThankModify", r -> {
            if (!s.games.containsKey(r.userId)) throw new Backend.Fail(10109, "入驻陪玩后才能设置自动答谢");
            String type = r.need("type", "答谢类型不存在");
            boolean known = false;
            for (JsonElement e : s.catalogue.getAsJsonArray("autoThank")) known |= e.getAsJsonObject().get("type").getAsString().equals(type);
            if (!known) throw new Backend.Fail(10110, "答谢类型不存在");
            s.thanks.computeIfAbsent(r.userId, k -> new ConcurrentHashMap<>()).put(type, r.need("content", "请输入答谢内容"));
            return true;
        });
    }

    /** Takes the application's fields from the request and reviews it: approved when complete, else rejected with why. */
    private static void review(Backend b, Backend.Req r, Map<String, Object> a) {
        String categoryId = known(b, r.str("categoryId"));
        a.put("categoryId", categoryId);
        a.put("paymentType", r.str("paymentType"));
        List<String> picture = new ArrayList<>();
        if (r.body.get("picture") instanceof JsonArray) r.body.getAsJsonArray("picture").forEach(e -> picture.add(e.getAsString()));
        a.put("picture", picture);
        for (String k : new String[]{"audio", "screenRecord", "contact", "introduced"}) a.put(k, r.str(k) == null ? "" : r.str(k));
        a.put("audioTimeCount", r.num("audioTimeCount", 0));
        Map<String, String> info = new LinkedHashMap<>();
        if (r.body.get("infoMap") instanceof JsonObject) r.body.getAsJsonObject("infoMap").entrySet().forEach(e -> info.put(e.getKey(), e.getValue().getAsString()));
        a.put("infoMap", info);

        List<String> missing = new ArrayList<>();
        for (Map<String, Object> f : fields(b, categoryId)) {
            String v = info.get((String) f.get("attributeType"));
            List<String> codes = new ArrayList<>();
            for (Object d : (List<?>) f.get("dict")) codes.add((String) ((Map<?, ?>) d).get("code"));
            boolean ok = v != null && !v.isEmpty() && ("multiple".equals(f.get("inputType")) || !v.contains(","));
            if (ok) for (String c : v.split(",")) ok &= codes.contains(c);
            if (!ok) missing.add((String) f.get("showName"));
        }
        if (picture.isEmpty()) missing.add("技术水平截图");
        if (((String) a.get("audio")).isEmpty()) missing.add("语音介绍");
        if (((String) a.get("introduced")).length() < 10) missing.add("个人介绍（不少于10字）");
        a.put("auditStatus", missing.isEmpty() ? APPROVED : REJECTED);
        a.put("reason", missing.isEmpty() ? null : "资料不完整：" + String.join("、", missing));
        if (missing.isEmpty()) approve(b, a);
    }

    /** The applicant becomes a companion of the game at the application's type, taking orders at the lowest prices. */
    private static void approve(Backend b, Map<String, Object> a) {
        String userId = (String) a.get("userId");
        Map<String, Object> g = state(b).games.computeIfAbsent(userId, k -> new LinkedHashMap<>())
                .computeIfAbsent((String) a.get("categoryId"), k -> {
                    Map<String, Object> m = new ConcurrentHashMap<>();
                    m.put("categoryId", k);
                    m.put("receiveStatus", 1);
                    m.put("standards", new ArrayList<String>());
                    m.put("off", new ArrayList<String>());
                    m.put("prices", new ConcurrentHashMap<String, String>());
                    return m;
                });
        if (!standards(g).contains(a.get("paymentType"))) standards(g).add((String) a.get("paymentType"));
        g.put("introduced", a.get("introduced"));
        g.put("audio", a.get("audio"));
        g.put("audioTimeCount", String.valueOf(a.get("audioTimeCount")));
        g.put("infoMap", a.get("infoMap"));
        g.put("picture", a.get("picture"));
        Map<String, Object> u = b.users.get(userId);
        if (u != null && u.get("accompanyLevel") == null) {
            u.put("accompanyLevel", 1);
            u.put("accompanyId", userId);
        }
    }

    /** The profile of a user with their companion data (AccompanyDetailInfo). */
    private static Map<String, Object> detail(Backend b, String userId) {
        Map<String, Object> u = b.users.get(userId);
        if (u == null) throw new Backend.Fail(10010, "用户不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", userId);
        for (String k : new String[]{"userNo", "avatar", "nickName", "sex", "birthday", "constellation", "introduced", "hometown",
                "coverImage", "level", "accompanyLevel", "accompanyId", "onlineFlag"}) m.put(k, u.get(k));
        m.put("userLabels", u.get("interestLabel"));
        m.put("scoreAvg", 5.0);
        m.put("orderAmount", 0);
        return m;
    }

    private static Map<String, Object> personCategory(Backend b, String userId, Map<String, Object> g) {
        String categoryId = (String) g.get("categoryId");
        Map<String, Object> c = category(b, categoryId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", userId + "-" + categoryId);
        m.put("userId", userId);
        m.put("categoryId", categoryId);
        m.put("categoryName", c.get("categoryName"));
        m.put("receiveStatus", g.get("receiveStatus"));
        m.put("categoryFileUrl", c.get("fileUrl"));
        m.put("backgroundFileUrl", c.get("coverImageUrl"));
        m.put("categoryCoverImageUrl", c.get("coverImageUrl"));
        m.put("maxStandard", maxStandard(b, g));
        m.put("accompanyType", maxStandard(b, g));
        List<Map<String, Object>> fieldList = new ArrayList<>();
        Map<?, ?> info = (Map<?, ?>) g.getOrDefault("infoMap", Map.of());
        for (Map<String, Object> f : fields(b, categoryId)) {
            List<String> shown = new ArrayList<>();
            String v = (String) info.get(f.get("attributeType"));
            if (v != null) for (Object d : (List<?>) f.get("dict"))
                if (List.of(v.split(",")).contains(((Map<?, ?>) d).get("code"))) shown.add((String) ((Map<?, ?>) d).get("value"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", f.get("showName"));
            item.put("value", String.join(",", shown));
            item.put("hiddenFlag", 0);
            item.put("usableFlag", 1);
            item.put("filterFlag", 1);
            item.put("coverShowFlag", 1);
            item.put("required", 1);
            fieldList.add(item);
        }
        m.put("fieldList", fieldList);
        List<Map<String, Object>> files = new ArrayList<>();
        if (g.get("audio") != null && !"".equals(g.get("audio"))) files.add(file(b, categoryId, (String) g.get("audio"), "audio", 1, (String) g.get("audioTimeCount")));
        int sort = 1;
        for (Object p : (List<?>) g.getOrDefault("picture", List.of())) files.add(file(b, categoryId, (String) p, "picture", ++sort, null));
        m.put("fileList", files);
        List<Map<String, Object>> priceList = new ArrayList<>();
        for (Map<String, Object> t : tiers(b, categoryId)) {
            if (!standards(g).contains(t.get("accompanyStandard")) || off(g).contains(t.get("accompanyStandard"))) continue;
            Map<String, Object> p = new LinkedHashMap<>(t);
            p.put("price", prices(g).getOrDefault(t.get("id"), (String) t.get("minPrice")));
            priceList.add(p);
        }
        m.put("priceList", priceList);
        Map<String, Object> u = b.users.getOrDefault(userId, Map.of());
        Map<String, Object> info2 = new LinkedHashMap<>();
        info2.put("id", userId);
        for (String k : new String[]{"userNo", "sex", "birthday", "nickName", "avatar", "coverImage", "onlineFlag", "introduced"}) info2.put(k, u.get(k));
        info2.put("accompanyId", userId);
        info2.put("level", String.valueOf(u.getOrDefault("level", 0)));
        info2.put("accompanyLevel", String.valueOf(u.getOrDefault("accompanyLevel", 1)));
        m.put("userInfo", info2);
        m.put("userPropListDto", new ArrayList<>());
        m.put("introduced", g.get("introduced"));
        return m;
    }

    private static Map<String, Object> file(Backend b, String categoryId, String path, String type, int sort, String duration) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("accompanyCategoryId", categoryId);
        f.put("fileId", categoryId + "-" + sort);
        f.put("fileUrl", fileUrl(b, path));
        f.put("fileType", type);
        f.put("sort", sort);
        f.put("audioDuration", duration);
        return f;
    }

    /** The URL of an uploaded file's path (the app keeps paths and shows URLs). */
    private static String fileUrl(Backend b, String path) {
        return path.startsWith("http") ? path : b.url().replace("/app/", "/") + path;
    }

    private static String maxStandard(Backend b, Map<String, Object> g) {
        String max = null;
        for (String t : types(b)) if (standards(g).contains(t)) max = t;
        return max;
    }

    private static Map<String, Object> categoryItem(Backend b, JsonObject c) {
        String id = c.get("id").getAsString();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("categoryName", c.get("categoryName").getAsString());
        m.put("categoryType", c.get("categoryType").getAsString());
        m.put("coverImageUrl", b.url() + "static/category/" + id + "-cover.png");
        m.put("fileUrl", b.url() + "static/category/" + id + ".png");
        m.put("sampleImageUrl", b.url() + "static/category/" + id + "-sample.png");
        m.put("weighted", c.get("weighted").getAsInt());
        return m;
    }

    private static Map<String, Object> tier(String categoryId, JsonObject t) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = t.get("id").getAsString();
        m.put("id", id);
        m.put("categoryId", categoryId);
        m.put("skuId", id);
        m.put("skuName", t.get("skuName").getAsString());
        m.put("showName", t.get("skuName").getAsString());
        m.put("accompanyStandard", t.get("standard").getAsString());
        m.put("price", t.get("minPrice").getAsString());
        m.put("minPrice", t.get("minPrice").getAsString());
        m.put("maxPrice", t.get("maxPrice").getAsString());
        m.put("priceUnit", t.get("priceUnit").getAsString());
        return m;
    }

    private static JsonObject raw(Backend b, String categoryId) {
        for (JsonElement e : state(b).catalogue.getAsJsonArray("categories"))
            if (e.getAsJsonObject().get("id").getAsString().equals(categoryId)) return e.getAsJsonObject();
        return null;
    }

    private static String known(Backend b, String categoryId) {
        if (categoryId == null || raw(b, categoryId) == null) throw new Backend.Fail(10100, "游戏不存在");
        return categoryId;
    }

    private static Map<String, Object> game(Backend b, String userId, String categoryId) {
        return state(b).games.getOrDefault(userId, Map.of()).get(categoryId);
    }

    private static Map<String, Map<String, Object>> mine(Backend b, Backend.Req r) {
        Map<String, Map<String, Object>> games = state(b).games.get(r.userId);
        if (games == null) throw new Backend.Fail(10109, "您还不是陪玩");
        return games;
    }

    private static Map<String, Object> mine(Backend b, Backend.Req r, String categoryId) {
        Map<String, Object> g = mine(b, r).get(categoryId);
        if (g == null) throw new Backend.Fail(10111, "未入驻该游戏");
        return g;
    }

    private static int onOff(Backend.Req r) {
        int status = r.num("receiveStatus", -1);
        if (status != 0 && status != 1) throw new Backend.Fail(400, "接单状态不正确");
        return status;
    }

    @SuppressWarnings("unchecked")
    private static List<String> standards(Map<String, Object> g) { return (List<String>) g.get("standards"); }

    @SuppressWarnings("unchecked")
    private static List<String> off(Map<String, Object> g) { return (List<String>) g.get("off"); }

    @SuppressWarnings("unchecked")
    private static Map<String, String> prices(Map<String, Object> g) { return (Map<String, String>) g.get("prices"); }
}
