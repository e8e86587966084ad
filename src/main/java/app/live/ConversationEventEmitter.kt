package app.live

import app.live2.RoomStateSync

internal suspend fun RoomStateSync.resumeWatchLiveCameraStatus() {
    // Always passes null and suspends until the call returns.
    this.watchLiveCameraStatus(null)
}
