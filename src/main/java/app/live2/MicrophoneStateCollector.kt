/*
 * Mirrors each collected DeviceStatus into the microphone LiveData, true only for ON; the cast
 * requires that LiveData to be mutable.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import kotlinx.coroutines.flow.FlowCollector

class MicrophoneStateCollector(private val owner: CoreStateProvider) : FlowCollector<DeviceStatus> {
    override suspend fun emit(value: DeviceStatus) {
        (owner.coreState.mediaState.isMicrophoneOpened as MutableLiveData<Boolean>).value = value == DeviceStatus.ON
    }

}
