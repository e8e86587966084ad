/*
 * Three seat-move policies coded 0 to 2, ABORT_WHEN_OCCUPIED, FORCE_REPLACE and SWAP_POSITION;
 * getValue returns the code and getEntries returns the cached list.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MoveSeatPolicy {
    ABORT_WHEN_OCCUPIED(0),
    FORCE_REPLACE(1),
    SWAP_POSITION(2);

    private final int value;

    MoveSeatPolicy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<MoveSeatPolicy> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MoveSeatPolicy> getEntries() {
        return entries;
    }
}
