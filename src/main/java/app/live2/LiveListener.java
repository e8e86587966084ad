package app.live2;

import io.trtc.tuikit.atomicxcore.api.LiveInfo;

/**
 * Receives live-room updates and the notices that a live is activated or ended.
 */
public interface LiveListener {
    void onLiveInfoChanged(LiveInfo liveInfo);
    void onLiveEnded(String src);
    void onLiveActivated(String liveId);
}
