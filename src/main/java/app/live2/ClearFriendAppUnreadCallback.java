/*
 * Reports the outcome of an SDK request that clears the friend-application unread count. On
 * success it sets the store's friendApplicationUnreadCount to 0 and then notifies the optional
 * CompletionHandler. On error the store is left as it was, and only the handler is told, with a
 * fixed message when the SDK gives no description.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class ClearFriendAppUnreadCallback implements V2TIMCallback {
    public final ContactListStoreImpl store;
    public final CompletionHandler completionHandler;

    public ClearFriendAppUnreadCallback(ContactListStoreImpl contactListStoreImpl, CompletionHandler completionHandler) {
        this.store = contactListStoreImpl;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(int code, String desc) {
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Clear friend application unread failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public final void onSuccess() {
        // The count is zeroed before the handler runs, so a handler that reads the store already
        // sees 0.
        this.store.friendApplicationUnreadCount.setValue(0);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
