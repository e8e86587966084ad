/*
 * Mutable value holder for width, height and template id, defaulting to 0, 0 and 600.
 */
package io.trtc.tuikit.atomicxcore.api

data class LiveCanvas(
    var w: Int = 0,
    var h: Int = 0,
    var templateId: Int = 600,
)
