/*
 * Keeps coreState's connected co-guest list current: each emitted seat list is narrowed to the
 * owner's live and turned into room user records, which replace the previous list whole.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 连线用户列表收集器
 */
class ConnectedUsersCollector(private val owner: CoreStateProvider) : FlowCollector<List<SeatUserInfo>> {
    override suspend fun emit(value: List<SeatUserInfo>) {
        (owner.coreState.coGuestState.connectedUserList as MutableLiveData<List<TUIRoomDefine.UserInfo>>).value = value
            .filter { it.liveId == owner.liveId && it.userId.isNotEmpty() }
            .map {
                TUIRoomDefine.UserInfo().apply {
                    userId = it.userId
                    userName = it.name
                    avatarUrl = it.avatarURL
                }
            }
    }
}
