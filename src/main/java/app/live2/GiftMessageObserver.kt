package app.live2

import app.live.GiftReceivedNotifier
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.Gift
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

/**
 * Converts received gift messages and notifies the gift listeners.
 */
class GiftMessageObserver(
    private val giftStore: GiftStoreImpl
) : TUILiveGiftManager.Observer() {
    override fun onReceiveGiftMessage(
        roomId: String,
        giftInfo: TUILiveGiftManager.GiftInfo,
        giftCount: Long,
        sender: TUIRoomDefine.UserInfo
    ) {
        // Nothing is stored here. Each gift field is copied into a Gift, which is passed to
        // listeners with the gift count taken from the message.
        giftStore.giftListeners.dispatch(
            GiftReceivedNotifier(
                roomId,
                Gift(
                    giftInfo.giftId,
                    giftInfo.name,
                    giftInfo.desc,
                    giftInfo.iconUrl,
                    giftInfo.resourceUrl,
                    giftInfo.level,
                    giftInfo.coins,
                    giftInfo.extensionInfo
                ),
                giftCount,
                LiveUserInfo(sender.userId, sender.userName, sender.avatarUrl)
            )
        )
    }
}
