/*
 * Bundles message-fetch paging parameters: anchor message or sequence, direction, filter flags,
 * and a page size defaulting to 20.
 */
package io.trtc.tuikit.atomicxcore.api

data class MessageFetchOption(
    val message: MessageInfo? = null,
    val messageSeq: Long = 0,
    val direction: MessageFetchDirection = MessageFetchDirection.OLDER,
    val filterType: MessageFilterType = MessageFilterType.All,
    val pageCount: Int = 20
)
