package app.live2;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.MessageInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.TuplesKt;

/**
 * Turns the send lifecycle of one message into LiveEventCenter events keyed by the store's
 * conversationID and the MessageInfo's msgID, then notifies the handler.
 */
public final class MessageSendCallback implements V2TIMSendCallback {
    public final MessageInputStoreImpl store;
    public final MessageInfo message;
    public final CompletionHandler completionHandler;

    public MessageSendCallback(MessageInputStoreImpl messageInputStoreImpl, MessageInfo messageInfo, CompletionHandler completionHandler) {
        this.store = messageInputStoreImpl;
        this.message = messageInfo;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(int code, String desc) {
        // The failure event is dispatched before onFailure, so observers get it even when no
        // handler was supplied.
        ConcurrentHashMap concurrentHashMap = ConversationEventEmitter.observersByName;
        String str2 = "onMessageSendFailed";
        Map map = kotlin.collections.MapsKt.mapOf(TuplesKt.to("conversationID", this.store.getConversationID()), TuplesKt.to("messageID", this.message.getMsgID()));
        ConversationEventEmitter.dispatch(str2, map);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            // A null description becomes an empty string rather than a default message.
            if (desc == null) {
                desc = "";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public final void onProgress(int i) {
        // Progress reaches observers only, never the handler. The int is forwarded unchanged under
        // "progress".
        ConcurrentHashMap concurrentHashMap = ConversationEventEmitter.observersByName;
        String str = "onMessageSendProgress";
        Map map = kotlin.collections.MapsKt.mapOf(TuplesKt.to("conversationID", this.store.getConversationID()), TuplesKt.to("messageID", this.message.getMsgID()), TuplesKt.to("progress", i));
        ConversationEventEmitter.dispatch(str, map);
    }

    @Override
    public final void onSuccess(Object obj) {
        V2TIMMessage v2TIMMessage = (V2TIMMessage) obj;
        ConcurrentHashMap concurrentHashMap = ConversationEventEmitter.observersByName;
        String str = "onMessageSendSuccess";
        // The ID comes from the MessageInfo passed in, not from the V2TIMMessage the SDK returns.
        Map map = kotlin.collections.MapsKt.mapOf(TuplesKt.to("conversationID", this.store.getConversationID()), TuplesKt.to("messageID", this.message.getMsgID()));
        ConversationEventEmitter.dispatch(str, map);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
