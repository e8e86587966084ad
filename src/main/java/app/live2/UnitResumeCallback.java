/*
 * Connects a void SDK callback to a coroutine continuation. onSuccess resumes with Unit. onError
 * builds a CodedException from the SDK code and description and passes it, with the continuation,
 * to ResultResumer.resumeWithError. The callback keeps no other state.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMCallback;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class UnitResumeCallback implements V2TIMCallback {
    public final CancellableContinuation continuation;

    public UnitResumeCallback(CancellableContinuation continuation) {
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
