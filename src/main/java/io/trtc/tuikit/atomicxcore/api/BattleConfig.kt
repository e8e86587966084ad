/*
 * Mutable battle settings; every field has a default, so BattleConfig() needs no arguments.
 */
package io.trtc.tuikit.atomicxcore.api

data class BattleConfig(
    var duration: Int = 0,

    var needResponse: Boolean = false,

    var extensionInfo: String = ""
)
