/*
 * Wraps a single MediaPlayer so only one audio source plays at a time, from a URL or a file path.
 * play() first tears down any previous player, then prepares the new one asynchronously. The
 * prepared, completion and error listeners update isPrepared and forward to the public callbacks.
 * releasePlayer() is the teardown shared by stop(), completion, errors and the next play(), and it
 * clears both mediaPlayer and isPrepared so the query methods report idle afterwards.
 */
package pw.crash.baselibrary.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import java.io.IOException

class AudioPlayerManager {
    private var mediaPlayer: MediaPlayer? = null

    // 是否准备就绪
    private var isPrepared = false

    /**
     * The callbacks are plain mutable fields and can be replaced at any time; each one is read
     * only when its event fires.
     */
    var onPreparedCallback: (() -> Unit)? = null
    var onStopCallback: (() -> Unit)? = null
    var onCompletionCallback: (() -> Unit)? = null
    var onErrorCallback: ((String) -> Unit)? = null

    /**
     * 播放音频
     *
     * @param context  上下文
     * @param audioUrl 音频 URL 或文件路径
     * @param autoStart 是否在准备就绪后自动开始播放
     */
    fun play(context: Context, audioUrl: String, autoStart: Boolean = true) {
        // 释放之前的 MediaPlayer 资源
        releasePlayer()

        // 创建新的 MediaPlayer 实例
        mediaPlayer = MediaPlayer().apply {
            // 设置音频流类型为音乐
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                setDataSource(context, Uri.parse(audioUrl))
                // 异步准备
                prepareAsync()
                setOnPreparedListener {
                    // Set here so that getDuration() asks the player for a duration only after
                    // preparation has succeeded.
                    isPrepared = true
                    onPreparedCallback?.invoke()
                    // 准备成功后开始播放
                    if (autoStart) start()
                }
                // 播放完成回调
                setOnCompletionListener {
                    // 播放完成后，释放资源
                    releasePlayer()
                    onCompletionCallback?.invoke()
                }
                // 播放错误回调
                setOnErrorListener { _, what, extra ->
                    releasePlayer()
                    onErrorCallback?.invoke("播放错误: what=$what, extra=$extra")
                    // Returns false, so this listener does not report the error as handled.
                    false
                }
            } catch (e: IOException) {
                e.printStackTrace()
                onErrorCallback?.invoke("设置数据源失败: ${e.message}")
                releasePlayer()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                onErrorCallback?.invoke("参数错误: ${e.message}")
                releasePlayer()
            } catch (e: SecurityException) {
                e.printStackTrace()
                onErrorCallback?.invoke("安全异常: ${e.message}")
                releasePlayer()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                onErrorCallback?.invoke("状态异常: ${e.message}")
                releasePlayer()
            }

        }
    }

    /**
     * 释放 MediaPlayer 资源
     */
    private fun releasePlayer() {
        mediaPlayer?.apply {
            reset()
            release()
        }
        mediaPlayer = null
        isPrepared = false
    }

    /**
     * 停止播放并释放资源
     */
    fun stop() {
        releasePlayer()
        onStopCallback?.invoke()
    }

    /**
     * runCatching turns any exception thrown by stop() or the stop callback into a Result;
     * onStopCallback still fires once before all four callbacks are cleared.
     */
    fun clearCallbacks() = runCatching {
        stop()
        onPreparedCallback = null
        onStopCallback = null
        onCompletionCallback = null
        onErrorCallback = null
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    fun getDuration(): Int {
        // With no player, or before preparation, this gives 0 without querying MediaPlayer.
        return if (isPrepared) mediaPlayer?.duration ?: 0 else 0
    }


}
