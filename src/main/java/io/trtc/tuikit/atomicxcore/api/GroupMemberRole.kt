/*
 * Group member roles keyed by integer code, with a lookup that never fails.
 */
package io.trtc.tuikit.atomicxcore.api

import kotlin.jvm.JvmStatic

enum class GroupMemberRole(val value: Int) {

    ALL(0),
    MEMBER(200),
    ADMIN(300),
    OWNER(400);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): GroupMemberRole {
            // Any unlisted code, e.g. 250, parses as MEMBER instead of returning null.
            return valueMap[value] ?: MEMBER
        }
    }
}
