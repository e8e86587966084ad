/*
 * Writes each received Boolean into the shared Ref.BooleanRef, replacing its previous value.
 */
package app.live

import kotlin.jvm.internal.Ref

class BooleanRefSetter3(private val ref: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        ref.element = value
    }
}
