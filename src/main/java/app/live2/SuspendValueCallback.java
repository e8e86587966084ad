/*
 * Resumes a suspended coroutine when an IM SDK call that returns a list finishes. The list itself
 * is discarded and the coroutine resumes with Unit, so only success or failure reaches the caller.
 * Failures become a CodedException with the SDK code and description, which is passed to
 * ResultResumer.resumeWithError.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class SuspendValueCallback implements V2TIMValueCallback<List<?>> {
    public final CancellableContinuation<? super Unit> continuation;

    public SuspendValueCallback(CancellableContinuation<? super Unit> continuation) {
        this.continuation = continuation;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        CancellableContinuation<? super Unit> cont = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, desc), cont);
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(List<?> list) {
        CancellableContinuation<? super Unit> cont = this.continuation;
        cont.resumeWith(Unit.INSTANCE);
    }
}
