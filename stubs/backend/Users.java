// Stand-in for the app's REST backend (unavailable here): user detail and edits, labels, child mode, and the
// default avatars and nicknames offered after a first login, notification settings, third-party binds, footprints,
// companions' review pages.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Users {
    private Users() {}

    static final String[] LABELS = {"游戏", "音乐", "电影", "旅行", "美食", "运动"};
    static final String[] NICKNAMES = {"星河漫步", "晚风轻拂", "橘子汽水", "云朵棉花糖", "小鹿乱撞", "山海有约"};

    /** Creates the user for a phone and returns its id. */
    static String create(Backend b, String phone) {
        String id = b.newId();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", id);
        u.put("userNo", "8" + id);
        u.put("nickName", "用户" + phone.substring(phone.length() - 4));
        u.put("telephone", phone);
        for (String k : new String[]{"avatar", "coverImage", "sex", "birthday", "hometown", "constellation"}) u.put(k, "");
        u.put("avatar", Uploads.url("avatar/default/1.png")); // the first default avatar, as the new-user page offers
        u.put("interestLabel", new ArrayList<>());
        u.put("childMode", 0);
        u.put("authFlag", 0);
        u.put("level", 0);
        u.put("onlineFlag", 1);
        u.put("qq", false);
        u.put("wechat", false);
        b.users.put(id, u);
        b.phones.put(phone, id);
        return id;
    }

    static void register(Backend b) {
        b.get("user/detail", r -> {
            Map<String, Object> m = new LinkedHashMap<>(r.user());
            m.remove("childPassword");
            m.put("currentTime", String.valueOf(System.currentTimeMillis()));
            return m;
        });
        String[][] edits = {{"nickname", "nickName"}, {"sex", "sex"}, {"birthday", "birthday"}, {"hometown", "hometown"},
                {"constellation", "constellation"}, {"avatar", "avatar"},
                {"coverImage", "coverImage"}, {"introduced", "introduced"}};
        for (String[] e : edits) b.post("user/" + e[0] + "Modify", r -> {
            String v = r.str("value");
            if (v == null) throw new Backend.Fail(400, "参数不能为空");
            if (e[1].equals("nickName") && v.trim().isEmpty()) throw new Backend.Fail(10020, "昵称不能为空");
            r.user().put(e[1], e[1].equals("avatar") || e[1].equals("coverImage") ? Uploads.url(v) : v);
            return true;
        });
        b.post("user/interestLabelModify", r -> labels(r, r.str("value") == null ? List.of() : List.of(r.str("value").split(","))));
        b.post("user/modify", r -> {
            if (r.str("avatar") != null) r.user().put("avatar", Uploads.url(r.str("avatar")));
            if (r.str("nickName") != null && !r.str("nickName").trim().isEmpty()) r.user().put("nickName", r.str("nickName"));
            return true;
        });
        b.post("user/selectLabels", r -> {
            List<String> ids = new ArrayList<>();
            if (r.body.has("labelIds")) r.body.getAsJsonArray("labelIds").forEach(e -> ids.add(e.getAsString()));
            return labels(r, ids);
        });
        b.post("user/childModeChange", r -> {
            Map<String, Object> u = r.user();
            String pwd = r.need("childPassword", "请输入密码");
            if (r.num("childMode", 0) == 1) u.put("childPassword", pwd);
            else if (!pwd.equals(u.get("childPassword"))) throw new Backend.Fail(10021, "密码错误");
            u.put("childMode", r.num("childMode", 0));
            return true;
        });
        b.get("user/messageSetting", r -> r.user().computeIfAbsent("messageSetting", k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.userId);
            for (String n : NOTICES) m.put(n, true);
            return m;
        }));
        b.post("user/messageSettingModify", r -> {
            if (!r.userId.equals(r.str("id"))) throw new Backend.Fail(400, "设置不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.userId);
            for (String n : NOTICES) m.put(n, Boolean.parseBoolean(r.str(n)));
            r.user().put("messageSetting", m);
            return true;
        });
        b.post("user/userBindQuery", r -> Map.of("wechat", r.user().get("wechat"), "qq", r.user().get("qq")));
        b.post("user/bind/qq", r -> bind(b, r, "qq", r.need("accessToken", "授权失败") + r.need("openId", "授权失败")));
        b.post("user/bind/wechat", r -> bind(b, r, "wechat", r.need("code", "授权失败")));
        b.get("userViewRecord/footprints", r -> visitors(r.user()).size());
        // A companion's reviews: written on the web order pages, never by the app, so each page holds none.
        b.post("order/consume/getEvaluatePage", r -> {
            if (!b.users.containsKey(r.need("accompanyUserId", "参数不能为空"))) throw new Backend.Fail(10012, "用户不存在");
            return Home.page(r.num("pageNo", 1), r.num("pageSize", 10), 0, List.of());
        });
        b.get("label/list", r -> list(LABELS, (m, v) -> m.put("labelName", v)));
        b.get("userDefault/avatars", r -> list(NICKNAMES, (m, v) -> m.put("valueUrl", Uploads.url("avatar/default/" + m.get("id") + ".png"))));
        b.get("userDefault/nicknames", r -> list(NICKNAMES, (m, v) -> m.put("defaultValue", v)));
    }

    static final String[] NOTICES = {"systemNotificationEnabled", "privateChatNotificationEnabled",
            "groupInteractionNotificationEnabled", "orderNotificationEnabled", "orderStatusChangeNotificationEnabled"};

    /** Binds a third-party account to the user; one such account binds one user only. */
    private static Object bind(Backend b, Backend.Req r, String kind, String account) {
        for (Map<String, Object> u : b.users.values())
            if (account.equals(u.get(kind + "Account")) && u != r.user()) throw new Backend.Fail(10015, "该账号已绑定其他用户");
        r.user().put(kind + "Account", account);
        r.user().put(kind, true);
        return true;
    }

    /** The ids of the users who opened this user's profile (footprints); Companions' accompany/detailInfo adds to it. */
    @SuppressWarnings("unchecked")
    static java.util.Set<String> visitors(Map<String, Object> user) {
        return (java.util.Set<String>) user.computeIfAbsent("visitors", k -> new java.util.LinkedHashSet<String>());
    }

    /** Sets the user's interest labels from label ids; an unknown id is a business error. */
    private static Object labels(Backend.Req r, List<String> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids) {
            if (id.isBlank()) continue;
            int i = id.matches("\\d+") ? Integer.parseInt(id) : 0;
            if (i < 1 || i > LABELS.length) throw new Backend.Fail(10022, "标签不存在");
            out.add(Map.of("labelId", id, "labelName", LABELS[i - 1]));
        }
        r.user().put("interestLabel", out);
        return true;
    }

    private static List<Map<String, Object>> list(String[] values, java.util.function.BiConsumer<Map<String, Object>, String> fill) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(i + 1));
            fill.accept(m, values[i]);
            out.add(m);
        }
        return out;
    }
}
