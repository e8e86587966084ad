// Stand-in for the app's REST backend (unavailable here): channels, their members and roles, their groups, and
// THE store of channel rooms (every room a user creates). The official channel comes from channels.json; every
// user is in it until they leave it. Roles: "1" owner, "2" admin, "3" member. user/checkAccompany: whether the user
// is a companion (Companions).
// Other areas read the rooms through Channels.rooms(b) / Channels.room(b, id): maps with the fields of the app's
// ChannelRoomItem (id, channelId, groupId, roomNo, roomName, roomAvatar, roomOwner, roomType, roomMode,
// announcement, welcomeMsg, preside, queueCnt; the official rooms also moduleId and mainLabel from channels.json);
// Channels.online(b, id) holds the ids of the users inside a room.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Channels {
    static final int DELETED = 17029, NO_RIGHT = 17030, BAD_NAME = 17031, ROOM_GONE = 100004;
    private static final Map<Backend, Channels> ALL = new ConcurrentHashMap<>();

    final Map<String, Map<String, Object>> channels = new ConcurrentHashMap<>();
    /** channel id -> user id -> role. */
    final Map<String, Map<String, String>> members = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> groups = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> rooms = new ConcurrentHashMap<>();
    final Map<String, Set<String>> online = new ConcurrentHashMap<>();
    /** Users who left the official channel (everyone else is in it). */
    final Set<String> leftOfficial = ConcurrentHashMap.newKeySet();
    String official;
    /** The official channel's staff: phone -> role (channels.json). */
    final Map<String, String> staff = new ConcurrentHashMap<>();
    private final Backend b;

    private Channels(Backend b) { this.b = b; }

    /** The channel rooms by id. */
    public static Map<String, Map<String, Object>> rooms(Backend b) { return ALL.get(b).rooms; }

    /** A channel room, or null when there is none with that id. */
    public static Map<String, Object> room(Backend b, String id) { return id == null ? null : rooms(b).get(id); }

    /** The ids of the users inside a room (entered and not yet exited). */
    public static Set<String> online(Backend b, String roomId) { return ALL.get(b).online.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet()); }

    /** The user's role in the channel ("1" owner, "2" admin, "3" member), or null when not in it. */
    public static String role(Backend b, String channelId, String userId) { return ALL.get(b).roleOf(channelId, userId); }

    static void register(Backend b) {
        Channels c = new Channels(b);
        ALL.put(b, c);
        c.load(b.data("channels.json").getAsJsonObject());
        c.channelRoutes();
        c.memberRoutes();
        c.groupRoutes();
        c.roomRoutes();
    }

    private void load(JsonObject data) {
        JsonObject o = data.getAsJsonObject("official");
        Map<String, Object> ch = newChannel(o.get("channelName").getAsString(), o.get("channelAvatar").getAsString(), null);
        ch.put("officialFlag", 1);
        official = (String) ch.get("id");
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("staff").entrySet()) staff.put(e.getKey(), e.getValue().getAsString());
        for (JsonElement g : o.getAsJsonArray("groups")) {
            JsonObject go = g.getAsJsonObject();
            String gid = newGroup(official, go.get("groupName").getAsString(), 0);
            for (JsonElement r : go.getAsJsonArray("rooms")) {
                JsonObject ro = r.getAsJsonObject();
                Map<String, Object> room = newRoom(official, gid, ro.get("roomName").getAsString(), ro.get("roomAvatar").getAsString(),
                        ro.get("roomType").getAsInt(), ro.get("roomMode").getAsInt(), ro.get("announcement").getAsString(),
                        ro.get("welcomeMsg").getAsString(), null);
                room.put("moduleId", ro.get("moduleId").getAsInt());
                room.put("mainLabel", ro.get("mainLabel").getAsString());
            }
        }
    }

    // region channels
    private Map<String, Object> newChannel(String name, String avatar, String owner) {
        String id = b.newId();
        Map<String, Object> ch = new LinkedHashMap<>();
        ch.put("id", id);
        ch.put("channelNo", "6" + id);
        ch.put("channelName", name);
        ch.put("channelAvatar", avatar);
        ch.put("officialFlag", 0);
        ch.put("channelOwnerId", owner);
        channels.put(id, ch);
        members.put(id, new ConcurrentHashMap<>());
        if (owner != null) members.get(id).put(owner, "1");
        return ch;
    }

    String roleOf(String channelId, String userId) {
        Map<String, String> m = members.get(channelId);
        if (m == null || userId == null) return null;
        if (channelId.equals(official) && !leftOfficial.contains(userId) && b.users.containsKey(userId))
            m.putIfAbsent(userId, staff.getOrDefault(String.valueOf(b.users.get(userId).get("telephone")), "3"));
        return m.get(userId);
    }

    private Map<String, Object> channel(String id) {
        Map<String, Object> ch = id == null ? null : channels.get(id);
        if (ch == null) throw new Backend.Fail(DELETED, "频道不存在或已被删除");
        return ch;
    }

    /** The channel as the given user sees it: owner, hotness score and whether the user is in it. */
    private Map<String, Object> view(Map<String, Object> ch, String userId) {
        Map<String, Object> v = new LinkedHashMap<>(ch);
        Map<String, Object> owner = b.users.get(String.valueOf(ch.get("channelOwnerId")));
        if (owner != null) v.put("channelOwner", Map.of("id", owner.get("id"), "nickName", owner.get("nickName"), "avatar", owner.get("avatar")));
        v.put("score", String.valueOf(score(ch)));
        v.put("joinFlag", roleOf((String) ch.get("id"), userId) != null ? 1 : 0);
        return v;
    }

    /** Hotness: ten for each member and one for each user inside one of its rooms. */
    private int score(Map<String, Object> ch) {
        int s = members.get(ch.get("id")).size() * 10;
        for (Map<String, Object> r : rooms.values()) if (r.get("channelId").equals(ch.get("id"))) s += online(b, (String) r.get("id")).size();
        return s;
    }

    private List<Object> views(Iterable<Map<String, Object>> list, String userId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ch : list) out.add(view(ch, userId));
        return out;
    }

    private static String name(Backend.Req r, String field, int max, String what) {
        String s = r.str(field) == null ? "" : r.str(field).trim();
        if (s.isEmpty()) throw new Backend.Fail(BAD_NAME, what + "不能为空");
        if (s.length() > max) throw new Backend.Fail(BAD_NAME, what + "不能超过" + max + "个字");
        return s;
    }

    /** The caller's role in the channel, which must be one of the given ones. */
    private String need(Backend.Req r, String channelId, String... roles) {
        channel(channelId);
        String role = roleOf(channelId, r.userId);
        for (String ok : roles) if (ok.equals(role)) return role;
        throw new Backend.Fail(NO_RIGHT, role == null ? "请先加入频道" : "没有权限");
    }

    private void channelRoutes() {
        b.post("channel/create", r -> {
            String name = name(r, "channelName", 15, "频道名称");
            String avatar = r.need("channelAvatar", "请选择头像");
            return view(newChannel(name, avatar, r.userId), r.userId);
        });
        b.get("channel/get/{}", r -> view(channel(r.args.get(0)), r.userId));
        b.get("channel/findByHotness", r -> {
            List<Map<String, Object>> list = new ArrayList<>(channels.values());
            list.sort(Comparator.comparingInt(this::score).reversed());
            return views(list, r.userId);
        });
        b.post("channel/channelNameModify", r -> {
            need(r, r.str("id"), "1", "2");
            channel(r.str("id")).put("channelName", name(r, "channelName", 15, "频道名称"));
            return true;
        });
        b.post("channel/avatarModify", r -> {
            need(r, r.str("id"), "1", "2");
            channel(r.str("id")).put("channelAvatar", r.need("channelAvatar", "请选择头像"));
            return true;
        });
        b.post("channel/findByChannelNameOrChannelNo", r -> {
            String no = r.str("channelNo"), name = r.str("channelName");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ch : channels.values()) {
                if (no != null && !no.isBlank() ? ch.get("channelNo").equals(no)
                        : name != null && !name.isBlank() && ((String) ch.get("channelName")).contains(name.trim())) list.add(ch);
            }
            return views(list, r.userId);
        });
        b.post("channel/findByChannelIds", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (r.body.has("channelIds")) r.body.getAsJsonArray("channelIds").forEach(e -> {
                Map<String, Object> ch = channels.get(e.getAsString());
                if (ch != null) list.add(ch);
            });
            return views(list, r.userId);
        });
        b.post("channel/delete/{}", r -> {
            String id = r.args.get(0);
            need(r, id, "1");
            channels.remove(id);
            members.remove(id);
            groups.values().removeIf(g -> g.get("channelId").equals(id));
            rooms.values().removeIf(m -> m.get("channelId").equals(id));
            return true;
        });
    }
    // endregion

    // region members
    private void memberRoutes() {
        b.get("channelUser/findByUserId/{}", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ch : channels.values()) if (roleOf((String) ch.get("id"), r.args.get(0)) != null) list.add(ch);
            list.sort(Comparator.comparing(ch -> !ch.get("id").equals(official)));
            return views(list, r.userId);
        });
        b.post("channelUser/joinChannel", r -> {
            String id = r.str("channelId");
            channel(id);
            leftOfficial.remove(r.userId);
            members.get(id).putIfAbsent(r.userId, "3");
            return true;
        });
        b.post("channelUser/quitChannel", r -> {
            String id = r.str("channelId");
            if ("1".equals(need(r, id, "1", "2", "3"))) throw new Backend.Fail(NO_RIGHT, "频道主不能退出频道");
            members.get(id).remove(r.userId);
            if (id.equals(official)) leftOfficial.add(r.userId);
            return true;
        });
        b.post("channelUser/kickChannel", r -> {
            String id = r.str("channelId"), target = r.str("userId");
            String mine = need(r, id, "1", "2"), theirs = roleOf(id, target);
            if (theirs == null) throw new Backend.Fail(NO_RIGHT, "该用户不在频道中");
            if (theirs.compareTo(mine) <= 0) throw new Backend.Fail(NO_RIGHT, "没有权限");
            members.get(id).remove(target);
            if (id.equals(official)) leftOfficial.add(target);
            return true;
        });
        b.post("channelUser/setAdmin", r -> setRole(r, "3", "2"));
        b.post("channelUser/cancelAdmin", r -> setRole(r, "2", "3"));
        b.post("channelUser/findPageByChannelId", r -> {
            String id = r.str("channelId"), match = r.str("fuzzymatch");
            channel(id);
            roleOf(id, r.userId);
            List<Map<String, Object>> list = new ArrayList<>();
            members.get(id).forEach((uid, role) -> {
                Map<String, Object> u = b.users.get(uid);
                if (u == null) return;
                if (match != null && !match.isBlank() && !((String) u.get("nickName")).contains(match.trim()) && !u.get("userNo").equals(match.trim())) return;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id + "-" + uid);
                m.put("userId", uid);
                m.put("role", role);
                m.put("channel", id);
                Map<String, Object> info = new LinkedHashMap<>();
                for (String k : new String[]{"userNo", "sex", "nickName", "avatar", "onlineFlag", "introduced", "level"}) info.put(k, u.get(k));
                m.put("userInfo", info);
                list.add(m);
            });
            list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("role")).thenComparing(m -> Long.parseLong((String) m.get("userId"))));
            int size = Math.max(1, r.num("pageSize", 10)), from = (Math.max(1, r.num("pageNo", 1)) - 1) * size;
            return Map.of("records", list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
        });
        b.get("channelUser/getRole/{}", r -> {
            String id = r.args.get(0);
            channel(id);
            String role = roleOf(id, r.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id + "-" + r.userId);
            m.put("channelId", id);
            m.put("userId", r.userId);
            m.put("role", role == null ? "0" : role);
            m.put("channelOperateType", role == null ? "2" : "1");
            return m;
        });
    }

    /** The owner turns a member of one role into the other (member <-> admin). */
    private Object setRole(Backend.Req r, String from, String to) {
        String id = r.str("channelId"), target = r.str("userId");
        need(r, id, "1");
        if (!from.equals(roleOf(id, target))) throw new Backend.Fail(NO_RIGHT, "3".equals(from) ? "该用户不是普通成员" : "该用户不是管理员");
        members.get(id).put(target, to);
        return true;
    }
    // endregion

    // region groups
    private String newGroup(String channelId, String name, int sort) {
        String id = b.newId(), now = String.valueOf(System.currentTimeMillis());
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("channelId", channelId);
        g.put("groupName", name);
        g.put("sort", sort);
        g.put("createTime", now);
        g.put("updateTime", now);
        groups.put(id, g);
        return id;
    }

    private Map<String, Object> group(String id) {
        Map<String, Object> g = id == null ? null : groups.get(id);
        if (g == null) throw new Backend.Fail(404, "分组不存在");
        return g;
    }

    private void groupRoutes() {
        b.get("channelGroup/findByChannelId/{}", r -> {
            Map<String, Object> ch = channel(r.args.get(0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : groups.values()) {
                if (!g.get("channelId").equals(ch.get("id"))) continue;
                Map<String, Object> v = new LinkedHashMap<>(g);
                v.put("channelName", ch.get("channelName"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> room : rooms.values()) if (room.get("groupId").equals(g.get("id"))) list.add(roomView(room));
                list.sort(Comparator.comparingLong(m -> Long.parseLong((String) ((Map<?, ?>) m).get("id"))));
                v.put("list", list);
                out.add(v);
            }
            out.sort(Comparator.comparing((Map<String, Object> g) -> (Integer) g.get("sort")).thenComparing(g -> Long.parseLong((String) g.get("id"))));
            return out;
        });
        b.post("channelGroup/create", r -> {
            need(r, r.str("channelId"), "1", "2");
            return newGroup(r.str("channelId"), name(r, "groupName", 15, "分组名称"), r.num("sort", 0));
        });
        b.post("channelGroup/delete/{}", r -> {
            Map<String, Object> g = group(r.args.get(0));
            need(r, (String) g.get("channelId"), "1", "2");
            groups.remove(g.get("id"));
            rooms.values().removeIf(m -> m.get("groupId").equals(g.get("id")));
            return true;
        });
        b.post("channelGroup/channelGroupNameModify", r -> {
            Map<String, Object> g = group(r.str("id"));
            need(r, (String) g.get("channelId"), "1", "2");
            g.put("groupName", name(r, "groupName", 15, "分组名称"));
            g.put("updateTime", String.valueOf(System.currentTimeMillis()));
            return true;
        });
    }
    // endregion

    // region rooms
    private Map<String, Object> newRoom(String channelId, String groupId, String name, String avatar, int type, int mode,
                                        String announcement, String welcome, String owner) {
        String id = b.newId();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("channelId", channelId);
        m.put("groupId", groupId);
        m.put("roomNo", id);
        m.put("roomName", name);
        m.put("roomAvatar", avatar);
        m.put("roomOwner", owner == null ? "" : owner);
        m.put("roomType", type);
        m.put("roomMode", mode);
        m.put("announcement", announcement);
        m.put("welcomeMsg", welcome);
        m.put("preside", null);
        m.put("queueCnt", 0);
        rooms.put(id, m);
        return m;
    }

    private Map<String, Object> roomView(Map<String, Object> m) {
        // a room the app shows is a room of the room service too (its live state: Rooms, the engine stand-in)
        if (Rooms.service != null) Rooms.service.create((String) m.get("id"), (String) m.get("roomOwner"), (String) m.get("roomName"));
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.put("onlineMemberCount", String.valueOf(online(b, (String) m.get("id")).size()));
        return v;
    }

    private Map<String, Object> room(String id) {
        Map<String, Object> m = id == null ? null : rooms.get(id);
        if (m == null) throw new Backend.Fail(ROOM_GONE, "房间不存在");
        return m;
    }

    /** A room the caller may edit (owner or admin of its channel). */
    private Map<String, Object> ownRoom(Backend.Req r, String id) {
        Map<String, Object> m = room(id);
        need(r, (String) m.get("channelId"), "1", "2");
        return m;
    }

    private Object edit(Backend.Req r, String field, String value) {
        ownRoom(r, r.str("id")).put(field, value);
        return true;
    }

    private void roomRoutes() {
        b.post("channelRoom/create", r -> {
            String channelId = r.str("channelId");
            need(r, channelId, "1", "2");
            if (!channelId.equals(group(r.str("groupId")).get("channelId"))) throw new Backend.Fail(404, "分组不存在");
            return roomView(newRoom(channelId, r.str("groupId"), name(r, "roomName", 15, "房间名称"), r.need("roomAvatar", "请选择头像"),
                    r.num("roomType", 0), r.num("roomMode", 0), r.str("announcement"), r.str("welcomeMsg"), r.userId));
        });
        b.get("channelRoom/get/{}", r -> roomView(room(r.args.get(0))));
        b.post("channelRoom/modify", r -> {
            Map<String, Object> m = ownRoom(r, r.str("id"));
            if (!m.get("channelId").equals(group(r.str("groupId")).get("channelId"))) throw new Backend.Fail(404, "分组不存在");
            m.put("groupId", r.str("groupId"));
            m.put("roomName", name(r, "roomName", 15, "房间名称"));
            m.put("roomAvatar", r.need("roomAvatar", "请选择头像"));
            m.put("roomType", r.num("roomType", 0));
            m.put("roomMode", r.num("roomMode", 0));
            if (r.str("announcement") != null) m.put("announcement", r.str("announcement"));
            if (r.str("welcomeMsg") != null) m.put("welcomeMsg", r.str("welcomeMsg"));
            return true;
        });
        b.post("channelRoom/delete/{}", r -> {
            ownRoom(r, r.args.get(0));
            rooms.remove(r.args.get(0));
            online.remove(r.args.get(0));
            return true;
        });
        b.post("channelRoom/roomAvatarModify", r -> edit(r, "roomAvatar", r.need("roomAvatar", "请选择头像")));
        b.post("channelRoom/roomNameModify", r -> edit(r, "roomName", name(r, "roomName", 15, "房间名称")));
        b.post("channelRoom/announcementModify", r -> edit(r, "announcement", r.str("announcement") == null ? "" : r.str("announcement")));
        b.post("channelRoom/welcomeMsgModify", r -> edit(r, "welcomeMsg", r.str("welcomeMsg") == null ? "" : r.str("welcomeMsg")));
        b.post("channelRoom/enterRoom", r -> {
            room(r.str("channelRoomId"));
            online(b, r.str("channelRoomId")).add(r.userId);
            return true;
        });
        b.get("user/checkAccompany", r -> Companions.companions(b).contains(r.userId));
        b.post("channelRoom/exitRoom", r -> {
            online(b, r.str("channelRoomId")).remove(r.userId);
            return true;
        });
    }
    // endregion
}
