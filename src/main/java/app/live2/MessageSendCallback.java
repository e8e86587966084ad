/*
 * Tracks one outgoing message send and broadcasts each stage through ConversationEventEmitter.
 * Every event map carries the store's conversationID and the message's msgID, so listeners can
 * match progress, success and failure to a message. Progress events add a "progress" entry with
 * the SDK's value. Success and failure also notify the optional CompletionHandler, each only after
 * its event has been dispatched.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMSendCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.MessageInfo;

import java.util.Map;

import kotlin.TuplesKt;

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
        // conversationID is read from the store when the callback fires, not when the send began,
        // so it reflects whatever the store holds at that moment.
        Map map = kotlin.collections.MapsKt.mapOf(TuplesKt.to("conversationID", this.store.getConversationID()), TuplesKt.to("messageID", this.message.getMsgID()));
        ConversationEventEmitter.dispatch("onMessageSendFailed", map);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            if (desc == null) {
                // A null description becomes an empty string before it reaches the handler.
                desc = "";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public final void onProgress(int i) {
        // The progress value is passed through unchanged, and onProgress never calls the
        // CompletionHandler.
        Map map = kotlin.collections.MapsKt.mapOf(TuplesKt.to("conversationID", this.store.getConversationID()), TuplesKt.to("messageID", this.message.getMsgID()), TuplesKt.to("progress", i));
        ConversationEventEmitter.dispatch("onMessageSendProgress", map);
    }

    @Override
    public final void onSuccess(Object obj) {
        Map map = kotlin.collections.MapsKt.mapOf(TuplesKt.to("conversationID", this.store.getConversationID()), TuplesKt.to("messageID", this.message.getMsgID()));
        ConversationEventEmitter.dispatch("onMessageSendSuccess", map);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
