package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.a0_2

/**
 * Each usableGifts value is a whole list of categories, each carrying its own gifts.
 */
data class GiftState(
    val usableGifts: a0_2<List<GiftCategory>>
)
