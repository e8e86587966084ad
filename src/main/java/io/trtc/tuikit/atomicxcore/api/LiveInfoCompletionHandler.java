/*
 * Callback that yields a LiveInfo on success, or an int code and description on failure.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

public interface LiveInfoCompletionHandler {
    void onSuccess(@NotNull LiveInfo liveInfo);

    void onFailure(int code, @NotNull String desc);
}
