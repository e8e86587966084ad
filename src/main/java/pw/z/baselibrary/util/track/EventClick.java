/*
 * Lists the click events, each paired with a fixed lowercase string code that getCode returns.
 * EventCustom and EventPage follow the same pattern for custom events and page views, so code
 * handling one type can treat the others alike. The constants hold nothing beyond their code, and
 * getEntries exposes all of them as a list built once when the enum is initialized.
 */
package pw.z.baselibrary.util.track;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventClick {
    BANNER_CLICK("banner_click"),
    RECEPTION_HALL_CLICK("reception_hall_click"),
    QUICK_MATCHING_CLICK("quick_matching_click"),
    SEARCH_CLICK("search_click"),
    GAME_CLICK("game_click"),
    QUICK_FILTER_CLICK("quick_filter_click"),
    ACCOMPANY_LIST_CLICK("accompany_list_click"),
    FIXED_BOTTOM_BUTTON_HOMEPAGE_CLICK("fixed_bottom_button_homepage_click"),
    FIXED_BOTTOM_BUTTON_CIRCLE_CLICK("fixed_bottom_button_circle_click"),
    FIXED_BOTTOM_BUTTON_CHANNEL_CLICK("fixed_bottom_button_channel_click"),
    FIXED_BOTTOM_BUTTON_MESSAGE_CLICK("fixed_bottom_button_message_click"),
    FIXED_BOTTOM_BUTTON_PERSONAL_CLICK("fixed_bottom_button_personal_click"),
    ACCOMPANY_TAGTYPE_CLICK("accompany_tagtype_click"),
    ACCOMPANY_TAG_CLICK("accompany_tag_click"),
    CHANNEL_HOMEPAGE_CLICK("channel_homepage_click"),
    CHANNEL_OFFICIAL_RECEPTION_CLICK("channel_official_reception_click"),
    CREATE_CHANNEL_CLICK("create_channel_click"),
    CHANNEL_SEARCH_CLICK("channel_search_click"),
    PAGE_RECEPTION_HALL_CLICK("page_reception_hall_click"),
    GETON_MIC_ORDER_CLICK("geton_mic_order_click"),
    GETOFF_MIC_CLICK("getoff_mic_click"),
    ACCOMPANY_UNDER_MIC_CLICK("accompany_under_mic_click"),
    UNDER_MIC_GAMETAB_CLICK("under_mic_gametab_click"),
    ORDER_CLICK("order_click"),
    PUBLISH_ORDER_CLICK("publish_order_click"),
    REPUBLISH_ORDER_CLICK("republish_order_click"),
    CONCLUDE_SERVICE_CLICK("conclude_service_click"),
    START_MIC_CHECK_CLICK("start_mic_check_click"),
    MIC_QUEUE_LIST_CLICK("mic_queue_list_click"),
    CANCEL_QUEUE_CLICK("cancel_queue_click"),
    COMPENSATION_STANDARD_CLICK("compensation_standard_click"),
    GAME_TAB_CLICK("game_tab_click"),
    ENTER_ROOM_CLICK("enter_room_click"),
    ACCEPTED_ORDER_CLICK("accepted_order_click"),
    ORDER_GRABBING_COUNTDOWN_CLICK("order_grabbing_countdown_click"),
    ROOM_ADMINISTRATION_CLICK("room_administration_click"),
    MUTE_LIST_CLICK("mute_list_click"),
    BAN_LIST_CLICK("ban_list_click"),
    REPORT_FEEDBACK_CLICK("report_feedback_click"),
    FOLLOW_CLICK("follow_click"),
    GIFT_WALL_CLICK("gift_wall_click"),
    SEND_GIFT_CLICK("send_gift_click"),
    CHAT_CLICK("chat_click"),
    ACCOMPANY_PROFILE_PICTURE_CLICK("accompany_profile_picture_click"),
    LIFT_CLICK("lift_click"),
    ROOM_AVATAR_CLICK("room_avatar_click"),
    ROOM_NAME_CLICK("room_name_click"),
    EDIT_ANNOUNCEMENT_CLICK("edit_announcement_click"),
    EDIT_WELCOME_MESSAGE_CLICK("edit_welcome_message_click"),
    MAX_ROOM_USERS_CLICK("max_room_users_click"),
    ROOM_MODE_CLICK("room_mode_click"),
    DISBAND_ROOM_CLICK("disband_room_click"),
    CANCLE_CLICK("cancle_click"),
    CHANGE_ROOM_MODE_CLICK("change_room_mode_click"),
    /**
     * These three codes lack the _click suffix the other constants carry, so any filter on that
     * suffix would miss them.
     */
    DOWNLOAD("download"),
    LOGIN("login"),
    REG("reg"),
    VOICEROOM_GETON_MIC_CLICK("voiceroom_geton_mic_click"),
    VOICEROOM_GETOFF_MIC_CLICK("voiceroom_getoff_mic_click"),
    VOICEROOM_CLICK("voiceroom_click"),
    ;

    /**
     * Built once from values() during class initialization, so getEntries returns the same list on
     * every call instead of a fresh copy of the array as values() gives.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once by the constructor from the constant's argument and never changed afterwards.
     */
    @NotNull
    private final String code;

    @NotNull
    public static EnumEntries<EventClick> getEntries() {
        return $ENTRIES;
    }

    /**
     * Here each code is the constant's name in lower case, for example SEND_GIFT_CLICK gives
     * "send_gift_click"; name() returns the upper-case form, so callers needing the string code
     * must use this.
     */
    @NotNull
    public final String getCode() {
        return this.code;
    }

    /**
     * Enum constructors are implicitly private, so the constants above are the only instances; a
     * new event needs a new constant here.
     */
    EventClick(String str) {
        this.code = str;
    }
}
