/*
 * Four message list kinds, HISTORY, PINNED, REPLIED and MERGED, as code-less constants with an
 * EnumEntries list built once from values().
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MessageListType {
    HISTORY,
    PINNED,
    REPLIED,
    MERGED;

    private static final kotlin.enums.EnumEntries<MessageListType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<MessageListType> getEntries() {
        return entries;
    }
}
