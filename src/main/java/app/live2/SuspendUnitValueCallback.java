/*
 * Bridges an SDK value callback to a suspended coroutine when only completion matters. The
 * returned value is discarded and the continuation resumes with Unit. An error resumes it with a
 * CodedException holding the SDK code and message.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class SuspendUnitValueCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public SuspendUnitValueCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onError(int code, String str) {
        CancellableContinuation cancellableContinuation = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, str), cancellableContinuation);
    }

    @Override
    public void onSuccess(Object value) {
        CancellableContinuation cancellableContinuation = this.continuation;
        cancellableContinuation.resumeWith(Unit.INSTANCE);
    }
}
