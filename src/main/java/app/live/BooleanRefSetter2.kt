/*
 * Writes each Boolean it is called with into the shared BooleanRef, replacing the earlier value.
 */
package app.live

import kotlin.jvm.internal.Ref

class BooleanRefSetter2(private val ref: Ref.BooleanRef) :
    (Boolean) -> Unit {
    
    override fun invoke(it: Boolean) {
        ref.element = it
    }
}
