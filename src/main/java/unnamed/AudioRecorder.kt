/*
 * Records microphone audio into an AAC-in-MPEG-4 file in the app's cache directory, with minimum
 * and maximum durations and a listener fixed through the Builder. start prepares a MediaRecorder
 * and begins a main-looper tick loop; pause and resume record the paused intervals, which are
 * subtracted from the elapsed time. stop either finishes the recording with onComplete or, below
 * the minimum, cancels it and deletes the file. The recorder's own duration limit sends an info
 * event that sets maxReached and posts the finishing step to the main thread. All state lives in
 * mutable fields shared by the public calls, the tick runnable and that callback, and release
 * returns the object to idle after each session.
 */
package unnamed

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor is private, so instances come only from Builder via newBuilder.
 */
class AudioRecorder private constructor(
    private val context: Context, private val config: Config
) {

    /**
     * onTick and onMaxDuration arrive through the main-looper handler. The other callbacks run on
     * whichever thread calls the public methods.
     */
    interface Listener {
        fun onStart()
        fun onPause()
        fun onResume()
        fun onTick(elapsedMillis: Long)
        fun onComplete(audioPath: String?, durationMillis: Long)
        fun onError(message: String)
        fun onMaxDuration()
        fun onTooShort()
    }

    class Builder(private val context: Context) {
        private var minDuration = 1000
        private var maxDuration = 60_000
        private var listener: Listener? = null

        fun setMinDuration(millis: Int) = apply { this.minDuration = millis.coerceAtLeast(0) }
        fun setMaxDuration(millis: Int) = apply {
            // The floor uses the minDuration set so far, so call order matters: with min 5000,
            // setMaxDuration(3000) stores 6000.
            this.maxDuration = millis.coerceAtLeast(minDuration + 1000)
        }

        fun setListener(listener: Listener) = apply { this.listener = listener }
        fun build() = AudioRecorder(context, Config(minDuration, maxDuration, listener))
    }

    private data class Config(
        val minDuration: Int, val maxDuration: Int, val listener: Listener?
    )

    companion object {
        fun newBuilder(context: Context) = Builder(context)
    }

    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var startTime: Long = 0
    private var pauseStart: Long = 0
    private var pausedDuration: Long = 0
    private var isPaused: Boolean = false
    private var maxReached: Boolean = false
    private val handler = Handler(Looper.getMainLooper())
    private var tickRunnable: Runnable? = null

    fun start(): Boolean {
        if (isReleased) {
            isReleased = false
        }

        // A non-null recorder that is not paused means a session is already running.
        if (recorder != null && !isPaused) {
            config.listener?.onError("已经在录音中")
            return false
        }

        // On a paused session, start acts as resume instead of opening a second recorder.
        if (isPaused) {
            return resume()
        }

        return try {
            recorder = if (Build.VERSION.SDK_INT >= 31) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }
            outputFile = createOutputFile()
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(outputFile?.absolutePath)
                // The hardware limit is 300 ms past the configured maximum: 60000 becomes 60300.
                // The tick loop stops earlier, at maximum plus 100.
                setMaxDuration(config.maxDuration + 300)
                setOnInfoListener { _, what, _ -> handleRecorderInfo(what) }

                // MediaRecorder requires source, format, encoder and file to be set, in that
                // order, before prepare and start.
                prepare()
                start()

                startTime = System.currentTimeMillis()
                pausedDuration = 0
                maxReached = false
                config.listener?.onStart()
                startTicking()
            }
            true
        } catch (e: IOException) {
            config.listener?.onError("录音初始化失败: ${e.message}")
            release()
            false
        } catch (e: IllegalStateException) {
            config.listener?.onError("录音状态异常: ${e.message}")
            release()
            false
        } catch (e: RuntimeException) {
            config.listener?.onError("录音启动失败: ${e.message}")
            release()
            false
        }
    }

    fun pause(): Boolean {
        val mr = recorder ?: run {
            config.listener?.onError("没有正在进行的录音或已经暂停")
            return false
        }

        if (isPaused) {
            config.listener?.onError("没有正在进行的录音或已经暂停")
            return false
        }

        return try {
            // MediaRecorder pause and resume exist only from API 24. Below that, the call reports
            // an error and changes no state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mr.pause()
                pauseStart = System.currentTimeMillis()
                isPaused = true
                stopTicking()
                config.listener?.onPause()
                true
            } else {
                config.listener?.onError("暂停功能需要Android 7.0及以上版本")
                false
            }
        } catch (e: IllegalStateException) {
            config.listener?.onError("暂停录音失败: ${e.message}")
            false
        }
    }

    private fun onMaxDurationReached() {
        config.listener?.onMaxDuration()
        finishRecording()
    }

    private fun finishRecording(): Boolean {
        return try {
            // isPaused stays true here, so the duration below is frozen at the pause point.
            // Release happens in finally even when stop throws.
            if (isPaused && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                recorder?.resume()
            }
            recorder?.stop()
            val duration = getElapsedMillis()
            config.listener?.onComplete(outputFile?.absolutePath, duration)
            true
        } catch (e: IllegalStateException) {
            config.listener?.onError("停止录音失败: ${e.message}")
            false
        } finally {
            release()
        }
    }

    fun resume(): Boolean {
        val mr = recorder ?: run {
            config.listener?.onError("没有暂停的录音")
            return false
        }

        if (!isPaused) {
            config.listener?.onError("没有暂停的录音")
            return false
        }

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mr.resume()
                // With a pause at 5000 and resume at 8000, pausedDuration grows by 3000, so at
                // 10000 the elapsed time is 7000.
                pausedDuration += System.currentTimeMillis() - pauseStart
                isPaused = false
                startTicking()
                config.listener?.onResume()
                true
            } else {
                config.listener?.onError("恢复功能需要Android 7.0及以上版本")
                false
            }
        } catch (e: IllegalStateException) {
            config.listener?.onError("恢复录音失败: ${e.message}")
            false
        }
    }

    fun stop(): Boolean {
        if (recorder == null) {
            config.listener?.onError("没有正在进行的录音")
            return false
        }

        // A pending max-duration finish is already posted, so stop only reports success.
        if (maxReached) {
            return true
        }

        val duration = getElapsedMillis()
        // For example, with minDuration 1000 and 800 ms recorded, this reports an error, cancels
        // and deletes the file, calls onTooShort and returns false.
        if (duration < config.minDuration) {
            config.listener?.onError("录音时间太短，至少需要 ${config.minDuration / 1000}s")
            cancel()
            config.listener?.onTooShort()
            return false
        }

        return finishRecording()
    }

    /**
     * Stop failures are swallowed because MediaRecorder.stop throws when almost nothing was
     * captured. The file is deleted either way.
     */
    fun cancel() {
        try {
            if (isPaused && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                recorder?.resume()
            }
            recorder?.stop()
        } catch (e: Exception) {
            // Stop failures are ignored; cleanup happens below
        } finally {
            release()
            outputFile?.takeIf { it.exists() }?.delete()
            outputFile = null
        }
    }

    private var isReleased = false
    /**
     * removeCallbacksAndMessages also drops a posted onMaxDurationReached. outputFile is kept, so
     * the finished path stays valid until reset or cancel.
     */
    fun release() {
        stopTicking()
        handler.removeCallbacksAndMessages(null)

        try {
            recorder?.release()
        } catch (e: Exception) {
            config.listener?.onError("释放资源失败: ${e.message}")
        }

        recorder = null
        isPaused = false
        pausedDuration = 0
        isReleased = true
    }

    fun reset() {
        release()
        outputFile?.delete()
        outputFile = null
        maxReached = false
    }

    /**
     * While paused, time is frozen at pauseStart, so the reported value does not grow during a
     * pause.
     */
    private fun getElapsedMillis(): Long {
        val totalTime = if (isPaused) {
            pauseStart - startTime
        } else {
            System.currentTimeMillis() - startTime
        }
        return totalTime - pausedDuration
    }

    /**
     * Any earlier loop is removed first, so only one tick chain runs. It fires immediately and
     * then every 200 ms.
     */
    private fun startTicking() {
        stopTicking()
        tickRunnable = object : Runnable {
            override fun run() {
                // The chain ends once max duration is flagged, or once release has nulled the
                // recorder.
                if (maxReached) return
                recorder?.let {
                    val elapsed = getElapsedMillis()
                    config.listener?.onTick(elapsed)

                    // After onTick reports at least maximum plus 100, for example 60100 for 60000,
                    // no further tick is scheduled.
                    if (elapsed >= config.maxDuration + 100) {
                        return@let
                    }
                    handler.postDelayed(this, 200)
                }
            }
        }
        handler.post(tickRunnable!!)
    }

    private fun stopTicking() {
        tickRunnable?.let { handler.removeCallbacks(it) }
        tickRunnable = null
    }

    private fun createOutputFile(): File {
        // The name has one-second resolution, so recordings started in different seconds get
        // distinct files.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "AUDIO_$timestamp.m4a"
        // Falls back to internal cache when external storage is unavailable.
        val storageDir = context.externalCacheDir ?: context.cacheDir
        return File(storageDir, fileName)
    }

    private fun handleRecorderInfo(what: Int) {
        // maxReached is set at once so that ticks and stop see it, while the finishing work is
        // posted to the main looper.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            maxReached = true
            handler.post { onMaxDurationReached() }
        }
    }
}
