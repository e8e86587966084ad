/*
 * Slides the attached container view from its current x/y to a requested point over 200 ms. moveTo
 * records the start and target, then restarts one shared 0-to-1 ValueAnimator. Each frame
 * interpolates both axes and passes the result to updateXY. cancel discards the animator, so the
 * next moveTo builds a fresh one.
 */
package bravilin.motion

import android.animation.ValueAnimator

class FxPositionAnimator : FxPlugin() {
    private var animator: ValueAnimator? = null
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var targetX: Float = 0f
    private var targetY: Float = 0f

    fun moveTo(tx: Float, ty: Float) {
        val sx = view?.x ?: 0f
        val sy = view?.y ?: 0f
        // A move to the current position does nothing and leaves any running animation alone.
        if (sx == tx && sy == ty) return
        startX = sx;
        startY = sy
        targetX = tx;
        targetY = ty
        ensureAnimator()
        // Cancelling first makes the restart begin again at t=0 from the newly recorded start
        // point.
        if (animator?.isRunning == true) animator?.cancel()
        animator?.start()
    }

    override fun cancel() {
        animator?.cancel()
        animator = null
    }

    private fun ensureAnimator() {
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener { updateFrame(it) }
        }
    }

    private fun updateFrame(anim: ValueAnimator) {
        val t = anim.animatedValue as Float
        val x = lerp(startX, targetX, t)
        val y = lerp(startY, targetY, t)
        view?.updateXY(x, y)
    }

    /**
     * For example, a=100, b=300 and t=0.5 gives 200.
     */
    private fun lerp(a: Float, b: Float, t: Float): Float = if (a == b) a else a + (b - a) * t
}
