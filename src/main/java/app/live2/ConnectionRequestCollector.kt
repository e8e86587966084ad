/*
 * Converts each emitted list of seat users into engine ConnectionUser objects and publishes the
 * result as the sent connection request list LiveData.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集并转发连接请求用户列表的变化
 */
internal class ConnectionRequestCollector(
    private val coHostHolder: CoreStateProvider
) : FlowCollector<List<SeatUserInfo?>> {
    override suspend fun emit(value: List<SeatUserInfo?>) {
        (coHostHolder.coreState.coHostState.sentConnectionRequestList as MutableLiveData<List<TUILiveConnectionManager.ConnectionUser>>).value =
            value.map {
                // A null entry still yields a ConnectionUser with all four fields null, so the
                // output keeps the input's size and order.
                TUILiveConnectionManager.ConnectionUser().apply {
                    userId = it?.userId
                    userName = it?.name
                    avatarUrl = it?.avatarURL
                    roomId = it?.liveId
                }
            }
    }
}
