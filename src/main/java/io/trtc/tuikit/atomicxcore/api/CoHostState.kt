package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Declarative state for cross-room co-host linking.
 *
 * Access via [CoHostStore.getCoHostState].
 *
 * @see CoHostStore
 */
data class CoHostState(
    val coHostStatus: StateFlow<CoHostStatus>,
    val connected: StateFlow<List<SeatUserInfo>>,
    val invitee: StateFlow<SeatUserInfo?>,
    val applicants: StateFlow<List<SeatUserInfo>>,
    private val candidates: StateFlow<List<SeatUserInfo>>
)
