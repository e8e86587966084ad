/*
 * Maps integer codes to refused or accepted request outcomes, and parse turns a code back into its
 * entry.
 */
package io.trtc.tuikit.atomicxcore.api

/**
 * Group request handling result.
 */
enum class GroupApplicationHandledResult(val value: Int) {
    /**
     * Request refused.
     */
    REFUSED(0),
    /**
     * Request accepted.
     */
    AGREED(1);

    companion object {
        private val valueMap = GroupApplicationHandledResult.entries.associateBy { it.value }

        /**
         * An unknown code falls back to REFUSED, so parse(5) returns REFUSED instead of throwing.
         */
        @JvmStatic
        fun parse(value: Int): GroupApplicationHandledResult = valueMap[value] ?: REFUSED
    }
}
