// Stand-in for FloatingX (floating-window library, not served on Maven Central): how a floating view answers touches.
package com.petterp.floatingx.assist

enum class FxDisplayMode {
    Normal,
    ClickOnly,
    DisplayOnly
}
