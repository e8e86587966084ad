/*
 * Two audio output routes, speakerphone coded 0 and earpiece coded 1, each exposing its int code
 * via getValue alongside a cached EnumEntries list.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioRoute {
    SPEAKERPHONE(0),
    EARPIECE(1);

    private final int value;

    AudioRoute(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final EnumEntries<AudioRoute> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioRoute> getEntries() {
        return entries;
    }
}
