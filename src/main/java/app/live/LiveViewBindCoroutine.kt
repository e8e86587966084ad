/*
 * Suspends while LiveCoreViewUtils.onCameraStatusChanged runs for the view it holds.
 */
package app.live

import app.live2.LiveCoreViewUtils
import io.trtc.tuikit.atomicxcore.api.LiveCoreView

class LiveViewBindCoroutine(val view: LiveCoreView) {
     suspend fun run() {
            LiveCoreViewUtils.onCameraStatusChanged(view);
     }
}
