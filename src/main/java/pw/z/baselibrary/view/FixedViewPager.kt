/*
 * Wraps ViewPager's touch handling so that an IllegalArgumentException thrown while handling a
 * MotionEvent is caught. Pointer-index lookups during multi-touch throw this exception, and the
 * pager drops that one event instead of crashing.
 */
package pw.z.baselibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that survives the pointer-index errors zoomable pages cause during multi-touch: the
 * event is dropped instead of crashing.
 */
class FixedViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Returning false leaves the event with the child, so a zoomable page keeps its
            // gesture.
            false
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // False reports this event as not consumed by the pager.
            false
        }
}
