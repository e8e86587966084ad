/*
 * Two co-host layout templates whose int codes, 600 and 601, differ from their ordinals, 0 and 1.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoHostLayoutTemplate {
    HOST_DYNAMIC_GRID(600),
    HOST_DYNAMIC_1V6(601);
    /**
     * Callers that need the code must read getValue, because ordinal() for HOST_DYNAMIC_1V6 gives
     * 1, not 601.
     */
    private final int value;

    CoHostLayoutTemplate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<CoHostLayoutTemplate> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CoHostLayoutTemplate> getEntries() {
        return entries;
    }
}
