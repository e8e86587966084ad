package io.trtc.tuikit.atomicxcore.api;

import el.k;

import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order sets ordinal(); INIT is 0 and VIOLATION, the last, is 7.
 */
public enum MessageStatus {
    INIT,
    SENDING,
    SEND_SUCCESS,
    SEND_FAIL,
    RECALLED,
    DELETED,
    LOCAL_IMPORTED,
    VIOLATION;

    private static final kotlin.enums.EnumEntries<MessageStatus> entries = EnumEntriesKt.enumEntries(values());

    @k
    public static kotlin.enums.EnumEntries<MessageStatus> getEntries() {
        return entries;
    }
}
