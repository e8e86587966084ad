/*
 * Turns a MirrorType into a mirror flag: AUTO falls back to the given default, DISABLE gives false
 * and ENABLE gives true.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.MirrorType

internal class MirrorModeResolver(
    private val mirrorType: MirrorType,
    private val defaultEnabled: Boolean
) {
    fun resolve(): Boolean {
        return when (mirrorType) {
            MirrorType.AUTO -> defaultEnabled
            MirrorType.DISABLE -> false
            MirrorType.ENABLE -> true
        }
    }
}
