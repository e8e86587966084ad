/*
 * Reduces a list-returning SDK call to a plain success or failure for an optional
 * CompletionHandler. The list delivered on success is cast but not passed on, so callers learn
 * only that the call completed. Errors forward the SDK code, with "Unknown error" for a null
 * description.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

public final class SimpleListCallback implements V2TIMValueCallback {
    public final CompletionHandler completionHandler;

    public SimpleListCallback(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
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
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
