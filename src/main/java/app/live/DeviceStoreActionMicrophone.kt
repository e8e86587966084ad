package app.live

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.DeviceStore

/**
 * Adds nothing around watchMicrophoneStatus and returns only when it does.
 */
internal suspend fun RoomStateSync.deviceStoreActionMicrophone(deviceStore: DeviceStore) {
    watchMicrophoneStatus(deviceStore)
}
