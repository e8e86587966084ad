/*
 * Names page-view events, each mapped to a string code that, unlike the constant name, usually
 * carries a page_ prefix, for example HOME gives "page_home". getEntries and getCode work as in
 * EventClick.
 */
package pw.z.baselibrary.util.track;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventPage {
    HOME("page_home"),
    FILTER("page_filter"),
    CHANNEL("page_channel"),
    RECEPTION_HALL_USER("page_reception_hall_user"),
    ACCOMPANY_UNDER_MIC("page_accompany_under_mic"),
    RECEPTION_HALL_HOST("page_reception_hall_host"),
    MIC_QUEUE_LIST("page_mic_queue_list"),
    PUBLISH_ORDER("page_publish_order"),
    HOME_ALLOCATE("page_home_allocate"),
    RECEPTION_HALL_ACCOMPANY("page_reception_hall_accompany"),
    ACCOMPANY_PROFILE("page_accompany_profile"),
    ONLINE_ACCOMPANY_LIST("page_online_accompany_list"),
    ANNOUNCEMENT_EDIT("page_announcement_edit"),
    MUTE_LIST("page_mute_list"),
    BAN_LIST("page_ban_list"),
    ROOM_MANAGEMENT_REGULARMEMBERS("page_room_management_regularmembers"),
    ROOM_MANAGEMENT_SUPERADMIN("page_room_management_superadmin"),
    /**
     * Its code lacks the page_ prefix every other constant here uses, so it is just the constant
     * name in lower case.
     */
    CHANGE_ROOM_MODE("change_room_mode"),
    H5_DOWNLOAD("page_h5_download"),
    /**
     * Shares its name with EventClick.LOGIN, but the codes differ ("page_login" versus "login"),
     * so the two stay distinct by code as well as by type.
     */
    LOGIN("page_login"),
    VOICEROOM_LIST("page_voiceroom_list"),
    VOICEROOM("page_voiceroom"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String code;

    @NotNull
    public static EnumEntries<EventPage> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    EventPage(String str) {
        this.code = str;
    }
}
