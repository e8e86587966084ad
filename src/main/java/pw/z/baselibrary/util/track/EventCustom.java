/*
 * Holds the one custom event with its string code, read through getCode; getEntries returns the
 * list built once at initialization, as in the other event enums.
 */
package pw.z.baselibrary.util.track;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventCustom {
    EDIT_ANNOUNCEMENT("edit_announcement"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String code;

    @NotNull
    public static EnumEntries<EventCustom> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    EventCustom(String str) {
        this.code = str;
    }
}
