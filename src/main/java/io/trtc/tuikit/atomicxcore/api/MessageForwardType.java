package io.trtc.tuikit.atomicxcore.api;

import el.k;

import kotlin.enums.EnumEntriesKt;

/**
 * Only two modes; ordinal() gives SINGLE 0 and MERGE 1.
 */
public enum MessageForwardType {
    SINGLE,
    MERGE;

    private static final kotlin.enums.EnumEntries<MessageForwardType> entries = EnumEntriesKt.enumEntries(values());

    @k
    public static kotlin.enums.EnumEntries<MessageForwardType> getEntries() {
        return entries;
    }
}
