package io.trtc.tuikit.atomicxcore.api

/**
 * Network quality information.
 */
data class NetworkInfo(

    /**
     * User ID.
     */
    val userId: String = "",

    /**
     * Network quality.
     */
    val quality: NetworkQuality = NetworkQuality.EXCELLENT,

    /**
     * Upstream packet loss.
     */
    val upLoss: Int = 0,

    /**
     * Downstream packet loss.
     */
    val downLoss: Int = 0,
    /**
     * Delay.
     */
    val delay: Int = 0
)
