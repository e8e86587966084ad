// Stand-in for the app's REST backend (unavailable here): the circle. Posts (feeds, topics, pins, scopes, likes,
// shares, hidden authors), comments and replies, interactive messages (likes and comments on my posts), user
// reports, and the system notices (stationMessage) that other areas send through notice(). Topics: subjects.json.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class Circle {
    private Circle() {}

    /** Whom each user follows: the IM stand-in keeps its follows in these sets, as the real server reads them from IM. */
    private static final Map<String, Set<String>> FOLLOWING = new ConcurrentHashMap<>();

    public static Set<String> following(String userId) {
        return FOLLOWING.computeIfAbsent(String.valueOf(userId), k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    static final int VISIBLE_ALL = 1, VISIBLE_FANS = 2, VISIBLE_SELF = 3, COMMENT_ALL = 1, COMMENT_FOLLOWED = 2, COMMENT_CLOSED = 3;
    static final int MAX_FILES = 9;

    private static final Map<String, Map<String, Object>> posts = new ConcurrentHashMap<>(), comments = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> likes = new ConcurrentHashMap<>(), hidden = new ConcurrentHashMap<>();
    private static final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>(), notices = new ConcurrentHashMap<>();
    private static final Map<String, Integer> unread = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    private static long lastTime;

    /** A strictly increasing millisecond time, so that time cursors never tie. */
    static synchronized long now() { return lastTime = Math.max(System.currentTimeMillis(), lastTime + 1); }

    /** Sends a system notice to a user (other areas call this on their events). */
    public static void notice(Backend b, String userId, String title, String content, String redirectLink) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.newId());
        m.put("stationMsgTitle", title);
        m.put("stationMsgContent", content);
        m.put("createTime", String.valueOf(now()));
        m.put("redirectLink", redirectLink);
        m.put("readFlag", 0);
        notices.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>())).add(0, m);
    }

    static void register(Backend b) {
        List<Map<String, String>> subjects = new ArrayList<>();
        for (JsonElement e : b.data("subjects.json").getAsJsonArray())
            subjects.add(Map.of("id", e.getAsJsonObject().get("id").getAsString(), "name", e.getAsJsonObject().get("name").getAsString()));
        b.post("subject/list", r -> subjects);

        b.post("post/create", r -> {
            List<String> files = strings(r, "files");
            String content = r.str("content") == null ? "" : r.str("content").trim();
            if (content.isEmpty() && files.isEmpty()) throw new Backend.Fail(400, "请输入内容或添加图片");
            if (files.size() > MAX_FILES) throw new Backend.Fail(400, "最多添加" + MAX_FILES + "张图片");
            List<Map<String, Object>> picked = new ArrayList<>();
            for (String id : strings(r, "subjectIds")) {
                Map<String, String> s = subjects.stream().filter(x -> x.get("id").equals(id)).findFirst()
                        .orElseThrow(() -> new Backend.Fail(400, "话题不存在"));
                picked.add(new LinkedHashMap<>(s));
            }
            List<Map<String, Object>> details = new ArrayList<>();
            for (String f : files) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", b.newId());
                d.put("fileUrl", f);
                d.put("firstSnapshot", null);
                d.put("bucketType", "ACCOMPANY");
                details.add(d);
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", b.newId());
            p.put("userId", r.userId);
            p.put("content", content);
            p.put("createTime", String.valueOf(now()));
            p.put("fileDetails", details);
            p.put("mediaType", files.isEmpty() ? null : String.valueOf(r.num("mediaType", 1)));
            p.put("subjects", picked);
            p.put("visibleScope", r.num("visibleScope", VISIBLE_ALL));
            p.put("commentScope", COMMENT_ALL);
            p.put("topFlag", 0);
            p.put("topTime", null);
            p.put("shareCount", 0L);
            p.put("status", 1);
            p.put("postType", 0);
            posts.put((String) p.get("id"), p);
            return view(b, p, r.userId);
        });
        b.get("post/detail/{}", r -> view(b, visible(r, r.args.get(0)), r.userId));
        b.post("post/remove/{}", r -> {
            Map<String, Object> p = own(r, r.args.get(0));
            posts.remove(p.get("id"));
            comments.values().removeIf(c -> c.get("postId").equals(p.get("id")));
            return true;
        });
        b.post("post/like/{}", r -> {
            Map<String, Object> p = visible(r, r.args.get(0));
            if (likes.computeIfAbsent((String) p.get("id"), k -> ConcurrentHashMap.newKeySet()).add(r.userId))
                message(b, "POST_LIKE", r.userId, (String) p.get("userId"), null, p);
            return true;
        });
        b.post("post/cancelLike/{}", r -> likes.computeIfAbsent((String) visible(r, r.args.get(0)).get("id"), k -> ConcurrentHashMap.newKeySet()).remove(r.userId) || true);
        b.post("post/topSetting/{}", r -> { Map<String, Object> p = own(r, r.args.get(0)); p.put("topFlag", 1); p.put("topTime", String.valueOf(now())); return true; });
        b.post("post/cancelTop/{}", r -> { Map<String, Object> p = own(r, r.args.get(0)); p.put("topFlag", 0); p.put("topTime", null); return true; });
        b.post("post/addShare/{}", r -> { Map<String, Object> p = visible(r, r.args.get(0)); p.put("shareCount", (long) p.get("shareCount") + 1); return true; });
        b.post("post/visibleScopeSetting", r -> { own(r, r.str("id")).put("visibleScope", scope(r, "visibleScope")); return true; });
        b.post("post/commentScopeSetting", r -> { own(r, r.str("id")).put("commentScope", scope(r, "commentScope")); return true; });
        b.post("post/notSee/{}", r -> {
            if (r.args.get(0).equals(r.userId)) throw new Backend.Fail(400, "不能屏蔽自己");
            return hidden.computeIfAbsent(r.userId, k -> ConcurrentHashMap.newKeySet()).add(r.args.get(0)) || true;
        });

        // Feeds: latest and follow go on from the last post shown (its time and id), hot and the others by page.
        b.post("post/newPostList", r -> after(b, r, p -> true));
        b.post("post/attentionPostList", r -> after(b, r, p -> following(r.userId).contains((String) p.get("userId"))));
        b.post("post/hotPostList", r -> page(r, list(b, r, p -> true, Comparator.comparingLong(Circle::heat).reversed().thenComparing(Circle::newest))));
        b.post("post/personPostList", r -> page(r, list(b, r, p -> p.get("userId").equals(r.str("viewUserId")),
                Comparator.<Map<String, Object>>comparingInt(p -> -((int) p.get("topFlag"))).thenComparing(Circle::newest))));
        b.post("post/subjectPostList", r -> page(r, list(b, r, p -> ((List<?>) p.get("subjects")).stream()
                .anyMatch(s -> ((Map<?, ?>) s).get("id").equals(r.str("subjectId"))), Circle::newest)).get("records"));

        // Interactive messages: likes and comments on my posts and comments, newest first, before maxTime.
        b.post("post/getMessage", r -> {
            long max = r.str("maxTime") == null || r.str("maxTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.str("maxTime"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : inbox(messages, r.userId))
                if ((long) m.get("createTime") < max && out.size() < r.num("pageSize", 10)) out.add(m);
            unread.remove(r.userId);
            return Map.of("records", out);
        });
        b.get("post/unreadMsg", r -> unread.getOrDefault(r.userId, 0));
        b.post("post/clearMsg", r -> { inbox(messages, r.userId).clear(); unread.remove(r.userId); return true; });

        b.post("comment/getPage", r -> {
            visible(r, r.str("postId"));
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> c : thread(r.str("postId"), null)) {
                List<Map<String, Object>> replies = thread(r.str("postId"), (String) c.get("id"));
                Map<String, Object> v = comment(b, c, r.userId);
                List<Map<String, Object>> sub = new ArrayList<>();
                for (Map<String, Object> x : replies.subList(0, Math.min(2, replies.size()))) sub.add(comment(b, x, r.userId));
                v.put("commentCount", (long) replies.size());
                v.put("subList", sub);
                top.add(v);
            }
            top.sort(Comparator.comparing((Map<String, Object> c) -> Long.parseLong((String) c.get("createTime"))).reversed());
            return page(r, top);
        });
        b.post("comment/getRemainReplyPage", r -> {
            visible(r, r.str("postId"));
            long max = r.str("maxTime") == null || r.str("maxTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.str("maxTime"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : thread(r.str("postId"), r.need("parentCommentId", "评论不存在")))
                if (Long.parseLong((String) c.get("createTime")) < max) out.add(comment(b, c, r.userId));
            return page(r, out);
        });
        b.post("comment/add", r -> {
            Map<String, Object> p = visible(r, r.str("postId"));
            String content = r.need("content", "请输入评论内容");
            String author = (String) p.get("userId");
            int scope = (int) p.get("commentScope");
            if (!author.equals(r.userId) && scope == COMMENT_CLOSED) throw new Backend.Fail(400, "作者已关闭评论");
            if (!author.equals(r.userId) && scope == COMMENT_FOLLOWED && !following(author).contains(r.userId))
                throw new Backend.Fail(400, "仅作者关注的人可以评论");
            Map<String, Object> replied = r.str("replyCommentId") == null ? null : comments.get(r.str("replyCommentId"));
            if (r.str("replyCommentId") != null && replied == null) throw new Backend.Fail(400, "评论已删除");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", b.newId());
            c.put("postId", p.get("id"));
            c.put("userId", r.userId);
            c.put("content", content);
            c.put("parentCommentId", replied == null ? null : r.str("parentCommentId"));
            c.put("replyCommentId", replied == null ? null : replied.get("id"));
            c.put("replyUserId", replied == null ? null : replied.get("userId"));
            c.put("createTime", String.valueOf(now()));
            comments.put((String) c.get("id"), c);
            if (replied != null) message(b, "COMMENT_REPLY", r.userId, (String) replied.get("userId"), content, p);
            else message(b, "POST_COMMENT", r.userId, author, content, p);
            return comment(b, c, r.userId);
        });
        b.post("comment/like/{}", r -> {
            Map<String, Object> c = found(comments.get(r.args.get(0)), "评论不存在");
            if (likes.computeIfAbsent("c" + c.get("id"), k -> ConcurrentHashMap.newKeySet()).add(r.userId))
                message(b, "COMMENT_LIKE", r.userId, (String) c.get("userId"), (String) c.get("content"), posts.get(c.get("postId")));
            return true;
        });
        b.post("comment/cancelLike/{}", r -> likes.computeIfAbsent("c" + found(comments.get(r.args.get(0)), "评论不存在").get("id"), k -> ConcurrentHashMap.newKeySet()).remove(r.userId) || true);
        b.post("comment/delete/{}", r -> {
            Map<String, Object> c = found(comments.get(r.args.get(0)), "评论不存在");
            Map<String, Object> p = posts.get(c.get("postId"));
            if (!c.get("userId").equals(r.userId) && (p == null || !p.get("userId").equals(r.userId))) throw new Backend.Fail(403, "无权删除该评论");
            comments.remove(c.get("id"));
            comments.values().removeIf(x -> c.get("id").equals(x.get("parentCommentId")));
            return true;
        });

        b.post("userReports/create", r -> {
            String target = r.need("targetUserId", "请选择举报对象");
            Map<String, Object> u = found(b.users.get(target), "用户不存在");
            if (target.equals(r.userId)) throw new Backend.Fail(400, "不能举报自己");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b.newId());
            m.put("userId", r.userId);
            m.put("targetUserId", target);
            m.put("targetUserNo", u.get("userNo"));
            m.put("targetNickName", u.get("nickName"));
            m.put("reportType", r.num("reportType", 0));
            if ((int) m.get("reportType") < 1) throw new Backend.Fail(400, "请选择举报原因");
            m.put("content", r.need("content", "请输入举报内容"));
            m.put("evidenceList", strings(r, "evidenceList"));
            m.put("status", 0);
            m.put("createTime", String.valueOf(now()));
            reports.add(0, m);
            notice(b, r.userId, "举报已受理", "你对「" + u.get("nickName") + "」的举报已收到，我们会尽快核实处理。", null);
            return true;
        });
        b.get("userReports/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (reports) { for (Map<String, Object> m : reports) if (m.get("userId").equals(r.userId)) out.add(m); }
            return out;
        });
        b.get("userReports/detail/{}", r -> {
            synchronized (reports) {
                for (Map<String, Object> m : reports) if (m.get("id").equals(r.args.get(0)) && m.get("userId").equals(r.userId)) return m;
            }
            throw new Backend.Fail(404, "举报不存在");
        });

        b.post("stationMessage/getPage", r -> page(r, new ArrayList<>(inbox(notices, r.userId))));
        b.post("stationMessage/batch/read", r -> { inbox(notices, r.userId).forEach(m -> m.put("readFlag", 1)); return true; });
        b.get("stationMessage/unread/count", r -> {
            List<Map<String, Object>> list = inbox(notices, r.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalCount", list.stream().filter(x -> (int) x.get("readFlag") == 0).count());
            m.put("stationMsgTitle", list.isEmpty() ? null : list.get(0).get("stationMsgTitle"));
            m.put("createTime", list.isEmpty() ? null : list.get(0).get("createTime"));
            return m;
        });
    }

    private static List<Map<String, Object>> inbox(Map<String, List<Map<String, Object>>> boxes, String userId) {
        return boxes.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** A like or comment by one user on another's post or comment goes to the other's interactive messages. */
    private static void message(Backend b, String type, String from, String to, String content, Map<String, Object> post) {
        if (from.equals(to) || post == null) return;
        List<?> files = (List<?>) post.get("fileDetails");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.newId());
        m.put("msgType", type);
        m.put("msgContent", content);
        m.put("previewContent", post.get("content"));
        m.put("postId", post.get("id"));
        m.put("fileUrl", files.isEmpty() ? null : ((Map<?, ?>) files.get(0)).get("fileUrl"));
        m.put("mediaType", post.get("mediaType"));
        m.put("receiveAccount", to);
        m.put("createTime", now());
        m.put("fromUserInfo", Map.of("id", from, "nickName", name(b, from, "nickName"), "avatar", name(b, from, "avatar")));
        m.put("toUserInfo", Map.of("id", to, "nickName", name(b, to, "nickName"), "avatar", name(b, to, "avatar")));
        inbox(messages, to).add(0, m);
        unread.merge(to, 1, Integer::sum);
    }

    private static String name(Backend b, String userId, String key) {
        Map<String, Object> u = b.users.get(userId);
        return u == null ? "" : String.valueOf(u.getOrDefault(key, ""));
    }

    /** Whether the viewer may see the post: its author, everyone, or (fans only) those who follow the author. */
    private static boolean canSee(Map<String, Object> p, String viewer) {
        if (p.get("userId").equals(viewer)) return true;
        int scope = (int) p.get("visibleScope");
        return scope == VISIBLE_ALL || scope == VISIBLE_FANS && following(viewer).contains((String) p.get("userId"));
    }

    private static Map<String, Object> visible(Backend.Req r, String id) {
        Map<String, Object> p = id == null ? null : posts.get(id);
        if (p == null || !canSee(p, r.userId)) throw new Backend.Fail(404, "动态不存在或已删除");
        return p;
    }

    private static Map<String, Object> own(Backend.Req r, String id) {
        Map<String, Object> p = visible(r, id);
        if (!p.get("userId").equals(r.userId)) throw new Backend.Fail(403, "只能操作自己的动态");
        return p;
    }

    private static <T> T found(T t, String message) {
        if (t == null) throw new Backend.Fail(404, message);
        return t;
    }

    private static int scope(Backend.Req r, String name) {
        int s = r.num(name, 0);
        if (s < 1 || s > 3) throw new Backend.Fail(400, "设置无效");
        return s;
    }

    private static List<String> strings(Backend.Req r, String name) {
        List<String> out = new ArrayList<>();
        if (r.body.has(name) && r.body.get(name).isJsonArray()) r.body.getAsJsonArray(name).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static long heat(Map<String, Object> p) {
        return likes.getOrDefault((String) p.get("id"), Set.of()).size() + commentCount((String) p.get("id")) + (long) p.get("shareCount");
    }

    private static int newest(Map<String, Object> x, Map<String, Object> y) {
        return Long.compare(Long.parseLong((String) y.get("createTime")), Long.parseLong((String) x.get("createTime")));
    }

    private static long commentCount(String postId) {
        return comments.values().stream().filter(c -> c.get("postId").equals(postId)).count();
    }

    /** The posts the viewer may see that pass the filter, by authors the viewer has not hidden, as the app reads them. */
    private static List<Map<String, Object>> list(Backend b, Backend.Req r, Predicate<Map<String, Object>> filter, Comparator<Map<String, Object>> order) {
        Set<String> hide = hidden.getOrDefault(r.userId, Set.of());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : posts.values())
            if (canSee(p, r.userId) && !hide.contains((String) p.get("userId")) && filter.test(p)) found.add(p);
        found.sort(order);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : found) out.add(view(b, p, r.userId));
        return out;
    }

    /** Newest first, starting after the cursor (endTime, postId) when one is given. */
    private static List<Map<String, Object>> after(Backend b, Backend.Req r, Predicate<Map<String, Object>> filter) {
        String end = r.str("endTime");
        long endTime = end == null || end.isEmpty() ? Long.MAX_VALUE : Long.parseLong(end);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list(b, r, filter, Circle::newest))
            if (Long.parseLong((String) p.get("createTime")) < endTime && out.size() < r.num("pageSize", 10)) out.add(p);
        return out;
    }

    /** One page ({pageNo, pageSize, total, pages, records}) of a list, by pageNo and pageSize. */
    private static Map<String, Object> page(Backend.Req r, List<Map<String, Object>> all) {
        int no = Math.max(1, r.num("pageNo", 1)), size = Math.max(1, r.num("pageSize", 10));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNo", String.valueOf(no));
        m.put("pageSize", String.valueOf(size));
        m.put("total", String.valueOf(all.size()));
        m.put("pages", String.valueOf((all.size() + size - 1) / size));
        m.put("records", new ArrayList<>(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size))));
        return m;
    }

    private static Map<String, Object> user(Backend b, String userId) {
        Map<String, Object> u = b.users.getOrDefault(userId, Map.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userNo", u.getOrDefault("userNo", ""));
        m.put("sex", u.get("sex"));
        m.put("nickName", u.getOrDefault("nickName", ""));
        m.put("avatar", u.getOrDefault("avatar", ""));
        m.put("onlineFlag", u.getOrDefault("onlineFlag", 0));
        m.put("accompanyId", "");
        m.put("introduced", u.getOrDefault("introduced", ""));
        m.put("level", u.getOrDefault("level", 0));
        m.put("accompanyLevel", "");
        return m;
    }

    /** A post as the viewer reads it (PostRecord): counts, the viewer's like, the author's current profile. */
    private static Map<String, Object> view(Backend b, Map<String, Object> p, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>(p);
        Set<String> liked = likes.getOrDefault((String) p.get("id"), Set.of());
        m.put("likesCount", (long) liked.size());
        m.put("likedFlag", liked.contains(viewer) ? "1" : "0");
        m.put("commentCount", commentCount((String) p.get("id")));
        m.put("replyCount", 0L);
        m.put("userInfo", user(b, (String) p.get("userId")));
        m.put("userPropListDto", List.of());
        return m;
    }

    /** The comments of a post under one parent (null: the top level), oldest first. */
    private static List<Map<String, Object>> thread(String postId, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : comments.values())
            if (c.get("postId").equals(postId) && java.util.Objects.equals(c.get("parentCommentId"), parent)) out.add(c);
        out.sort(Comparator.comparing(c -> Long.parseLong((String) c.get("createTime"))));
        return out;
    }

    private static Map<String, Object> comment(Backend b, Map<String, Object> c, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        Set<String> liked = likes.getOrDefault("c" + c.get("id"), Set.of());
        m.put("likesCount", (long) liked.size());
        m.put("likedFlag", liked.contains(viewer) ? "1" : "0");
        m.put("commentCount", 0L);
        m.put("userInfo", user(b, (String) c.get("userId")));
        m.put("replyInfo", c.get("replyUserId") == null ? null : user(b, (String) c.get("replyUserId")));
        return m;
    }
}
