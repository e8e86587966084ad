package io.trtc.tuikit.atomicxcore.api;

import el.k;

import kotlin.enums.EnumEntriesKt;

/**
 * No integer codes; getEntries() yields HISTORY, PINNED, REPLIED, MERGED in that order.
 */
public enum MessageListType {
    HISTORY,
    PINNED,
    REPLIED,
    MERGED;

    private static final kotlin.enums.EnumEntries<MessageListType> entries = EnumEntriesKt.enumEntries(values());

    @k
    public static kotlin.enums.EnumEntries<MessageListType> getEntries() {
        return entries;
    }
}
