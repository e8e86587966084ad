// Stand-in for FloatingX (floating-window library, not served on Maven Central): the listener of a floating view's drags.
package com.petterp.floatingx.listener

interface IFxScrollListener
