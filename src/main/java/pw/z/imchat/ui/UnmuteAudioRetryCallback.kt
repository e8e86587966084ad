/*
 * When the action it is passed to succeeds, this callback requests a local audio unmute from the
 * engine; errors from either call are dropped silently.
 */
package pw.z.imchat.ui

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

class UnmuteAudioRetryCallback(private val engine: TUIRoomEngine) : TUIRoomDefine.ActionCallback {
    override fun onSuccess() {
       engine.unmuteLocalAudio(EmptyUnmuteRetryCallback())
    }

    override fun onError(error: TUICommonDefine.Error?, message: String?) {
    }

    /**
     * Empty callback given to the unmute request, so its outcome is not reported.
     */
    class EmptyUnmuteRetryCallback : TUIRoomDefine.ActionCallback {
        override fun onSuccess() {
        }

        override fun onError(error: TUICommonDefine.Error?, message: String?) {
        }

    }
}
