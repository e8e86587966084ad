/*
 * Turns a friend-operation SDK callback into a coroutine result that carries no value. Errors from
 * onError become a CodedException with the SDK code and description. On onSuccess the per-item
 * result list is still inspected, because a delivered call may carry a non-zero result code for
 * the operation itself.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class FriendOperationCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public FriendOperationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int code, String desc) {
        CancellableContinuation continuation = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, desc), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only the first entry is checked, so a list holding several results is judged by the
        // first one alone.
        List<? extends V2TIMFriendOperationResult> list = (List) obj;
        V2TIMFriendOperationResult v2TIMFriendOperationResult = null;
        if (list != null) {
            v2TIMFriendOperationResult = kotlin.collections.CollectionsKt.firstOrNull(list);
        }
        // Success requires a result picked by firstOrNull with result code 0. A null list, a null pick or
        // any other code resumes with an error.
        if (v2TIMFriendOperationResult != null && v2TIMFriendOperationResult.getResultCode() == 0) {
            CancellableContinuation continuation = this.continuation;
            continuation.resumeWith(Unit.INSTANCE);
            return;
        }
        CancellableContinuation continuation2 = this.continuation;
        // On this failure path the CodedException takes the picked item's result code and result
        // info. When no item was picked both are null; for example, an empty list yields
        // CodedException(null, null).
        ResultResumer.resumeWithError(new CodedException(v2TIMFriendOperationResult != null ? Integer.valueOf(v2TIMFriendOperationResult.getResultCode()) : null, v2TIMFriendOperationResult != null ? v2TIMFriendOperationResult.getResultInfo() : null), continuation2);
    }
}
