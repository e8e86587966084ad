/*
 * Finishes a login call. On success it marks the store's login status LOGINED, notifies the
 * optional CompletionHandler, and then asks V2TIMManager for the logged-in user's profile, passing
 * the store to a UserProfileCallback. On error nothing in the store changes, and the handler gets
 * the SDK code with "Unknown error" for a null description.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.LoginStatus;

public final class LoginCallback implements V2TIMCallback {
    public final LoginStoreImpl store;
    public final CompletionHandler completionHandler;
    public final String userId;

    public LoginCallback(LoginStoreImpl loginStoreImpl, CompletionHandler completionHandler, String str) {
        this.store = loginStoreImpl;
        this.completionHandler = completionHandler;
        this.userId = str;
    }

    @Override
    public final void onError(int code, String desc) {
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Unknown error";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public final void onSuccess() {
        this.store.loginStatusFlow.setValue(LoginStatus.LOGINED);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
        // The profile request is issued only after the handler has run, so the handler cannot rely
        // on profile data being present.
        V2TIMManager.getInstance().getUsersInfo(kotlin.collections.CollectionsKt.listOf(this.userId), new UserProfileCallback(this.store));
    }
}
