/*
 * Suspending action that runs onCurrentLiveInfoChanged on the held view until that call returns.
 */
package app.live

import app.live2.onCurrentLiveInfoChanged
import io.trtc.tuikit.atomicxcore.api.LiveCoreView

internal class LiveCoreViewLauncher(private val view: LiveCoreView) : suspend () -> Unit {
    override suspend fun invoke() {
        view.onCurrentLiveInfoChanged()
    }
}
