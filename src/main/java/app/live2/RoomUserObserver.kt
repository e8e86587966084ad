/*
 * Mirrors room user enter, leave and count events for the current live into a
 * LiveAudienceStoreImpl's audience list and count, and notifies audience listeners of joins and
 * leaves; the room owner is kept out of both.
 */
package app.live2

import app.live.AudienceJoinedNotifier
import app.live.AudienceLeftNotifier
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

internal class RoomUserObserver(
    private val store: LiveAudienceStoreImpl,
) : TUIRoomObserver() {
    override fun onRemoteUserEnterRoom(roomId: String, userInfo: TUIRoomDefine.UserInfo) {
        if (roomId != store.liveId) return
        // Owner entries cause no list change and no listener notice.
        if (userInfo.userRole == TUIRoomDefine.Role.ROOM_OWNER) return

        val currentList = store.audienceListFlow.value
        // A user already listed is not added again, but listeners still receive the join notice.
        if (!currentList.any { it.userId == userInfo.userId }) {
            store.audienceListFlow.value = currentList + LiveUserInfo(
                userInfo.userId,
                userInfo.userName,
                userInfo.avatarUrl
            )
        }
        store.audienceListeners.dispatch(AudienceJoinedNotifier(userInfo))
    }

    override fun onRemoteUserLeaveRoom(roomId: String, userInfo: TUIRoomDefine.UserInfo) {
        if (roomId != store.liveId) return

        val list = store.audienceListFlow.value.toMutableList()
        list.removeAll { it.userId == userInfo.userId }
        store.audienceListFlow.value = list
        store.audienceListeners.dispatch(AudienceLeftNotifier(userInfo))
    }

    /**
     * The audience count is count minus one: 5 becomes 4, and 0 stays 0 rather than going
     * negative.
     */
    override fun onRoomUserCountChanged(roomId: String, count: Int) {
        if (roomId != store.liveId) return

        // The count includes the room owner
        store.audienceCountFlow.value = if (count == 0) 0 else count - 1
    }
}
