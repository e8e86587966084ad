/*
 * Holds one chat message in a live room. Every field has a default, so a no-argument instance is
 * an empty TEXT message.
 */
package io.trtc.tuikit.atomicxcore.api

data class Barrage(
    var liveId: String = "",
    var sender: LiveUserInfo = LiveUserInfo(),
    var sequence: Long = 0L,
    var timestampInSecond: Long = 0L,
    var messageType: BarrageType = BarrageType.TEXT,
    var textContent: String = "",
    var extensionInfo: Map<String, String> = emptyMap(),
    var businessId: String = "",
    var data: String = "",
)
