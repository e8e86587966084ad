// Stand-in for the unavailable native IM SDK, written for this project: messages (create, send, store, history).
package com.tencent.imsdk.v2;

import java.util.*;

/**
 * Sending stores a copy in every receiver's view and runs their listeners at once, while the
 * sender's own result is posted to the main looper. The real SDK instead goes through its server
 * for both.
 */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) { List<V2TIMAdvancedMsgListener> ls = V2TIMManager.current.msgListeners; if (listener != null && !ls.contains(listener)) ls.add(listener); }
    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) { V2TIMManager.current.msgListeners.remove(listener); }

    public V2TIMMessage createTextMessage(String text) { V2TIMTextElem e = new V2TIMTextElem(); e.text = text; return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, e); }
    public V2TIMMessage createCustomMessage(byte[] data) { return createCustomMessage(data, null, null); }
    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMCustomElem e = new V2TIMCustomElem(); e.data = data; e.description = description; e.extension = extension;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, e);
    }
    public V2TIMMessage createImageMessage(String imagePath) { return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath)); }
    public V2TIMMessage createSoundMessage(String soundPath, int duration) { return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration)); }
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) { return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath)); }
    public V2TIMMessage createFileMessage(String filePath, String fileName) { return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, new V2TIMFileElem(filePath, fileName)); }
    public V2TIMMessage createFaceMessage(int index, byte[] data) { V2TIMFaceElem e = new V2TIMFaceElem(); e.index = index; e.data = data; return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, e); }

    /** Stores the message for the sender and each receiver and tells the receivers' listeners; returns the message ID. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<? super V2TIMMessage> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        message.msgID = "msg-" + V2TIMManager.counter.incrementAndGet();
        if (v == null) { message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL; return message.msgID; }
        boolean group = groupID != null && !groupID.isEmpty();
        if (!group && (receiver == null || receiver.isEmpty())) { failSend(message, callback, V2TIMManager.ERR_INVALID, "no receiver"); return message.msgID; }
        V2TIMManager.Group g = group ? V2TIMManager.groups.get(groupID) : null;
        if (group && g == null) { failSend(message, callback, V2TIMManager.ERR_NO_GROUP, "group not found"); return message.msgID; }
        if (group && !g.members.containsKey(v.me)) { failSend(message, callback, V2TIMManager.ERR_NOT_MEMBER, "not a group member"); return message.msgID; }
        if (!group && V2TIMManager.view(receiver).blackList.containsKey(v.me)) { failSend(message, callback, V2TIMManager.ERR_BLOCKED, "blocked by the receiver"); return message.msgID; }
        V2TIMUserFullInfo p = V2TIMManager.profile(v.me);
        message.sender = v.me; message.nickName = p.nickName; message.faceUrl = p.faceUrl; message.isSelf = true;
        message.userID = group ? null : receiver; message.groupID = group ? groupID : null; message.priority = priority;
        message.timestamp = System.currentTimeMillis() / 1000; message.seq = V2TIMManager.counter.incrementAndGet();
        if (group) { V2TIMGroupMemberFullInfo m = g.members.get(v.me); message.nameCard = m == null ? null : m.nameCard; }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(v, message, false);
        List<String> to = group ? V2TIMGroupManager.memberIds(g) : Collections.singletonList(receiver);
        for (String uid : to) {
            if (uid.equals(v.me)) continue;
            V2TIMManager r = V2TIMManager.view(uid);
            if (onlineUserOnly && r.loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) continue;
            V2TIMMessage copy = message.copyFor(uid);
            store(r, copy, true);
            V2TIMManager.asUser(r, () -> { for (V2TIMAdvancedMsgListener l : r.msgListeners) l.onRecvNewMessage(copy); });
        }
        later(() -> {
            // Progress is reported once, as 100, and only for a V2TIMSendCallback, whereas the
            // real SDK reports upload progress step by step for media messages.
            if (callback instanceof V2TIMSendCallback) ((V2TIMSendCallback<?>) callback).onProgress(100);
            V2TIMManager.ok(callback, message);
        });
        return message.msgID;
    }

    private static void failSend(V2TIMMessage message, V2TIMValueCallback<?> callback, int code, String desc) {
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
        if (callback != null) later(() -> callback.onError(code, desc));
    }

    /** The sender hears how a send went once sendMessage has returned the message's ID (the server answers later). */
    private static void later(Runnable answer) { new android.os.Handler(android.os.Looper.getMainLooper()).post(answer); }

    static String conversationID(V2TIMMessage m) { return m.groupID != null ? "group_" + m.groupID : "c2c_" + m.userID; }

    /** Adds a message to a user's history and conversation, counting it unread for a receiver. */
    static void store(V2TIMManager v, V2TIMMessage m, boolean incoming) {
        String id = conversationID(m);
        v.messages.computeIfAbsent(id, k -> Collections.synchronizedList(new ArrayList<>())).add(m);
        boolean isNew = !v.conversations.containsKey(id);
        V2TIMConversation c = V2TIMConversationManager.conversation(v, id);
        c.lastMessage = m;
        c.orderKey = m.seq;
        c.markList.remove(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE);
        if (incoming) c.unreadCount++;
        V2TIMConversationManager.changed(v, c, isNew, incoming);
    }

    /** Pages through one conversation: older pages come newest first, newer pages oldest first. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<? super List<V2TIMMessage>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        String id = option.groupID != null && !option.groupID.isEmpty() ? "group_" + option.groupID : "c2c_" + option.userID;
        List<V2TIMMessage> all;
        List<V2TIMMessage> held = v.messages.getOrDefault(id, Collections.emptyList());
        synchronized (held) { all = new ArrayList<>(held); }
        boolean newer = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG || option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG;
        long anchor = option.lastMsg != null ? option.lastMsg.seq : option.lastMsgSeq > 0 ? option.lastMsgSeq : newer ? Long.MIN_VALUE : Long.MAX_VALUE;
        if (!newer) Collections.reverse(all);
        List<V2TIMMessage> page = new ArrayList<>();
        for (V2TIMMessage m : all) {
            if (page.size() >= option.count) break;
            if (newer ? m.seq <= anchor : m.seq >= anchor) continue;
            if (m.status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) continue;
            if (option.messageTypeList != null && !option.messageTypeList.isEmpty() && !option.messageTypeList.contains(m.elemType)) continue;
            page.add(m);
        }
        V2TIMManager.ok(callback, page);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        Set<String> ids = new HashSet<>();
        for (V2TIMMessage m : messages) ids.add(m.msgID);
        for (List<V2TIMMessage> list : v.messages.values()) list.removeIf(m -> ids.contains(m.msgID));
        V2TIMManager.ok(callback);
    }

    /** Marks every copy revoked and tells the other holders. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        if (!v.me.equals(message.sender)) { V2TIMManager.fail(callback, V2TIMManager.ERR_NO_RIGHT, "only the sender may revoke"); return; }
        V2TIMUserFullInfo op = V2TIMManager.profile(v.me);
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        message.revokerInfo = op;
        V2TIMManager.ok(callback);
        for (V2TIMManager holder : V2TIMManager.views.values()) {
            boolean held = false;
            for (List<V2TIMMessage> list : holder.messages.values())
                synchronized (list) { for (V2TIMMessage m : list) if (m.msgID.equals(message.msgID)) { m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED; m.revokerInfo = op; held = true; } }
            if (held && holder != v) V2TIMManager.asUser(holder, () -> { for (V2TIMAdvancedMsgListener l : holder.msgListeners) l.onRecvMessageRevoked(message.msgID, op, ""); });
        }
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) { clear("c2c_" + userID, callback); }
    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) { clear("group_" + groupID, callback); }

    private void clear(String conversationID, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        v.messages.remove(conversationID);
        V2TIMConversation c = v.conversations.get(conversationID);
        if (c != null) { c.lastMessage = null; c.unreadCount = 0; V2TIMConversationManager.changed(v, c, false, true); }
        V2TIMManager.ok(callback);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        for (String id : userIDList) {
            v.c2cReceiveOpt.put(id, opt);
            V2TIMConversation c = v.conversations.get("c2c_" + id);
            if (c != null) { c.recvOpt = opt; V2TIMConversationManager.changed(v, c, false, false); }
        }
        V2TIMManager.ok(callback);
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMReceiveMessageOptInfo>> callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        List<V2TIMReceiveMessageOptInfo> list = new ArrayList<>();
        for (String id : userIDList) { V2TIMReceiveMessageOptInfo i = new V2TIMReceiveMessageOptInfo(); i.userID = id; i.c2CReceiveMessageOpt = v.c2cReceiveOpt.getOrDefault(id, 0); list.add(i); }
        V2TIMManager.ok(callback, list);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        V2TIMConversation c = V2TIMConversationManager.conversation(v, "group_" + groupID);
        c.recvOpt = opt;
        V2TIMConversationManager.changed(v, c, false, false);
        V2TIMManager.ok(callback);
    }

    /**
     * The startTimeStamp and duration arguments are ignored here, so the option holds with no time
     * window, whereas the real SDK applies it only within that do-not-disturb period.
     */
    public void setAllReceiveMessageOpt(int opt, long startTimeStamp, long duration, V2TIMCallback callback) {
        V2TIMManager v = V2TIMManager.self(callback);
        if (v == null) return;
        v.allReceiveOpt = opt;
        V2TIMManager.ok(callback);
    }
}
