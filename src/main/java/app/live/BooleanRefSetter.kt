/*
 * Callable that writes each Boolean it receives into the shared Ref.BooleanRef it was built with.
 */
package app.live

import kotlin.jvm.internal.Ref

class BooleanRefSetter(
    private val flag: Ref.BooleanRef
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        flag.element = value
    }
}
