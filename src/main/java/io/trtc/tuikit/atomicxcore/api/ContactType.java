/*
 * Contact kinds UNKNOWN, USER and GROUP, carrying no int codes, with a Kotlin EnumEntries list
 * built once from values().
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ContactType {
    UNKNOWN,
    USER,
    GROUP;

    private static final kotlin.enums.EnumEntries<ContactType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<ContactType> getEntries() {
        return entries;
    }
}
