/*
 * Makes a RecyclerView settle on one item per swipe using a PagerSnapHelper, and reports the
 * adapter position of the settled item. Every scroll state change cancels any pending report, and
 * reaching idle schedules a new one 200 ms later. As a result, only a rest lasting that long
 * reaches the listener. onDestroy clears the listener, the pending messages and the scroll
 * listener.
 */
package pw.z.baselibrary.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 写个翻页效果的RecycleView
 */
class PagerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
    private val mPagerSnapHelper: PagerSnapHelper = PagerSnapHelper()
    /**
     * Returning false leaves the message unconsumed, and runCatching swallows any exception thrown
     * during the lookup.
     */
    private val mHandler = Handler(Looper.getMainLooper()) { msg ->
        runCatching {
            when (msg.what) {
                1 -> {
                    val snapView = mPagerSnapHelper.findSnapView(layoutManager)
                    // No snapped view means no report. An unbound view gives
                    // RecyclerView.NO_POSITION, which is passed on unchanged, and the same page
                    // may be reported again after a scroll that returns to it.
                    val snapPosition = getChildAdapterPosition(snapView ?: return@runCatching)
                    onSnapPositionChangeListener?.onSnapPositionChanged(snapPosition)
                }
            }
        }
        false
    }
    private val mOnScrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            runCatching {
                mHandler.removeMessages(1)
                if (newState == SCROLL_STATE_IDLE) {
                    // Example: going idle at 0 ms schedules a report for 200 ms; a new drag at 150
                    // ms removes it, so nothing is reported until the next idle.
                    mHandler.sendMessageDelayed(Message.obtain().apply { what = 1 }, 200)
                }
            }
        }
    }

    init {
        mPagerSnapHelper.attachToRecyclerView(this)
        addOnScrollListener(mOnScrollListener)
    }

    fun onDestroy(): Result<Unit> {
        // Failures are returned in the Result instead of being thrown.
        return runCatching {
            onSnapPositionChangeListener = null
            mHandler.removeCallbacksAndMessages(null)
            removeOnScrollListener(mOnScrollListener)
        }
    }

    fun setOnTargetSnapPositionChangeListener(listener: OnSnapPositionChangeListener) {
        this.onSnapPositionChangeListener = listener
    }

    interface OnSnapPositionChangeListener {
        fun onSnapPositionChanged(position: Int)
    }
}
