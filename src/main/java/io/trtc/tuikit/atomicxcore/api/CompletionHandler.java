package io.trtc.tuikit.atomicxcore.api;

import el.k;

public interface CompletionHandler {
    void onSuccess();

    /**
     * Failure reports a numeric code with a description; success passes no result.
     */
    void onFailure(int code, @k String desc);
}
