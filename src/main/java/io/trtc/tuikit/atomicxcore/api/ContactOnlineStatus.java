/*
 * Three online states for a contact with no int codes, so the ordinal order UNKNOWN, ONLINE,
 * OFFLINE is their only numbering; getEntries returns them cached.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

/**
 * Contact online status.
 */
public enum ContactOnlineStatus {
    /**
     * Unknown status.
     */
    UNKNOWN,
    /**
     * Online.
     */
    ONLINE,
    /**
     * Offline.
     */
    OFFLINE;

    private static final kotlin.enums.EnumEntries<ContactOnlineStatus> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<ContactOnlineStatus> getEntries() {
        return entries;
    }
}
