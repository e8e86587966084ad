// Stand-in for the unavailable native IM SDK, written for this project: conversations (unread counts, pins, marks, drafts).
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    /**
     * Listeners are kept on the current user's manager; a null or repeated listener is not added.
     */
    public void addConversationListener(V2TIMConversationListener listener) { List<V2TIMConversationListener> ls = V2TIMManager.current.conversationListeners; if (listener != null && !ls.contains(listener)) ls.add(listener); }
    public void removeConversationListener(V2TIMConversationListener listener) { V2TIMManager.current.conversationListeners.remove(listener); }

    /** A user's conversation, made when first needed, with its name and picture from the peer or group. */
    static V2TIMConversation conversation(V2TIMManager v, String id) {
        // A lookup alone creates an empty entry, which sorted() leaves out until it gets a
        // message, draft or pin.
        V2TIMConversation c = v.conversations.computeIfAbsent(id, V2TIMConversation::new);
        if (c.type == V2TIMConversation.V2TIM_GROUP) {
            V2TIMManager.Group g = V2TIMManager.groups.get(c.groupID);
            if (g != null) { c.showName = g.info.groupName; c.faceUrl = g.info.faceUrl; c.groupType = g.info.groupType; }
        } else {
            V2TIMUserFullInfo p = V2TIMManager.profile(c.userID);
            V2TIMFriendInfo f = v.friends.get(c.userID);
            // The remark wins, then the nickname, then the ID: with no remark and nickname "Ann",
            // user u1 shows "Ann".
            c.showName = f != null && f.friendRemark != null && !f.friendRemark.isEmpty() ? f.friendRemark : p.nickName != null && !p.nickName.isEmpty() ? p.nickName : c.userID;
            c.faceUrl = p.faceUrl;
            c.recvOpt = v.c2cReceiveOpt.getOrDefault(c.userID, 0);
        }
        return c;
    }

    static long totalUnread(V2TIMManager v) {
        long n = 0;
        for (V2TIMConversation c : v.conversations.values()) n += c.unreadCount;
        return n;
    }

    static void changed(V2TIMManager v, V2TIMConversation c, boolean isNew, boolean unreadChanged) {
        List<V2TIMConversation> one = Collections.singletonList(c);
        V2TIMManager.asUser(v, () -> {
            for (V2TIMConversationListener l : v.conversationListeners) {
                if (isNew) l.onNewConversation(one); else l.onConversationChanged(one);
                if (unreadChanged) l.onTotalUnreadMessageCountChanged(totalUnread(v));
            }
        });
    }

    /** Pinned first, then the latest; hidden ones and ones only looked up (no message, draft or pin) are left out. */
    static List<V2TIMConversation> sorted(V2TIMManager v) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation c : v.conversations.values())
            if (!c.hasMark(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE) && (c.lastMessage != null || c.draftText != null || c.isPinned)) list.add(conversation(v, c.conversationID).snapshot());
        // After pins, a larger orderKey comes first.
        list.sort((a, b) -> a.isPinned != b.isPinned ? (a.isPinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    static V2TIMConversationResult page(List<V2TIMConversation> all, long nextSeq, int count) {
        V2TIMConversationResult r = new V2TIMConversationResult();
        // nextSeq is a plain index into the list, clamped to its size: with 5 entries, nextSeq 3
        // and count 10 give entries 3 and 4, nextSeq 5 and isFinished true.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size()), to = (int) Math.min((long) from + Math.max(count, 0), all.size());
        r.conversationList = new ArrayList<>(all.subList(from, to));
        r.nextSeq = to;
        r.isFinished = to >= all.size();
        return r;
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<? super V2TIMConversationResult> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v != null) V2TIMManager.ok(callback, page(sorted(v), nextSeq, count));
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count, V2TIMValueCallback<? super V2TIMConversationResult> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation c : sorted(v)) {
            // Hidden conversations were already removed by sorted(), so filtering on the hide mark
            // finds none.
            if (filter != null && filter.conversationType != 0 && c.type != filter.conversationType) continue;
            // A mark must be in the list as the very value: a filter of 3 matches only a
            // conversation marked with 3, not one marked with 1 and 2.
            if (filter != null && filter.markType != 0 && !c.hasMark(filter.markType)) continue;
            if (filter != null && filter.hasUnreadCount && c.unreadCount == 0) continue;
            list.add(c);
        }
        V2TIMManager.ok(callback, page(list, nextSeq, count));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<? super V2TIMConversation> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v != null) V2TIMManager.ok(callback, conversation(v, conversationID));
    }

    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<? super List<V2TIMConversation>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMConversation> list = new ArrayList<>();
        // Unknown IDs get new empty entries rather than an error.
        for (String id : conversationIDList) list.add(conversation(v, id));
        V2TIMManager.ok(callback, list);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        delete(v, conversationID);
        V2TIMManager.ok(callback);
    }

    public void deleteConversationList(List<String> conversationIDList, boolean clearMessage, V2TIMValueCallback<? super List<V2TIMConversationOperationResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIDList) {
            V2TIMConversationOperationResult r = new V2TIMConversationOperationResult();
            r.conversationID = id;
            // An unknown ID fails only its own entry; the callback still reports success.
            if (v.conversations.containsKey(id)) { if (clearMessage) v.messages.remove(id); v.conversations.remove(id); notifyDeleted(v, id); }
            else { r.resultCode = V2TIMManager.ERR_INVALID; r.resultInfo = "conversation not found"; }
            results.add(r);
        }
        V2TIMManager.ok(callback, results);
    }

    static void delete(V2TIMManager v, String id) {
        v.messages.remove(id);
        // Messages are dropped even for an unknown ID, which also succeeds, just without a delete
        // event.
        if (v.conversations.remove(id) != null) notifyDeleted(v, id);
    }

    static void notifyDeleted(V2TIMManager v, String id) {
        for (V2TIMConversationListener l : v.conversationListeners) {
            l.onConversationDeleted(Collections.singletonList(id));
            l.onTotalUnreadMessageCountChanged(totalUnread(v));
        }
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMConversation c = conversation(v, conversationID);
        c.isPinned = isPinned;
        V2TIMManager.ok(callback);
        changed(v, c, false, false);
    }

    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark, V2TIMValueCallback<? super List<V2TIMConversationOperationResult>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIDList) {
            V2TIMConversation c = conversation(v, id);
            // The long boxes to Long, so this removes the mark by value, not by index; removing
            // first keeps the mark from being listed twice.
            c.markList.remove(markType);
            if (enableMark) c.markList.add(markType);
            V2TIMConversationOperationResult r = new V2TIMConversationOperationResult();
            r.conversationID = id;
            results.add(r);
            changed(v, c, false, false);
        }
        V2TIMManager.ok(callback, results);
    }

    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        // Unlike other calls, this one does not create a missing conversation.
        V2TIMConversation c = v.conversations.get(conversationID);
        if (c == null) { V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID, "conversation not found"); return; }
        // cleanTimestamp and cleanSequence are ignored: every message is marked read.
        c.unreadCount = 0;
        c.markList.remove(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD);
        for (V2TIMMessage m : v.messages.getOrDefault(conversationID, Collections.emptyList())) m.isRead = true;
        V2TIMManager.ok(callback);
        changed(v, c, false, true);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMConversation c = conversation(v, conversationID);
        // An empty draft is stored as null, with timestamp 0; otherwise the timestamp is the
        // current time in seconds.
        c.draftText = draftText == null || draftText.isEmpty() ? null : draftText;
        c.draftTimestamp = c.draftText == null ? 0 : System.currentTimeMillis() / 1000;
        V2TIMManager.ok(callback);
        changed(v, c, false, false);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<? super Long> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v != null) V2TIMManager.ok(callback, totalUnread(v));
    }
}
