package io.trtc.tuikit.atomicx.karaoke.store.utils;

import el.k;

import kotlin.enums.EnumEntriesKt;

/**
 * Declares no LEFT; only RIGHT and CENTER exist, in that order.
 */
public enum LyricAlign {
    RIGHT,
    CENTER;

    private static final kotlin.enums.EnumEntries<LyricAlign> entries = EnumEntriesKt.enumEntries(values());

    @k
    public static kotlin.enums.EnumEntries<LyricAlign> getEntries() {
        return entries;
    }
}
