/*
 * Holds the running like total as a StateFlow, so collectors always see the latest count.
 */
package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

data class LikeState(
    val totalLikeCount: StateFlow<Long>
)
