/*
 * Maps the SDK's integer join option to an enum through a map keyed by value.
 */
package io.trtc.tuikit.atomicxcore.api

/**
 * Who may join (or be invited into) a group: the IM SDK's group add/approve option values.
 */
enum class GroupJoinOption(val value: Int) {
    FORBID(0),
    AUTH(1),
    ANY(2);

    companion object {
        /**
         * Negative values miss the map too and also parse as ANY.
         */
        private val valueMap = entries.associateBy { it.value }

        /** Values above 1 read as ANY, as in MessageConverter's group tips. */
        @JvmStatic
        fun parse(value: Int): GroupJoinOption = valueMap[value] ?: ANY
    }
}
