/*
 * Asks the state provider to watch the current live room through the given LiveListStore.
 */
package app.live

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.LiveListStore

class LiveListFetchLambda(
    private val store: CoreStateProvider,
    private val liveListStore: LiveListStore
) {
    suspend operator fun invoke() {
        store.watchCurrentLive(liveListStore)
    }
}
