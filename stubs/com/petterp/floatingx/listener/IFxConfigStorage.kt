// Stand-in for FloatingX (floating-window library, not served on Maven Central): where a floating view's saved location is kept.
package com.petterp.floatingx.listener

interface IFxConfigStorage {
    fun clear()
}
