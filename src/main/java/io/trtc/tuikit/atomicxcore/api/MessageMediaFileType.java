/*
 * Seven media file kinds, from THUMB_IMAGE to FILE, carrying no int codes; getEntries returns one
 * EnumEntries instance created at class initialization.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MessageMediaFileType {
    THUMB_IMAGE,
    LARGE_IMAGE,
    ORIGINAL_IMAGE,
    VIDEO_SNAPSHOT,
    VIDEO,
    SOUND,
    FILE;

    private static final kotlin.enums.EnumEntries<MessageMediaFileType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<MessageMediaFileType> getEntries() {
        return entries;
    }
}
