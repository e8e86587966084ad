/*
 * Converts integer gender codes to enum entries; for example, 2 gives FEMALE.
 */
package io.trtc.tuikit.atomicxcore.api

enum class Gender(val value: Int) {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): Gender {
            // Codes without a matching entry fall back to UNKNOWN.
            return valueMap[value] ?: UNKNOWN
        }
    }
}
