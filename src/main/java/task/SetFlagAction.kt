/*
 * Wraps a Kotlin BooleanRef so a Boolean callback writes its shared element.
 */
package task

import kotlin.jvm.internal.Ref

internal class SetFlagAction(private val ref: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        ref.element = value
    }
}
