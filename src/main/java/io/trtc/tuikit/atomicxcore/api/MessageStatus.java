/*
 * Eight message states from INIT through VIOLATION as plain constants with no codes, and a cached
 * EnumEntries list holding them in declaration order.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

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

    @NotNull
    public static kotlin.enums.EnumEntries<MessageStatus> getEntries() {
        return entries;
    }
}
