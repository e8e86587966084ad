package app.live

import app.live2.CoreStateProvider
import app.live2.MirrorEnabledCollector
import io.trtc.tuikit.atomicxcore.api.DeviceStore
import kotlinx.coroutines.flow.combine

/**
 * Collects the combined local mirror type and front-camera state of [DeviceStore] into [CoreStateProvider].
 *
 * @param roomStore receives the combined state
 * @param deviceStore provides local mirror type and camera state
 */
internal class DeviceStateSync(
    private val roomStore: CoreStateProvider,
    private val deviceStore: DeviceStore
) {
    suspend fun sync() {
        // Emits once both flows have produced a value, then again on every change of either;
        // MirrorModeResolver merges the pair.
        combine(
            deviceStore.deviceState.localMirrorType,
            deviceStore.deviceState.isFrontCamera,
        ) { mirrorType, isFrontCamera -> MirrorModeResolver(mirrorType, isFrontCamera).resolve() }
            .collect(MirrorEnabledCollector(roomStore))
    }
}
