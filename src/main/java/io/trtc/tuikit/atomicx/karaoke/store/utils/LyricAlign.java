/*
 * Two text alignments, RIGHT and CENTER, with a Kotlin EnumEntries list built once from values()
 * in declaration order.
 */
package io.trtc.tuikit.atomicx.karaoke.store.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum LyricAlign {
    RIGHT,
    CENTER;

    private static final kotlin.enums.EnumEntries<LyricAlign> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<LyricAlign> getEntries() {
        return entries;
    }
}
