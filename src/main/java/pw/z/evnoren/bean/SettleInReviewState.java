/*
 * Three review states, with getEntries returning them in declaration order, REVIEWING first, from
 * an EnumEntries list built once.
 */
package pw.z.evnoren.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettleInReviewState {

    REVIEWING,

    APPROVED,

    REJECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SettleInReviewState> getEntries() {
        return $ENTRIES;
    }
}
