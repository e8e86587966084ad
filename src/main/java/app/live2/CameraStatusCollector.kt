/*
 * Mirrors each emitted camera DeviceStatus into the owner's isCameraOpened LiveData, writing true
 * only for ON; setValue must run on the main thread.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import kotlinx.coroutines.flow.FlowCollector

internal class CameraStatusCollector(private val owner: CoreStateProvider) : FlowCollector<DeviceStatus> {
    override suspend fun emit(value: DeviceStatus) {
        (owner.coreState.mediaState.isCameraOpened as MutableLiveData<Boolean>).setValue(value == DeviceStatus.ON)
    }
}
