/*
 * Turns the IM SDK's reply to one add-friend request into a CompletionHandler call. A transport
 * error and a nonzero result code in a successful reply are both reported as failure, each with a
 * fixed message when the SDK gives no text.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class AddFriendCallback implements V2TIMValueCallback<V2TIMFriendOperationResult> {
    public final CompletionHandler handler;

    public AddFriendCallback(CompletionHandler completionHandler) {
        this.handler = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Add friend failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(V2TIMFriendOperationResult result) {
        // A null result is read as code 0, so it counts as success. Any nonzero code, say 5,
        // reaches onFailure(5, info) below, with the fixed text used when the result info is null.
        int resultCode = result != null ? result.getResultCode() : 0;
        if (resultCode == 0) {
            CompletionHandler completionHandler = this.handler;
            if (completionHandler != null) {
                completionHandler.onSuccess();
                return;
            }
            return;
        }
        CompletionHandler completionHandler2 = this.handler;
        if (completionHandler2 != null) {
            String resultInfo = result != null ? result.getResultInfo() : null;
            if (resultInfo == null) {
                resultInfo = "Add friend failed";
            }
            completionHandler2.onFailure(resultCode, resultInfo);
        }
    }
}
