/*
 * Why a live session ended, ENDED_BY_HOST coded 1 and ENDED_BY_SERVER coded 2, so codes start at 1
 * and each is one above its ordinal.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LiveEndedReason {
    ENDED_BY_HOST(1),
    ENDED_BY_SERVER(2);
    private final int value;

    LiveEndedReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<LiveEndedReason> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LiveEndedReason> getEntries() {
        return entries;
    }
}
