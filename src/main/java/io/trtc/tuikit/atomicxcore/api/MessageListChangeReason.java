/*
 * Six list-change causes, from UNKNOWN to DELETE_MESSAGE, carrying no codes, so only their ordinal
 * order numbers them; getEntries lists them from a cache.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MessageListChangeReason {
    UNKNOWN,
    FETCH_MESSAGES,
    FETCH_MORE_MESSAGES,
    SEND_MESSAGE,
    RECV_MESSAGE,
    DELETE_MESSAGE;

    private static final kotlin.enums.EnumEntries<MessageListChangeReason> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<MessageListChangeReason> getEntries() {
        return entries;
    }
}
