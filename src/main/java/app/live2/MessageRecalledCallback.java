/*
 * Completes a message recall. On success, it dispatches an onMessageRecalled event whose payload
 * maps "messageID" to the recalled ID, and then calls the optional handler. On error, the handler
 * gets the code, with an empty string for a null description.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class MessageRecalledCallback implements V2TIMCallback {
    public final String messageId;
    public final CompletionHandler handler;

    public MessageRecalledCallback(String str, CompletionHandler completionHandler) {
        this.messageId = str;
        this.handler = completionHandler;
    }

    @Override
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public void onSuccess() {
        // The event is sent before the handler is notified.
        ConversationEventEmitter.dispatch("onMessageRecalled", MapsKt.mapOf(TuplesKt.to("messageID", this.messageId)));
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
