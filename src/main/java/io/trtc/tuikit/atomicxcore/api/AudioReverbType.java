/*
 * Eight reverb kinds with int codes 0 to 7 from getValue, and an EnumEntries list of the constants
 * cached once at class initialization.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioReverbType {
    NONE(0),
    KTV(1),
    SMALL_ROOM(2),
    AUDITORIUM(3),
    DEEP(4),
    LOUD(5),
    METALLIC(6),
    MAGNETIC(7);

    private final int value;

    AudioReverbType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Declared after the constants, which Java initializes first, so values() already holds all
     * eight here.
     */
    private static final EnumEntries<AudioReverbType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioReverbType> getEntries() {
        return entries;
    }
}
