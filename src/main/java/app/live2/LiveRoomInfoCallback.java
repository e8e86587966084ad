/*
 * Adapts a live-list info lookup to a room-info callback, so callers that expect
 * TUIRoomDefine.GetRoomInfoCallback can use the live-list query. Errors pass through unchanged,
 * and a successful LiveInfo is reduced to its roomInfo field.
 */
package app.live2;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

public final class LiveRoomInfoCallback implements TUILiveListManager.LiveInfoCallback {
    public final TUIRoomDefine.GetRoomInfoCallback callback;

    public LiveRoomInfoCallback(TUIRoomDefine.GetRoomInfoCallback getRoomInfoCallback) {
        this.callback = getRoomInfoCallback;
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfoCallback
    public void onError(TUICommonDefine.Error error, String message) {
        TUIRoomDefine.GetRoomInfoCallback getRoomInfoCallback = this.callback;
        if (getRoomInfoCallback != null) {
            getRoomInfoCallback.onError(error, message);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfoCallback
    public void onSuccess(TUILiveListManager.LiveInfo liveInfo) {
        TUIRoomDefine.GetRoomInfoCallback getRoomInfoCallback = this.callback;
        if (getRoomInfoCallback != null) {
            // A null LiveInfo is still reported as success, with a null room info, so the receiver
            // must handle null.
            getRoomInfoCallback.onSuccess(liveInfo != null ? liveInfo.roomInfo : null);
        }
    }
}
