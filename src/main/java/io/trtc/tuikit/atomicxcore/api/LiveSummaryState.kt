package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Live summary state
 *
 * Contains statistics for the current live session.
 */
data class LiveSummaryState(
    val summaryData: StateFlow<LiveSummaryData>,
)
