package io.trtc.tuikit.atomicxcore.api;

import el.k;

import java.util.HashMap;

public interface MetaDataCompletionHandler {
    /**
     * Takes a concrete HashMap, so callers cannot pass another Map implementation.
     */
    void onSuccess(@k HashMap<String, String> metaData);

    void onFailure(int code, @k String desc);
}
