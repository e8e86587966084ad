// Stand-in for the unavailable native IM SDK, written for this project: friends, applications, follows and the blacklist.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();
    static final int PAGE = 100;

    public void addFriendListener(V2TIMFriendshipListener listener) { List<V2TIMFriendshipListener> ls = V2TIMManager.current.friendListeners; if (listener != null && !ls.contains(listener)) ls.add(listener); }
    public void removeFriendListener(V2TIMFriendshipListener listener) { V2TIMManager.current.friendListeners.remove(listener); }

    static V2TIMFriendInfo entry(String userID) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = userID;
        f.userProfile = V2TIMManager.profile(userID);
        return f;
    }

    static V2TIMFriendInfo withProfile(V2TIMFriendInfo f) { f.userProfile = V2TIMManager.profile(f.userID); return f; }

    static List<V2TIMFriendInfo> values(Map<String, V2TIMFriendInfo> map) {
        synchronized (map) { List<V2TIMFriendInfo> list = new ArrayList<>(); for (V2TIMFriendInfo f : map.values()) list.add(withProfile(f)); return list; }
    }

    static int relation(V2TIMManager v, String other) {
        boolean mine = v.friends.containsKey(other), theirs = V2TIMManager.view(other).friends.containsKey(v.me);
        return mine && theirs ? V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY : mine ? V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST
                : theirs ? V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST : V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
    }

    static V2TIMFriendOperationResult result(String userID, int code, String info) {
        V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
        r.userID = userID; r.resultCode = code; r.resultInfo = info;
        return r;
    }

    /** Makes a and b friends of each other and tells both. */
    static void befriend(V2TIMManager a, V2TIMManager b) {
        for (V2TIMManager[] pair : new V2TIMManager[][]{{a, b}, {b, a}}) {
            if (pair[0].friends.containsKey(pair[1].me)) continue;
            V2TIMFriendInfo f = entry(pair[1].me);
            pair[0].friends.put(pair[1].me, f);
            pair[0].friendApplications.removeIf(x -> x.userID.equals(pair[1].me));
            V2TIMManager.asUser(pair[0], () -> { for (V2TIMFriendshipListener l : pair[0].friendListeners) l.onFriendListAdded(Collections.singletonList(f)); });
        }
    }

    public void getFriendList(V2TIMValueCallback<? super List<V2TIMFriendInfo>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v != null) V2TIMManager.ok(callback, values(v.friends));
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMFriendInfoResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMFriendInfoResult> list = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendInfoResult r = new V2TIMFriendInfoResult();
            V2TIMFriendInfo f = v.friends.get(id);
            r.friendInfo = f != null ? withProfile(f) : entry(id);
            r.relation = relation(v, id);
            list.add(r);
        }
        V2TIMManager.ok(callback, list);
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMFriendInfo f = v.friends.get(info.userID);
        if (f == null) { V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID, "not a friend"); return; }
        if (info.modified.contains("friendRemark")) f.friendRemark = info.friendRemark;
        if (info.modified.contains("friendCustomInfo")) f.friendCustomInfo.putAll(info.friendCustomInfo);
        V2TIMManager.ok(callback);
        for (V2TIMFriendshipListener l : v.friendListeners) l.onFriendInfoChanged(Collections.singletonList(withProfile(f)));
    }

    /** Adds at once where the other user allows anyone, else leaves an application with them; refused when they deny all or blocked us. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<? super V2TIMFriendOperationResult> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        String id = application.userID;
        if (id == null || id.isEmpty() || id.equals(v.me)) { V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID, "invalid userID"); return; }
        V2TIMManager other = V2TIMManager.view(id);
        int allow = V2TIMManager.profile(id).allowType;
        if (other.blackList.containsKey(v.me) || allow == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) { V2TIMManager.ok(callback, result(id, V2TIMManager.ERR_BLOCKED, "refused")); return; }
        // application.addType and application.friendGroup are never read, so every add that
        // succeeds here makes the two users friends of each other through befriend. In the IM SDK,
        // a one-way add (V2TIM_FRIEND_TYPE_SINGLE) puts the other user only in the caller's list.
        if (allow == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY || other.friends.containsKey(v.me)) {
            befriend(v, other);
            V2TIMFriendInfo mine = v.friends.get(id);
            if (application.friendRemark != null) mine.friendRemark = application.friendRemark;
            V2TIMManager.ok(callback, result(id, 0, "added"));
            return;
        }
        V2TIMUserFullInfo me = V2TIMManager.profile(v.me), them = V2TIMManager.profile(id);
        V2TIMFriendApplication in = new V2TIMFriendApplication(), out = new V2TIMFriendApplication();
        in.userID = v.me; in.nickname = me.nickName; in.faceUrl = me.faceUrl; in.type = V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN;
        out.userID = id; out.nickname = them.nickName; out.faceUrl = them.faceUrl; out.type = V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT;
        for (V2TIMFriendApplication a : new V2TIMFriendApplication[]{in, out}) { a.addWording = application.addWording; a.addSource = application.addSource; a.addTime = System.currentTimeMillis() / 1000; }
        other.friendApplications.removeIf(a -> a.userID.equals(v.me));
        other.friendApplications.add(in);
        other.friendApplicationUnread++;
        v.friendApplications.removeIf(a -> a.userID.equals(id));
        v.friendApplications.add(out);
        V2TIMManager.ok(callback, result(id, 0, "pending"));
        V2TIMManager.asUser(other, () -> { for (V2TIMFriendshipListener l : other.friendListeners) l.onFriendApplicationListAdded(Collections.singletonList(in)); });
    }

    /** deleteType 1 removes them from my list only, 2 from both lists. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<? super List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            boolean had = v.friends.remove(id) != null;
            results.add(result(id, had ? 0 : V2TIMManager.ERR_INVALID, had ? "deleted" : "not a friend"));
            if (had) for (V2TIMFriendshipListener l : v.friendListeners) l.onFriendListDeleted(Collections.singletonList(id));
            V2TIMManager other = V2TIMManager.view(id);
            if (deleteType == 2 && other.friends.remove(v.me) != null) V2TIMManager.asUser(other, () -> { for (V2TIMFriendshipListener l : other.friendListeners) l.onFriendListDeleted(Collections.singletonList(v.me)); });
        }
        V2TIMManager.ok(callback, results);
    }

    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<? super List<V2TIMFriendCheckResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMFriendCheckResult> list = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendCheckResult r = new V2TIMFriendCheckResult();
            r.userID = id;
            // checkType is never read, so the relation is always worked out in both directions. In
            // the IM SDK, the one-way check type (V2TIM_FRIEND_TYPE_SINGLE) looks only at the
            // caller's own list.
            r.resultType = relation(v, id);
            list.add(r);
        }
        V2TIMManager.ok(callback, list);
    }

    public void getFriendApplicationList(V2TIMValueCallback<? super V2TIMFriendApplicationResult> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMFriendApplicationResult r = new V2TIMFriendApplicationResult();
        r.friendApplicationList.addAll(v.friendApplications);
        r.unreadCount = v.friendApplicationUnread;
        V2TIMManager.ok(callback, r);
    }

    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType, V2TIMValueCallback<? super V2TIMFriendOperationResult> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        if (!v.friendApplications.remove(application)) { V2TIMManager.ok(callback, result(application.userID, V2TIMManager.ERR_INVALID, "no such application")); return; }
        V2TIMManager other = V2TIMManager.view(application.userID);
        other.friendApplications.removeIf(a -> a.userID.equals(v.me));
        // responseType is never read, and befriend always links both users. In the IM SDK, a plain
        // agree (V2TIM_FRIEND_ACCEPT_AGREE) makes only a one-way friendship, and only the
        // agree-and-add type makes it mutual.
        befriend(v, other);
        V2TIMManager.ok(callback, result(application.userID, 0, "accepted"));
        for (V2TIMFriendshipListener l : v.friendListeners) l.onFriendApplicationListDeleted(Collections.singletonList(application.userID));
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<? super V2TIMFriendOperationResult> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        if (!v.friendApplications.remove(application)) { V2TIMManager.ok(callback, result(application.userID, V2TIMManager.ERR_INVALID, "no such application")); return; }
        V2TIMManager.view(application.userID).friendApplications.removeIf(a -> a.userID.equals(v.me));
        V2TIMManager.ok(callback, result(application.userID, 0, "refused"));
        for (V2TIMFriendshipListener l : v.friendListeners) l.onFriendApplicationListDeleted(Collections.singletonList(application.userID));
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        v.friendApplicationUnread = 0;
        V2TIMManager.ok(callback);
        for (V2TIMFriendshipListener l : v.friendListeners) l.onFriendApplicationListRead();
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<V2TIMFriendInfo> added = new ArrayList<>();
        for (String id : userIDList) {
            if (!v.blackList.containsKey(id)) { V2TIMFriendInfo f = entry(id); v.blackList.put(id, f); added.add(f); }
            results.add(result(id, 0, "blocked"));
        }
        V2TIMManager.ok(callback, results);
        if (!added.isEmpty()) for (V2TIMFriendshipListener l : v.friendListeners) l.onBlackListAdd(added);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        for (String id : userIDList) {
            boolean had = v.blackList.remove(id) != null;
            if (had) removed.add(id);
            results.add(result(id, had ? 0 : V2TIMManager.ERR_INVALID, had ? "unblocked" : "not in the blacklist"));
        }
        V2TIMManager.ok(callback, results);
        if (!removed.isEmpty()) for (V2TIMFriendshipListener l : v.friendListeners) l.onBlackListDeleted(removed);
    }

    public void getBlackList(V2TIMValueCallback<? super List<V2TIMFriendInfo>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v != null) V2TIMManager.ok(callback, values(v.blackList));
    }

    public void followUser(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMFollowOperationResult>> callback) { follow(userIDList, true, callback); }
    public void unfollowUser(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMFollowOperationResult>> callback) { follow(userIDList, false, callback); }

    private void follow(List<String> userIDList, boolean follow, V2TIMValueCallback<? super List<V2TIMFollowOperationResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMFollowOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFollowOperationResult r = new V2TIMFollowOperationResult();
            r.userID = id;
            if (id.equals(v.me)) { r.resultCode = V2TIMManager.ERR_INVALID; r.resultInfo = "cannot follow oneself"; }
            else { if (follow) v.following.add(id); else v.following.remove(id); backend.Follows.record(v.me, id, follow); }
            results.add(r);
        }
        V2TIMManager.ok(callback, results);
    }

    /** 1: I follow them, 2: they follow me, 3: both (as FollowHelper and the fans/follow lists read it); oneself fails, as a follow does. */
    public void checkFollowType(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMFollowTypeCheckResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMFollowTypeCheckResult> list = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFollowTypeCheckResult r = new V2TIMFollowTypeCheckResult();
            r.userID = id;
            if (id.equals(v.me)) { r.resultCode = V2TIMManager.ERR_INVALID; r.resultInfo = "cannot follow oneself"; }
            else r.followType = (v.following.contains(id) ? 1 : 0) | (V2TIMManager.view(id).following.contains(v.me) ? 2 : 0);
            list.add(r);
        }
        V2TIMManager.ok(callback, list);
    }

    /** Users who follow me and whom I follow, in pages; the last page has an empty cursor. */
    public void getMutualFollowersList(String nextCursor, V2TIMValueCallback<? super V2TIMUserInfoResult> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<String> mutual = new ArrayList<>();
        synchronized (v.following) { for (String id : v.following) if (V2TIMManager.view(id).following.contains(v.me)) mutual.add(id); }
        int from = 0;
        try { from = nextCursor == null || nextCursor.isEmpty() ? 0 : Integer.parseInt(nextCursor); } catch (NumberFormatException ignored) { }
        from = Math.min(from, mutual.size());
        int to = Math.min(from + PAGE, mutual.size());
        V2TIMUserInfoResult r = new V2TIMUserInfoResult();
        for (String id : mutual.subList(from, to)) r.userFullInfoList.add(V2TIMManager.profile(id));
        r.nextCursor = to >= mutual.size() ? "" : String.valueOf(to);
        V2TIMManager.ok(callback, r);
    }
}
