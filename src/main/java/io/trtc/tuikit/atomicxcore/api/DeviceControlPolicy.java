/*
 * A single device control policy, UNLOCK_ONLY, whose int code is 1 although its ordinal is 0.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceControlPolicy {
    UNLOCK_ONLY(1);

    /**
     * Only getValue, not ordinal(), yields the code 1; entries holds exactly this one constant.
     */
    private final int value;

    DeviceControlPolicy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<DeviceControlPolicy> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DeviceControlPolicy> getEntries() {
        return entries;
    }
}
