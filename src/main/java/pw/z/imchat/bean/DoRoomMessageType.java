/*
 * Lists eight room message kinds and exposes them as a Kotlin EnumEntries list in declaration
 * order, built once from values().
 */
package pw.z.imchat.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DoRoomMessageType {
    HEALTH_REMINDER_MESSAGE,
    ROOM_ANNOUNCEMENT_MESSAGE,
    WELCOME_MESSAGE,
    NEW_MEMBER_MESSAGE,
    MEMBER_LEAVE_MESSAGE,
    NORMAL_TEXT_MESSAGE,
    GIFT_MESSAGE,
    KICK_OUT_MESSAGE
    ;

    @NotNull
    public static EnumEntries<DoRoomMessageType> getEntries() {
        return $ENTRIES;
    }

    /**
     * This is initialized after the enum constants exist, so values() already holds all eight.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
