/*
 * Suspends for 100 milliseconds, then sets the repository's change-reason flow back to UNKNOWN.
 */
package app.live

import app.live2.MessageListStoreImpl
import io.trtc.tuikit.atomicxcore.api.MessageListChangeReason
import kotlinx.coroutines.delay

class DelayedResetLambda(private val repository: MessageListStoreImpl) {
    suspend operator fun invoke() {
        delay(100)
        repository.changeReasonFlow.value = MessageListChangeReason.UNKNOWN
    }
}
