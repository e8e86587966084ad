package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.a0_2

/**
 * As a data class, equals and copy work on the totalLikeCount holder itself.
 */
data class LikeState(
    val totalLikeCount: a0_2<Long>
)
