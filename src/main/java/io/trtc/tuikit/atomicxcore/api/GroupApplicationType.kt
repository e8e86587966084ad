/*
 * Maps the SDK's integer application type to an enum via a lookup built once from the entries.
 */
package io.trtc.tuikit.atomicxcore.api

/**
 * Kind of group application: the IM SDK's application type values.
 */
enum class GroupApplicationType(val value: Int) {
    JOIN_APPROVED_BY_ADMIN(0),
    INVITE_APPROVED_BY_INVITEE(1),
    INVITE_APPROVED_BY_ADMIN(2);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        /**
         * Unknown values, such as 5, parse as JOIN_APPROVED_BY_ADMIN instead of throwing.
         */
        @JvmStatic
        fun parse(value: Int): GroupApplicationType = valueMap[value] ?: JOIN_APPROVED_BY_ADMIN
    }
}
