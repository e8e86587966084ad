// Stand-in for the app's REST backend (unavailable here): user detail and edits, labels, child mode, and the
// default avatars and nicknames offered after a first login.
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
        for (String k : new String[]{"avatar", "coverImage", "sex", "birthday", "hometown", "constellation", "introduced"}) u.put(k, "");
        u.put("interestLabel", new ArrayList<>());
        u.put("childMode", 0);
        u.put("authFlag", 0);
        u.put("level", 0);
        u.put("onlineFlag", 1);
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
            r.user().put(e[1], v);
            return true;
        });
        b.post("user/interestLabelModify", r -> labels(r, r.str("value") == null ? List.of() : List.of(r.str("value").split(","))));
        b.post("user/modify", r -> {
            if (r.str("avatar") != null) r.user().put("avatar", r.str("avatar"));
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
        b.get("label/list", r -> list(LABELS, (m, v) -> m.put("labelName", v)));
        b.get("userDefault/avatars", r -> list(NICKNAMES, (m, v) -> m.put("valueUrl", b.url() + "static/avatar/" + m.get("id") + ".png")));
        b.get("userDefault/nicknames", r -> list(NICKNAMES, (m, v) -> m.put("defaultValue", v)));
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
