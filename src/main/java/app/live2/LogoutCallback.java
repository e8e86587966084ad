/*
 * Completes a logout. On success, the store's login status flow is set to UNLOGIN before the
 * optional handler succeeds. On error, the status is left as it was, and the handler, if any, gets
 * the code with "Unknown error" in place of a null description.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.LoginStatus;

public final class LogoutCallback implements V2TIMCallback {
    public final LoginStoreImpl store;
    public final CompletionHandler handler;

    public LogoutCallback(LoginStoreImpl loginStore, CompletionHandler completionHandler) {
        this.store = loginStore;
        this.handler = completionHandler;
    }

    @Override
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Unknown error";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public void onSuccess() {
        this.store.loginStatusFlow.setValue(LoginStatus.UNLOGIN);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
