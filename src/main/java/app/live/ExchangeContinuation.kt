/*
 * Keeps the resume state for a suspended CoreStateProvider.watchCurrentLive call: invokeSuspend
 * saves the result, sets the label's sign bit and calls watchCurrentLive again with this
 * continuation.
 */
package app.live

import app.live2.CoreStateProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExchangeContinuation(
    private val manager: CoreStateProvider,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Holds the whole Result passed on resume, not an unwrapped value.
     */
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
                this.result = result
                // flag the continuation as resumed before re-entering the suspend function
                label = label or Int.MIN_VALUE
                return manager.watchCurrentLive(null, this)
    }

    
}
