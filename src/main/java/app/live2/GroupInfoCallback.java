/*
 * Bridges a group info query to a suspended coroutine. An SDK error resumes the continuation with
 * a CodedException. On success, the continuation resumes with the first result's group info only
 * when that result exists and its result code is 0. Otherwise it resumes with a CodedException
 * built from the result's code and message, both null when there is no result.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class GroupInfoCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public GroupInfoCallback(CancellableContinuation cancellableContinuation) {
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
        // Only the first result is examined, and any further results are ignored.
        V2TIMGroupInfoResult v2TIMGroupInfoResult = list != null ? (V2TIMGroupInfoResult) CollectionsKt.first(list) : null;
        if (v2TIMGroupInfoResult == null || v2TIMGroupInfoResult.getResultCode() != 0) {
            // A result code of, say, 10007 becomes the exception's code together with that
            // result's message.
            ResultResumer.resumeWithError(new CodedException(v2TIMGroupInfoResult != null ? Integer.valueOf(v2TIMGroupInfoResult.getResultCode()) : null, v2TIMGroupInfoResult != null ? v2TIMGroupInfoResult.getResultMessage() : null), this.continuation);
            return;
        }
        CancellableContinuation cancellableContinuation = this.continuation;
        cancellableContinuation.resumeWith(v2TIMGroupInfoResult.getGroupInfo());
    }
}
