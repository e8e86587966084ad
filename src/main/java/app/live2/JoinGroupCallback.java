/*
 * Passes the outcome of a join-group request to an optional CompletionHandler. Success is passed
 * on as is, and a failure with no description gets a fixed message.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class JoinGroupCallback implements V2TIMCallback {
    public final CompletionHandler handler;

    public JoinGroupCallback(CompletionHandler completionHandler) {
        this.handler = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            // A null description is replaced, so onFailure never receives null from this path.
            if (desc == null) {
                desc = "Join group failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onSuccess() {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
