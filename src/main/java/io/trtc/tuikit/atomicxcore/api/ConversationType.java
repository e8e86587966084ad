/*
 * Conversation kinds UNKNOWN, C2C and GROUP as plain constants, exposed to Kotlin through an
 * EnumEntries list cached at class initialization.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ConversationType {
    UNKNOWN,
    C2C,
    GROUP;

    private static final kotlin.enums.EnumEntries<ConversationType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<ConversationType> getEntries() {
        return entries;
    }
}
