// Stand-in for FloatingX (floating-window library, not served on Maven Central): the settings of a floating view that follows the app from activity to activity.
package com.petterp.floatingx.assist.helper

import android.app.Application
import android.view.View
import com.petterp.floatingx.assist.FxScopeType

class FxAppHelper : FxBasisHelper() {
    @JvmField var context: Application? = null
    /**
     * FxAppControl ignores it, so SYSTEM_AUTO still shows inside activities, while FloatingX then
     * uses a system window.
     */
    @JvmField var scopeType = FxScopeType.APP

    class Builder {
        private val helper = FxAppHelper()
        fun setContext(context: Application) = apply { helper.context = context }
        fun setLayoutView(view: View) = apply { helper.layoutView = view }
        fun setScopeType(type: FxScopeType) = apply { helper.scopeType = type }
        fun setX(x: Int) = apply { helper.defaultX = x.toFloat() }
        fun setY(y: Float) = apply { helper.defaultY = y }
        fun setTag(tag: String) = apply { helper.fxTag = tag }
        fun build() = helper
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
