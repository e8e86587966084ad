/*
 * Three user roles, OWNER coded 0, ADMIN 1 and GENERAL_USER 2, each exposing its int code through
 * getValue and cached in an EnumEntries list.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Role {
    OWNER(0),
    ADMIN(1),
    GENERAL_USER(2);
    private final int value;

    Role(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final EnumEntries<Role> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Role> getEntries() {
        return entries;
    }
}
