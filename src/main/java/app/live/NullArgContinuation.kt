package app.live

import app.live2.LiveCoreViewUtils
import kotlin.coroutines.Continuation

class NullArgContinuation (completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion){
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        // Resumes onSeatListChanged from the saved label and result, always with a null first
        // argument.
        return LiveCoreViewUtils.onSeatListChanged(null, this)
    }
}
