/*
 * Extends the Media3 PlayerView with a duration label, a mute toggle and a fullscreen button
 * looked up in its controller layout, and observes a lifecycle to pause, resume and release the
 * bound player. playerPlayWhenReady binds an ExoPlayer, loads one looping media item and moves the
 * duration listener from the previously tracked player to the new one. When that player becomes
 * ready, the listener writes the formatted duration into the label. Volume, play and pause calls
 * go through the view's current player and do nothing while none is bound.
 */
package pw.z.baselibrary.view

import android.content.res.Resources
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.config.ResourceIds
import android.content.Context
import java.util.concurrent.TimeUnit

class CustomExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    // 声明布局中的视图控件
    private var customExoTimeTextView: TextView? = null
    private var customExoVolumeButton: ImageButton? = null
    private var customExoFullscreenButton: ImageButton? = null

    // 用于跟踪音量状态，默认为开启
    private var isVolumeOn = true
    var autoPlay = false

    // 当前已注册时长监听的播放器
    private var listenedPlayer: Player? = null

    private val durationListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_READY) {
                val duration = listenedPlayer?.duration ?: return
                // Media3 reports an unknown duration as a negative sentinel, so only positive
                // values reach the label.
                if (duration > 0) {
                    customExoTimeTextView?.text = formatDuration(duration)
                }
            }
        }
    }

    init {
        // 初始化视图控件
        this.customExoTimeTextView = findViewById(ResourceIds.Id.custom_exo_time)
        customExoVolumeButton = findViewById(ResourceIds.Id.custom_exo_volume)
        customExoFullscreenButton = findViewById(ResourceIds.Id.custom_exo_fullscreen)

        // 为自定义音量按钮设置点击事件
        customExoVolumeButton?.setOnClickListener {
            // 1. 切换状态
            isVolumeOn = !isVolumeOn
            // 2. 更新UI
            updateVolumeButtonForState(customExoVolumeButton, isVolumeOn)
        }
    }

    /**
     * 将dp单位转换为px单位
     * @param dp 需要转换的dp值
     * @return 转换后的px值
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * 将毫秒时长格式化为 HH:MM:SS 或 MM:SS 字符串
     */
    private fun formatDuration(durationMillis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
        // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so
        // 01:02:05; 65,000 ms has no hours and becomes 01:05.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Icon, description and player volume (1.0 on, 0.0 off) change together; when the button is
     * null nothing happens, not even the volume change.
     */
    private fun updateVolumeButtonForState(volumeButton: ImageView?, isVolumeOn: Boolean) {
        volumeButton?.let { button -> // 使用let安全调用，处理非空实例
            if (isVolumeOn) {
                // 状态：音量已开启
                button.setImageResource(ResourceIds.Drawable2.ic_post_video_voice_on)
                button.contentDescription = "开启音量"
                // 更新播放器的实际音量
                player?.volume = 1.0f
            } else {
                // 状态：音量已关闭
                button.setImageResource(ResourceIds.Drawable2.ic_post_video_voice_off)
                button.contentDescription = "关闭音量"
                // 更新播放器的实际音量
                player?.volume = 0.0f
            }
        }
    }

    /**
     * 解除与播放器的关联
     */
    fun clearPlayer() {
        // Only unbinds the player from the view; unlike onDestroy it does not release it, and the
        // duration listener stays registered on listenedPlayer.
        player = null
    }

    fun getDuration(): Long {
        return player?.duration ?: 0L
    }

    fun getVolume(): Float {
        return player?.volume ?: 0f
    }

    /**
     * 检查当前是否没有关联的播放器
     */
    fun isNotHavePlayer(): Boolean = player == null

    /**
     * 检查当前是否正在播放
     */
    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * 在 VideoView 生命周期结束时调用，释放播放器资源，防止内存泄漏
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The release has to come before the null assignment, because after the assignment the
        // view no longer holds the instance.
        player?.release() // 释放 ExoPlayer 实例
        player = null // 解除对 ExoPlayer 的强引用，允许垃圾回收
    }

    /**
     * 在 VideoView 暂停时调用，暂停视频播放
     */
    override fun onPause(owner: LifecycleOwner) {
        pause()
    }

    /**
     * 在 VideoView 恢复时调用，恢复视频播放
     */
    override fun onResume(owner: LifecycleOwner) {
        // onPause always pauses, but resuming restarts playback only when autoPlay is set;
        // otherwise it stays paused until play is called.
        if (autoPlay) {
            play()
        }
    }

    fun pause(){
        player?.playWhenReady = false
    }

    fun play(){
        player?.playWhenReady = true
    }

    /**
     * 设置播放器内容，如果可以继续播放，尝试继续播放
     *
     * @param player ExoPlayer 实例
     * @param videoUrl 视频的 URL
     * @param continuePlaying 是否继续播放
     */
    fun playerPlayWhenReady(player: ExoPlayer?, videoUrl: String, continuePlaying: Boolean = true) {
        // The listener is moved before prepare so the ready event that follows preparation is not
        // missed. Passing null unbinds the view and stops tracking any player.
        this.player = player
        player?.clearMediaItems()
        player?.setMediaItem(MediaItem.fromUri(videoUrl))
        player?.repeatMode = Player.REPEAT_MODE_ALL // 设置为循环播放
        listenedPlayer?.removeListener(durationListener)
        listenedPlayer = player
        player?.addListener(durationListener)
        player?.prepare()
        player?.playWhenReady = continuePlaying
    }

    fun setCornerRadius(radiusDp: Float) {
        // 开启裁剪功能
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0, 0, view.width, view.height,
                    dpToPx(radiusDp)
                )
            }
        }
        clipToOutline = true
    }

    /**
     * 设置自定义布局中视频时长的文本
     * @param timeText 要显示的时间文本
     */
    fun setCustomExoTimeText(timeText: String) {
        customExoTimeTextView?.text = timeText
    }

    fun setCustomFullscreenButtonClickListener(listener: OnClickListener?) {
        customExoFullscreenButton?.setOnClickListener(listener)
    }

    fun setCustomFullscreenVisible(visible: Boolean) {
        customExoFullscreenButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVolume(volume: Float) {
        player?.volume = volume
    }

}
