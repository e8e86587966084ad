/*
 * Bridges a user profile query to a suspended coroutine, delivering the first V2TIMUserFullInfo of
 * the reply, or null when the SDK passes a null list. An error resumes with a CodedException
 * holding the SDK code and message.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class UserFullInfoCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public UserFullInfoCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onError(int code, String str) {
        CancellableContinuation cancellableContinuation = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, str), cancellableContinuation);
    }

    @Override
    public void onSuccess(Object value) {
        // Any profiles after the first are dropped.
        List list = (List) value;
        CancellableContinuation cancellableContinuation = this.continuation;
        // An empty list resumes the continuation with null.
        cancellableContinuation.resumeWith(list != null ? (V2TIMUserFullInfo) CollectionsKt.firstOrNull(list) : null);
    }
}
