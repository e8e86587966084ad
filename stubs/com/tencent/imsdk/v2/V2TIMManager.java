// Stand-in for the unavailable native IM SDK, written for this project: the SDK entry and its in-memory service.
//
// How it works: one in-memory service per process, keyed by user. Each user who has logged in (or
// been sent something) has a view, an instance of this class, holding that user's conversations,
// message copies, friends, follows, blacklist and listeners. getInstance() and the four static
// manager getters act for the current user, the one who logged in last. Logging in as another user
// keeps the earlier user's view and listeners alive, so a test acts as a second user by logging in
// as B, and goes back to A by logging in as A again; messages sent to a user reach that user's
// listeners (while they are logged in) whoever is current. Listeners added before any login belong to the next user who logs in.
// Groups and profiles are shared by all users. Callbacks run synchronously on the calling thread; a user's
// listeners run as that user (getInstance() is theirs meanwhile), so what they call back into acts for them.
package com.tencent.imsdk.v2;

import android.content.Context;
import com.tencent.imsdk.common.IMContext;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every call is answered from the in-memory maps above with no network connection, so whether it
 * succeeds depends only on what earlier calls in the same process stored. Each per-user operation
 * first asks self(), which sends the not-logged-in error to whichever callback type it was given.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";
    public static final String GROUP_TYPE_COMMUNITY = "Community";
    static final int ERR_NOT_LOGIN = 6014, ERR_INVALID = 6017, ERR_NO_GROUP = 10010, ERR_NOT_MEMBER = 10007, ERR_NO_RIGHT = 10004, ERR_BLOCKED = 20007;

    // ---- shared service state ----
    static final Map<String, V2TIMManager> views = new ConcurrentHashMap<>();
    static final Map<String, V2TIMUserFullInfo> profiles = new ConcurrentHashMap<>();
    static final Map<String, Group> groups = new ConcurrentHashMap<>();
    static final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    static final AtomicLong counter = new AtomicLong();
    static volatile V2TIMManager current = new V2TIMManager(null);

    static class Group {
        final V2TIMGroupInfo info;
        final Map<String, V2TIMGroupMemberFullInfo> members = Collections.synchronizedMap(new LinkedHashMap<>());
        final Map<String, String> attributes = new ConcurrentHashMap<>();
        final List<V2TIMGroupApplication> applications = new CopyOnWriteArrayList<>();
        Group(V2TIMGroupInfo info) { this.info = info; }
        int role(String userID) { V2TIMGroupMemberFullInfo m = members.get(userID); return m == null ? 0 : m.role; }
        boolean isAdmin(String userID) { return role(userID) >= V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN; }
    }

    // ---- one user's view ----
    final String me;
    int loginStatus = V2TIM_STATUS_LOGOUT;
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMFriendshipListener> friendListeners = new CopyOnWriteArrayList<>();
    final Map<String, V2TIMConversation> conversations = new ConcurrentHashMap<>();
    final Map<String, List<V2TIMMessage>> messages = new ConcurrentHashMap<>();
    final Map<String, V2TIMFriendInfo> friends = Collections.synchronizedMap(new LinkedHashMap<>());
    final Map<String, V2TIMFriendInfo> blackList = Collections.synchronizedMap(new LinkedHashMap<>());
    final Set<String> following; // the backend stand-in reads the follows (the circle's follow feed)
    final List<V2TIMFriendApplication> friendApplications = new CopyOnWriteArrayList<>();
    final Set<V2TIMGroupApplication> readGroupApplications = Collections.newSetFromMap(new ConcurrentHashMap<>());
    final Map<String, Integer> c2cReceiveOpt = new ConcurrentHashMap<>();
    int friendApplicationUnread, allReceiveOpt;

    V2TIMManager(String me) { this.me = me; following = backend.Circle.following(me); }

    public static V2TIMManager getInstance() { return current; }

    /** Runs a user's listeners as that user, so what they call back into acts for them; a logged-out user hears nothing. */
    static void asUser(V2TIMManager v, Runnable r) {
        if (v.loginStatus != V2TIM_STATUS_LOGINED) return;
        V2TIMManager before = current;
        current = v;
        try { r.run(); } finally { if (current == v) current = before; }
    }

    static void tellGroup(Collection<String> userIDs, java.util.function.Consumer<V2TIMGroupListener> event) {
        for (String uid : new ArrayList<>(userIDs)) { V2TIMManager v = view(uid); asUser(v, () -> { for (V2TIMGroupListener l : v.groupListeners) event.accept(l); }); }
    }
    public static V2TIMMessageManager getMessageManager() { return V2TIMMessageManager.INSTANCE; }
    public static V2TIMConversationManager getConversationManager() { return V2TIMConversationManager.INSTANCE; }
    public static V2TIMGroupManager getGroupManager() { return V2TIMGroupManager.INSTANCE; }
    public static V2TIMFriendshipManager getFriendshipManager() { return V2TIMFriendshipManager.INSTANCE; }

    /** The view of a user, made on first use (a user who was sent something before logging in). */
    static V2TIMManager view(String userID) { return views.computeIfAbsent(userID, V2TIMManager::new); }

    /** A user's profile; the nickname and avatar the backend keeps for its users (the server syncs them into IM) win. */
    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.computeIfAbsent(userID, id -> { V2TIMUserFullInfo n = new V2TIMUserFullInfo(); n.userID = id; return n; });
        String[] synced = backend.Chat.imProfile(userID);
        if (synced != null) { if (synced[0] != null) p.nickName = synced[0]; if (synced[1] != null) p.faceUrl = synced[1]; }
        return p;
    }

    /** The current view when someone is logged in, else reports the error and returns null. */
    static V2TIMManager self(Object callback) {
        V2TIMManager v = current;
        if (v.me != null && v.loginStatus == V2TIM_STATUS_LOGINED) return v;
        fail(callback, ERR_NOT_LOGIN, "not logged in");
        return null;
    }

    static void ok(V2TIMCallback callback) { if (callback != null) callback.onSuccess(); }
    static <T> void ok(V2TIMValueCallback<? super T> callback, T value) { if (callback != null) callback.onSuccess(value); }
    static void fail(Object callback, int code, String desc) {
        if (callback instanceof V2TIMCallback) ((V2TIMCallback) callback).onError(code, desc);
        else if (callback instanceof V2TIMValueCallback) ((V2TIMValueCallback<?>) callback).onError(code, desc);
    }

    /**
     * The sdkAppID and config arguments are ignored and the result is always true, whereas the
     * real SDK uses the app ID to set up its connection and returns false when initialisation
     * fails.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        IMContext.getInstance().init(context);
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) { if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener); }
    public void removeIMSDKListener(V2TIMSDKListener listener) { sdkListeners.remove(listener); }

    /** Any non-empty user sig is accepted. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) { fail(callback, ERR_INVALID, "userID or userSig is empty"); return; }
        V2TIMManager before = current, v = view(userID);
        if (before.me == null) {
            v.msgListeners.addAll(before.msgListeners); v.conversationListeners.addAll(before.conversationListeners);
            v.groupListeners.addAll(before.groupListeners); v.friendListeners.addAll(before.friendListeners);
        }
        profile(userID);
        v.loginStatus = V2TIM_STATUS_LOGINED;
        current = v;
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        V2TIMManager v = current;
        v.loginStatus = V2TIM_STATUS_LOGOUT;
        current = new V2TIMManager(null);
        ok(callback);
    }

    public String getLoginUser() { return loginStatus == V2TIM_STATUS_LOGINED ? me : null; }
    public int getLoginStatus() { return loginStatus; }
    /**
     * This is the device's own clock in seconds, whereas the real SDK returns a time calibrated
     * against its server.
     */
    public long getServerTime() { return System.currentTimeMillis() / 1000; }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMUserFullInfo>> callback) {
        if (self(callback) == null) return;
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDList) list.add(profile(id));
        ok(callback, list);
    }

    /** Only the fields the caller set are changed. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        V2TIMManager v = self(callback);
        if (v == null) return;
        V2TIMUserFullInfo p = profile(v.me);
        for (String f : info.modified) {
            switch (f) {
                case "nickName": p.nickName = info.nickName; break;
                case "faceUrl": p.faceUrl = info.faceUrl; break;
                case "selfSignature": p.selfSignature = info.selfSignature; break;
                case "gender": p.gender = info.gender; break;
                case "role": p.role = info.role; break;
                case "level": p.level = info.level; break;
                case "birthday": p.birthday = info.birthday; break;
                case "allowType": p.allowType = info.allowType; break;
                case "customInfo": p.customInfo.putAll(info.customInfo); break;
            }
        }
        ok(callback);
        for (V2TIMSDKListener l : sdkListeners) l.onSelfInfoUpdated(p);
    }

    public void addGroupListener(V2TIMGroupListener listener) { if (listener != null && !current.groupListeners.contains(listener)) current.groupListeners.add(listener); }
    public void removeGroupListener(V2TIMGroupListener listener) { current.groupListeners.remove(listener); }

    /** Joins at once where anyone may join, else leaves an application for the group's admins. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        V2TIMManager v = self(callback);
        if (v == null) return;
        Group g = groups.get(groupID);
        if (g == null) { fail(callback, ERR_NO_GROUP, "group not found"); return; }
        if (g.members.containsKey(v.me)) { ok(callback); return; }
        if (g.info.groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) { fail(callback, ERR_NO_RIGHT, "joining is forbidden"); return; }
        if (g.info.groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH) {
            V2TIMGroupApplication a = V2TIMGroupManager.application(g, v.me, null, message, V2TIMGroupApplication.V2TIM_GROUP_JOIN_APPLICATION_NEED_APPROVED_BY_ADMIN);
            V2TIMManager.tellGroup(V2TIMGroupManager.admins(g), l -> l.onReceiveJoinApplication(groupID, V2TIMGroupManager.memberInfo(g, v.me), message));
            ok(callback);
            return;
        }
        V2TIMGroupManager.addMember(g, v.me, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        ok(callback);
        V2TIMManager.tellGroup(V2TIMGroupManager.memberIds(g), l -> l.onMemberEnter(groupID, Collections.singletonList(V2TIMGroupManager.memberInfo(g, v.me))));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        V2TIMManager v = self(callback);
        if (v == null) return;
        Group g = groups.get(groupID);
        if (g == null || !g.members.containsKey(v.me)) { fail(callback, ERR_NOT_MEMBER, "not a group member"); return; }
        V2TIMGroupMemberInfo left = V2TIMGroupManager.memberInfo(g, v.me);
        g.members.remove(v.me);
        ok(callback);
        for (V2TIMGroupListener l : v.groupListeners) l.onQuitFromGroup(groupID);
        V2TIMManager.tellGroup(V2TIMGroupManager.memberIds(g), l -> l.onMemberLeave(groupID, left));
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        V2TIMManager v = self(callback);
        if (v == null) return;
        Group g = groups.get(groupID);
        if (g == null) { fail(callback, ERR_NO_GROUP, "group not found"); return; }
        if (g.role(v.me) != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) { fail(callback, ERR_NO_RIGHT, "only the owner may dismiss the group"); return; }
        List<String> members = V2TIMGroupManager.memberIds(g);
        groups.remove(groupID);
        ok(callback);
        V2TIMGroupMemberInfo op = V2TIMGroupManager.memberInfo(g, v.me);
        V2TIMManager.tellGroup(members, l -> l.onGroupDismissed(groupID, op));
    }
}
