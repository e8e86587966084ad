/*
 * Device error kinds with int codes 0 to 5, NO_ERROR being 0, read through getValue; all six are
 * also listed in a cached EnumEntries.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceError {
    NO_ERROR(0),
    NO_DEVICE_DETECTED(1),
    NO_SYSTEM_PERMISSION(2),
    NOT_SUPPORT_CAPTURE(3),
    OCCUPIED_ERROR(4),
    UNKNOWN_ERROR(5);

    /**
     * Equals the ordinal for every constant here; for example, OCCUPIED_ERROR is 4 both ways.
     */
    private final int value;

    DeviceError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<DeviceError> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DeviceError> getEntries() {
        return entries;
    }
}
