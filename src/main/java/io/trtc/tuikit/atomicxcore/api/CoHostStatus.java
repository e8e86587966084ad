/*
 * Co-host connection state, CONNECTED coded 0 and DISCONNECTED coded 1, with getValue for the code
 * and an EnumEntries list cached when the class loads.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoHostStatus {
    CONNECTED(0),
    DISCONNECTED(1);

    private final int value;

    CoHostStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<CoHostStatus> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CoHostStatus> getEntries() {
        return entries;
    }
}
