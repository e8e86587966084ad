/*
 * Suspends while LiveCoreViewUtils.onSeatListChanged runs for the view it holds.
 */
package app.live

import app.live2.LiveCoreViewUtils
import io.trtc.tuikit.atomicxcore.api.LiveCoreView

class LiveViewStartCoroutine(val view: LiveCoreView) {
     suspend fun run() {
            LiveCoreViewUtils.onSeatListChanged(view);
     }
}
