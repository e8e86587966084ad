package io.trtc.tuikit.atomicxcore.api;

import el.k;

import kotlin.enums.EnumEntriesKt;

/**
 * Image sizes precede video and sound kinds; reordering changes both ordinal() and getEntries()
 * order.
 */
public enum MessageMediaFileType {
    THUMB_IMAGE,
    LARGE_IMAGE,
    ORIGINAL_IMAGE,
    VIDEO_SNAPSHOT,
    VIDEO,
    SOUND,
    FILE;

    private static final kotlin.enums.EnumEntries<MessageMediaFileType> entries = EnumEntriesKt.enumEntries(values());

    @k
    public static kotlin.enums.EnumEntries<MessageMediaFileType> getEntries() {
        return entries;
    }
}
