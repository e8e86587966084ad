// Stand-in for the unavailable native IM SDK, written for this project: groups (members, roles, applications, attributes).
package com.tencent.imsdk.v2;

import java.util.*;

/**
 * Groups are kept in the static V2TIMManager.groups map, and every permission check runs here in
 * the calling process; the real SDK sends each of these calls to the IM server and lets it decide.
 */
public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();
    static final int PAGE = 50;
    static final int FILTER_ALL = 0, FILTER_OWNER = 1, FILTER_ADMIN = 2, FILTER_COMMON = 4;

    static List<String> memberIds(V2TIMManager.Group g) { synchronized (g.members) { return new ArrayList<>(g.members.keySet()); } }

    static List<String> admins(V2TIMManager.Group g) {
        List<String> list = new ArrayList<>();
        for (String id : memberIds(g)) if (g.isAdmin(id)) list.add(id);
        return list;
    }

    /** A member's entry with the current profile filled in (a bare entry for a non-member). */
    static V2TIMGroupMemberFullInfo memberInfo(V2TIMManager.Group g, String userID) {
        V2TIMGroupMemberFullInfo m = g.members.get(userID);
        V2TIMGroupMemberFullInfo out = new V2TIMGroupMemberFullInfo();
        V2TIMUserFullInfo p = V2TIMManager.profile(userID);
        out.userID = userID; out.nickName = p.nickName; out.faceUrl = p.faceUrl;
        if (m != null) { out.nameCard = m.nameCard; out.role = m.role; out.muteUntil = m.muteUntil; out.joinTime = m.joinTime; out.customInfo.putAll(m.customInfo); }
        return out;
    }

    static void addMember(V2TIMManager.Group g, String userID, int role) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.userID = userID; m.role = role == 0 ? V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER : role; m.joinTime = System.currentTimeMillis() / 1000;
        g.members.put(userID, m);
    }

    static V2TIMGroupApplication application(V2TIMManager.Group g, String from, String to, String msg, int type) {
        V2TIMGroupApplication a = new V2TIMGroupApplication();
        V2TIMUserFullInfo p = V2TIMManager.profile(from);
        a.groupID = g.info.groupID; a.fromUser = from; a.fromUserNickName = p.nickName; a.fromUserFaceUrl = p.faceUrl;
        a.toUser = to; a.requestMsg = msg; a.applicationType = type; a.addTime = System.currentTimeMillis() / 1000;
        g.applications.add(a);
        return a;
    }

    /** The group, if it exists and the user is a member (with the given least role), else reports the error. */
    static V2TIMManager.Group group(String groupID, String userID, int leastRole, Object callback) {
        V2TIMManager.Group g = groupID == null ? null : V2TIMManager.groups.get(groupID);
        if (g == null) V2TIMManager.fail(callback, V2TIMManager.ERR_NO_GROUP, "group not found");
        else if (!g.members.containsKey(userID)) V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_MEMBER, "not a group member");
        else if (g.role(userID) < leastRole) V2TIMManager.fail(callback, V2TIMManager.ERR_NO_RIGHT, "no permission");
        else return g;
        return null;
    }

    static V2TIMGroupInfo copy(V2TIMManager.Group g, String viewer) {
        V2TIMGroupInfo s = g.info, c = new V2TIMGroupInfo();
        c.groupID = s.groupID; c.groupType = s.groupType; c.groupName = s.groupName; c.notification = s.notification; c.introduction = s.introduction;
        c.faceUrl = s.faceUrl; c.owner = s.owner; c.createTime = s.createTime; c.memberCount = g.members.size(); c.memberMaxCount = s.memberMaxCount;
        c.groupAddOpt = s.groupAddOpt; c.groupApproveOpt = s.groupApproveOpt; c.allMuted = s.allMuted; c.customInfo.putAll(s.customInfo);
        c.role = g.role(viewer);
        V2TIMGroupMemberFullInfo m = g.members.get(viewer);
        c.joinTime = m == null ? 0 : m.joinTime;
        V2TIMConversation conv = V2TIMManager.view(viewer).conversations.get("group_" + s.groupID);
        c.recvOpt = conv == null ? 0 : conv.recvOpt;
        int online = 0;
        for (String id : memberIds(g)) { V2TIMManager v = V2TIMManager.views.get(id); if (v != null && v.loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) online++; }
        c.onlineCount = online;
        c.modified.clear();
        return c;
    }

    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<? super String> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        String id = info.groupID == null || info.groupID.isEmpty() ? "group" + V2TIMManager.counter.incrementAndGet() : info.groupID;
        if (V2TIMManager.groups.containsKey(id)) { V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID, "group ID already used"); return; }
        V2TIMGroupInfo s = new V2TIMGroupInfo();
        s.groupID = id; s.groupType = info.groupType == null ? V2TIMManager.GROUP_TYPE_WORK : info.groupType; s.groupName = info.groupName;
        s.notification = info.notification; s.introduction = info.introduction; s.faceUrl = info.faceUrl; s.owner = v.me;
        s.createTime = System.currentTimeMillis() / 1000; s.memberMaxCount = info.memberMaxCount == 0 ? 2000 : info.memberMaxCount;
        s.groupAddOpt = info.modified.contains("groupAddOpt") ? info.groupAddOpt : V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY;
        s.groupApproveOpt = info.modified.contains("groupApproveOpt") ? info.groupApproveOpt : V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY;
        s.customInfo.putAll(info.customInfo);
        V2TIMManager.Group g = new V2TIMManager.Group(s);
        addMember(g, v.me, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
        if (memberList != null) for (V2TIMCreateGroupMemberInfo m : memberList) if (!g.members.containsKey(m.userID)) addMember(g, m.userID, m.role);
        V2TIMManager.groups.put(id, g);
        V2TIMManager.ok(callback, id);
        V2TIMManager.tellGroup(memberIds(g), l -> l.onGroupCreated(id));
    }

    public void getJoinedGroupList(V2TIMValueCallback<? super List<V2TIMGroupInfo>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (V2TIMManager.Group g : V2TIMManager.groups.values()) if (g.members.containsKey(v.me)) list.add(copy(g, v.me));
        list.sort(Comparator.comparingLong(V2TIMGroupInfo::getCreateTime));
        V2TIMManager.ok(callback, list);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<? super List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMManager.Group g = V2TIMManager.groups.get(id);
            V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
            if (g == null) { r.resultCode = V2TIMManager.ERR_NO_GROUP; r.resultMessage = "group not found"; r.groupInfo = new V2TIMGroupInfo(); r.groupInfo.groupID = id; }
            else r.groupInfo = copy(g, v.me);
            list.add(r);
        }
        V2TIMManager.ok(callback, list);
    }

    /** Changes only the fields the caller set; owners and admins only, or any member renaming a group whose
     *  "isAuthorityGroupName" attribute (the app's group name authority) is "false". */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group named = info.groupID == null ? null : V2TIMManager.groups.get(info.groupID);
        Set<String> fields = new HashSet<>(info.modified);
        fields.remove("groupID");
        boolean anyMember = named != null && fields.equals(Collections.singleton("groupName")) && "false".equals(named.attributes.get("isAuthorityGroupName"));
        V2TIMManager.Group g = group(info.groupID, v.me, anyMember ? 0 : V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, callback);
        if (g == null) return;
        V2TIMGroupInfo s = g.info;
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        for (String f : info.modified) {
            switch (f) {
                case "groupName": s.groupName = info.groupName; changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME, info.groupName)); break;
                case "introduction": s.introduction = info.introduction; changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION, info.introduction)); break;
                case "notification": s.notification = info.notification; changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, info.notification)); break;
                case "faceUrl": s.faceUrl = info.faceUrl; changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL, info.faceUrl)); break;
                case "allMuted": s.allMuted = info.allMuted; V2TIMGroupChangeInfo c = change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL, null); c.boolValue = info.allMuted; changes.add(c); break;
                case "groupAddOpt": s.groupAddOpt = info.groupAddOpt; break;
                case "groupApproveOpt": s.groupApproveOpt = info.groupApproveOpt; break;
                case "memberMaxCount": s.memberMaxCount = info.memberMaxCount; break;
                case "customInfo": s.customInfo.putAll(info.customInfo); break;
            }
        }
        V2TIMManager.ok(callback);
        if (!changes.isEmpty()) V2TIMManager.tellGroup(memberIds(g), l -> l.onGroupInfoChanged(g.info.groupID, changes));
    }

    static V2TIMGroupChangeInfo change(int type, String value) { V2TIMGroupChangeInfo c = new V2TIMGroupChangeInfo(); c.type = type; c.value = value; return c; }

    public void getGroupAttributes(String groupID, List<String> keyList, V2TIMValueCallback<? super Map<String, String>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, 0, callback);
        if (g == null) return;
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : g.attributes.entrySet()) if (keyList == null || keyList.isEmpty() || keyList.contains(e.getKey())) out.put(e.getKey(), e.getValue());
        V2TIMManager.ok(callback, out);
    }

    public void setGroupAttributes(String groupID, Map<String, String> attributes, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, 0, callback);
        if (g == null) return;
        g.attributes.putAll(attributes);
        V2TIMManager.ok(callback);
        V2TIMManager.tellGroup(memberIds(g), l -> l.onGroupAttributeChanged(groupID, new HashMap<>(g.attributes)));
    }

    /** Pages of members; filter 0 all, 1 owner, 2 admins, 4 ordinary members; nextSeq 0 when done. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<? super V2TIMGroupMemberInfoResult> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, 0, callback);
        if (g == null) return;
        List<V2TIMGroupMemberFullInfo> all = new ArrayList<>();
        for (String id : memberIds(g)) {
            int role = g.role(id);
            boolean keep = filter == FILTER_ALL
                    || (filter & FILTER_OWNER) != 0 && role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                    || (filter & FILTER_ADMIN) != 0 && role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                    || (filter & FILTER_COMMON) != 0 && role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
            if (keep) all.add(memberInfo(g, id));
        }
        // Here nextSeq is just an index into the filtered list, not a server cursor as in the real
        // SDK. For example, 120 matching members give pages 0-49, 50-99 and 100-119, with nextSeq
        // 50, then 100, then 0.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size()), to = Math.min(from + PAGE, all.size());
        V2TIMGroupMemberInfoResult r = new V2TIMGroupMemberInfoResult();
        r.memberInfoList = new ArrayList<>(all.subList(from, to));
        r.nextSeq = to >= all.size() ? 0 : to;
        V2TIMManager.ok(callback, r);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<? super List<V2TIMGroupMemberFullInfo>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, 0, callback);
        if (g == null) return;
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (String id : memberList) if (g.members.containsKey(id)) list.add(memberInfo(g, id));
        V2TIMManager.ok(callback, list);
    }

    /** A member changes their own name card; admins may change anyone's and mute them. */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, 0, callback);
        if (g == null) return;
        V2TIMGroupMemberFullInfo m = g.members.get(info.userID);
        if (m == null) { V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_MEMBER, "not a group member"); return; }
        if (!info.userID.equals(v.me) && !g.isAdmin(v.me)) { V2TIMManager.fail(callback, V2TIMManager.ERR_NO_RIGHT, "no permission"); return; }
        if (info.modified.contains("nameCard")) m.nameCard = info.nameCard;
        if (info.modified.contains("customInfo")) m.customInfo.putAll(info.customInfo);
        V2TIMManager.ok(callback);
    }

    /** Mutes a member for the given seconds (0 lifts it); admins only. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, callback);
        if (g == null) return;
        V2TIMGroupMemberFullInfo m = g.members.get(userID);
        if (m == null) { V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_MEMBER, "not a group member"); return; }
        m.muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
        V2TIMManager.ok(callback);
        V2TIMGroupMemberChangeInfo c = new V2TIMGroupMemberChangeInfo();
        c.userID = userID; c.muteTime = Math.max(seconds, 0);
        V2TIMManager.tellGroup(memberIds(g), l -> l.onMemberInfoChanged(groupID, Collections.singletonList(c)));
    }

    public void muteAllGroupMembers(String groupID, boolean isMute, V2TIMCallback callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupID);
        info.setAllMuted(isMute);
        setGroupInfo(info, callback);
    }

    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER, callback);
        if (g == null) return;
        V2TIMGroupMemberFullInfo m = g.members.get(userID);
        if (m == null) { V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_MEMBER, "not a group member"); return; }
        if (m.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER || role >= V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) { V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID, "use transferGroupOwner"); return; }
        m.role = role;
        V2TIMManager.ok(callback);
        List<V2TIMGroupMemberInfo> one = Collections.singletonList(memberInfo(g, userID));
        V2TIMGroupMemberInfo op = memberInfo(g, v.me);
        V2TIMManager.tellGroup(memberIds(g), l -> {
            if (role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) l.onGrantAdministrator(groupID, op, one); else l.onRevokeAdministrator(groupID, op, one);
        });
    }

    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER, callback);
        if (g == null) return;
        V2TIMGroupMemberFullInfo m = g.members.get(userID);
        if (m == null) { V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_MEMBER, "not a group member"); return; }
        m.role = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
        g.members.get(v.me).role = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        g.info.owner = userID;
        V2TIMManager.ok(callback);
        List<V2TIMGroupChangeInfo> changes = Collections.singletonList(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER, userID));
        V2TIMManager.tellGroup(memberIds(g), l -> l.onGroupInfoChanged(groupID, changes));
    }

    /**
     * Here reason and duration are ignored, so kicked users get no reason and can be invited back
     * at once. The real SDK uses duration to bar them from rejoining for that many seconds.
     */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, int duration, V2TIMValueCallback<? super List<V2TIMGroupMemberOperationResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, callback);
        if (g == null) return;
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        List<V2TIMGroupMemberInfo> kicked = new ArrayList<>();
        for (String id : memberList) {
            V2TIMGroupMemberOperationResult r = new V2TIMGroupMemberOperationResult();
            r.memberID = id;
            boolean allowed = g.members.containsKey(id) && g.role(id) < g.role(v.me);
            r.result = allowed ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC : V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL;
            if (allowed) { kicked.add(memberInfo(g, id)); g.members.remove(id); }
            results.add(r);
        }
        V2TIMManager.ok(callback, results);
        if (kicked.isEmpty()) return;
        V2TIMGroupMemberInfo op = memberInfo(g, v.me);
        List<String> notify = memberIds(g);
        for (V2TIMGroupMemberInfo k : kicked) notify.add(k.userID);
        V2TIMManager.tellGroup(notify, l -> l.onMemberKicked(groupID, op, kicked));
    }

    /** Adds at once, unless invitations need approval (groupApproveOpt AUTH): then a pending application for the admins. */
    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<? super List<V2TIMGroupMemberOperationResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(groupID, v.me, 0, callback);
        if (g == null) return;
        boolean approve = g.info.groupApproveOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH && !g.isAdmin(v.me);
        if (g.info.groupApproveOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID && !g.isAdmin(v.me)) { V2TIMManager.fail(callback, V2TIMManager.ERR_NO_RIGHT, "inviting is forbidden"); return; }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        List<V2TIMGroupMemberInfo> added = new ArrayList<>();
        for (String id : userList) {
            V2TIMGroupMemberOperationResult r = new V2TIMGroupMemberOperationResult();
            r.memberID = id;
            if (g.members.containsKey(id)) r.result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID;
            else if (approve) { application(g, v.me, id, "", V2TIMGroupApplication.V2TIM_GROUP_INVITE_APPLICATION_NEED_APPROVED_BY_ADMIN); r.result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_PENDING; }
            else { addMember(g, id, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER); added.add(memberInfo(g, id)); r.result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC; }
            results.add(r);
        }
        V2TIMManager.ok(callback, results);
        if (added.isEmpty()) return;
        V2TIMGroupMemberInfo op = memberInfo(g, v.me);
        V2TIMManager.tellGroup(memberIds(g), l -> l.onMemberInvited(groupID, op, added));
    }

    /** The unhandled applications of the groups this user administers. */
    public void getGroupApplicationList(V2TIMValueCallback<? super V2TIMGroupApplicationResult> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMGroupApplicationResult r = new V2TIMGroupApplicationResult();
        for (V2TIMManager.Group g : V2TIMManager.groups.values()) {
            if (!g.isAdmin(v.me)) continue;
            for (V2TIMGroupApplication a : g.applications) {
                if (a.handleStatus != V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) continue;
                r.groupApplicationList.add(a);
                if (!v.readGroupApplications.contains(a)) r.unreadCount++;
            }
        }
        V2TIMManager.ok(callback, r);
    }

    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) { handle(application, reason, true, callback); }
    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) { handle(application, reason, false, callback); }

    private void handle(V2TIMGroupApplication a, String reason, boolean agree, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMManager.Group g = group(a.groupID, v.me, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, callback);
        if (g == null) return;
        // The status is written on the object passed in. It only shows in the group's list, and in
        // getGroupApplicationList, when that object is the same instance held in g.applications; a
        // copy changes only itself.
        if (a.handleStatus != V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) { V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID, "application already handled"); return; }
        a.handleStatus = V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF;
        a.handleResult = agree ? V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_RESULT_AGREE : V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_RESULT_REFUSE;
        a.handledMsg = reason;
        String joiner = a.applicationType == V2TIMGroupApplication.V2TIM_GROUP_JOIN_APPLICATION_NEED_APPROVED_BY_ADMIN ? a.fromUser : a.toUser;
        if (agree && !g.members.containsKey(joiner)) addMember(g, joiner, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        V2TIMManager.ok(callback);
        V2TIMGroupMemberInfo op = memberInfo(g, v.me);
        V2TIMManager.tellGroup(Collections.singletonList(joiner), l -> l.onApplicationProcessed(a.groupID, op, agree, reason));
        if (agree) V2TIMManager.tellGroup(memberIds(g), l -> l.onMemberEnter(a.groupID, Collections.singletonList(memberInfo(g, joiner))));
    }

    public void setGroupApplicationRead(V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        for (V2TIMManager.Group g : V2TIMManager.groups.values()) if (g.isAdmin(v.me)) v.readGroupApplications.addAll(g.applications);
        V2TIMManager.ok(callback);
    }
}
