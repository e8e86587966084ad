/*
 * A RecyclerView with a vertical fading edge that fades only at the top. Init first reads a fading
 * length from the styled attributes, then runs setupFadingEdge. setupFadingEdge sets the length to
 * the 80 dp default, and that value is the one in effect after init. The public setters change the
 * length later, in dp or in pixels.
 */
package pw.z.imchat.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import pw.imchat.Resources2

class DoChatRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Converts dp to pixels by multiplying by the density and truncating: 80 dp at density 2.75
     * gives 220.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    init {
        obtainAttributes(attrs)
        setupFadingEdge()
    }

    private fun obtainAttributes(attrs: AttributeSet?) {

        // If the attribute is missing, the default of FADING_EDGE_LENGTH dp in pixels is used.
        val a = context.obtainStyledAttributes(attrs, pw.z.evnoren.R.styleable.DoChatRecyclerView)
        val fadingEdgeLength = a.getDimensionPixelSize(
            Resources2.Styleable.DoChatRecyclerView_fadingEdgeLength,
            dpToPx(FADING_EDGE_LENGTH)
        )
        a.recycle()

        setFadingEdgeLength(fadingEdgeLength)
    }

    private fun setupFadingEdge() {
        setVerticalFadingEdgeEnabled(true)
        setFadingEdgeLength(dpToPx(FADING_EDGE_LENGTH))

        setOverScrollMode(OVER_SCROLL_ALWAYS)
    }

    override fun getTopFadingEdgeStrength(): Float {
        return super.getTopFadingEdgeStrength()
    }
    override fun getBottomFadingEdgeStrength(): Float {
        // Returning 0 removes the bottom fade, while the top keeps the strength the base class
        // computes.
        return 0f
    }
    // 提供设置方法
    fun setFadingEdgeLengthDp(lengthDp: Int) {
        setFadingEdgeLength(dpToPx(lengthDp))
    }
    fun setFadingEdgeLengthPx(length: Int) {
        setFadingEdgeLength(length)
    }

    companion object {

        /**
         * A value in dp, converted to pixels through dpToPx.
         */
        private const val FADING_EDGE_LENGTH = 80
    }




}
