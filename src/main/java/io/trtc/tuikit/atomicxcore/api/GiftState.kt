/*
 * Exposes the usable gift categories as a StateFlow that collectors observe for changes.
 */
package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

data class GiftState(
    val usableGifts: StateFlow<List<GiftCategory>>
)
