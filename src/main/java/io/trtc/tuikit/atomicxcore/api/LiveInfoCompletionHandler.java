package io.trtc.tuikit.atomicxcore.api;

import el.k;

public interface LiveInfoCompletionHandler {
    void onSuccess(@k LiveInfo liveInfo);

    /**
     * Failure delivers only a code and description, never a LiveInfo.
     */
    void onFailure(int code, @k String desc);
}
