/*
 * Five playback states, IDLE through STOP, exposed to Kotlin callers as an EnumEntries list cached
 * at class load in declaration order.
 */
package io.trtc.tuikit.atomicx.karaoke.store.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum PlaybackState {
    IDLE,
    START,
    PAUSE,
    RESUME,
    STOP;

    private static final kotlin.enums.EnumEntries<PlaybackState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<PlaybackState> getEntries() {
        return entries;
    }
}
