/*
 * Wraps Android's CountDownTimer to add pause and resume. remainingMs is updated on every tick, so
 * resuming builds a fresh CountDownTimer from the time that was left.
 */
package pw.evnoren.util

import android.os.CountDownTimer

class TickCountdownTimer(
    private val durationMs: Long,
    private val onTickCallback: (Long) -> Unit,
    private val onFinish: () -> Unit,
) {
    private var timer: CountDownTimer? = null
    private var running = false
    var remainingMs: Long = durationMs
        private set

    fun isRunning(): Boolean = running

    fun stop() {
        timer?.cancel()
        running = false
        // stop rewinds to the full duration, so a later start2 or resumeIfPaused runs the whole
        // length again.
        remainingMs = durationMs
    }

    fun pause() {
        if (!running) return
        timer?.cancel()
        running = false
    }

    fun resumeIfPaused() {
        if (!running && remainingMs > 0) start2()
    }

    fun reset() {
        timer?.cancel()
        timer = null
        running = false
        // reset leaves remainingMs at 0, so resumeIfPaused does nothing until stop restores the
        // duration.
        remainingMs = 0
    }

    fun start2() {
        if (running) return
        // remainingMs is only as fresh as the last tick, so a pause and resume can repeat up to
        // about one second.
        timer = object : CountDownTimer(remainingMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMs = millisUntilFinished
                // Whole seconds, truncated: 4_999 ms gives 4.
                onTickCallback((millisUntilFinished / 1000).coerceAtLeast(0))
            }

            override fun onFinish() {
                running = false
                remainingMs = 0
                this@TickCountdownTimer.onFinish()
            }
        }
        timer?.start()
        running = true
    }
}
