// Plain stand-in for the media SDK's audio effect manager (native, not available): it keeps its settings.
package com.tencent.liteav.audio;

/**
 * Each setter in this stub only stores its value for the matching getter and changes no audio,
 * unlike the SDK, which applies these effects to captured sound.
 */
public class TXAudioEffectManager {
    public enum TXVoiceChangerType {
        TXLiveVoiceChangerType_0, TXLiveVoiceChangerType_1, TXLiveVoiceChangerType_2, TXLiveVoiceChangerType_3,
        TXLiveVoiceChangerType_4, TXLiveVoiceChangerType_5, TXLiveVoiceChangerType_6, TXLiveVoiceChangerType_7,
        TXLiveVoiceChangerType_8, TXLiveVoiceChangerType_9, TXLiveVoiceChangerType_10, TXLiveVoiceChangerType_11
    }

    public enum TXVoiceReverbType {
        TXLiveVoiceReverbType_0, TXLiveVoiceReverbType_1, TXLiveVoiceReverbType_2, TXLiveVoiceReverbType_3,
        TXLiveVoiceReverbType_4, TXLiveVoiceReverbType_5, TXLiveVoiceReverbType_6, TXLiveVoiceReverbType_7
    }

    private TXVoiceChangerType voiceChangerType = TXVoiceChangerType.TXLiveVoiceChangerType_0;
    private TXVoiceReverbType voiceReverbType = TXVoiceReverbType.TXLiveVoiceReverbType_0;
    private boolean earMonitorEnabled;
    private int earMonitorVolume = 100, voiceCaptureVolume = 100;

    public void setVoiceChangerType(TXVoiceChangerType type) { voiceChangerType = type; }
    public TXVoiceChangerType getVoiceChangerType() { return voiceChangerType; }
    public void setVoiceReverbType(TXVoiceReverbType type) { voiceReverbType = type; }
    public TXVoiceReverbType getVoiceReverbType() { return voiceReverbType; }
    public void enableVoiceEarMonitor(boolean enable) { earMonitorEnabled = enable; }
    public boolean isVoiceEarMonitorEnabled() { return earMonitorEnabled; }
    public void setVoiceEarMonitorVolume(int volume) { earMonitorVolume = volume; }
    public int getVoiceEarMonitorVolume() { return earMonitorVolume; }
    public void setVoiceCaptureVolume(int volume) { voiceCaptureVolume = volume; }
    public int getVoiceCaptureVolume() { return voiceCaptureVolume; }
}
