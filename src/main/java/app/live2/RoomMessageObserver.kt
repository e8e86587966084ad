/*
 * Turns room-engine chat events into barrage entries for one BarrageStoreImpl and ignores any
 * event whose room ID differs from the store's liveId. Custom and text messages are each mapped to
 * a LiveUserInfo sender and a Barrage, then handed to store.addBarrage. The notice that disables
 * chat for all users flips the store's enabled state.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.Barrage
import io.trtc.tuikit.atomicxcore.api.BarrageType
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class RoomMessageObserver(private val store: BarrageStoreImpl) : TUIRoomObserver() {
    override fun onReceiveCustomMessage(customMessage: TUIRoomDefine.RoomCustomMessage) {
        if (customMessage.roomId != store.liveId) return

        val userInfo = LiveUserInfo(
            userId = customMessage.sender.userId,
            userName = customMessage.sender.userName,
            avatarURL = customMessage.sender.avatarUrl
        )
        // Custom barrages carry businessId and data, while text barrages below carry textContent
        // and extensionInfo instead; sequence and timestamp are copied in both cases.
        val barrage = Barrage(
            liveId = customMessage.roomId,
            sender = userInfo,
            sequence = customMessage.sequence,
            timestampInSecond = customMessage.timestampInSecond,
            messageType = BarrageType.CUSTOM,
            businessId = customMessage.businessId,
            data = customMessage.data
        )
        store.addBarrage(barrage)
    }

    override fun onReceiveTextMessage(textMessage: TUIRoomDefine.RoomTextMessage) {
        if (textMessage.roomId != store.liveId) return

        val userInfo = LiveUserInfo(
            userId = textMessage.sender.userId,
            userName = textMessage.sender.userName,
            avatarURL = textMessage.sender.avatarUrl
        )

        val barrage = Barrage(
            liveId = textMessage.roomId,
            sender = userInfo,
            sequence = textMessage.sequence,
            timestampInSecond = textMessage.timestampInSecond,
            messageType = BarrageType.TEXT,
            textContent = textMessage.textContent,
            extensionInfo = textMessage.extensionInfo
        )
        
        store.addBarrage(barrage)
    }

    override fun onSendMessageForAllUserDisableChanged(roomId: String, isDisable: Boolean) {
        if (roomId == store.liveId) {
            // The flag is inverted: isDisable true means sending is blocked, so enabledState
            // becomes false.
            store.enabledState.value = !isDisable
        }
    }
}
