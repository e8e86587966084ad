/*
 * Callback with a no-argument success and a failure that carries an int code and description.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

public interface CompletionHandler {
    void onSuccess();

    void onFailure(int code, @NotNull String desc);
}
