/*
 * Callback that gets a String-to-String HashMap on success, or an int code and description on
 * failure.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public interface MetaDataCompletionHandler {
    void onSuccess(@NotNull HashMap<String, String> metaData);

    void onFailure(int code, @NotNull String desc);
}
