/*
 * Once the wrapped action succeeds, this callback asks the engine to unmute local audio; errors
 * from either step are ignored.
 */
package pw.z.imchat.ui

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

class UnmuteAudioCallback(private val engine: TUIRoomEngine) : TUIRoomDefine.ActionCallback {
    override fun onSuccess() {
        engine.unmuteLocalAudio(EmptyUnmuteCallback())
    }

    override fun onError(error: TUICommonDefine.Error?, message: String?) {
    }

    /**
     * No-op callback for the unmute request itself.
     */
    class EmptyUnmuteCallback : TUIRoomDefine.ActionCallback {
        override fun onSuccess() {
        }

        override fun onError(error: TUICommonDefine.Error?, message: String?) {
        }

    }
}
