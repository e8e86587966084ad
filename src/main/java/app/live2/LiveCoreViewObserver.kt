/*
 * Handles room events for a LiveCoreView held only through a weak reference, so the observer does
 * not keep the view alive and view updates are skipped once it is collected. On kick-out or room
 * dismissal, the view's post-entry data subscriptions are dropped. Seat changes choose the
 * muted-camera image and apply the local user's seat locks. Video state changes go to
 * LiveCoreViewUtils.setRemoteVideoStream.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import app.util.Logger
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.LiveCoreView
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDeprecated
import java.lang.ref.WeakReference

internal class LiveCoreViewObserver(coreView: LiveCoreView) : TUIRoomObserver() {

    private val logger = Logger("LiveCoreViewImplObserver")
    /**
     * Identity hash used only to tag this instance's log lines.
     */
    private val observerId = this.hashCode()

    private var coreViewRef = WeakReference<LiveCoreView?>(null)

    init {
        coreViewRef = WeakReference(coreView)
    }

    override fun onKickedOutOfRoom(
        roomId: String?,
        reason: TUIRoomDefine.KickedOutOfRoomReason?,
        message: String?
    ) {
        val coreView = coreViewRef.get()
        coreView?.let { LiveCoreViewUtils.unsubscribeDataAfterEnterRoom(it) }
    }

    override fun onRoomDismissed(roomId: String?, reason: TUIRoomDefine.RoomDismissedReason?) {
        val coreView = coreViewRef.get()
        coreView?.let { LiveCoreViewUtils.unsubscribeDataAfterEnterRoom(it) }
    }

    override fun onSeatListChanged(
        seatList: List<TUIRoomDefine.SeatInfo?>,
        seatedList: List<TUIRoomDefine.SeatInfo?>?,
        leftList: List<TUIRoomDefine.SeatInfo?>?
    ) {
        (coreViewRef.get() as? LiveCoreViewDeprecated)?.let { coreView ->
            val onSeatCount = seatList.filter { !it?.userId.isNullOrEmpty() }.size
            // A seat counts as occupied when its userId is non-empty. Zero or one occupied seats
            // pick the big image, and two or more pick the small one; for example, 3 occupied
            // seats choose smallPlaceholderBitmap.
            val isSingleSeat = onSeatCount <= 1

            // The mute image is changed only when both bitmaps are set.
            if (coreView.bigPlaceholderBitmap != null && coreView.smallPlaceholderBitmap != null) {
                TUIRoomEngine.sharedInstance().setLocalVideoMuteImage(
                    if (isSingleSeat) coreView.bigPlaceholderBitmap else coreView.smallPlaceholderBitmap
                )
            }
        }

        val currentUserId = TUIRoomEngine.getSelfInfo().userId
        val userSeatInfo = seatList.find { it?.userId == currentUserId }

        // A local user without a seat has isMicrophoneMuted reset to false. The write only happens
        // when that value is a MutableLiveData.
        if (userSeatInfo == null) {
            val liveCoreView = coreViewRef.get() as? LiveCoreViewDeprecated
            (liveCoreView?.coreState?.mediaState?.isMicrophoneMuted as? MutableLiveData)?.value = false
        } else {
            // Locks push state one way only: an audio lock marks the microphone muted and a video
            // lock stops the camera, while an unlocked seat changes nothing here.
            if (userSeatInfo.isAudioLocked) {
                val liveCoreView = coreViewRef.get() as? LiveCoreViewDeprecated
                (liveCoreView?.coreState?.mediaState?.isMicrophoneMuted as? MutableLiveData)?.value = true
            }
            if (userSeatInfo.isVideoLocked) {
                val liveCoreView = coreViewRef.get() as? LiveCoreViewDeprecated
                liveCoreView?.stopCamera()
            }
        }
    }

    override fun onUserVideoStateChanged(userId: String, streamType: TUIRoomDefine.VideoStreamType, hasVideo: Boolean, reason: TUIRoomDefine.ChangeReason?) {
        logger.log(0, "oid:$observerId, onUserVideoStateChanged:userId$userId, streamType$streamType, hasVideo$hasVideo, reason$reason")
        coreViewRef.get()?.let { coreView -> LiveCoreViewUtils.setRemoteVideoStream(coreView, userId, streamType, hasVideo) }
    }
}
