/*
 * Two forwarding modes, SINGLE and MERGE, without int codes, exposed as a cached Kotlin
 * EnumEntries list in declaration order.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MessageForwardType {
    SINGLE,
    MERGE;

    private static final kotlin.enums.EnumEntries<MessageForwardType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<MessageForwardType> getEntries() {
        return entries;
    }
}
