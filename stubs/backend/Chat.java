// Stand-in for the app's REST backend (unavailable here): the chat helpers (common phrases, the IM user sig), and the
// users' nicknames and avatars as the server keeps them in the IM service's profiles (the IM stand-in reads them here).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Chat {
    private Chat() {}

    private static volatile Backend current;

    /** A user's nickname and avatar as the server syncs them into IM, or null for a user it does not know. */
    public static String[] imProfile(String userId) {
        Backend b = current;
        Map<String, Object> u = b == null || userId == null ? null : b.users.get(userId);
        return u == null ? null : new String[]{(String) u.get("nickName"), (String) u.get("avatar")};
    }

    static void register(Backend b) {
        current = b;
        Map<String, Map<String, Object>> phrases = new ConcurrentHashMap<>();
        b.post("chat/phrases/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : phrases.values())
                if (p.get("userId").equals(r.userId) && p.get("phrasesType").equals(r.num("phrasesType", 1))) out.add(p);
            out.sort((x, y) -> Long.compare(Long.parseLong((String) x.get("id")), Long.parseLong((String) y.get("id"))));
            return out;
        });
        b.post("chat/phrases/create", r -> {
            String now = String.valueOf(System.currentTimeMillis());
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", b.newId());
            p.put("userId", r.userId);
            p.put("content", r.need("content", "内容不能为空"));
            p.put("phrasesType", r.num("phrasesType", 1));
            p.put("createTime", now);
            p.put("updateTime", now);
            phrases.put((String) p.get("id"), p);
            return true;
        });
        b.post("chat/phrases/modify", r -> {
            Map<String, Object> p = own(phrases, r, r.str("id"));
            p.put("content", r.need("content", "内容不能为空"));
            p.put("updateTime", String.valueOf(System.currentTimeMillis()));
            return true;
        });
        b.post("chat/phrases/remove/{}", r -> {
            own(phrases, r, r.args.get(0));
            phrases.remove(r.args.get(0));
            return true;
        });
        b.get("im/getUserSig", r -> "sig-" + r.userId + "-" + UUID.randomUUID().toString().replace("-", ""));
    }

    private static Map<String, Object> own(Map<String, Map<String, Object>> phrases, Backend.Req r, String id) {
        Map<String, Object> p = id == null ? null : phrases.get(id);
        if (p == null || !p.get("userId").equals(r.userId)) throw new Backend.Fail(10030, "常用语不存在");
        return p;
    }
}
