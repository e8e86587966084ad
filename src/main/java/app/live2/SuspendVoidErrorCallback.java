/*
 * Resumes a suspended coroutine from a no-value SDK callback. It resumes with Unit on success. On
 * error, it resumes with a failure result wrapping a CodedException of the SDK code and
 * description, created through ResultResumer.resumeWithError.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMCallback;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class SuspendVoidErrorCallback implements V2TIMCallback {
    public final CancellableContinuation continuation;

    public SuspendVoidErrorCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onError(int code, String str) {
        CancellableContinuation cancellableContinuation = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, str), cancellableContinuation);
    }

    @Override
    public void onSuccess() {
        CancellableContinuation cancellableContinuation = this.continuation;
        cancellableContinuation.resumeWith(Unit.INSTANCE);
    }
}
