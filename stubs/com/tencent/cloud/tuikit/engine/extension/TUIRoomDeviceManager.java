// Plain stand-in for the room engine's device manager (native, not available): it keeps its settings.
package com.tencent.cloud.tuikit.engine.extension;

public class TUIRoomDeviceManager {
    public enum AudioRoute { SPEAKERPHONE, EARPIECE }

    private AudioRoute audioRoute = AudioRoute.SPEAKERPHONE;
    private boolean frontCamera = true;

    /**
     * Only records it; the real manager switches the camera.
     */
    public void switchCamera(boolean isFrontCamera) { frontCamera = isFrontCamera; }
    public boolean isFrontCamera() { return frontCamera; }
    public void setAudioRoute(AudioRoute route) { audioRoute = route; }
    public AudioRoute getAudioRoute() { return audioRoute; }
}
