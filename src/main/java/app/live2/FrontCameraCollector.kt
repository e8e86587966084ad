/*
 * Copies each Boolean the flow emits into the core media state's front-camera LiveData by casting
 * it to MutableLiveData.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

class FrontCameraCollector(
    private val liveStore: CoreStateProvider
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        (liveStore.coreState.mediaState.isFrontCamera as MutableLiveData<Boolean>).value = value
    }
}
