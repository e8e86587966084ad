// Stand-in for FloatingX (floating-window library, not served on Maven Central): the holder of a floating view's container on one platform (app, activity or view group).
package com.petterp.floatingx.listener.provider

import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.view.IFxInternalHelper

interface IFxPlatformProvider<F : FxBasisHelper> {
    val internalView: IFxInternalHelper?
}
