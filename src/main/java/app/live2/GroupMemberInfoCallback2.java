/*
 * Bridges a group member info query to a suspended coroutine. An error resumes it with a
 * CodedException carrying the SDK code and message. Success resumes it with the first
 * V2TIMGroupMemberFullInfo of the returned list, or with null when the list itself is null.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class GroupMemberInfoCallback2 implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public GroupMemberInfoCallback2(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onError(int code, String str) {
        CancellableContinuation cancellableContinuation = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, str), cancellableContinuation);
    }

    @Override
    public void onSuccess(Object value) {
        List list = (List) value;
        CancellableContinuation cancellableContinuation = this.continuation;
        // An empty list resumes with null.
        cancellableContinuation.resumeWith(list != null ? (V2TIMGroupMemberFullInfo) CollectionsKt.firstOrNull(list) : null);
    }
}
