// Stand-in for FloatingX (floating-window library, not served on Maven Central): what a caller does with an installed floating view.
package com.petterp.floatingx.listener.control

import com.petterp.floatingx.view.FxViewHolder

interface IFxControl {
    fun show()
    fun cancel()
    fun isShow(): Boolean

    /** The shown view's holder, null while nothing is shown. */
    fun getViewHolder(): FxViewHolder?
}
