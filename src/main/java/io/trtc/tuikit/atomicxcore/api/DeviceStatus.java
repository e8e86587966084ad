/*
 * Device on/off state, OFF coded 0 and ON coded 1, exposing the code through getValue and both
 * constants through a cached EnumEntries list.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceStatus {
    OFF(0),
    ON(1);

    private final int value;

    DeviceStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<DeviceStatus> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DeviceStatus> getEntries() {
        return entries;
    }
}
