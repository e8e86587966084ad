// Stand-in for FloatingX (floating-window library, not served on Maven Central): where a floating view is shown.
package com.petterp.floatingx.assist

enum class FxScopeType {
    APP,
    SYSTEM_AUTO
}
