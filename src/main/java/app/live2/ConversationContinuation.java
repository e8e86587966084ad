/*
 * Bridges an SDK value callback that yields one V2TIMConversation into a suspended coroutine.
 * Success resumes the continuation with the conversation cast from the result object. Failure
 * wraps the SDK code and description in a CodedException and hands it, with the continuation, to
 * ResultResumer.resumeWithError.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlinx.coroutines.CancellableContinuation;

public final class ConversationContinuation implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public ConversationContinuation(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int code, String desc) {
        CancellableContinuation continuation = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, desc), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast accepts null, so a null result resumes the coroutine with null rather than
        // failing.
        V2TIMConversation conversation = (V2TIMConversation) obj;
        CancellableContinuation continuation = this.continuation;
        continuation.resumeWith(conversation);
    }
}
