/*
 * Turns an IM list callback into a coroutine resumption: a result resumes the continuation with
 * the list, and an error is wrapped in a CodedException carrying its code and message.
 */
package app.live2

import app.live.CodedException
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.CancellableContinuation

class ValueCallbackContinuation<T>(private val continuation: CancellableContinuation<List<T>>) : V2TIMValueCallback<List<T>> {

    override fun onError(code: Int, msg: String?) {
        ResultResumer.resumeWithError(CodedException(code, msg), continuation)
    }

    override fun onSuccess(value: List<T>) {
        continuation.resumeWith(Result.success(value))
    }
}
