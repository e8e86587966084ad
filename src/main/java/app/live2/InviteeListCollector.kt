/*
 * Mirrors each emitted list of live users into the core state's co-guest invitee LiveData as room
 * UserInfo objects carrying id, name and avatar, collected into a set. The target must be a
 * MutableLiveData or the cast throws, and the assignment must run on the main thread.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

/** 邀请列表收集器 */
class InviteeListCollector(private val store: CoreStateProvider) : FlowCollector<List<LiveUserInfo>> {
    override suspend fun emit(value: List<LiveUserInfo>) {
        (store.coreState.coGuestState.inviteeList as MutableLiveData<Set<TUIRoomDefine.UserInfo>>).value =
            value.map { userInfo ->
                TUIRoomDefine.UserInfo().apply {
                    userId = userInfo.userId
                    userName = userInfo.userName
                    avatarUrl = userInfo.avatarURL
                }
            }.toSet()
    }
}
