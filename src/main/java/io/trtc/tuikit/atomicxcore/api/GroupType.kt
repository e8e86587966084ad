/*
 * Maps group kinds to fixed strings; parse reverses this by exact, case-sensitive match, so "work"
 * or any unknown string yields WORK.
 */
package io.trtc.tuikit.atomicxcore.api

import kotlin.jvm.JvmStatic

enum class GroupType(val value: String) {
    WORK("Work"),
    PUBLIC("Public"),
    MEETING("Meeting"),
    AVCHATROOM("AVChatRoom"),
    COMMUNITY("Community");

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: String): GroupType = valueMap[value] ?: WORK
    }
}
