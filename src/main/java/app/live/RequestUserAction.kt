/*
 * When invoked, removes the user id of the given request from the applicants held by the
 * CoGuestStoreImpl.
 */
package app.live

import app.live2.CoGuestStoreImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

internal class RequestUserAction(
    private val roomManager: CoGuestStoreImpl,
    private val request: TUIRoomDefine.Request
) : Function0<Unit> {
    override fun invoke() {
        roomManager.removeApplicant(request.userId)
    }
}
