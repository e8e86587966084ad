package app.live

import app.live2.CoreStateProvider
import app.live2.AppScopes
import io.trtc.tuikit.atomicxcore.api.DeviceStore
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StoreBinder(
    private val scope: CoroutineScope,
    private val viewModel: CoreStateProvider
) {
    /**
     * Each collector runs in its own coroutine, so one never blocks the rest; calling bind twice
     * launches duplicates.
     */
    fun bind() {
        val paramsStore = AppScopes.instance.getStore<LiveListStore>("")
        scope.launch(block = LiveListFetchLambda(viewModel, paramsStore))
        // One DeviceStore instance feeds every device collector below.
        val paramsStore2 = AppScopes.instance.getStore<DeviceStore>("")
        scope.launch(block = DeviceStoreActionD(viewModel, paramsStore2))
        scope.launch(block = DeviceStoreActionO(viewModel, paramsStore2))
        scope.launch(block = DeviceStoreActionN(viewModel, paramsStore2))
        scope.launch(block = DeviceStoreActionK(viewModel, paramsStore2))
        scope.launch { DeviceStateSync(viewModel, paramsStore2).sync() }
    }
}
