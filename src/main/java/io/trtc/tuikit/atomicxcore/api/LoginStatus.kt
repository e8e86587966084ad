/*
 * Maps integer login status codes to enum entries, falling back to logged out.
 */
package io.trtc.tuikit.atomicxcore.api

enum class LoginStatus(val value: Int) {
    UNLOGIN(3),
    LOGINED(1);

    companion object {
        private val valueMap: Map<Int, LoginStatus> = entries.associateBy { it.value }

        /**
         * Codes with no matching entry, such as 0 or 2, parse to UNLOGIN.
         */
        @JvmStatic
        fun parse(value: Int): LoginStatus = valueMap[value] ?: UNLOGIN
    }
}
