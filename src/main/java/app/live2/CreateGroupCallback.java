/*
 * Completes a group creation request. On success, the returned group ID is stored in the contact
 * list state through setCreatedGroupID$evnoren before the optional handler is called. On error,
 * the handler receives the code, with "Create group failed" when the SDK gives no description.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class CreateGroupCallback implements V2TIMValueCallback {
    public final ContactListStoreImpl manager;
    public final CompletionHandler handler;

    public CreateGroupCallback(ContactListStoreImpl manager, CompletionHandler completionHandler) {
        this.manager = manager;
        this.handler = completionHandler;
    }

    @Override
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Create group failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public void onSuccess(Object value) {
        // The SDK's value is cast to String, and a null ID is stored as it is.
        String groupId = (String) value;
        manager.getContactListState().setCreatedGroupID$evnoren(groupId);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
