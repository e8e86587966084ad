/*
 * Runs any number of countdowns, each keyed by id and ending at an absolute timestamp, and reports
 * their progress through the listener on the main thread. start replaces any countdown with the
 * same id, stores the new one in the map and runs its first tick at once. Each tick either posts
 * the remaining "mm:ss" text and reschedules the countdown's own runnable one second later, or
 * posts the finish event and cancels the countdown. cancel and stopAll remove the pending
 * runnables and the map entries.
 */
package pw.evnoren.util

import android.os.Handler
import android.os.Looper
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class CountdownManager(private val countDownListener: CountdownListener) {

    private val countdowns = ConcurrentHashMap<String, Countdown>()
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        const val TICK_INTERVAL_MS = 1000L
    }

    /** 开启新的倒计时，endTime 为结束时刻（毫秒时间戳） */
    fun start(id: String, endTime: Long): Result<Unit> = runCatching {
        // 如果已存在，先取消
        cancel(id)

        val countdown = Countdown(id, endTime)
        countdowns[id] = countdown
        // The first tick runs on the caller's thread, so the first change event is posted with no
        // delay; later ticks run on the main looper.
        tick(countdown)
    }

    /** 关闭所有倒计时 */
    fun stopAll() = runCatching {
        countdowns.values.forEach { handler.removeCallbacks(it.runnable) }
        // Passing null also drops listener events that are already posted but not yet delivered,
        // for every countdown.
        handler.removeCallbacksAndMessages(null)
        countdowns.clear()
    }

    /** 关闭指定倒计时 */
    fun cancel(id: String) = runCatching<Unit> {
        countdowns[id]?.let { cd ->
            handler.removeCallbacks(cd.runnable)
            countdowns.remove(id)
        }
    }

    /** 内部心跳执行 */
    private fun tick(countdown: Countdown) {
        val now = System.currentTimeMillis()
        val leftMs = countdown.endTime - now

        try {
            // An endTime that is already past when start is called gives a finish event with no
            // change event before it.
            if (leftMs <= 0) {
                handler.post { countDownListener.onCountdownFinish(countdown.id) }
                cancel(countdown.id)
            } else {
                // Integer division truncates and minutes are not capped: 125_500 ms left gives
                // "02:05", 7_200_000 ms gives "120:00", and 500 ms gives "00:00".
                val leftSec = leftMs / 1000
                val minutes = leftSec / 60
                val seconds = leftSec % 60
                val display = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                handler.post { countDownListener.onCountdownChange(countdown.id, display) }
                // The delay is counted from now and is not aligned to endTime, so the finish event
                // can come up to about a second after endTime.
                handler.postDelayed(countdown.runnable, TICK_INTERVAL_MS)
            }
        } catch (e: Throwable) {

        }

    }

    /** 倒计时信息 */
    private inner class Countdown(val id: String, val endTime: Long) {
        /**
         * One runnable is created per countdown, so removeCallbacks can match the exact instance
         * that was posted.
         */
        val runnable: Runnable = Runnable { tick(this) }
    }

    /** 事件监听 */
    interface CountdownListener {
        fun onCountdownChange(id: String, displayText: String)
        fun onCountdownFinish(id: String)
    }
}
