// Stand-in for FloatingX (floating-window library, not served on Maven Central): the range a floating view may sit in inside its parent, from the border margin, the edge
// offset and the half-hidden share.
package com.petterp.floatingx.view.helper

import android.view.View
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.helper.FxBasisHelper

class FxLocationHelper(private val view: View, private val helper: FxBasisHelper) {
    var minX = 0f
        private set
    var maxX = 0f
        private set
    var minY = 0f
        private set
    var maxY = 0f
        private set

    fun updateMoveBoundary() {
        val parent = view.parent as? View
        val parentWidth = (parent?.width ?: 0).toFloat()
        val parentHeight = (parent?.height ?: 0).toFloat()
        val width = view.width.toFloat()
        val height = view.height.toFloat()
        val margin = helper.fxBorderMargin
        val offset = helper.edgeOffset
        minX = margin.left + offset
        maxX = parentWidth - width - margin.right - offset
        minY = margin.top + offset
        maxY = parentHeight - height - margin.bottom - offset
        if (!helper.enableHalfHide) return
        // half-hidden: the given share of the view goes past the edge it snaps to
        if (helper.adsorbDirection == FxAdsorbDirection.LEFT_OR_RIGHT) {
            minX = -width * helper.halfHidePercent
            maxX = parentWidth - width * (1 - helper.halfHidePercent)
        } else {
            minY = -height * helper.halfHidePercent
            maxY = parentHeight - height * (1 - helper.halfHidePercent)
        }
    }
}
