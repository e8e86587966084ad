/*
 * Reasons a battle ended, TIME_OVER coded 0 and ALL_MEMBER_EXIT coded 1, each giving its int code
 * through getValue, with all constants cached as EnumEntries.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BattleEndedReason {
    TIME_OVER(0),
    ALL_MEMBER_EXIT(1);

    private final int value;

    BattleEndedReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final EnumEntries<BattleEndedReason> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BattleEndedReason> getEntries() {
        return entries;
    }
}
