/*
 * Wires a CoreStateProvider to the shared live-list and device stores by launching each collector
 * as its own coroutine in the given scope, so they run side by side and end with that scope.
 */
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
     * Returns right after starting the coroutines and waits for none of them.
     */
    fun bind() {
        val paramsStore = AppScopes.instance.getStore<LiveListStore>("")
        scope.launch { LiveListFetchLambda(viewModel, paramsStore).invoke() }
        val paramsStore2 = AppScopes.instance.getStore<DeviceStore>("")
        // Separate launches keep one suspended collector from holding up the others.
        scope.launch { viewModel.deviceStoreActionCamera(paramsStore2) }
        scope.launch { viewModel.deviceStoreActionMicrophone(paramsStore2) }
        scope.launch { viewModel.deviceStoreActionFrontCamera(paramsStore2) }
        scope.launch { viewModel.deviceStoreActionLiveCamera(paramsStore2) }
        scope.launch { DeviceStateSync(viewModel, paramsStore2).sync() }
    }
}
