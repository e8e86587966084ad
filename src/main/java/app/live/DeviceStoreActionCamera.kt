package app.live

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.DeviceStore

/**
 * Adds nothing around watchCameraStatus and returns only when it does.
 */
internal suspend fun RoomStateSync.deviceStoreActionCamera(deviceStore: DeviceStore) {
    watchCameraStatus(deviceStore)
}
