/*
 * Mirrors each emitted device status into coreState.mediaState.isCameraOpened: true only for
 * DeviceStatus.ON, false for null or any other status.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import kotlinx.coroutines.flow.FlowCollector

class DeviceStatusCollector(private val store: CoreStateProvider) : FlowCollector<DeviceStatus?> {
    override suspend fun emit(value: DeviceStatus?) {
        (store.coreState.mediaState.isCameraOpened as MutableLiveData<Boolean>).value = value == DeviceStatus.ON
    }
}
