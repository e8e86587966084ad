/*
 * Collects lists of seat users and publishes them as room-engine ConnectionUser objects into the
 * owner's co-host connectedUserList LiveData.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

class ConnectionUserCollector(private val owner: CoreStateProvider) : FlowCollector<List<SeatUserInfo?>> {
    /**
     * The LiveData is cast to MutableLiveData and set with value, which must happen on the main
     * thread. A null entry still yields a ConnectionUser, with all four fields null.
     */
    override suspend fun emit(value: List<SeatUserInfo?>) {
        (owner.coreState.coHostState.connectedUserList as MutableLiveData<List<TUILiveConnectionManager.ConnectionUser>>).value = value.map { user ->
            TUILiveConnectionManager.ConnectionUser().apply {
                userId = user?.userId
                userName = user?.name
                avatarUrl = user?.avatarURL
                roomId = user?.liveId
            }
        }
    }
}
