/*
 * Mirrors ChildRecyclerView in the downward direction. When a scroll step moves down and this list
 * has reached its bottom, the current fling velocity is started on the child list that the adapter
 * exposes through ChildRecyclerProvider. Nothing is passed on if the adapter is not a provider, if
 * it has no current child, or if the velocity is zero.
 */
package pw.z.baselibrary.view.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The outer list of a page whose last item holds a ChildRecyclerView: a fling that reaches this
 * list's bottom goes on in the current child list, which the adapter supplies as a
 * ChildRecyclerProvider.
 */
class ParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !canScrollVertically(1)) {
                    val velocity = RecyclerFlingVelocity.getCurrentVelocity(this@ParentRecyclerView)
                    // The child is requested again at each step, so switching pages in the adapter
                    // changes which list receives the fling.
                    val child = (adapter as? ChildRecyclerProvider)?.currentChildRecyclerView
                    // The absolute value always scrolls the child downward, whatever sign the
                    // reading had.
                    if (velocity != 0f) child?.fling(0, Math.abs(velocity.toInt()))
                }
            }
        })
    }
}
