package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.a0_2

/**
 * Bundles the live list, its cursor and the current live, each held in an a0_2.
 */
data class LiveListState(
    val liveList: a0_2<List<LiveInfo>>,
    val liveListCursor: a0_2<String>,
    val currentLive: a0_2<LiveInfo>,
)
