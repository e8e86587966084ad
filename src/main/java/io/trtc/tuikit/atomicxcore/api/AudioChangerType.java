/*
 * Twelve voice-changer kinds, each with an int code from 0 to 11 read through getValue, plus a
 * cached EnumEntries list of all constants.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioChangerType {
    NONE(0),
    CHILD(1),
    LITTLE_GIRL(2),
    MAN(3),
    HEAVY_METAL(4),
    COLD(5),
    FOREIGNER(6),
    TRAPPED_BEAST(7),
    FATSO(8),
    STRONG_CURRENT(9),
    HEAVY_MACHINERY(10),
    ETHEREAL(11);

    /**
     * Stored separately from the ordinal; each code here equals the constant's position, which
     * holds only while the order stays as is.
     */
    private final int value;

    AudioChangerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final EnumEntries<AudioChangerType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioChangerType> getEntries() {
        return entries;
    }
}
