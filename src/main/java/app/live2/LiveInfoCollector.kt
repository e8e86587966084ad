/*
 * Copies each emitted LiveInfo into the shared core room state: the live ID as roomId, the owner's
 * ID, name and avatar as a newly built ownerInfo, and maxSeatCount as maxCoGuestCount.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import kotlinx.coroutines.flow.FlowCollector

class LiveInfoCollector(private val store: CoreStateProvider) : FlowCollector<LiveInfo> {
    override suspend fun emit(value: LiveInfo) {
        (store.coreState.roomState.roomId as MutableLiveData<String>).value = value.liveId
        (store.coreState.roomState.ownerInfo as MutableLiveData<TUIRoomDefine.UserInfo>).value =
            TUIRoomDefine.UserInfo().apply {
                userId = value.liveOwner.userId
                userName = value.liveOwner.userName
                avatarUrl = value.liveOwner.avatarURL
            }
        (store.coreState.roomState.maxCoGuestCount as MutableLiveData<Int>).value = value.maxSeatCount
    }
}
