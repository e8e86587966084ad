// Stand-in for the app's REST backend (unavailable here): a room's live state (mic applications, seats, bans,
// mutes, follows, the boss queue, its gift and kick-out messages) over the rooms users created and the room engine
// stand-in, which holds who is in each room and on which seat; the server's changes to a room go through the
// engine's server calls.
// Routes: roomLive/*, roomInfo/*, channelRoomLive/*, roomModule/list (the modules: rooms.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Rooms {
    static final int ROOM_GONE = 100004, ENTER_BANNED = 100006, NOT_ALLOWED = 10040, SEAT_TAKEN = 10041;
    /** Seat indexes of the voice room: 0-7 everyone's, 8 the boss seat (by application), 9 the host seat. */
    static final int BOSS_SEAT = 8, HOST_SEAT = 9;
    /** The dispatch room's roomStatus (metadata): free, talking with the boss, an order published, a playmate auditions. */
    static final int FREE = 1, CONNECT = 2, PUBLISHING = 3, AUDITION = 4;

    /** A room's live state, by the room's id. */
    static final class Live {
        int status = FREE;
        String order;
        final Set<String> applies = new LinkedHashSet<>(), micBans = new LinkedHashSet<>(), mutes = new LinkedHashSet<>(),
                roomBans = new LinkedHashSet<>(), followers = new LinkedHashSet<>(), queue = new LinkedHashSet<>();
    }

    /**
     * The room service (who is in a room, its seats, metadata and messages) as the app's server reaches it. The room
     * engine stand-in, which lives with the app in its class loader, hands it in when it loads.
     */
    public interface Service {
        /** Makes the room exist, owned by ownerId, before anyone enters it (nothing when it does). */
        void create(String roomId, String ownerId, String name);
        /** Seats a user who is in the room (index -1: the first free seat): 0, or the engine's error code. */
        int takeSeat(String roomId, int index, String userId);
        /** Takes the user off the seat; false when the user holds none. */
        boolean leaveSeat(String roomId, String userId);
        /** The user on each seat by index, null when free; empty when there is no such room. */
        List<String> seatUsers(String roomId);
        boolean isMember(String roomId, String userId);
        /** The number of users in the room, -1 when there is no such room. */
        int memberCount(String roomId);
        /** The room's name and owner, or null when there is no such room. */
        String[] nameAndOwner(String roomId);
        void setMetadata(String roomId, Map<String, String> metadata);
        String metadata(String roomId, String key);
        /** A custom message to everyone in the room, on behalf of senderId. */
        void sendCustomMessage(String roomId, String senderId, String businessId, String data);
        /** Puts the user out of the room; false when not in it. */
        boolean kickOut(String roomId, String userId);
        void disableSendingMessage(String roomId, String userId, boolean disable);
        /** A user banned from the seats can't take one. */
        void banSeat(String roomId, String userId, boolean ban);
    }

    public static volatile Service service;

    /** Each backend's room modules (rooms.json). */
    private static final Map<Backend, JsonElement> MODULES = new ConcurrentHashMap<>();

    /** Each backend's live state of the rooms, by room id. */
    private static final Map<Backend, Map<String, Live>> LIVES = new ConcurrentHashMap<>();

    private Rooms() {}

    static void register(Backend b) {
        Map<String, Live> lives = new ConcurrentHashMap<>();
        LIVES.put(b, lives);
        java.util.function.Function<String, Live> live = id -> lives.computeIfAbsent(id, k -> new Live());

        // ---- roomLive: the voice room's mic ----
        b.get("roomLive/isInRoom/{}", r -> service.isMember(roomNo(room(b, r.args.get(0))), r.userId));
        b.post("roomLive/getUserRole", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", room.get("id"));
            m.put("channelId", String.valueOf(room.getOrDefault("channelId", "")));
            m.put("userId", r.userId);
            m.put("role", role(b, room, r.userId));
            m.put("channelOperateType", 0);
            return m;
        });
        b.post("roomLive/micApply", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            Live l = live.apply((String) room.get("id"));
            checkMayTakeSeat(l, room, r.userId);
            if (!l.applies.add(r.userId)) throw new Backend.Fail(NOT_ALLOWED, "已在申请中");
            publishApplies(room, l);
            return true;
        });
        b.post("roomLive/queryApplyMicList", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            requireAdmin(b, room, r.userId);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : live.apply((String) room.get("id")).applies) out.add(person(b, id));
            return out;
        });
        b.post("roomLive/agreeMicApply", r -> agree(b, live, r, BOSS_SEAT));
        b.post("roomLive/agreeMicApplyType2", r -> agree(b, live, r, -1));
        b.post("roomLive/rejectMicApply", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            String user = r.need("userId", "用户不能为空");
            if (!user.equals(r.userId)) requireAdmin(b, room, r.userId);
            Live l = live.apply((String) room.get("id"));
            if (!l.applies.remove(user)) throw new Backend.Fail(NOT_ALLOWED, "申请不存在");
            publishApplies(room, l);
            return true;
        });
        b.post("roomLive/applyStreamerMic", r -> takeSeat(b, live, r.str("roomId"), r.userId, r.num("micPlace", -1)));
        b.post("roomLive/applyHostMic", r -> takeSeat(b, live, r.str("roomId"), r.userId, HOST_SEAT));
        b.post("roomLive/micLeave", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            String user = r.str("userId") == null ? r.userId : r.str("userId");
            if (!user.equals(r.userId)) requireAdmin(b, room, r.userId);
            if (!service.leaveSeat(roomNo(room), user)) throw new Backend.Fail(NOT_ALLOWED, "不在麦上");
            return true;
        });
        // The voice room's ban: the users are put out of the room and can't come back until unbanned.
        b.post("roomLive/micBan", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            requireAdmin(b, room, r.userId);
            Live l = live.apply((String) room.get("id"));
            List<Map<String, Object>> kicked = new ArrayList<>();
            for (String user : ids(r, "userIds")) {
                if (role(b, room, user) <= role(b, room, r.userId)) throw new Backend.Fail(NOT_ALLOWED, "无权操作该用户");
                l.roomBans.add(user);
                l.applies.remove(user);
                service.leaveSeat(roomNo(room), user);
                service.kickOut(roomNo(room), user);
                kicked.add(person(b, user));
            }
            publishApplies(room, l);
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("operateId", r.userId);
            msg.put("operateName", r.user().get("nickName"));
            msg.put("userInfos", kicked);
            service.sendCustomMessage(roomNo(room), r.userId, "ROOM_KICK_OUT", b.gson.toJson(msg));
            return true;
        });
        b.post("roomLive/micUnban", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            requireAdmin(b, room, r.userId);
            live.apply((String) room.get("id")).roomBans.removeAll(ids(r, "userIds"));
            return true;
        });
        b.post("roomLive/getRoomUserSetting", r -> {
            Live l = live.apply((String) room(b, r.str("roomId")).get("id"));
            return setting(l.mutes.contains(r.str("userId")), l.roomBans.contains(r.str("userId")));
        });

        // ---- roomInfo: the voice rooms and their lists ----
        b.get("roomInfo/get/{}", r -> {
            Map<String, Object> room = room(b, r.args.get(0));
            Live l = live.apply((String) room.get("id"));
            if (l.roomBans.contains(r.userId)) throw new Backend.Fail(ENTER_BANNED, "你已被禁止进入该房间");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", room.get("id"));
            m.put("moduleId", room.getOrDefault("moduleId", 0));
            m.put("moduleName", moduleName(b, room));
            m.put("mainLabel", room.getOrDefault("mainLabel", ""));
            m.put("roomNo", roomNo(room));
            m.put("roomName", room.get("roomName"));
            m.put("roomAvatar", String.valueOf(room.getOrDefault("roomAvatar", "")));
            m.put("roomType", room.getOrDefault("roomType", 1));
            m.put("roomStatus", l.status);
            m.put("announcement", room.get("announcement"));
            m.put("welcomeMsg", room.get("welcomeMsg"));
            m.put("heatValue", online(room));
            m.put("heatValueStr", String.valueOf(online(room)));
            m.put("followStatus", l.followers.contains(r.userId) ? "1" : "0");
            m.put("onlineCount", String.valueOf(online(room)));
            return m;
        });
        b.post("roomInfo/follow", r -> live.apply((String) room(b, r.str("roomId")).get("id")).followers.add(r.userId));
        b.post("roomInfo/cancelFollow", r -> {
            live.apply((String) room(b, r.str("roomId")).get("id")).followers.remove(r.userId);
            return true;
        });
        b.get("roomInfo/contributeWeekRank/{}", r -> rank(b, r, "senderId"));
        b.get("roomInfo/glamourWeekRank/{}", r -> rank(b, r, "receiverId"));
        b.get("roomInfo/findOnRoomByUser", r -> {
            for (Map<String, Object> room : rooms(b)) {
                if (service.isMember(roomNo(room), r.str("userId"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", room.get("id"));
                    m.put("roomName", room.get("roomName"));
                    return m;
                }
            }
            return null;
        });
        b.post("roomInfo/findByUserIds", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String user : ids(r, "userIds")) {
                for (Map<String, Object> room : rooms(b)) {
                    if (!service.isMember(roomNo(room), user)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("roomId", room.get("id"));
                    m.put("userId", user);
                    out.add(m);
                }
            }
            return out;
        });
        b.post("roomInfo/findPageHot", r -> {
            List<Map<String, Object>> out = rooms(b);
            out.sort(java.util.Comparator.comparingInt(Rooms::online).reversed()); // the heat the lists show
            return page(b, r, out);
        });
        b.post("roomInfo/findPageByModule", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> room : rooms(b)) if (String.valueOf(room.get("moduleId")).equals(r.str("moduleId"))) out.add(room);
            return page(b, r, out);
        });
        b.post("roomInfo/findPageMyFollow", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> room : rooms(b)) if (live.apply((String) room.get("id")).followers.contains(r.userId)) out.add(room);
            return page(b, r, out);
        });
        b.post("roomInfo/findPageHome", r -> {
            String key = r.str("fuzzymatch") == null ? "" : r.str("fuzzymatch").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> room : rooms(b)) {
                if (String.valueOf(room.get("roomName")).contains(key) || roomNo(room).equals(key)) out.add(room);
            }
            return page(b, r, out);
        });
        JsonElement modules = b.data("rooms.json").getAsJsonObject().get("modules");
        MODULES.put(b, modules);
        b.get("roomModule/list", r -> modules);

        // ---- channelRoomLive: the dispatch room's mic ----
        b.get("channelRoomLive/isInRoom/{}", r -> service.isMember(roomNo(dispatch(b, live, r.args.get(0))), r.userId));
        b.post("channelRoomLive/micMute", r -> mute(b, live, r, true));
        b.post("channelRoomLive/micUnmute", r -> mute(b, live, r, false));
        b.post("channelRoomLive/micBan", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            requireAdmin(b, room, r.userId);
            for (String user : ids(r, "userIds")) {
                if (role(b, room, user) <= role(b, room, r.userId)) throw new Backend.Fail(NOT_ALLOWED, "无权操作该用户");
                live.apply((String) room.get("id")).micBans.add(user);
                service.banSeat(roomNo(room), user, true);
                service.leaveSeat(roomNo(room), user);
            }
            return true;
        });
        b.post("channelRoomLive/micUnban", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            requireAdmin(b, room, r.userId);
            for (String user : ids(r, "userIds")) {
                live.apply((String) room.get("id")).micBans.remove(user);
                service.banSeat(roomNo(room), user, false);
            }
            return true;
        });
        b.post("channelRoomLive/getRoomUserSetting", r -> {
            Live l = live.apply((String) room(b, r.str("roomId")).get("id"));
            return setting(l.mutes.contains(r.str("userId")), l.micBans.contains(r.str("userId")));
        });
        b.post("channelRoomLive/queryMicBanList", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            List<Map<String, Object>> users = new ArrayList<>();
            for (String id : live.apply((String) room.get("id")).micBans) users.add(person(b, id));
            int size = Math.max(1, r.num("pageSize", 10)), no = Math.max(1, r.num("pageNo", 1));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pageNo", String.valueOf(no));
            m.put("pageSize", String.valueOf(size));
            m.put("total", String.valueOf(users.size()));
            m.put("pages", String.valueOf((users.size() + size - 1) / size));
            m.put("userInfoDtoList", users.subList(Math.min(users.size(), (no - 1) * size), Math.min(users.size(), no * size)));
            return m;
        });
        b.get("channelRoomLive/queryMicMuteList/{}", r -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (String id : live.apply((String) room(b, r.args.get(0)).get("id")).mutes) users.add(person(b, id));
            return users;
        });
        b.get("channelRoomLive/micLeave/{}", r -> {
            Map<String, Object> room = dispatch(b, live, r.args.get(0));
            boolean boss = r.userId.equals(seatUser(room, BOSS_SEAT));
            if (!service.leaveSeat(roomNo(room), r.userId)) throw new Backend.Fail(NOT_ALLOWED, "不在麦上");
            if (boss) endService(b, live.apply((String) room.get("id")), room);
            return true;
        });
        // The dispatch room: a boss takes the boss seat (or queues), the host publishes an order, a playmate auditions.
        b.post("channelRoomLive/micApplyOrder", r -> {
            Map<String, Object> room = dispatch(b, live, r.str("channelRoomId"));
            Live l = live.apply((String) room.get("id"));
            checkMayTakeSeat(l, room, r.userId);
            if (l.status != FREE || seatUser(room, BOSS_SEAT) != null) return false;
            seated(service.takeSeat(roomNo(room), BOSS_SEAT, r.userId));
            l.queue.remove(r.userId);
            status(room, l, CONNECT, null);
            return true;
        });
        b.get("channelRoomLive/micPreside/{}", r -> {
            Map<String, Object> room = dispatch(b, live, r.args.get(0));
            requireAdmin(b, room, r.userId);
            return takeSeat(b, live, r.args.get(0), r.userId, HOST_SEAT);
        });
        b.get("channelRoomLive/startAudition/{}", r -> {
            Map<String, Object> room = dispatch(b, live, r.args.get(0));
            Live l = live.apply((String) room.get("id"));
            if (!r.userId.equals(seatUser(room, HOST_SEAT))) throw new Backend.Fail(NOT_ALLOWED, "仅主持人可操作");
            if (l.status != PUBLISHING) throw new Backend.Fail(NOT_ALLOWED, "当前没有发布中的订单");
            status(room, l, AUDITION, l.order);
            return true;
        });
        b.get("channelRoomLive/endService/{}", r -> {
            Map<String, Object> room = dispatch(b, live, r.args.get(0));
            if (!r.userId.equals(seatUser(room, HOST_SEAT)) && !r.userId.equals(seatUser(room, BOSS_SEAT))) {
                throw new Backend.Fail(NOT_ALLOWED, "仅主持人可操作");
            }
            endService(b, live.apply((String) room.get("id")), room);
            return true;
        });
        b.get("channelRoomLive/queryBossMicQueue/{}", r -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (String id : live.apply((String) room(b, r.args.get(0)).get("id")).queue) users.add(person(b, id));
            return users;
        });
        b.post("channelRoomLive/bossQueueUp", r -> {
            Map<String, Object> room = room(b, r.str("channelRoomId"));
            Live l = live.apply((String) room.get("id"));
            checkMayTakeSeat(l, room, r.userId);
            if (!l.queue.add(r.userId)) throw new Backend.Fail(NOT_ALLOWED, "已在排队中");
            return true;
        });
        b.get("channelRoomLive/cancelQueue/{}", r -> {
            if (!live.apply((String) room(b, r.args.get(0)).get("id")).queue.remove(r.userId)) throw new Backend.Fail(NOT_ALLOWED, "未在排队中");
            return true;
        });
        // Off the mic: the catalogue's games, and per game the companions in the room who play it and hold no seat.
        b.get("channelRoomLive/queryMicDownGameList/{}", r -> {
            room(b, r.args.get(0));
            return Companions.categories(b);
        });
        b.get("channelRoomLive/queryMicDownPlaymateList", r -> {
            Map<String, Object> room = room(b, r.str("roomId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : Companions.companions(b)) {
                if (!service.isMember(roomNo(room), id) || service.seatUsers(roomNo(room)).contains(id)) continue;
                for (Map<String, Object> skill : Companions.skills(b, id)) if (skill.get("categoryId").equals(r.str("categoryId"))) out.add(skill);
            }
            return out;
        });
    }

    // ---- the rooms: the store of rooms users created ----

    /** Every room users created, oldest first. */
    static List<Map<String, Object>> rooms(Backend b) {
        return new ArrayList<>(Channels.rooms(b).values());
    }

    /** A room users created, by its id; fails with the app's "room gone" code when there is none. */
    static Map<String, Object> room(Backend b, String id) {
        Map<String, Object> room = Channels.room(b, id);
        if (room != null) {
            service.create(roomNo(room), String.valueOf(room.get("roomOwner")), String.valueOf(room.get("roomName")));
            return room;
        }
        // a room the room service holds alone (made through the engine, as tests do)
        String[] info = id == null ? null : service.nameAndOwner(id);
        if (info == null) throw new Backend.Fail(ROOM_GONE, "房间不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("roomNo", id);
        m.put("roomName", info[0]);
        m.put("roomOwner", info[1]);
        return m;
    }

    static String roomNo(Map<String, Object> room) { return String.valueOf(room.get("roomNo")); }

    /** 1 the owner, 2 a manager, 3 everyone else. */
    static int role(Backend b, Map<String, Object> room, String userId) {
        if (userId != null && userId.equals(room.get("roomOwner"))) return 1;
        String channelRole = room.get("channelId") == null ? null : Channels.role(b, String.valueOf(room.get("channelId")), userId);
        return "1".equals(channelRole) || "2".equals(channelRole) ? 2 : 3;
    }

    // ---- the dispatch room ----

    /** A dispatch room, its status published to the room the first time its live state is asked for. */
    private static Map<String, Object> dispatch(Backend b, java.util.function.Function<String, Live> live, String id) {
        Map<String, Object> room = room(b, id);
        Live l = live.apply((String) room.get("id"));
        if (service.metadata(roomNo(room), "roomStatus") == null) status(room, l, l.status, l.order);
        return room;
    }

    private static void status(Map<String, Object> room, Live l, int status, String order) {
        l.status = status;
        l.order = order;
        Map<String, String> meta = new LinkedHashMap<>();
        meta.put("roomStatus", String.valueOf(status));
        meta.put("orderData", order == null ? "" : order);
        service.setMetadata(roomNo(room), meta);
    }

    /** The service ends: the boss leaves the seat and the next boss in the queue who is in the room takes it. */
    private static void endService(Backend b, Live l, Map<String, Object> room) {
        String boss = seatUser(room, BOSS_SEAT);
        if (boss != null) service.leaveSeat(roomNo(room), boss);
        // the engine frees the seat on the app's main thread: the next boss can take it once it has (at most 2 s)
        for (int i = 0; i < 40 && seatUser(room, BOSS_SEAT) != null; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }
        for (String next : new ArrayList<>(l.queue)) {
            l.queue.remove(next);
            if (service.takeSeat(roomNo(room), BOSS_SEAT, next) == 0) {
                status(room, l, CONNECT, null);
                return;
            }
        }
        status(room, l, FREE, null);
    }

    /** An order published for a dispatch room (by the order part's room order): the room shows it until endTime. */
    static void publishOrder(Backend b, String roomId, Object order) {
        Map<String, Object> room = room(b, roomId);
        Live l = LIVES.get(b).computeIfAbsent((String) room.get("id"), k -> new Live());
        status(room, l, PUBLISHING, b.gson.toJson(order));
    }

    /** A gift sent in a room (orders' gift route): everyone in the room gets a GIFT_ROOM message, one per receiver. */
    static void publishGift(Backend b, String roomId, Map<String, Object> order, Map<String, Object> gift) {
        Map<String, Object> room = room(b, roomId), m = new LinkedHashMap<>();
        m.put("id", Long.parseLong(String.valueOf(gift.get("id"))));
        for (String k : new String[]{"giftName", "showImage", "staticEffect", "dynamicEffect"}) m.put(k, String.valueOf(gift.getOrDefault(k, "")));
        m.put("price", Orders.money((String) gift.get("price")).doubleValue());
        m.put("giftType", Orders.num(gift.get("giftType")));
        m.put("rechargeType", Orders.num(gift.get("rechargeType")));
        m.put("level", 0);
        m.put("levelName", "");
        m.put("count", order.get("giftCount"));
        m.put("senderId", order.get("buyUserId"));
        m.put("senderName", order.get("buyUserName"));
        m.put("receiverId", order.get("beneficiaryUserId"));
        m.put("receiverName", order.get("beneficiaryUserName"));
        m.put("userType", order.get("beneficiaryUserType"));
        service.sendCustomMessage(roomNo(room), (String) order.get("buyUserId"), "GIFT_ROOM", b.gson.toJson(m));
    }

    private static String seatUser(Map<String, Object> room, int index) {
        List<String> seats = service.seatUsers(roomNo(room));
        return index < seats.size() ? seats.get(index) : null;
    }

    // ---- helpers ----

    private static void requireAdmin(Backend b, Map<String, Object> room, String userId) {
        if (role(b, room, userId) > 2) throw new Backend.Fail(NOT_ALLOWED, "仅房主或管理员可操作");
    }

    private static void checkMayTakeSeat(Live l, Map<String, Object> room, String userId) {
        if (l.micBans.contains(userId) || l.roomBans.contains(userId)) throw new Backend.Fail(NOT_ALLOWED, "你已被禁麦");
        if (service.seatUsers(roomNo(room)).contains(userId)) throw new Backend.Fail(NOT_ALLOWED, "你已在麦上");
    }

    private static Object takeSeat(Backend b, java.util.function.Function<String, Live> live, String roomId, String userId, int seat) {
        Map<String, Object> room = room(b, roomId);
        checkMayTakeSeat(live.apply((String) room.get("id")), room, userId);
        seated(service.takeSeat(roomNo(room), seat, userId));
        return true;
    }

    /** An admin agrees to an application: the boss seat, or (type 2 rooms, seat -1) the first free seat of 0-7. */
    private static Object agree(Backend b, java.util.function.Function<String, Live> live, Backend.Req r, int seat) {
        Map<String, Object> room = room(b, r.str("roomId"));
        requireAdmin(b, room, r.userId);
        String user = r.need("userId", "用户不能为空");
        Live l = live.apply((String) room.get("id"));
        if (!l.applies.contains(user)) throw new Backend.Fail(NOT_ALLOWED, "申请不存在");
        if (seat < 0) {
            List<String> seats = service.seatUsers(roomNo(room));
            for (int i = 0; i < BOSS_SEAT && seat < 0 && i < seats.size(); i++) if (seats.get(i) == null) seat = i;
            if (seat < 0) throw new Backend.Fail(SEAT_TAKEN, "麦位已满");
        }
        seated(service.takeSeat(roomNo(room), seat, user));
        l.applies.remove(user);
        publishApplies(room, l);
        return true;
    }

    /** The engine's codes for a user not in the room and one already seated. */
    private static final int USER_NOT_EXIST = -2104, ALREADY_IN_SEAT = -2101;

    private static void seated(int code) {
        if (code == USER_NOT_EXIST) throw new Backend.Fail(NOT_ALLOWED, "用户不在房间内");
        if (code == ALREADY_IN_SEAT) throw new Backend.Fail(NOT_ALLOWED, "已在麦上");
        if (code != 0) throw new Backend.Fail(SEAT_TAKEN, "麦位已被占用");
    }

    /** The applications go to the room's metadata, where everyone in the room sees them. */
    private static void publishApplies(Map<String, Object> room, Live l) {
        Map<String, String> meta = new LinkedHashMap<>();
        meta.put("applyMicCount", String.valueOf(l.applies.size()));
        JsonArray list = new JsonArray();
        for (String id : l.applies) list.add(id);
        meta.put("applyMicList", list.toString());
        service.setMetadata(roomNo(room), meta);
    }

    private static Object mute(Backend b, java.util.function.Function<String, Live> live, Backend.Req r, boolean mute) {
        Map<String, Object> room = room(b, r.str("roomId"));
        requireAdmin(b, room, r.userId);
        Live l = live.apply((String) room.get("id"));
        for (String user : ids(r, "userIds")) {
            if (mute && role(b, room, user) <= role(b, room, r.userId)) throw new Backend.Fail(NOT_ALLOWED, "无权操作该用户");
            if (mute) l.mutes.add(user); else l.mutes.remove(user);
            service.disableSendingMessage(roomNo(room), user, mute);
        }
        return true;
    }

    private static Map<String, Object> setting(boolean mute, boolean ban) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("muteFlag", mute ? 1 : 0);
        m.put("banFlag", ban ? 1 : 0);
        return m;
    }

    /** The name of the room's module (rooms.json); "" for a room with none. */
    private static String moduleName(Backend b, Map<String, Object> room) {
        for (JsonElement e : MODULES.get(b).getAsJsonArray())
            if (e.getAsJsonObject().get("id").getAsString().equals(String.valueOf(room.get("moduleId")))) return e.getAsJsonObject().get("moduleName").getAsString();
        return "";
    }

    private static int online(Map<String, Object> room) {
        return Math.max(0, service.memberCount(roomNo(room)));
    }

    /** A user as the room lists show one (id, userNo, nickName, avatar, sex, level...). */
    static Map<String, Object> person(Backend b, String id) {
        Map<String, Object> u = b.users.get(id), m = new LinkedHashMap<>();
        m.put("id", id);
        for (String k : new String[]{"userNo", "nickName", "avatar", "sex", "introduced", "telephone"}) {
            m.put(k, u == null ? "" : String.valueOf(u.getOrDefault(k, "")));
        }
        m.put("level", u == null ? 0 : u.getOrDefault("level", 0));
        m.put("onlineFlag", u == null ? 0 : u.getOrDefault("onlineFlag", 0));
        m.put("accompanyId", "");
        m.put("accompanyLevel", "0");
        m.put("onlineTime", "");
        return m;
    }

    private static List<String> ids(Backend.Req r, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.body.get(name);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        if (out.isEmpty()) throw new Backend.Fail(400, "用户不能为空");
        return out;
    }

    /** The week's gifts in the room, summed by sender (contribution) or receiver (glamour), highest first. */
    private static Object rank(Backend b, Backend.Req r, String by) {
        Map<String, Object> room = room(b, r.args.get(0));
        Map<String, Long> points = new LinkedHashMap<>();
        for (Map<String, Object> gift : gifts(b, (String) room.get("id"), roomNo(room))) {
            points.merge(String.valueOf(gift.get(by)), ((Number) gift.get("points")).longValue(), Long::sum);
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(points.entrySet());
        sorted.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : sorted) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", e.getKey());
            m.put("ranking", list.size() + 1);
            m.put("points", String.valueOf(e.getValue()));
            m.put("userInfo", person(b, e.getKey()));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userPoints", String.valueOf(points.getOrDefault(r.userId, 0L)));
        m.put("userRankingInfo", list);
        return m;
    }

    /** The gifts sent in a room this week (orders' record of gifts sent): senderId, receiverId, points (the coins). */
    static List<Map<String, Object>> gifts(Backend b, String roomId, String roomNo) {
        List<Map<String, Object>> out = new ArrayList<>();
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        for (Map<String, Object> o : Orders.giftsSent()) {
            String in = String.valueOf(o.get("roomId"));
            if (!in.equals(roomId) && !in.equals(roomNo) || Long.parseLong(String.valueOf(o.get("orderTime"))) < weekAgo) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("senderId", o.get("buyUserId"));
            m.put("receiverId", o.get("beneficiaryUserId"));
            m.put("points", Math.round(((Number) o.get("saleAmount")).doubleValue()));
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> page(Backend b, Backend.Req r, List<Map<String, Object>> rooms) {
        int size = Math.max(1, r.num("pageSize", 10)), no = Math.max(1, r.num("pageNo", 1));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> room : rooms.subList(Math.min(rooms.size(), (no - 1) * size), Math.min(rooms.size(), no * size))) {
            Map<String, Object> owner = b.users.get(String.valueOf(room.get("roomOwner")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", room.get("id"));
            m.put("roomNo", roomNo(room));
            m.put("roomName", room.get("roomName"));
            m.put("roomAvatar", room.get("roomAvatar"));
            m.put("userName", owner == null ? null : owner.get("nickName")); // no host: the app words it
            m.put("userAvatar", owner == null ? null : owner.get("avatar"));
            m.put("heatValueStr", String.valueOf(online(room)));
            m.put("moduleName", moduleName(b, room));
            records.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNo", no);
        m.put("pageSize", size);
        m.put("total", rooms.size());
        m.put("pages", (rooms.size() + size - 1) / size);
        m.put("records", records);
        return m;
    }
}
