/*
 * Hands an upward fling on to the enclosing ParentRecyclerView. When a scroll step moves up and
 * this list can no longer scroll up, the velocity read through RecyclerFlingVelocity is started on
 * the parent instead. The parent is found by walking up the view tree at that moment.
 */
package pw.z.baselibrary.view.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The inner list of a ParentRecyclerView page: a fling that reaches this list's top goes on
 * in the parent list.
 */
class ChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only upward steps that have hit the top qualify, including the step that first
                // reaches the top.
                if (dy < 0 && !canScrollVertically(-1)) {
                    val velocity = RecyclerFlingVelocity.getCurrentVelocity(this@ChildRecyclerView)
                    // A negative value flings the parent upward whatever sign the reading had. A
                    // zero reading means there is no fling to continue.
                    if (velocity != 0f) findParentRecycler()?.fling(0, -Math.abs(velocity.toInt()))
                }
            }
        })
    }

    /**
     * Returns the nearest ParentRecyclerView ancestor, or null when no such ancestor exists, in
     * which case the fling simply stops here.
     */
    private fun findParentRecycler(): ParentRecyclerView? {
        var p = parent
        while (p != null && p !is ParentRecyclerView) p = p.parent
        return p as? ParentRecyclerView
    }
}
