/*
 * Drives three endlessly repeating one-second animations over registered views: a pulse that
 * shrinks avatar views to 0.92 and back, and a growing scale plus a fade-in-and-out alpha on
 * stroke views. Views are registered or removed at any time, and each animator update writes its
 * current value to every view in the matching list. startAnimations builds any animator that is
 * missing and starts all three, while stopAnimations cancels and discards them so the next start
 * builds fresh ones.
 */
package pw.z.imchat.util

import android.animation.ValueAnimator
import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

class RoomAnimHelper {

    /**
     * Copy-on-write lists let views be added or removed while an update callback is iterating over
     * them.
     */
    private val avatarViews = CopyOnWriteArrayList<View>()
    private val strokeViews = CopyOnWriteArrayList<View>()

    private var pulseAnimator: ValueAnimator? = null
    private var scaleAnimator: ValueAnimator? = null
    private var alphaAnimator: ValueAnimator? = null


    fun addAvatarView(avatarView: View) {
        runCatching {
            avatarViews.add(avatarView)
        }
    }


    fun addStrokeView(strokeView: View) {
        runCatching {
            strokeViews.add(strokeView)
        }
    }


    fun startAnimations() {
        runCatching {
            if (pulseAnimator == null) {
                // Runs 1 → 0.92 → 1 over each second, giving a brief shrink that restarts every
                // cycle.
                pulseAnimator = ValueAnimator.ofFloat(1f, 0.92f, 1f).apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    addUpdateListener { handlePulseUpdate(it) }
                }
            }

            if (scaleAnimator == null) {
                // Strokes grow from 1 to 1.2 and then jump back to 1 on RESTART, while the alpha
                // animator fades them in and out over the same second.
                scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f).apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    addUpdateListener { handleScaleUpdate(it) }
                }
            }

            if (alphaAnimator == null) {
                alphaAnimator = ValueAnimator.ofFloat(0f, 0.6f, 0f).apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    addUpdateListener { handleAlphaUpdate(it) }
                }
            }

            pulseAnimator?.start()
            scaleAnimator?.start()
            alphaAnimator?.start()
        }
    }


    /**
     * Cancelling leaves views at whatever scale and alpha the last frame wrote; only the remove
     * methods reset them.
     */
    fun stopAnimations() {
        runCatching {
            pulseAnimator?.cancel()
            pulseAnimator = null
            scaleAnimator?.cancel()
            scaleAnimator = null
            alphaAnimator?.cancel()
            alphaAnimator = null
        }
    }


    /**
     * Resets scale and alpha to 1 even if the animators keep running, so the view does not stay
     * frozen mid-pulse.
     */
    fun removeAvatarView(avatarView: View) {
        runCatching {
            avatarViews.remove(avatarView)
        }

        runCatching {
            avatarView.clearAnimation()
            avatarView.scaleX = 1f
            avatarView.scaleY = 1f
            avatarView.alpha = 1f
        }
    }


    fun removeStrokeView(strokeView: View) {
        runCatching {
            strokeViews.remove(strokeView)
        }

        runCatching {
            strokeView.clearAnimation()
            strokeView.scaleX = 1f
            strokeView.scaleY = 1f
            strokeView.alpha = 1f
        }
    }


    private fun handlePulseUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue
        applyScaleToAvatars(scale)
    }


    private fun handleScaleUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue
        applyScaleToStrokes(scale)
    }


    private fun handleAlphaUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue
        applyAlphaToStrokes(alpha)
    }


    /**
     * animatedValue is typed Any; the Float check smart-casts it, and any other type leaves the
     * views unchanged.
     */
    private fun applyScaleToAvatars(scale: Any) {
        if (scale !is Float) return

        for (avatarView in avatarViews) {
            runCatching {
                avatarView.scaleX = scale
                avatarView.scaleY = scale
            }
        }
    }


    private fun applyAlphaToStrokes(alpha: Any) {
        if (alpha !is Float) return

        for (strokeView in strokeViews) {
            runCatching {
                strokeView.alpha = alpha
            }
        }
    }


    private fun applyScaleToStrokes(scale: Any) {
        if (scale !is Float) return

        for (strokeView in strokeViews) {
            runCatching {
                strokeView.scaleX = scale
                strokeView.scaleY = scale
            }
        }
    }


    /**
     * Only forgets the views: their properties are not reset and running animators keep running
     * with empty lists.
     */
    fun clearViews() {
        avatarViews.clear()
        strokeViews.clear()
    }
}
