package io.trtc.tuikit.atomicxcore.api;

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import el.k;

public interface StopLiveCompletionHandler {
    /**
     * Success delivers the statistics type declared by TUILiveListManager.
     */
    void onSuccess(@k TUILiveListManager.LiveStatisticsData statisticsData);

    void onFailure(int code, @k String desc);
}
