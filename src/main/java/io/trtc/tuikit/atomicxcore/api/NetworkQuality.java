/*
 * Seven network quality levels coded 0 to 6, with UNKNOWN at 0 and codes then rising from
 * EXCELLENT at 1 to DOWN at 6; getEntries returns them cached.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkQuality {
    UNKNOWN(0),
    EXCELLENT(1),
    GOOD(2),
    POOR(3),
    BAD(4),
    VERY_BAD(5),
    DOWN(6);

    private final int value;

    NetworkQuality(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<NetworkQuality> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NetworkQuality> getEntries() {
        return entries;
    }
}
