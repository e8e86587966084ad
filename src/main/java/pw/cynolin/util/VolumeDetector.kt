/*
 * Measures microphone loudness and reports it as a fraction between 0 and 1. The constructor sizes
 * and opens a mono 16-bit 44.1 kHz recorder. startListening starts it and launches a background
 * loop that reads chunks, turns each into an RMS level, scales that against a running peak and
 * posts the fraction to the listener on the main thread. stopListening ends the loop through the
 * volatile flag and job cancellation. release also frees the recorder, after which startListening
 * returns false.
 */
package pw.cynolin.util

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.sqrt

class VolumeDetector {
    companion object {
        private const val TAG = "VolumeDetector"
        private const val SAMPLE_RATE = 44100 // 采样率
        private val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO // 单声道
        private val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT // 16位PCM编码
        private const val THRESHOLD = 0.2f
    }

    @Volatile
    private var recording = false
    private var audioRecord: AudioRecord? = null
    private var listener: VolumeListener? = null
    private var recordingJob: Job? = null
    /**
     * Becomes 1.2 times the loudest chunk seen and is never lowered, even across stop and restart,
     * so fractions are relative to this instance's loudest sound so far.
     */
    private var peakVolume = 0.001
    private val scope = CoroutineScope(Dispatchers.Default)

    fun calculateRms(byteArray: ByteArray, length: Int): Double {
        var sum = 0.0
        // Reads little-endian pairs, so the high byte keeps its sign: bytes 0x00, 0xFF give (-1
        // shl 8) or 0 = -256.
        for (i in 0 until length step 2) {
            // 小端16位采样，低字节按无符号处理
            val sample = byteArray[i + 1].toInt() shl 8 or (byteArray[i].toInt() and 0xFF)
            sum += sample * sample
        }
        // Divides by the sample count, length / 2; the loop only passes positive lengths.
        val rms = sqrt(sum / (length / 2))
        return rms
    }

    private var bufferSize = 0

    init {
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT)
        if (bufferSize > 0) {
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                bufferSize
            )
            if (audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
                release()
            }
        }
    }

    fun release() {
        stopListening()
        audioRecord?.release()
        audioRecord = null
    }

    fun setListener(listener: VolumeListener) {
        this.listener = listener
    }

    fun startListening(): Boolean {
        if (recording) {
            return false
        }
        if (audioRecord == null || audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
            return false
        }
        recording = true
        try {
            audioRecord?.startRecording()
        } catch (e: IllegalStateException) {
            e.message
            return false
        }
        recordingJob = scope.launch {
            val buffer = ByteArray(bufferSize)
            while (recording) {
                val bytesRead = audioRecord?.read(buffer, 0, buffer.size) ?: -1
                if (bytesRead > 0) {
                    // Example: a chunk at RMS 1000 with a lower peak raises the peak to 1200 and
                    // reports about 0.83; a later chunk at 300 reports 0.25. Because the peak is
                    // at least 1.2 times every level, the fraction never exceeds about 0.83.
                    val newVolume = calculateRms(buffer, bytesRead)

                    // 更新峰值音量
                    peakVolume = max(peakVolume, newVolume * 1.2f)

                    // 计算音量百分比
                    val volumePercent = (newVolume / peakVolume)
                        .coerceIn(0.0, 1.0)

                    // 回调到主线程更新UI
                    withContext(Dispatchers.Main) {
                        listener?.onVolumeChanged(volumePercent)
                    }
                }
            }
        }

        return true
    }

    fun stopListening() {
        recording = false
        recordingJob?.cancel()
        try {
            audioRecord?.stop()
        } catch (e: IllegalStateException) {
            e.message
        }
    }

    fun interface VolumeListener {
        fun onVolumeChanged(volume: Double)
    }
}
