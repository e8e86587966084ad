/*
 * Three fetch directions, OLDER, NEWER and BOTH, as plain constants without codes, plus an
 * EnumEntries list of them built once at class load.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MessageFetchDirection {
    OLDER,
    NEWER,
    BOTH;

    private static final kotlin.enums.EnumEntries<MessageFetchDirection> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<MessageFetchDirection> getEntries() {
        return entries;
    }
}
