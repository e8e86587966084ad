/*
 * Two barrage kinds, TEXT coded 0 and CUSTOM coded 1; getValue returns the code and getEntries
 * returns the same cached list on every call.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BarrageType {
    TEXT(0),
    CUSTOM(1);

    private final int value;

    BarrageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final EnumEntries<BarrageType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BarrageType> getEntries() {
        return entries;
    }
}
