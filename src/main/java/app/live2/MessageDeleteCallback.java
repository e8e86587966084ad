/*
 * Relays the result of deleting one message. Success dispatches an "onMessageDeleted" event
 * through ConversationEventEmitter, with a one-entry map keyed "messageID", then notifies the
 * optional CompletionHandler. Failure emits no event and passes the SDK code to the handler.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.Map;

import kotlin.TuplesKt;

public final class MessageDeleteCallback implements V2TIMCallback {
    public final String messageId;
    public final CompletionHandler completionHandler;

    public MessageDeleteCallback(String messageId, CompletionHandler completionHandler) {
        this.messageId = messageId;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(int code, String desc) {
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            if (desc == null) {
                // A null description is replaced with an empty string, so the handler receives a
                // non-null message.
                desc = "";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public final void onSuccess() {
        // The event is dispatched before the handler runs, so listeners on the emitter learn of
        // the deletion first.
        Map map = kotlin.collections.MapsKt.mapOf(TuplesKt.to("messageID", this.messageId));
        ConversationEventEmitter.dispatch("onMessageDeleted", map);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
