/*
 * Starts two concurrent coroutines in the caller's scope for one view, one running
 * LiveViewBindCoroutine and one LiveCoreViewLauncher, and returns without waiting.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.LiveCoreView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LiveCoreViewCoroutineStarter(private val view: LiveCoreView) {
    suspend operator fun CoroutineScope.invoke() {
        launch {
            LiveViewBindCoroutine(view).run()
        }
        launch {
            LiveCoreViewLauncher(view).invoke()
        }
    }
}
