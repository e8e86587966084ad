package io.trtc.tuikit.atomicxcore.api

/**
 * Live summary Store
 *
 * Get via `LiveSummaryStore.create(liveId)`.
 * Provides read-only live stream statistics.
 */
abstract class LiveSummaryStore {
    companion object {
        /**
         * Create a live summary Store
         * @param liveId Live stream ID
         */
        @JvmStatic
        fun create(liveId: String): LiveSummaryStore {
            TODO("Not yet implemented")
        }
    }

    /**
     * Statistics are exposed only as a StateFlow, so callers observe them and cannot set them
     * here.
     */
    abstract val liveSummaryState: LiveSummaryState
}
