/*
 * Loads a gift's display image, then plays its animated effect if one is set and appends the gift,
 * with the sender's avatar and the loaded bitmap, to the room's message list.
 */
package pw.z.imchat.ui

import android.text.TextUtils
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import pw.crash.baselibrary.util.ImageLoader
import pw.z.imchat.bean.DoRoomMessage
import pw.z.imchat.bean.DoRoomMessageType
import pw.z.imchat.bean.RoomGiftMessageData

internal fun showGiftMessage(
    activity: DispatchOrderRoomActivity,
    data: RoomGiftMessageData,
    roomCustomMessage: TUIRoomDefine.RoomCustomMessage
) {
    // Everything below runs in the load callback, so the message waits for the bitmap.
    ImageLoader.loadBitmap(activity, data.showImage) { bitmap ->
        // 播放礼物特效
        if (!TextUtils.isEmpty(data.dynamicEffect)) {
            activity.mSVGAPlayer.playUrl(data.dynamicEffect)
        }
        // 展示礼物信息
        data.apply {
            this.senderAvatar = roomCustomMessage.sender.avatarUrl;
            this.giftBitmap = bitmap
        }
        activity.msgAdapter.addNewMessage(
            DoRoomMessage(
                DoRoomMessageType.GIFT_MESSAGE,
                data
            )
        )
    }
}
