/*
 * Six kicked-out reasons coded 0 to 5 in declaration order and read through getValue; getEntries
 * returns all six from a list cached at class load.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LiveKickedOutReason {
    BY_ADMIN(0),
    BY_LOGGED_ON_OTHER_DEVICE(1),
    BY_SERVER(2),
    FOR_NETWORK_DISCONNECTED(3),
    FOR_JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE(4),
    FOR_COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT(5);

    /**
     * Equals the ordinal for each constant; for example, BY_SERVER has 2 both ways.
     */
    private final int value;

    LiveKickedOutReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    private static final EnumEntries<LiveKickedOutReason> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LiveKickedOutReason> getEntries() {
        return entries;
    }
}
