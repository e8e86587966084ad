/*
 * Shows one video, passed in as a string extra, in a player screen, and closes at once when that
 * extra is absent or empty. The companion start method puts the string into a bundle under
 * ARGUMENT_VIDEO. Both main and onNewIntent pass their intent to handleIntentAction. That method
 * makes the back button and the player view's fullscreen button finish the screen, builds a new
 * ExoPlayer with a ready-state listener, and hands the player and the video string to the player
 * view.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.Utils
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.ui.BaseActivity
import pw.z.baselibrary.view.CustomExoPlayerView
import pw.z.evnoren.databinding.ActivityPreviewVideoBinding

class VideoPreviewActivity : BaseActivity<ActivityPreviewVideoBinding>() {

    override fun initViewBinding() = ActivityPreviewVideoBinding.inflate(layoutInflater)

    override fun getTopView(): View? = binding.topView

    override fun main(savedInstanceState: Bundle?) {
        handleIntentAction(intent)
    }

    /**
     * A null intent and a missing extra both become an empty string through orEmpty, so either
     * case finishes the activity before any player is built.
     */
    private fun handleIntentAction(intent: Intent?) {
        val video = intent?.getStringExtra(ARGUMENT_VIDEO).orEmpty()
        if (video.isEmpty()) {
            finish()
            return
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.videoPlayView.apply {
            // The player view is added as an observer of this activity's lifecycle, so
            // CustomExoPlayerView must be a lifecycle observer type.
            lifecycle.addObserver(this)
            setCustomFullscreenButtonClickListener {
                finish()
            }
            val player = ExoPlayer.Builder(Utils.getApp()).build()
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // Tap the player view once it is ready to play
                    if (playbackState == Player.STATE_READY) {
                        // runCatching swallows any exception the click throws, so a failure there
                        // cannot escape the player callback.
                        runCatching { binding.videoPlayView.performClick() }
                    }
                }
            })
            playerPlayWhenReady(player, video)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentAction(intent)
    }

    companion object {
        private const val TAG = " VideoPreviewActivity"

        const val ARGUMENT_VIDEO = "argument_video"

        /**
         * With a null context the safe call skips the launch, so nothing is started.
         */
        fun start(context: Context?,videoUrl: String) {
            val bundles = Bundle().apply {
                putString(ARGUMENT_VIDEO, videoUrl)
            }
            context?.startActivityFromContext(
                VideoPreviewActivity::class.java,
                bundles
            )
        }
    }

}
