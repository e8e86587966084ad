package io.trtc.tuikit.atomicxcore.api;

import el.k;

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

    /**
     * Built once from values(), so getEntries() lists UNKNOWN, ONLINE, OFFLINE in declaration
     * order.
     */
    private static final kotlin.enums.EnumEntries<ContactOnlineStatus> entries = EnumEntriesKt.enumEntries(values());

    @k
    public static kotlin.enums.EnumEntries<ContactOnlineStatus> getEntries() {
        return entries;
    }
}
