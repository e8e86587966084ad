package app.live2;

import io.trtc.tuikit.atomicxcore.api.LiveInfo;

/**
 * Receives live-room updates and removal notices.
 */
public interface LiveListener {
    void onLiveInfoChanged(LiveInfo liveInfo);
    void onLiveEnded(String src);
    void onLiveRemoved(String dest);
}
