/*
 * Loads one user's profile into the contact list store in two steps. This callback receives the
 * profile lookup. If a profile comes back, it starts V2TIMManager's friendship check for the same
 * userId and hands the store, the profile and the handler to a FriendCheckCallback. Any failure
 * here clears the store's userInfo before the handler is told, so data from an earlier lookup does
 * not remain.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

public final class UserInfoCallback implements V2TIMValueCallback {
    public final ContactListStoreImpl store;
    public final CompletionHandler completionHandler;
    public final String userId;

    public UserInfoCallback(ContactListStoreImpl contactListStoreImpl, CompletionHandler completionHandler, String userId) {
        this.store = contactListStoreImpl;
        this.completionHandler = completionHandler;
        this.userId = userId;
    }

    @Override
    public final void onError(int code, String desc) {
        // userInfo is cleared even when no handler is supplied, so observers of the store see the
        // failure too.
        this.store.userInfo.setValue(null);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Get user info failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        List<? extends V2TIMUserFullInfo> list = (List) obj;
        V2TIMUserFullInfo v2TIMUserFullInfo = null;
        if (list != null) {
            v2TIMUserFullInfo = kotlin.collections.CollectionsKt.firstOrNull(list);
        }
        // If firstOrNull picks no profile, this counts as failure: userInfo is cleared and the handler gets
        // code 6017 with a fixed message.
        if (v2TIMUserFullInfo == null) {
            this.store.userInfo.setValue(null);
            CompletionHandler completionHandler = this.completionHandler;
            if (completionHandler != null) {
                completionHandler.onFailure(6017, "user not exist");
            }
            return;
        }
        // On this path the handler is not called here. Completion is left to the
        // FriendCheckCallback built with it.
        V2TIMManager.getFriendshipManager().checkFriend(kotlin.collections.CollectionsKt.listOf(this.userId), 2, new FriendCheckCallback(this.store, v2TIMUserFullInfo, this.completionHandler));
    }
}
