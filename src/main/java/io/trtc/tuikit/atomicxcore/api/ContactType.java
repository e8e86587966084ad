package io.trtc.tuikit.atomicxcore.api;

import el.k;

import kotlin.enums.EnumEntriesKt;

/**
 * Has no integer codes; ordinal() is the only numeric form, with UNKNOWN at 0.
 */
public enum ContactType {
    UNKNOWN,
    USER,
    GROUP;

    private static final kotlin.enums.EnumEntries<ContactType> entries = EnumEntriesKt.enumEntries(values());

    @k
    public static kotlin.enums.EnumEntries<ContactType> getEntries() {
        return entries;
    }
}
