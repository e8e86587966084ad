/*
 * Maps integer codes to permission modes; parse looks a code up by value and returns NEED_CONFIRM
 * for any unknown code.
 */
package io.trtc.tuikit.atomicxcore.api

enum class AllowType(val value: Int) {
    ALLOW_ANY(0),
    NEED_CONFIRM(1),
    DENY_ANY(2);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): AllowType = valueMap[value] ?: NEED_CONFIRM
    }
}
