/*
 * Four video quality levels whose int codes run 1 to 4, one above their ordinals, so QUALITY_720P
 * gives getValue 3 but ordinal 2; getEntries returns all four cached.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoQuality {
    QUALITY_360P(1),
    QUALITY_540P(2),
    QUALITY_720P(3),
    QUALITY_1080P(4);

    private final int value;

    VideoQuality(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final EnumEntries<VideoQuality> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<VideoQuality> getEntries() {
        return entries;
    }
}
