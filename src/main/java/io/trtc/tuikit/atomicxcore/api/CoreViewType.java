/*
 * Two core view kinds, PLAY_VIEW and PUSH_VIEW, with their EnumEntries list created once and the
 * same instance returned on each call.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum CoreViewType {
    PLAY_VIEW,
    PUSH_VIEW;

    private static final kotlin.enums.EnumEntries<CoreViewType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<CoreViewType> getEntries() {
        return entries;
    }
}
