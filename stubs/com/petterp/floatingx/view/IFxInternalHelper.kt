// Stand-in for FloatingX (floating-window library, not served on Maven Central): what a floating view's container does for its controller.
package com.petterp.floatingx.view

interface IFxInternalHelper {
    fun moveToEdge()
}
