/*
 * Stores the total unread count fetched from the SDK in ConversationListStoreImpl.totalUnreadCount
 * and reports to the optional CompletionHandler. On error the count is reset to 0 before the
 * handler's onFailure is called, with "Unknown error" used when the description is null.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class UnreadCountCallback implements V2TIMValueCallback<Long> {
    public final ConversationListStoreImpl store;
    public final CompletionHandler handler;

    public UnreadCountCallback(ConversationListStoreImpl conversationListStoreImpl, CompletionHandler completionHandler) {
        this.store = conversationListStoreImpl;
        this.handler = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        this.store.totalUnreadCount.setValue(0L);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Unknown error";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(Long l) {
        // The SDK's count is stored unchanged, so a count of 12 is stored as 12 before onSuccess
        // fires.
        long j = l.longValue();
        this.store.totalUnreadCount.setValue(Long.valueOf(j));
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
