// Stand-in for FloatingX (floating-window library, not served on Maven Central): the view that holds the floating content and moves it inside its parent.
package com.petterp.floatingx.view

import android.content.Context
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.view.helper.FxLocationHelper

open class FxBasicContainerView(context: Context, val helper: FxBasisHelper) : FrameLayout(context), IFxInternalHelper {
    val locationHelper = FxLocationHelper(this, helper)

    fun updateXY(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    /** Snaps to the nearer edge of the adsorb direction, kept inside the move range. */
    override fun moveToEdge() {
        if (!helper.enableEdgeAdsorb) return
        locationHelper.updateMoveBoundary()
        with(locationHelper) {
            val cx = this@FxBasicContainerView.x.coerceIn(minX, maxOf(minX, maxX))
            val cy = this@FxBasicContainerView.y.coerceIn(minY, maxOf(minY, maxY))
            if (helper.adsorbDirection == FxAdsorbDirection.LEFT_OR_RIGHT) {
                updateXY(if (cx - minX <= maxX - cx) minX else maxX, cy)
            } else {
                updateXY(cx, if (cy - minY <= maxY - cy) minY else maxY)
            }
        }
    }
}
