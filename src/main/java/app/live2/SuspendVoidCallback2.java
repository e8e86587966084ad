/*
 * Bridges a value-less IM SDK callback to a suspended coroutine. onSuccess resumes the
 * continuation with Unit, and onError passes a CodedException carrying the SDK code and
 * description to ResultResumer.resumeWithError with the continuation.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMCallback;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class SuspendVoidCallback2 implements V2TIMCallback {
    public final CancellableContinuation<? super Unit> continuation;

    public SuspendVoidCallback2(CancellableContinuation<? super Unit> continuation) {
        this.continuation = continuation;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onError(int code, String desc) {
        CancellableContinuation<? super Unit> cont = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, desc), cont);
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onSuccess() {
        CancellableContinuation<? super Unit> cont = this.continuation;
        // Passing Unit.INSTANCE to resumeWith completes the suspension normally.
        cont.resumeWith(Unit.INSTANCE);
    }
}
