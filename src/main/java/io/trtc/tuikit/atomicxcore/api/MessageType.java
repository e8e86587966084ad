/*
 * Nine message content kinds, UNKNOWN first and CUSTOM last, without int codes; their EnumEntries
 * list is built once from values() and reused.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MessageType {
    UNKNOWN,
    TEXT,
    IMAGE,
    VIDEO,
    SOUND,
    FILE,
    FACE,
    SYSTEM,
    CUSTOM;

    private static final kotlin.enums.EnumEntries<MessageType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<MessageType> getEntries() {
        return entries;
    }
}
