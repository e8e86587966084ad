/*
 * Adapts a live-info lookup to a room-info callback, so code written for
 * TUIRoomDefine.GetRoomInfoCallback can consume TUILiveListManager results. Errors are forwarded
 * unchanged, and a success passes on the roomInfo field of the LiveInfo. When the target callback
 * is null, both paths do nothing.
 */
package app.live2;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

public final class RoomInfoCallbackAdapter implements TUILiveListManager.LiveInfoCallback {
    public final TUIRoomDefine.GetRoomInfoCallback callback;

    public RoomInfoCallbackAdapter(TUIRoomDefine.GetRoomInfoCallback getRoomInfoCallback) {
        this.callback = getRoomInfoCallback;
    }

    @Override
    public final void onError(TUICommonDefine.Error error, String str) {
        TUIRoomDefine.GetRoomInfoCallback getRoomInfoCallback = this.callback;
        if (getRoomInfoCallback != null) {
            getRoomInfoCallback.onError(error, str);
        }
    }

    @Override
    public final void onSuccess(TUILiveListManager.LiveInfo liveInfo) {
        TUIRoomDefine.GetRoomInfoCallback getRoomInfoCallback = this.callback;
        if (getRoomInfoCallback != null) {
            // A null LiveInfo is forwarded as a null room info instead of raising an exception.
            getRoomInfoCallback.onSuccess(liveInfo != null ? liveInfo.roomInfo : null);
        }
    }
}
