/*
 * A FrameLayout layer for battle widgets that exposes its own size to callers. parentWidth and
 * parentHeight start at 720 by 1280 dp and are overwritten with the measured size on every measure
 * pass.
 */
package app.room.view

import android.content.Context
import android.widget.FrameLayout
import app.util.Logger

class BattleWidgetsLayerView(context: Context, roomId: String) : FrameLayout(context) {
    private val instanceId: Int = this.hashCode()
    private val logger: Logger = Logger("BattleWidgetsLayerView")
    /**
     * dp-to-pixel conversion rounded to nearest, e.g. density 2.0 gives 720 * 2 + 0.5 = 1440.5,
     * truncated to 1440.
     */
    var parentWidth: Int = (720 * context.resources.displayMetrics.density + 0.5f).toInt()
        private set
    var parentHeight: Int = (1280 * context.resources.displayMetrics.density + 0.5f).toInt()
        private set

    init {
        logger.log(0, "BattleWidgetsLayerView new OID:$instanceId,roomId:$roomId")
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Readers see the defaults until the first measure, then the size from the latest pass.
        parentWidth = this.measuredWidth
        parentHeight = this.measuredHeight
        logger.log(0, "onMeasure OID:$instanceId parentWidth:$parentWidth parentHeight:$parentHeight")
    }
}
