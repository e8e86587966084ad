package pw.z.evnoren.bean;

import el.k;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettleInReviewState {

    REVIEWING,

    APPROVED,

    REJECTED;

    /**
     * The list order is REVIEWING, APPROVED, REJECTED, the same as declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @k
    public static EnumEntries<SettleInReviewState> getEntries() {
        return $ENTRIES;
    }
}
