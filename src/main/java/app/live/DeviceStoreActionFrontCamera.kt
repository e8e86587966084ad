package app.live

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.DeviceStore

/**
 * Adds nothing around watchFrontCamera and returns only when it does.
 */
internal suspend fun RoomStateSync.deviceStoreActionFrontCamera(deviceStore: DeviceStore) {
    watchFrontCamera(deviceStore)
}
