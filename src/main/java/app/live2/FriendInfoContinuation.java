/*
 * Suspends a coroutine on a friend-info lookup. The SDK's value callback either resumes it with a
 * single V2TIMFriendInfoResult or, on error, passes a CodedException built from the SDK code and
 * description to ResultResumer.resumeWithError.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes a coroutine with one friend-info result picked from the SDK's list by firstOrNull.
 */
public final class FriendInfoContinuation implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public FriendInfoContinuation(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int code, String desc) {
        CancellableContinuation continuation = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, desc), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        CancellableContinuation continuation = this.continuation;
        // A null list and an empty list both resume the coroutine with null, so a null result here
        // is not reported as an error.
        continuation.resumeWith(list != null ? (V2TIMFriendInfoResult) kotlin.collections.CollectionsKt.firstOrNull(list) : null);
    }
}
