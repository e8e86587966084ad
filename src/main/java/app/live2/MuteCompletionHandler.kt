/*
 * Bridges a CompletionHandler result back to a room-engine ActionCallback. A failure turns the
 * integer code into an engine error with fromInt and passes the description on. A success first
 * writes false into the view's microphone-muted live data and then notifies the callback.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDeprecated

class MuteCompletionHandler(val callback: TUIRoomDefine.ActionCallback?, val view: LiveCoreViewDeprecated):
    CompletionHandler {
    override fun onFailure(code: Int,
        desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
    override fun onSuccess() {
        (view.coreStateProvider.coreState.mediaState.isMicrophoneMuted as MutableLiveData<Boolean>).value = false
        callback?.onSuccess()

    }

}
