package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Each field is a StateFlow, so a new collector immediately receives the latest value.
 */
data class MessageListState(
    /// The message list.
    val messageList: StateFlow<List<MessageInfo>>,
    /// Reason for the latest change of the message list
    val messageListChangeReason: StateFlow<MessageListChangeReason>,
    /// Whether there are more old messages that can be fetched
    val hasMoreOlderMessage: StateFlow<Boolean>,
    /// Whether there are newer messages that can be fetched
    val hasMoreNewerMessage: StateFlow<Boolean>
)
