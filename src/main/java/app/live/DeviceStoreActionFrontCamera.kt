/*
 * Suspending provider extension that only passes the device store to watchFrontCamera.
 */
package app.live

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.DeviceStore

internal suspend fun CoreStateProvider.deviceStoreActionFrontCamera(deviceStore: DeviceStore) {
    watchFrontCamera(deviceStore)
}
