package app.live

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.DeviceStore


internal suspend fun CoreStateProvider.resumeWatchLiveCameraStatus() {
    // Watches the shared device store and suspends until the call returns.
    this.watchLiveCameraStatus(DeviceStore.shared())
}
