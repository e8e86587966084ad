/*
 * Copies each reported audio-muted value into a shared boolean ref, where the holder of that ref
 * can read it.
 */
package app.live

import kotlin.jvm.internal.Ref

class BooleanRefSetterOne(
    @JvmField val flag: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(audioIsMuted: Boolean) {
        flag.element = audioIsMuted
    }
}
