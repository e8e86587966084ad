/*
 * Pairs one live canvas with its list of seats as an immutable value.
 */
package app.live2

import io.trtc.tuikit.atomicxcore.api.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.SeatInfo

data class SeatLayout(
    val canvas: LiveCanvas,
    val seatList: List<SeatInfo>
)
