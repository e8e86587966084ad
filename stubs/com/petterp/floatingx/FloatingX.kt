// Stand-in for FloatingX (floating-window library, not served on Maven Central): installs app-wide floating views and finds them again by tag.
package com.petterp.floatingx

import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.imp.FxAppControl
import com.petterp.floatingx.listener.control.IFxControl

object FloatingX {
    private val controls = mutableMapOf<String, FxAppControl>()

    /** A second install under the same tag cancels the first. */
    @JvmStatic
    fun install(helper: FxAppHelper): IFxControl {
        controls[helper.fxTag]?.cancel()
        return FxAppControl(helper).also { controls[helper.fxTag] = it }
    }

    @JvmStatic
    fun control(tag: String): IFxControl? = controls[tag]

    internal fun remove(tag: String, control: FxAppControl) {
        if (controls[tag] === control) controls.remove(tag)
    }
}
