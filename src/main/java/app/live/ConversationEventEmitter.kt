package app.live

import app.live2.CoreStateProvider


internal suspend fun CoreStateProvider.resumeWatchLiveCameraStatus() {
    // Always passes null and suspends until the call returns.
    this.watchLiveCameraStatus(null)
}
