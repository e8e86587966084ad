// Stand-in for FloatingX (floating-window library, not served on Maven Central): the settings of a floating view shown inside one view group.
package com.petterp.floatingx.assist.helper

import android.view.View
import android.view.ViewGroup
import com.petterp.floatingx.imp.FxScopeControl
import com.petterp.floatingx.listener.control.IFxControl

class FxScopeHelper : FxBasisHelper() {
    fun toControl(group: ViewGroup): IFxControl = FxScopeControl(this, group)

    class Builder {
        private val helper = FxScopeHelper()
        fun setLayout(layoutId: Int) = apply { helper.layoutId = layoutId }
        fun setX(x: Int) = apply { helper.defaultX = x.toFloat() }
        fun setY(y: Float) = apply { helper.defaultY = y }
        fun setOnClickListener(listener: View.OnClickListener) = apply { helper.iFxClickListener = listener }
        fun build() = helper
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
