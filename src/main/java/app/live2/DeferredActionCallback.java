/*
 * Completes an SDK action and, only on success, applies it to the conversation list store by
 * calling ConversationListStoreImpl.applyMuteState with the saved index, key and flag, then
 * notifies the optional CompletionHandler. On error the store is not changed, and the handler gets
 * the SDK code with "Unknown error" in place of a null description.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class DeferredActionCallback implements V2TIMCallback {
    public final CompletionHandler completionHandler;
    public final int index;
    public final ConversationListStoreImpl store;
    public final String key;
    public final boolean flag;

    public DeferredActionCallback(CompletionHandler completionHandler, int index, ConversationListStoreImpl store, String key, boolean flag) {
        this.completionHandler = completionHandler;
        this.index = index;
        this.store = store;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final void onError(int code, String desc) {
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onFailure(code, desc == null ? "Unknown error" : desc);
        }
    }

    @Override
    public final void onSuccess() {
        // The store is updated before the handler hears of success, so code run from the handler
        // sees the new state.
        ConversationListStoreImpl.applyMuteState(this.index, this.store, this.key, this.flag);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
