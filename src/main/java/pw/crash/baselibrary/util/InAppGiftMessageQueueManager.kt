/*
 * Shows in-app gift messages one at a time. enqueue() adds a message to a thread-safe queue and
 * calls showNext(), which does nothing while isShowing is set and otherwise polls one message and
 * passes it to displayAction. The display side must call onMessageDisplayComplete(), or the queue
 * stalls. For example, if A and then B are enqueued, A shows at once and B shows 100 ms after A
 * completes.
 */
package pw.crash.baselibrary.util

import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.InAppMessageGiftBean
import pw.z.baselibrary.ui.BaseInAppMessageActivity
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

// 应用内礼物消息队列管理器
internal object InAppGiftMessageQueueManager {
    val messageQueue = ConcurrentLinkedQueue<InAppMessageGiftBean>()
    private val isShowing = AtomicBoolean(false)
    private val scope = CoroutineScope(Dispatchers.Main + getExceptionHandler())
    var displayAction: (InAppMessageGiftBean) -> Unit = {
        showGiftMessage(it)
    }
    var source: String = ""

    fun showGiftMessage(
        message: InAppMessageGiftBean
    ) {

        // If the current activity cannot play the animation, completion is reported at once so the
        // queue moves on. The same happens when there is no top activity.
        ActivityUtils.getTopActivity().let {
            if (it is BaseInAppMessageActivity) {
                it.showInAppGiftAnim(message)
            } else {
                onMessageDisplayComplete()
            }
        }
    }


    fun enqueue(message: InAppMessageGiftBean) {
        messageQueue.offer(message)
        showNext()
    }

    /**
     * Drops only the pending messages and resets the flag, so a new enqueue displays at once even
     * if a message is still on screen.
     */
    fun clear() {
        messageQueue.clear()
        isShowing.set(false)
    }

    fun isShowing() = isShowing.get()

    fun onMessageDisplayComplete() {
        isShowing.set(false)

        // The next message is polled on the main dispatcher after a 100 ms gap rather than inside
        // the caller's completion call.
        scope.launch {
            delay(100)
            showNext()
        }
    }

    private fun showNext() {
        if (isShowing.get()) return
        messageQueue.poll()?.let { gift ->
            isShowing.set(true)
            displayAction(gift)
        }
    }

}
