/*
 * Holds one gift's display data, level and coins value; each field defaults to empty or zero.
 */
package io.trtc.tuikit.atomicxcore.api

data class Gift(
    val giftId: String = "",
    val name: String = "",
    val desc: String = "",
    val iconURL: String = "",
    val resourceURL: String = "",
    val level: Long = 0,
    val coins: Long = 0,
    val extensionInfo: Map<String, String> = emptyMap()
)
