/*
 * Bridges an SDK call that returns no value into a coroutine. onSuccess resumes the continuation
 * with Unit. onError hands a CodedException built from the SDK code and description, together with
 * the continuation, to ResultResumer.resumeWithError. No store state is touched.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMCallback;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class ResumeOnSuccessCallback implements V2TIMCallback {
    public final CancellableContinuation continuation;

    public ResumeOnSuccessCallback(CancellableContinuation continuation) {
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
