/*
 * Turns co-guest application outcomes into the connection-observer callbacks of the presenter. On
 * acceptance it may start the camera and microphone, depending on the view's auto-open flags, and
 * then reports the accepted user. A rejection or a timeout is reported the same way. Each view
 * access goes through presenter.weakRef.get(), so any step is skipped if the view has already been
 * collected.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

import io.trtc.tuikit.atomicxcore.api.DeviceStore
import io.trtc.tuikit.atomicxcore.api.GuestListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.NoResponseReason

class GuestApplicationObserver(
    private val presenter: LiveCoreViewDeprecatedObserver,
) : GuestListener() {
    override fun onGuestApplicationResponded(isAccepted: Boolean, guestUser: LiveUserInfo) {
        if (isAccepted) {
            // Log level 0 is used for routine events here; the message records whether the camera
            // will auto-open.
            presenter.logger.log(0, "onUserConnectionAccepted:${presenter.weakRef.get()?.coGuestAutoOpenCamera}")

            // The front or back choice is read from the shared device state, so the camera reopens
            // facing the same way it last did.
            val frontCamera = DeviceStore.shared().deviceState.isFrontCamera.value
            if (presenter.weakRef.get()?.coGuestAutoOpenCamera == true) {
                presenter.weakRef.get()?.startCamera(isFront = frontCamera, null)
            }
            if (presenter.weakRef.get()?.coGuestAutoOpenMicrophone == true) {
                presenter.weakRef.get()?.startMicrophone(null)
            }
            // Each observer receives its own new TUIRoomDefine.UserInfo built from the guest's
            // LiveUserInfo; avatarURL maps onto avatarUrl.
            this.presenter.forEachConnectionObserver {
                it?.apply {
                    val userInfo = TUIRoomDefine.UserInfo()
                    userInfo.userId = guestUser.userId
                    userInfo.userName = guestUser.userName
                    userInfo.avatarUrl = guestUser.avatarURL
                    onUserConnectionAccepted(userInfo)
                }
            }
        } else {
            presenter.logger.log(0, "onGuestApplicationResponded => onUserConnectionRejected")
            this.presenter.forEachConnectionObserver {
                it?.apply {
                    val userInfo = TUIRoomDefine.UserInfo()
                    userInfo.userId = guestUser.userId
                    userInfo.userName = guestUser.userName
                    userInfo.avatarUrl = guestUser.avatarURL
                    onUserConnectionRejected(userInfo)
                }
            }
        }
    }

    override fun onGuestApplicationNoResponse(reason: NoResponseReason) {
        // Only TIMEOUT is forwarded; any other NoResponseReason is ignored without logging.
        if (reason == NoResponseReason.TIMEOUT) {
            presenter.logger.log(0, "onGuestApplicationNoResponse => onUserConnectionTimeout")
            presenter.forEachConnectionObserver {
                it?.apply {
                    // The timeout is reported against the local user, whose details come from
                    // TUIRoomEngine.getSelfInfo() and are read again for each field.
                    val selfInfo = TUIRoomDefine.UserInfo()
                    selfInfo.userId = TUIRoomEngine.getSelfInfo().userId
                    selfInfo.userName = TUIRoomEngine.getSelfInfo().userName
                    selfInfo.avatarUrl = TUIRoomEngine.getSelfInfo().avatarUrl
                    onUserConnectionTimeout(selfInfo)
                }
            }

        }
    }
}
