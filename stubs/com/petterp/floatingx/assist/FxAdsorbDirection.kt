// Stand-in for FloatingX (floating-window library, not served on Maven Central): the edges a floating view snaps to.
package com.petterp.floatingx.assist

enum class FxAdsorbDirection {
    LEFT_OR_RIGHT,
    TOP_OR_BOTTOM
}
