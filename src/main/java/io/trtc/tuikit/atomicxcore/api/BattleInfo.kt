/*
 * Battle record holding an ID, config, and start and end times, all defaulted.
 */
package io.trtc.tuikit.atomicxcore.api

data class BattleInfo(
    val battleId: String = "",

    val config: BattleConfig = BattleConfig(),

    val startTime: Long = 0L,

    val endTime: Long = 0L
)
