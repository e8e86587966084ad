/*
 * Resumes a suspended coroutine once an SDK call that returns no value finishes. Success resumes
 * it with Unit. Failure wraps the SDK code and description in a CodedException, which is handed
 * with the continuation to ResultResumer.resumeWithError.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMCallback;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class SuspendVoidCallback3 implements V2TIMCallback {
    public final CancellableContinuation continuation;

    public SuspendVoidCallback3(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int code, String desc) {
        CancellableContinuation continuation = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, desc), continuation);
    }

    @Override
    public final void onSuccess() {
        CancellableContinuation continuation = this.continuation;
        continuation.resumeWith(Unit.INSTANCE);
    }
}
