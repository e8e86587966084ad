/*
 * Eight short-coded constants, with getEntries returning them in declaration order from an
 * EnumEntries list built once when the class loads.
 */
package pw.z.evnoren.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceEntryType {

    ZBZX, LW, JDJL, DSSL, FJGL, PWGL, KSJF, PWRZ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ServiceEntryType> getEntries() {
        return $ENTRIES;
    }
}
