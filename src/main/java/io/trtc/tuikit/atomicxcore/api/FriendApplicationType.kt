/*
 * Converts integer friend application codes to enum entries through a map keyed by each entry's
 * value.
 */
package io.trtc.tuikit.atomicxcore.api

enum class FriendApplicationType(val value: Int) {
    RECEIVED(1),
    SENT(2),
    BOTH(3);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): FriendApplicationType {
            // Unknown codes, for example 7, fall back to RECEIVED.
            return valueMap[value] ?: RECEIVED
        }
    }
}
