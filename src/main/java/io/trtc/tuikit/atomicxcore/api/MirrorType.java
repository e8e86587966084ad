/*
 * Three mirroring modes, AUTO coded 0, ENABLE 1 and DISABLE 2, each giving its int code via
 * getValue, with all constants cached as EnumEntries.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MirrorType {
    AUTO(0),
    ENABLE(1),
    DISABLE(2);

    private final int value;

    MirrorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<MirrorType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MirrorType> getEntries() {
        return entries;
    }
}
