/*
 * Suspending provider extension that only passes the device store to watchMicrophoneStatus.
 */
package app.live

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.DeviceStore

internal suspend fun CoreStateProvider.deviceStoreActionMicrophone(deviceStore: DeviceStore) {
    watchMicrophoneStatus(deviceStore)
}
