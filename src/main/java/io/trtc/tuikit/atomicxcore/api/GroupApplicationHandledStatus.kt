package io.trtc.tuikit.atomicxcore.api

/**
 * Group request handling status.
 */
enum class GroupApplicationHandledStatus(val value: Int) {
    /**
     * Not handled.
     */
    UNHANDLED(0),
    /**
     * Handled by someone else.
     */
    BY_OTHER(1),
    /**
     * Handled by myself.
     */
    BY_MYSELF(2);

    companion object {
        private val valueMap = GroupApplicationHandledStatus.entries.associateBy { it.value }

        /**
         * Values outside 0 to 2 parse as UNHANDLED instead of throwing, so an unrecognized status
         * reads as not handled.
         */
        @JvmStatic
        fun parse(value: Int): GroupApplicationHandledStatus = valueMap[value] ?: UNHANDLED
    }
}
