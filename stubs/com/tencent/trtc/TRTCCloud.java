// Plain stand-in for the media SDK's cloud object (native, not available): it keeps the settings it is given.
package com.tencent.trtc;

import com.tencent.liteav.audio.TXAudioEffectManager;

public class TRTCCloud {
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private int audioCaptureVolume = 100, audioPlayoutVolume = 100;
    private TRTCCloudDef.TRTCRenderParams localRenderParams = new TRTCCloudDef.TRTCRenderParams();

    public TXAudioEffectManager getAudioEffectManager() { return audioEffectManager; }

    /**
     * These setters only store values; the TRTC SDK applies them to capture, playout and local
     * preview.
     */
    public void setAudioCaptureVolume(int volume) { audioCaptureVolume = volume; }

    public int getAudioCaptureVolume() { return audioCaptureVolume; }

    public void setAudioPlayoutVolume(int volume) { audioPlayoutVolume = volume; }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) { localRenderParams = params; }

    public TRTCCloudDef.TRTCRenderParams getLocalRenderParams() { return localRenderParams; }
}
