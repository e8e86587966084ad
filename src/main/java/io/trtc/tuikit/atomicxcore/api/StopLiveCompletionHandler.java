/*
 * Callback for stopping a live session: success gets the engine's LiveStatisticsData, and failure
 * gets an int code and description.
 */
package io.trtc.tuikit.atomicxcore.api;

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import org.jetbrains.annotations.NotNull;

public interface StopLiveCompletionHandler {
    void onSuccess(@NotNull TUILiveListManager.LiveStatisticsData statisticsData);

    void onFailure(int code, @NotNull String desc);
}
