/*
 * No-response reasons, TIMEOUT coded 0 and ALREADY_SEATED coded 1, read through getValue, with
 * both constants cached in an EnumEntries list built at class load.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NoResponseReason {
    TIMEOUT(0),
    ALREADY_SEATED(1);

    private final int value;

    NoResponseReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final EnumEntries<NoResponseReason> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NoResponseReason> getEntries() {
        return entries;
    }
}
