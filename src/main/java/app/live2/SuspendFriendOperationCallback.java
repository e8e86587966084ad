/*
 * Resumes a suspended coroutine after a friend operation whose reply is a list of per-user
 * results, judging only the first entry. A first result with code 0 resumes the coroutine with
 * Unit. Otherwise the coroutine fails with a CodedException, as it also does when the SDK reports
 * an error directly.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class SuspendFriendOperationCallback implements V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
    public final CancellableContinuation<? super Unit> continuation;

    public SuspendFriendOperationCallback(CancellableContinuation<? super Unit> continuation) {
        this.continuation = continuation;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        CancellableContinuation<? super Unit> cont = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, desc), cont);
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(List<V2TIMFriendOperationResult> list) {
        V2TIMFriendOperationResult v2TIMFriendOperationResult = list != null ? kotlin.collections.CollectionsKt.firstOrNull(list) : null;
        if (v2TIMFriendOperationResult != null && v2TIMFriendOperationResult.getResultCode() == 0) {
            CancellableContinuation<? super Unit> cont = this.continuation;
            cont.resumeWith(Unit.INSTANCE);
            return;
        }
        CancellableContinuation<? super Unit> cont2 = this.continuation;
        // A null or empty list reaches this line and yields CodedException(null, null), while a
        // first result with code 3 and some info text gives CodedException(3, thatText). Later
        // entries are never checked.
        ResultResumer.resumeWithError(new CodedException(v2TIMFriendOperationResult != null ? Integer.valueOf(v2TIMFriendOperationResult.getResultCode()) : null, v2TIMFriendOperationResult != null ? v2TIMFriendOperationResult.getResultInfo() : null), cont2);
    }
}
