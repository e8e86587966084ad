/*
 * Continuation frame for the owner's suspending watchMicrophoneStatus call: on resumption it
 * stores the result, flags the resume, and re-enters that method with itself.
 */
package app.live

import app.live2.CoreStateProvider


class BlockSuspendContinuation(
    @JvmField val owner: CoreStateProvider,

    completion: kotlin.coroutines.Continuation<Any?>?,

    ) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a call resumed from suspension.
        stateFlags = stateFlags or Integer.MIN_VALUE
        return owner.watchMicrophoneStatus(null, this)
    }

}
