/*
 * Completes a request to clear the unread group-application count. On success, it sets the store's
 * count to 0, dispatches a groupApplicationUnreadCountCleared event with an empty payload, and
 * then calls the optional handler. On error, the handler gets the code and a fallback message.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class ClearGroupUnreadCallback implements V2TIMCallback {
    public final ContactListStoreImpl manager;
    public final CompletionHandler handler;

    public ClearGroupUnreadCallback(ContactListStoreImpl manager, CompletionHandler completionHandler) {
        this.manager = manager;
        this.handler = completionHandler;
    }

    @Override
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Clear group application unread failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public void onSuccess() {
        // The count is reset before the event is sent and before the handler runs.
        manager.groupApplicationUnreadCount.setValue(0);
        ConversationEventEmitter.dispatch("groupApplicationUnreadCountCleared", "");
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
