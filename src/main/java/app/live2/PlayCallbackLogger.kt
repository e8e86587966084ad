/*
 * Logs stream playback events of a LiveCoreView, prefixed with its oid, through the view's logger;
 * loading and playing are logged at level 0 and errors at level 2.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.LiveCoreView

internal class PlayCallbackLogger(
    private val view: LiveCoreView,
) : TUIRoomDefine.PlayCallback {
    override fun onLoading(userId: String?) {
        view.logger.log(0, "oid:${view.oid}, onLoading:userId$userId")
    }

    override fun onPlaying(userId: String?) {
        view.logger.log(0, "oid:${view.oid}, onPlaying:userId$userId")
    }

    override fun onPlayError(userId: String?, error: TUICommonDefine.Error?, message: String?) {
        view.logger.log(2, "oid:${view.oid}, onPlayError:userId$userId, error$error, message$message")
    }
}
