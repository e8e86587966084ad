/*
 * Loads the result of a friend-application fetch into the state flows of ContactListStoreImpl,
 * then reports to the optional CompletionHandler. On success the unread count is always written,
 * defaulting to 0 for a null result, while the application list is replaced only when the SDK
 * supplies one. On error neither flow is touched and only the handler is told, with a fixed
 * message when the description is null.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

public final class FriendApplicationListCallback implements V2TIMValueCallback<V2TIMFriendApplicationResult> {
    public final CompletionHandler handler;
    public final ContactListStoreImpl repository;

    public FriendApplicationListCallback(ContactListStoreImpl contactListStoreImpl, CompletionHandler completionHandler) {
        this.repository = contactListStoreImpl;
        this.handler = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Get friend application list failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(V2TIMFriendApplicationResult result) {
        // The count is set even when the list below is absent, so a null result keeps the old list
        // but shows a zero count.
        this.repository.friendApplicationUnreadCount.setValue(result != null ? Integer.valueOf(result.getUnreadCount()) : 0);
        if (result != null) {
            List<V2TIMFriendApplication> friendApplicationList = result.getFriendApplicationList();
            if (friendApplicationList != null) {
                ContactListStoreImpl contactListStoreImpl = this.repository;
                contactListStoreImpl.friendApplicationList.setValue(ContactListStoreImpl.Companion.buildFriendApplicationInfos(friendApplicationList));
            }
        }
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
