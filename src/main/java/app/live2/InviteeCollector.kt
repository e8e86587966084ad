/*
 * Turns each SeatUserInfo emitted by a flow into a TUILiveConnectionManager.ConnectionUser and
 * writes it to coHostState.receivedConnectionRequest. It keeps no state, so the LiveData always
 * holds the latest emission.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies an incoming co-host request into the LiveData of the core state. A null value clears the
 * pending request.
 */
class InviteeCollector(
    private val liveStore: CoreStateProvider
) : FlowCollector<SeatUserInfo?> {
    override suspend fun emit(value: SeatUserInfo?) {
        if (value != null) {
            // The LiveData is cast to MutableLiveData to write it. If it is another LiveData
            // subclass, this throws ClassCastException.
            val data = liveStore.coreState.coHostState.receivedConnectionRequest as MutableLiveData<TUILiveConnectionManager.ConnectionUser?>
            // A new ConnectionUser is built for every emission, so observers never see an earlier
            // object change under them.
            val user = TUILiveConnectionManager.ConnectionUser()
            user.userId = value.userId
            user.userName = value.name
            // Name and avatar are copied as given, and empty strings pass through unchanged.
            user.avatarUrl = value.avatarURL
            // The request's liveId is stored as the connection user's roomId.
            user.roomId = value.liveId
            // LiveData.setValue must run on the main thread, so this collector must be collected
            // there.
            data.value = user
        } else {
            (liveStore.coreState.coHostState.receivedConnectionRequest as MutableLiveData<TUILiveConnectionManager.ConnectionUser?>).value = null
        }
    }
}
