/*
 * Suspending provider extension that only passes the device store to watchLiveCameraStatus.
 */
package app.live

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.DeviceStore

internal suspend fun CoreStateProvider.deviceStoreActionLiveCamera(deviceStore: DeviceStore) {
    watchLiveCameraStatus(deviceStore)
}
