/*
 * Starts a coroutine in the given scope that runs LiveViewStartCoroutine for the view; start
 * returns without waiting for it.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.LiveCoreView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LiveViewLaunchCoroutine(val view: LiveCoreView) {
    fun start(scope: CoroutineScope) {
        scope.launch(block = {
           LiveViewStartCoroutine(view).run()
        })
    }

}
