// Stand-in for FloatingX (floating-window library, not served on Maven Central): the show and hide animation a floating view may be given.
package com.petterp.floatingx.assist

/**
 * Empty in this stub, while FloatingX's class declares the show and hide animators.
 */
abstract class FxAnimation
