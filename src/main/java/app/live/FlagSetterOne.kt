/*
 * Function object that writes its Boolean argument into the shared flag reference.
 */
package app.live

import kotlin.jvm.internal.Ref

class FlagSetterOne(private val flag: Ref.BooleanRef) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        flag.element = p1
    }
}
