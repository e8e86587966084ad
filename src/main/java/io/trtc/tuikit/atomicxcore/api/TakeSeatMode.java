/*
 * Two seat-taking modes, FREE and APPLY, as code-less constants exposed through an EnumEntries
 * list cached at class load.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum TakeSeatMode {
    FREE,
    APPLY;

    private static final kotlin.enums.EnumEntries<TakeSeatMode> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<TakeSeatMode> getEntries() {
        return entries;
    }
}
