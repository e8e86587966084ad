/*
 * Holds voice changer, reverb and ear-monitor settings in state flows exposed through
 * audioEffectState, and applies each change to the room engine's TRTC audio effect manager. Each
 * setter logs, writes its flow, then calls the manager, so subscribers and the engine receive the
 * same value. reset runs all four setters with NONE, NONE, false and 100.
 */
package app.live2

import app.live.FreshInstanceSupplier
import app.util.Logger
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceReverbType
import io.trtc.tuikit.atomicxcore.api.AudioChangerType
import io.trtc.tuikit.atomicxcore.api.AudioEffectState
import io.trtc.tuikit.atomicxcore.api.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.AudioReverbType
import kotlinx.coroutines.flow.MutableStateFlow

class AudioEffectStoreImpl : AudioEffectStore() {

    val logger = Logger("AudioEffectStoreImpl")
    /**
     * Fetched once at construction from the shared room engine; every setter targets this one
     * manager.
     */
    val audioEffectManager =
        TUIRoomEngine.sharedInstance().trtcCloud.audioEffectManager
    /**
     * These start values are the same ones reset restores.
     */
    val changerTypeFlow = MutableStateFlow(AudioChangerType.NONE)
    val reverbTypeFlow = MutableStateFlow(AudioReverbType.NONE)
    val earMonitorEnableFlow = MutableStateFlow(false)
    val earMonitorVolumeFlow = MutableStateFlow(100)
    /**
     * The state wraps the same mutable flows the setters write, so each setter call is what
     * subscribers observe.
     */
    override val audioEffectState = AudioEffectState(
        changerTypeFlow,
        reverbTypeFlow,
        earMonitorEnableFlow,
        earMonitorVolumeFlow
    )


    override fun reset() {
        logger.log(0,"reset")
        setAudioChangerType(AudioChangerType.NONE)
        setAudioReverbType(AudioReverbType.NONE)
        setVoiceEarMonitorEnable(false)
        setVoiceEarMonitorVolume(100)
    }

    override fun setAudioChangerType(type: AudioChangerType) {
        logger.log(0,"setAudioChangerType: $type")
        changerTypeFlow.value = type
        audioEffectManager.setVoiceChangerType(
            when (type) {
                AudioChangerType.NONE -> TXVoiceChangerType.TXLiveVoiceChangerType_0
                AudioChangerType.CHILD -> TXVoiceChangerType.TXLiveVoiceChangerType_1
                AudioChangerType.LITTLE_GIRL -> TXVoiceChangerType.TXLiveVoiceChangerType_2
                AudioChangerType.MAN -> TXVoiceChangerType.TXLiveVoiceChangerType_3
                AudioChangerType.HEAVY_METAL -> TXVoiceChangerType.TXLiveVoiceChangerType_4
                AudioChangerType.COLD -> TXVoiceChangerType.TXLiveVoiceChangerType_5
                AudioChangerType.FOREIGNER -> TXVoiceChangerType.TXLiveVoiceChangerType_6
                AudioChangerType.TRAPPED_BEAST -> TXVoiceChangerType.TXLiveVoiceChangerType_7
                AudioChangerType.FATSO -> TXVoiceChangerType.TXLiveVoiceChangerType_8
                AudioChangerType.STRONG_CURRENT -> TXVoiceChangerType.TXLiveVoiceChangerType_9
                AudioChangerType.HEAVY_MACHINERY -> TXVoiceChangerType.TXLiveVoiceChangerType_10
                AudioChangerType.ETHEREAL -> TXVoiceChangerType.TXLiveVoiceChangerType_11
            }
        )
    }

    override fun setAudioReverbType(type: AudioReverbType) {
        logger.log(0,"setAudioReverbType: $type")
        reverbTypeFlow.value = type
        audioEffectManager.setVoiceReverbType(
            when (type) {
                AudioReverbType.NONE -> TXVoiceReverbType.TXLiveVoiceReverbType_0
                AudioReverbType.KTV -> TXVoiceReverbType.TXLiveVoiceReverbType_1
                AudioReverbType.SMALL_ROOM -> TXVoiceReverbType.TXLiveVoiceReverbType_2
                AudioReverbType.AUDITORIUM -> TXVoiceReverbType.TXLiveVoiceReverbType_3
                AudioReverbType.DEEP -> TXVoiceReverbType.TXLiveVoiceReverbType_4
                AudioReverbType.LOUD -> TXVoiceReverbType.TXLiveVoiceReverbType_5
                AudioReverbType.METALLIC -> TXVoiceReverbType.TXLiveVoiceReverbType_6
                AudioReverbType.MAGNETIC -> TXVoiceReverbType.TXLiveVoiceReverbType_7
            }
        )
    }

    override fun setVoiceEarMonitorEnable(isEnable: Boolean) {
        logger.log(0,"setVoiceEarMonitorEnable: $isEnable")
        earMonitorEnableFlow.value = isEnable
        audioEffectManager.enableVoiceEarMonitor(isEnable)
    }

    override fun setVoiceEarMonitorVolume(volume: Int) {
        logger.log(0,"setVoiceEarMonitorVolume: $volume")
        // The volume is stored and forwarded as given, without clamping.
        earMonitorVolumeFlow.value = volume
        audioEffectManager.setVoiceEarMonitorVolume(volume)
    }

    companion object {
        /**
         * shared is built on first access through FreshInstanceSupplier, and JvmStatic gives Java
         * callers a static getter.
         */
        @JvmStatic
        val shared by lazy(FreshInstanceSupplier)
    }
}
