/*
 * Holds fixed int numbers for other code to read by field name, grouped into twelve nested holder
 * classes by kind; no method here computes anything. Each holder declares public static non-final
 * int fields and fills them in one static initializer. A holder therefore gets its numbers the
 * first time any of its fields is read, independently of the other holders. Styleable is the one
 * holder with arrays: two int arrays plus index constants that point into them. The array elements
 * repeat numbers from Attr as literals, so those two holders have to be edited together by hand.
 */
package app.livekit.res;

/**
 * R2 has no fields or methods of its own, only nested classes. Being final, it cannot be
 * subclassed. No constructor is declared, so the compiler supplies a public no-argument one, but
 * an instance would hold nothing. Inside this body the member classes String and Integer hide
 * java.lang.String and java.lang.Integer for simple-name lookup, so any code added inside R2 must
 * spell those platform types out in full.
 */
public final class R2 {
  /**
   * A one-entry holder. Reading Anim.rotate_animation from outside runs this class's static
   * initializer first, so callers see 2130772045 rather than the default zero. Initializing this
   * nested class does not initialize R2 or any sibling holder.
   */
  public static final class Anim {
    /**
     * Declared without final, so this is not a constant variable. The compiler cannot inline it,
     * and it cannot serve as a switch case label or an annotation element value. Any code with
     * access may overwrite it at run time, and every later reader would then see the new number.
     */
    public static int rotate_animation;

    static {
      // Assigning in a static block behaves the same as an initializer on the declaration: the
      // number is set once, when the holder initializes. The JVM runs class initialization under a
      // per-class lock, so threads racing to make the first read wait and then observe the
      // assigned value.
      rotate_animation = 2130772045;
    }
  }

  /**
   * Despite the holder's name, its single entry is an int like every other field in R2. The Java
   * type system attaches no boolean meaning to it, and whatever reads it gets only the number
   * 2130903044.
   */
  public static final class Bool {
    /**
     * The same simple name is declared in R2.String with a different number, 2131952701, so the
     * two are unrelated values. Code must qualify the name by its holder. If both holders' members
     * are brought in by static on-demand imports, a bare use of the name is a compile-time
     * ambiguity.
     */
    public static int common_stream_privacy_status;

    static {
      common_stream_privacy_status = 2130903044;
    }
  }

  /**
   * Twelve single-int entries whose mixed camelCase and snake_case names are kept as they stand.
   * Ten of them reappear as elements of Styleable.LiveKitGiftHeartLayout. The other two, color and
   * start_radius, reappear as elements of Styleable.VoiceRoomCoreRippleView. Nothing in code ties
   * the copies together, so a number changed here must also be changed in the matching array slot.
   */
  public static final class Attr {
    /**
     * Its number, 2130968635, is copied into LiveKitGiftHeartLayout at index 0, the position named
     * by Styleable.LiveKitGiftHeartLayout_animLength.
     */
    public static int animLength;

    /**
     * Numerically one above animLength (2130968636 versus 2130968635), and stored at index 1 of
     * the heart-layout array. The adjacency is a property of these two values, not something the
     * class enforces.
     */
    public static int animLengthRand;

    /**
     * Stored at heart-array index 2. It is a different number from
     * Integer.gift_heart_anim_duration (2131427339), even though the names overlap, so the two
     * cannot be swapped for one another.
     */
    public static int anim_duration;

    /**
     * 2130968721 sits at heart-array index 3. Integer.gift_heart_anim_bezier_factor holds the
     * unrelated number 2131427338, and the array copies this Attr value, not that one.
     */
    public static int bezierFactor;

    /**
     * Belongs to the ripple array, not the heart one: 2130968918 sits at VoiceRoomCoreRippleView
     * index 0. Numerically it falls between bezierFactor and heart_height, so sorting Attr by
     * value interleaves the members of the two arrays.
     */
    public static int color;

    /**
     * heart_height precedes heart_width both here and in the heart array, at indices 4 and 5, with
     * consecutive numbers 2130969339 and 2130969340.
     */
    public static int heart_height;

    public static int heart_width;

    /**
     * initX and initY take heart-array indices 6 and 7, holding 2130969402 and 2130969403.
     */
    public static int initX;

    public static int initY;

    /**
     * 2130970059 is copied into VoiceRoomCoreRippleView at index 1, the position named by
     * VoiceRoomCoreRippleView_start_radius.
     */
    public static int start_radius;

    /**
     * xPointFactor and xRand are the last two heart-array elements, at indices 8 and 9, holding
     * 2130970417 and 2130970418.
     */
    public static int xPointFactor;

    public static int xRand;

    static {
      // Values rise in declaration order, from 2130968635 to 2130970418, with gaps between most
      // neighbours. Only these runs are consecutive: animLength through anim_duration,
      // heart_height with heart_width, initX with initY, and xPointFactor with xRand.
      animLength = 2130968635;
      animLengthRand = 2130968636;
      anim_duration = 2130968637;
      bezierFactor = 2130968721;
      color = 2130968918;
      heart_height = 2130969339;
      heart_width = 2130969340;
      initX = 2130969402;
      initY = 2130969403;
      start_radius = 2130970059;
      xPointFactor = 2130970417;
      xRand = 2130970418;
    }
  }

  /**
   * One hundred int entries, each assigned once in the static block below. Several names come in
   * parallel families with different prefixes, such as common_barrage_* and livekit_barrage_*. The
   * parallel entries carry distinct numbers, so moving a reference from one family to its twin
   * changes which value the reader gets.
   */
  public static final class Color2 {
    /**
     * audio_effect_switch_thumb_bg and audio_effect_switch_track_bg (2131099684, 2131099685) have
     * same-suffix counterparts livekit_switch_thumb_bg and livekit_switch_track_bg at 2131100300
     * and 2131100301. The two pairs are separate values.
     */
    public static int audio_effect_switch_thumb_bg;

    public static int audio_effect_switch_track_bg;

    /**
     * The letters in this field's name are not its value. It holds 2131099904, like any other
     * entry here, and must be referenced through the field rather than through anything spelled in
     * its name.
     */
    public static int color_D4D9EA;

    /**
     * common_barrage_color_msg_1 through _7 are seven entries with consecutive numbers, 2131099950
     * to 2131099956, so msg_n equals msg_1 + (n - 1) for n from 1 to 7. The pattern stops there:
     * msg_1 + 7 is 2131099957, which is common_barrage_g8, not an eighth message entry.
     */
    public static int common_barrage_color_msg_1;

    public static int common_barrage_color_msg_2;

    public static int common_barrage_color_msg_3;

    public static int common_barrage_color_msg_4;

    public static int common_barrage_color_msg_5;

    public static int common_barrage_color_msg_6;

    public static int common_barrage_color_msg_7;

    /**
     * common_barrage_g8 (2131099957) and livekit_barrage_g8 (2131100293) share a suffix but not a
     * number. The same holds for the item_back_color pair (2131099958, 2131100294), the
     * level_back_color pair (2131099959, 2131100295) and the user_name_color pair (2131099960,
     * 2131100299).
     */
    public static int common_barrage_g8;

    public static int common_barrage_item_back_color;

    public static int common_barrage_level_back_color;

    public static int common_barrage_user_name_color;

    public static int common_bg_color_entrycard;

    public static int common_bg_color_operate;

    public static int common_black;

    public static int common_black_6;

    public static int common_bottom_panel_text;

    public static int common_button_bg_line;

    public static int common_confirm_dialog;

    /**
     * b1, b1d, b2 and b2d occupy 2131099980 through 2131099983, so each b entry is followed by its
     * d variant rather than by the next b. By contrast c1 to c4 are consecutive by suffix digit at
     * 2131099984 through 2131099987.
     */
    public static int common_design_standard_b1;

    public static int common_design_standard_b1d;

    public static int common_design_standard_b2;

    public static int common_design_standard_b2d;

    public static int common_design_standard_c1;

    public static int common_design_standard_c2;

    public static int common_design_standard_c3;

    public static int common_design_standard_c4;

    public static int common_design_standard_flowkit_blue;

    public static int common_design_standard_flowkit_charcoal;

    public static int common_design_standard_flowkit_green;

    public static int common_design_standard_flowkit_purple;

    public static int common_design_standard_flowkit_red;

    public static int common_design_standard_flowkit_white;

    /**
     * The g1..g8 series is not contiguous, because transparency and divider variants are
     * interleaved: g1 = 2131099994, g2 = 2131099997, g3 = 2131099998, g4 = 2131100000 and g8 =
     * 2131100005. Computing g1 + 3 yields 2131099997, which is g2 and not g4, so offset arithmetic
     * over this series picks the wrong entry.
     */
    public static int common_design_standard_g1;

    public static int common_design_standard_g1_20_transparency;

    public static int common_design_standard_g1_60_transparency;

    public static int common_design_standard_g2;

    public static int common_design_standard_g3;

    public static int common_design_standard_g3_divider;

    public static int common_design_standard_g4;

    public static int common_design_standard_g5;

    public static int common_design_standard_g5_20_transparency;

    public static int common_design_standard_g6;

    public static int common_design_standard_g7;

    public static int common_design_standard_g8;

    public static int common_design_standard_transparent;

    public static int common_gray_dark_2;

    public static int common_list_color_focused;

    public static int common_network_bad_tips_dialog_bg;

    /**
     * common_not_standard_40_g1 (2131100010) and livekit_barrage_not_standard_40_g1 (2131100296)
     * are distinct numbers despite the shared tail of their names.
     */
    public static int common_not_standard_40_g1;

    public static int common_not_standard_black_1f;

    public static int common_not_standard_blue;

    public static int common_not_standard_blue_30_transparency;

    public static int common_not_standard_blue_d1;

    public static int common_not_standard_gray_60_transparency;

    public static int common_not_standard_green_47;

    public static int common_not_standard_grey;

    public static int common_not_standard_grey_20_transparency;

    public static int common_not_standard_grey_c5;

    public static int common_not_standard_pink_f9;

    public static int common_not_standard_purple_6a;

    public static int common_not_standard_purple_eb;

    public static int common_not_standard_red;

    public static int common_not_standard_separator_67;

    public static int common_not_standard_white;

    public static int common_not_standard_white_20_transparency;

    public static int common_not_standard_white_99_transparency;

    public static int common_not_standard_white_d2;

    public static int common_not_standard_white_e7;

    public static int common_not_standard_white_ee;

    /**
     * common_radio_color_selector sits at 2131100032, one number past the 2131100031 gap that
     * follows common_not_standard_white_ee. Neighbouring names in this holder do not guarantee
     * neighbouring numbers.
     */
    public static int common_radio_color_selector;

    public static int common_speak_ripple_color;

    public static int common_stroke_color_module;

    public static int common_text_color_abnormal;

    public static int common_text_color_disabled;

    public static int common_text_color_link;

    public static int common_text_color_link_hover;

    public static int common_text_color_normal;

    public static int common_text_color_primary;

    public static int common_text_color_secondary;

    public static int common_user_name_black_color;

    public static int common_view_line;

    public static int livekit_barrage_btn_send_text;

    public static int livekit_barrage_button_bg_line;

    public static int livekit_barrage_button_color_secondary_default;

    public static int livekit_barrage_design_standard_flowkit_green;

    public static int livekit_barrage_design_standard_g2;

    public static int livekit_barrage_design_standard_g7;

    public static int livekit_barrage_design_standard_g8;

    public static int livekit_barrage_g8;

    public static int livekit_barrage_item_back_color;

    public static int livekit_barrage_level_back_color;

    public static int livekit_barrage_not_standard_40_g1;

    public static int livekit_barrage_send_disable_back_color;

    public static int livekit_barrage_send_enable_back_color;

    public static int livekit_barrage_user_name_color;

    public static int livekit_switch_thumb_bg;

    public static int livekit_switch_track_bg;

    static {
      // Assignments follow the declaration order one for one, and the numbers rise through the
      // block. Gaps appear at several points: 2131099963 and 2131099964 are skipped between
      // common_bg_color_operate and common_black, so the set is not dense.
      audio_effect_switch_thumb_bg = 2131099684;
      audio_effect_switch_track_bg = 2131099685;
      color_D4D9EA = 2131099904;
      common_barrage_color_msg_1 = 2131099950;
      common_barrage_color_msg_2 = 2131099951;
      common_barrage_color_msg_3 = 2131099952;
      common_barrage_color_msg_4 = 2131099953;
      common_barrage_color_msg_5 = 2131099954;
      common_barrage_color_msg_6 = 2131099955;
      common_barrage_color_msg_7 = 2131099956;
      common_barrage_g8 = 2131099957;
      common_barrage_item_back_color = 2131099958;
      common_barrage_level_back_color = 2131099959;
      common_barrage_user_name_color = 2131099960;
      common_bg_color_entrycard = 2131099961;
      common_bg_color_operate = 2131099962;
      common_black = 2131099965;
      common_black_6 = 2131099966;
      common_bottom_panel_text = 2131099967;
      common_button_bg_line = 2131099968;
      // common_confirm_dialog jumps to 2131099978 from common_button_bg_line at 2131099968.
      // Numbers 2131099969 to 2131099977 are not bound in this holder, and 2131099979 is skipped
      // before common_design_standard_b1.
      common_confirm_dialog = 2131099978;
      common_design_standard_b1 = 2131099980;
      common_design_standard_b1d = 2131099981;
      common_design_standard_b2 = 2131099982;
      common_design_standard_b2d = 2131099983;
      common_design_standard_c1 = 2131099984;
      common_design_standard_c2 = 2131099985;
      common_design_standard_c3 = 2131099986;
      common_design_standard_c4 = 2131099987;
      common_design_standard_flowkit_blue = 2131099988;
      common_design_standard_flowkit_charcoal = 2131099989;
      common_design_standard_flowkit_green = 2131099990;
      common_design_standard_flowkit_purple = 2131099991;
      common_design_standard_flowkit_red = 2131099992;
      common_design_standard_flowkit_white = 2131099993;
      common_design_standard_g1 = 2131099994;
      common_design_standard_g1_20_transparency = 2131099995;
      common_design_standard_g1_60_transparency = 2131099996;
      common_design_standard_g2 = 2131099997;
      common_design_standard_g3 = 2131099998;
      common_design_standard_g3_divider = 2131099999;
      common_design_standard_g4 = 2131100000;
      common_design_standard_g5 = 2131100001;
      common_design_standard_g5_20_transparency = 2131100002;
      common_design_standard_g6 = 2131100003;
      common_design_standard_g7 = 2131100004;
      common_design_standard_g8 = 2131100005;
      common_design_standard_transparent = 2131100006;
      common_gray_dark_2 = 2131100007;
      common_list_color_focused = 2131100008;
      common_network_bad_tips_dialog_bg = 2131100009;
      common_not_standard_40_g1 = 2131100010;
      common_not_standard_black_1f = 2131100011;
      common_not_standard_blue = 2131100012;
      common_not_standard_blue_30_transparency = 2131100013;
      common_not_standard_blue_d1 = 2131100014;
      common_not_standard_gray_60_transparency = 2131100015;
      common_not_standard_green_47 = 2131100016;
      common_not_standard_grey = 2131100017;
      common_not_standard_grey_20_transparency = 2131100018;
      common_not_standard_grey_c5 = 2131100019;
      common_not_standard_pink_f9 = 2131100020;
      common_not_standard_purple_6a = 2131100021;
      common_not_standard_purple_eb = 2131100022;
      common_not_standard_red = 2131100023;
      common_not_standard_separator_67 = 2131100024;
      common_not_standard_white = 2131100025;
      common_not_standard_white_20_transparency = 2131100026;
      common_not_standard_white_99_transparency = 2131100027;
      common_not_standard_white_d2 = 2131100028;
      common_not_standard_white_e7 = 2131100029;
      common_not_standard_white_ee = 2131100030;
      common_radio_color_selector = 2131100032;
      common_speak_ripple_color = 2131100033;
      common_stroke_color_module = 2131100034;
      common_text_color_abnormal = 2131100035;
      common_text_color_disabled = 2131100036;
      common_text_color_link = 2131100037;
      common_text_color_link_hover = 2131100038;
      common_text_color_normal = 2131100039;
      common_text_color_primary = 2131100040;
      common_text_color_secondary = 2131100041;
      common_user_name_black_color = 2131100042;
      common_view_line = 2131100043;
      // Numbering resumes at 2131100286 after common_view_line's 2131100043. The sixteen livekit_*
      // entries from here to the end of the block stay consecutive through 2131100301.
      livekit_barrage_btn_send_text = 2131100286;
      livekit_barrage_button_bg_line = 2131100287;
      livekit_barrage_button_color_secondary_default = 2131100288;
      livekit_barrage_design_standard_flowkit_green = 2131100289;
      livekit_barrage_design_standard_g2 = 2131100290;
      livekit_barrage_design_standard_g7 = 2131100291;
      livekit_barrage_design_standard_g8 = 2131100292;
      livekit_barrage_g8 = 2131100293;
      livekit_barrage_item_back_color = 2131100294;
      livekit_barrage_level_back_color = 2131100295;
      livekit_barrage_not_standard_40_g1 = 2131100296;
      livekit_barrage_send_disable_back_color = 2131100297;
      livekit_barrage_send_enable_back_color = 2131100298;
      livekit_barrage_user_name_color = 2131100299;
      livekit_switch_thumb_bg = 2131100300;
      livekit_switch_track_bg = 2131100301;
    }
  }

  /**
   * Twenty int entries in two consecutive runs: eleven gift_* entries at 2131165482..2131165492
   * and nine livekit_* entries at 2131165517..2131165525. The names gift_heart_anim_length and
   * gift_heart_anim_length_rand echo Attr.animLength and Attr.animLengthRand, but their numbers
   * are unrelated, so one cannot stand in for the other.
   */
  public static final class Dimen {
    public static int gift_btn_size;

    public static int gift_heart_anim_bezier_x_rand;

    public static int gift_heart_anim_length;

    public static int gift_heart_anim_length_rand;

    public static int gift_item_title_size;

    public static int gift_large_image_left_margin;

    public static int gift_small_image_left_margin;

    public static int gift_small_image_size;

    public static int gift_space_select_pk_rv;

    public static int gift_text_size_large;

    public static int gift_text_size_middle;

    public static int livekit_anchor_info_height;

    public static int livekit_anchor_info_radius;

    public static int livekit_bottom_btn_radius;

    public static int livekit_bottom_btn_size;

    public static int livekit_float_view_height;

    public static int livekit_float_view_width;

    public static int livekit_icon_size;

    public static int livekit_top_btn_radius;

    public static int livekit_top_btn_size;

    static {
      // Numbers 2131165493 to 2131165516 fall between the gift_* and livekit_* runs and are not
      // bound in this holder. A computed offset that crosses from gift_text_size_middle into that
      // space lands on nothing declared here.
      gift_btn_size = 2131165482;
      gift_heart_anim_bezier_x_rand = 2131165483;
      gift_heart_anim_length = 2131165484;
      gift_heart_anim_length_rand = 2131165485;
      gift_item_title_size = 2131165486;
      gift_large_image_left_margin = 2131165487;
      gift_small_image_left_margin = 2131165488;
      gift_small_image_size = 2131165489;
      gift_space_select_pk_rv = 2131165490;
      gift_text_size_large = 2131165491;
      gift_text_size_middle = 2131165492;
      livekit_anchor_info_height = 2131165517;
      livekit_anchor_info_radius = 2131165518;
      livekit_bottom_btn_radius = 2131165519;
      livekit_bottom_btn_size = 2131165520;
      livekit_float_view_height = 2131165521;
      livekit_float_view_width = 2131165522;
      livekit_icon_size = 2131165523;
      livekit_top_btn_radius = 2131165524;
      livekit_top_btn_size = 2131165525;
    }
  }

  /**
   * 392 entries grouped into prefix families such as anchor_prepare_*, audience_list_*,
   * audio_effect_*, beauty_*, gift_*, live_barrage_*, livekit_*, livelist_*, network_info_* and
   * room_info_*, with gaps between families. Several numbered series live here. One of them,
   * live_barrage_emoji_*, is ordered by the text of its names rather than by the digits in them,
   * which matters to any code that turns a digit into an entry.
   */
  public static final class Drawable2 {
    public static int anchor_prepare_button_background;

    public static int anchor_prepare_cover_selected_background;

    public static int anchor_prepare_dialog_background;

    public static int anchor_prepare_dynamic_float;

    public static int anchor_prepare_dynamic_float_co_host;

    public static int anchor_prepare_dynamic_grid;

    public static int anchor_prepare_dynamic_grid_co_host;

    public static int anchor_prepare_function_item_beauty;

    public static int anchor_prepare_function_item_flip;

    public static int anchor_prepare_function_item_layout;

    public static int anchor_prepare_function_item_music;

    public static int anchor_prepare_function_item_video_setting;

    public static int anchor_prepare_ic_checkmark;

    public static int anchor_prepare_image_item_selector;

    public static int anchor_prepare_line_divider;

    public static int anchor_prepare_live_info_edit_background;

    public static int anchor_prepare_live_info_edit_modify_cover_background;

    /**
     * anchor_prepare_live_stream_default_cover (2131230873) and livekit_live_stream_default_cover
     * (2131232308) carry the same tail under two prefixes. The edit_icon and privacy_mode pairs do
     * the same. Each is its own number, so swapping the prefix in a reference changes the value
     * read.
     */
    public static int anchor_prepare_live_stream_default_cover;

    public static int anchor_prepare_live_stream_edit_icon;

    public static int anchor_prepare_live_stream_privacy_mode;

    public static int anchor_prepare_preview_mask;

    public static int anchor_prepare_return_arrow;

    public static int anchor_prepare_round_button_background;

    public static int anchor_prepare_small_arrow;

    public static int anchor_prepare_static_float;

    public static int anchor_prepare_static_grid;

    public static int anchor_prepare_template_icon_background;

    public static int anchor_prepare_template_icon_background_selected;

    public static int audience_list_count_arrow;

    public static int audience_list_default_avatar;

    public static int audience_list_dialog_background;

    public static int audience_list_more;

    public static int audience_list_panel_level_background;

    public static int audience_list_return_arrow;

    public static int audience_list_user_count_background;

    public static int audio_effect_background;

    /**
     * The four audio_effect_change_voice_* entries, child through uncle at 2131230893..2131230896,
     * have no none member, whereas String lists five change_voice choices including none. Counting
     * positions from child, the two holders line up for child, ethereal and girl only: the fourth
     * String entry is none, while the fourth entry here is uncle.
     */
    public static int audio_effect_change_voice_child;

    public static int audio_effect_change_voice_ethereal;

    public static int audio_effect_change_voice_girl;

    public static int audio_effect_change_voice_uncle;

    public static int audio_effect_dialog_background;

    public static int audio_effect_return_arrow;

    /**
     * The reverb entries run ktv, loud_and_loud, low and metallic_sound at 2131230899..2131230902.
     * The String reverb entries use karaoke instead of ktv and add none, so both names and
     * positions differ between the two holders.
     */
    public static int audio_effect_reverb_ktv;

    public static int audio_effect_reverb_loud_and_loud;

    public static int audio_effect_reverb_low;

    public static int audio_effect_reverb_metallic_sound;

    public static int audio_effect_seekbar_progress;

    public static int audio_effect_seekbar_thumb;

    /**
     * audio_effect_select_none, at 2131230905, stands apart from the change_voice and reverb runs.
     * It is the only none-like entry among the audio_effect_* drawables.
     */
    public static int audio_effect_select_none;

    public static int audio_effect_settings_item_not_select_background;

    public static int audio_effect_settings_item_select_background;

    /**
     * beauty_item_close, ruddy, smooth and whiteness are not adjacent here (2131230923,
     * 2131230926, 2131230928, 2131230929), because icon and the two select backgrounds fall
     * between them. Their String counterparts are consecutive at 2131952444..2131952447.
     */
    public static int beauty_dialog_background;

    public static int beauty_item_close;

    public static int beauty_item_icon;

    public static int beauty_item_not_select_background;

    public static int beauty_item_ruddy;

    public static int beauty_item_select_background;

    public static int beauty_item_smooth;

    public static int beauty_item_whiteness;

    public static int beauty_seekbar_process_drawable;

    public static int beauty_seekbar_process_thumb;

    /**
     * The three dt_* entries start at 2131231463, which is 532 above beauty_seekbar_process_thumb
     * at 2131230931. No Drawable2 entry occupies the space between them.
     */
    public static int dt_live_barrage_ic_emoticons;

    public static int dt_livekit_barrage_btn_background;

    public static int dt_livekit_barrage_btn_send;

    public static int gift_bg_bottom_dialog;

    public static int gift_bg_show;

    public static int gift_default_avatar;

    public static int gift_function_like;

    /**
     * gift_heart0..gift_heart8 are consecutive at 2131231581..2131231589, so heartN equals
     * gift_heart0 + N for N from 0 to 8. gift_heart0 + 9 is 2131231590, which is gift_ic_like, so
     * an out-of-range N silently picks an unrelated entry.
     */
    public static int gift_heart0;

    public static int gift_heart1;

    public static int gift_heart2;

    public static int gift_heart3;

    public static int gift_heart4;

    public static int gift_heart5;

    public static int gift_heart6;

    public static int gift_heart7;

    public static int gift_heart8;

    public static int gift_ic_like;

    /**
     * gift_ic_like (2131231590) and gift_ic_like_png (2131231591) are separate neighbouring
     * numbers; the suffix in the name does not make them interchangeable.
     */
    public static int gift_ic_like_png;

    public static int gift_icon;

    public static int gift_icon_bg;

    public static int gift_normal_bg;

    public static int gift_selected_bg;

    /**
     * git_barrage_bg_msg_item (2131231596), livekit_git_barrage_bg_msg_item (2131232251) and
     * livekit_barrage_bg_msg_item (2131232176) are three distinct numbers whose names differ only
     * by prefix.
     */
    public static int git_barrage_bg_msg_item;

    /**
     * The _en, _tw and _zh variants sit at 2131232082..2131232084 in alphabetical suffix order.
     * This holder offers no lookup by suffix, so callers must name the variant directly.
     */
    public static int karaoke_preview_song_request_en;

    public static int karaoke_preview_song_request_tw;

    public static int karaoke_preview_song_request_zh;

    public static int ktv_mode_icon;

    public static int live_barrage_delete_disable;

    public static int live_barrage_delete_enable;

    /**
     * The sixty-two live_barrage_emoji_* entries take the contiguous block 2131232098..2131232159,
     * in the text order of their names: 0, 1, 10..19, 2, 20..29, 3, 30..39, 4, 40..49, 5, 50..59,
     * 6, 60, 61, 7, 8, 9. So emoji_0 + n matches emoji_n only for n = 0 and 1. For example,
     * emoji_0 + 2 is 2131232100, which is emoji_10, while emoji_2 is 2131232110.
     */
    public static int live_barrage_emoji_0;

    public static int live_barrage_emoji_1;

    public static int live_barrage_emoji_10;

    public static int live_barrage_emoji_11;

    public static int live_barrage_emoji_12;

    public static int live_barrage_emoji_13;

    public static int live_barrage_emoji_14;

    public static int live_barrage_emoji_15;

    public static int live_barrage_emoji_16;

    public static int live_barrage_emoji_17;

    public static int live_barrage_emoji_18;

    public static int live_barrage_emoji_19;

    /**
     * emoji_2 sits twelve places past emoji_0 (2131232110 - 2131232098), because emoji_1 and the
     * ten names emoji_10..emoji_19 come before it.
     */
    public static int live_barrage_emoji_2;

    public static int live_barrage_emoji_20;

    public static int live_barrage_emoji_21;

    public static int live_barrage_emoji_22;

    public static int live_barrage_emoji_23;

    public static int live_barrage_emoji_24;

    public static int live_barrage_emoji_25;

    public static int live_barrage_emoji_26;

    public static int live_barrage_emoji_27;

    public static int live_barrage_emoji_28;

    public static int live_barrage_emoji_29;

    public static int live_barrage_emoji_3;

    public static int live_barrage_emoji_30;

    public static int live_barrage_emoji_31;

    public static int live_barrage_emoji_32;

    public static int live_barrage_emoji_33;

    public static int live_barrage_emoji_34;

    public static int live_barrage_emoji_35;

    public static int live_barrage_emoji_36;

    public static int live_barrage_emoji_37;

    public static int live_barrage_emoji_38;

    public static int live_barrage_emoji_39;

    public static int live_barrage_emoji_4;

    public static int live_barrage_emoji_40;

    public static int live_barrage_emoji_41;

    public static int live_barrage_emoji_42;

    public static int live_barrage_emoji_43;

    public static int live_barrage_emoji_44;

    public static int live_barrage_emoji_45;

    public static int live_barrage_emoji_46;

    public static int live_barrage_emoji_47;

    public static int live_barrage_emoji_48;

    public static int live_barrage_emoji_49;

    public static int live_barrage_emoji_5;

    public static int live_barrage_emoji_50;

    public static int live_barrage_emoji_51;

    public static int live_barrage_emoji_52;

    public static int live_barrage_emoji_53;

    public static int live_barrage_emoji_54;

    public static int live_barrage_emoji_55;

    public static int live_barrage_emoji_56;

    public static int live_barrage_emoji_57;

    public static int live_barrage_emoji_58;

    public static int live_barrage_emoji_59;

    public static int live_barrage_emoji_6;

    public static int live_barrage_emoji_60;

    public static int live_barrage_emoji_61;

    public static int live_barrage_emoji_7;

    public static int live_barrage_emoji_8;

    /**
     * emoji_9 closes the emoji block at 2131232159, the highest emoji number, even though 61 is
     * the largest suffix.
     */
    public static int live_barrage_emoji_9;

    public static int live_barrage_ic_emoticons;

    public static int live_barrage_softkeyboard;

    public static int livekit_anchor_apply_link_audience_background;

    public static int livekit_anchor_apply_link_audience_head_background;

    public static int livekit_anchor_audio_effect_background;

    public static int livekit_anchor_cover_text_bg;

    public static int livekit_anchor_icon_end_stream;

    public static int livekit_anchor_live_info;

    public static int livekit_anchor_prepare_bg_video_settings;

    public static int livekit_audience_applying_link_mic;

    public static int livekit_audience_linking_mic;

    public static int livekit_audience_list_panel_level_background;

    public static int livekit_audience_video_quality_setting;

    public static int livekit_audio_input;

    public static int livekit_barrage_bg_anchor_flag;

    public static int livekit_barrage_bg_msg_item;

    public static int livekit_barrage_bg_select_item;

    public static int livekit_barrage_btn_background;

    public static int livekit_barrage_btn_send;

    public static int livekit_barrage_button_bg;

    public static int livekit_barrage_img_emoji_delete;

    public static int livekit_battle_clock;

    /**
     * livekit_battle_ranking_1.._9 are consecutive at 2131232183..2131232191, so ranking_n =
     * 2131232182 + n for n from 1 to 9. Plugging in n = 0 gives 2131232182, which is
     * livekit_battle_clock. Plugging in n = 10 gives 2131232192, which is
     * livekit_battle_result_defeat. Any computed n outside 1..9 therefore selects an unrelated
     * entry without error.
     */
    public static int livekit_battle_ranking_1;

    public static int livekit_battle_ranking_2;

    public static int livekit_battle_ranking_3;

    public static int livekit_battle_ranking_4;

    public static int livekit_battle_ranking_5;

    public static int livekit_battle_ranking_6;

    public static int livekit_battle_ranking_7;

    public static int livekit_battle_ranking_8;

    public static int livekit_battle_ranking_9;

    /**
     * The three battle result entries are defeat, draw and victory at 2131232192..2131232194, in
     * alphabetical order. Any mapping from an outcome to an offset must follow that order.
     */
    public static int livekit_battle_result_defeat;

    public static int livekit_battle_result_draw;

    public static int livekit_battle_result_victory;

    public static int livekit_battle_score_divider;

    public static int livekit_battle_start;

    public static int livekit_battle_time_back;

    public static int livekit_bg_badge_view;

    public static int livekit_bg_connection_toast;

    public static int livekit_bg_empty_seat;

    public static int livekit_bg_gift_give;

    public static int livekit_bg_gift_show;

    public static int livekit_bg_restore_clean;

    public static int livekit_bg_seat_index;

    public static int livekit_bg_start_live_stream;

    public static int livekit_bg_video_settings_item;

    public static int livekit_bg_video_view;

    public static int livekit_button_background;

    public static int livekit_button_blue_bg;

    public static int livekit_button_cancel_bg;

    public static int livekit_co_guest_empty_widgets_bg;

    public static int livekit_connection_exit;

    public static int livekit_connection_toast_icon;

    public static int livekit_cover_selected_background;

    public static int livekit_dialog_background;

    public static int livekit_dialog_background_light;

    public static int livekit_down_arrow;

    public static int livekit_ellipsis;

    public static int livekit_empty_add;

    public static int livekit_empty_seat;

    public static int livekit_float_window;

    public static int livekit_followed_button_check;

    public static int livekit_function_battle;

    public static int livekit_function_battle_disable;

    public static int livekit_function_battle_exit;

    public static int livekit_function_connection;

    public static int livekit_function_dashboard;

    public static int livekit_function_link_1;

    public static int livekit_function_link_2;

    public static int livekit_function_link_3;

    public static int livekit_function_link_default;

    public static int livekit_function_link_request;

    public static int livekit_function_linked;

    public static int livekit_function_more;

    public static int livekit_function_settings;

    public static int livekit_gift_bg_bottom_dialog;

    /**
     * livekit_gift_heart0..8 are consecutive at 2131232237..2131232245. Each is exactly 656 above
     * the gift_heart entry with the same digit; for example 2131232241 - 2131231585 = 656 for
     * digit 4. livekit_gift_heart0 + 9 is 2131232246, which is livekit_gift_ic_avatar.
     */
    public static int livekit_gift_heart0;

    public static int livekit_gift_heart1;

    public static int livekit_gift_heart2;

    public static int livekit_gift_heart3;

    public static int livekit_gift_heart4;

    public static int livekit_gift_heart5;

    public static int livekit_gift_heart6;

    public static int livekit_gift_heart7;

    public static int livekit_gift_heart8;

    public static int livekit_gift_ic_avatar;

    public static int livekit_gift_ic_like;

    public static int livekit_gift_ic_like_png;

    public static int livekit_gift_icon_normal_bg;

    public static int livekit_gift_icon_selected_bg;

    public static int livekit_git_barrage_bg_msg_item;

    public static int livekit_ic_add;

    public static int livekit_ic_audience_exit;

    public static int livekit_ic_avatar;

    public static int livekit_ic_back;

    public static int livekit_ic_back_white;

    public static int livekit_ic_bg_music;

    public static int livekit_ic_call_end;

    public static int livekit_ic_checkmark;

    public static int livekit_ic_disable_audio;

    public static int livekit_ic_disable_message;

    public static int livekit_ic_disable_video;

    public static int livekit_ic_double_item_type;

    public static int livekit_ic_enable_message;

    public static int livekit_ic_flip_camera;

    public static int livekit_ic_gift;

    public static int livekit_ic_hand_up;

    public static int livekit_ic_invite_user;

    public static int livekit_ic_kick_out_room;

    public static int livekit_ic_kick_out_seat;

    public static int livekit_ic_link_mic;

    public static int livekit_ic_lock;

    public static int livekit_ic_mic_closed;

    public static int livekit_ic_mic_mute;

    public static int livekit_ic_mic_opened;

    public static int livekit_ic_music;

    public static int livekit_ic_mute_audio;

    public static int livekit_ic_mute_microphone;

    public static int livekit_ic_report_room;

    public static int livekit_ic_room_owner;

    public static int livekit_ic_single_item_type;

    public static int livekit_ic_start_video;

    public static int livekit_ic_stop_video;

    public static int livekit_ic_switch_landscape_button;

    public static int livekit_ic_switch_portrait_button;

    public static int livekit_ic_unmute_audio;

    public static int livekit_ic_unmute_microphone;

    public static int livekit_image_item_selector;

    public static int livekit_line_divider;

    public static int livekit_link_audio;

    public static int livekit_link_mic_accept_background;

    public static int livekit_link_mic_hang_up_background;

    public static int livekit_link_mic_reject_background;

    public static int livekit_link_video;

    public static int livekit_link_video_settings;

    public static int livekit_live_end_data_bg;

    public static int livekit_live_info_button_follow;

    public static int livekit_live_info_button_unfollow;

    public static int livekit_live_info_detail_button_unfollow;

    public static int livekit_live_preview_function_item_beauty;

    public static int livekit_live_preview_function_item_flip;

    public static int livekit_live_preview_function_item_music;

    public static int livekit_live_preview_function_item_settings;

    public static int livekit_live_room_living_bottom_mask;

    public static int livekit_live_room_living_top_mask;

    public static int livekit_live_room_preview_mask;

    public static int livekit_live_stream_category;

    public static int livekit_live_stream_default_cover;

    public static int livekit_live_stream_edit_icon;

    public static int livekit_live_stream_privacy_mode;

    /**
     * The three local_mute_image variants, en, multi and zh, take 2131232311..2131232313 in
     * alphabetical suffix order.
     */
    public static int livekit_local_mute_image_en;

    public static int livekit_local_mute_image_multi;

    public static int livekit_local_mute_image_zh;

    public static int livekit_mic_icon_bg;

    public static int livekit_microphone_closed;

    public static int livekit_microphone_opened;

    public static int livekit_music_pause;

    public static int livekit_music_start;

    public static int livekit_music_stop;

    public static int livekit_personal_background;

    public static int livekit_popup_dialog_bg;

    public static int livekit_preview_function_item_bg_image;

    public static int livekit_preview_function_item_layout;

    public static int livekit_preview_function_item_music;

    public static int livekit_preview_function_item_settings;

    public static int livekit_question_link;

    public static int livekit_restore_clean_icon;

    public static int livekit_return_arrow;

    public static int livekit_room_info_follow_bg;

    public static int livekit_round_button_background;

    public static int livekit_seekbar_process_drawable;

    public static int livekit_seekbar_process_thumb;

    public static int livekit_seekbar_progress;

    public static int livekit_seekbar_thumb;

    public static int livekit_select_none;

    public static int livekit_selector_item_invite_user;

    public static int livekit_setting_bg_image;

    public static int livekit_settings_audio_effect;

    public static int livekit_settings_card_background;

    public static int livekit_settings_dashboard;

    public static int livekit_settings_dialog_background;

    public static int livekit_settings_item_beauty;

    public static int livekit_settings_item_flip;

    public static int livekit_settings_item_mirror;

    public static int livekit_settings_item_not_select_background;

    public static int livekit_settings_item_select_background;

    public static int livekit_settings_item_video_params;

    public static int livekit_small_arrow;

    public static int livekit_stream_dashboard_dialog_bg;

    public static int livekit_stream_dashboard_item_bg;

    public static int livekit_user_info_button_follow;

    public static int livekit_user_info_detail_button_unfollow;

    public static int livekit_user_manager_follow_bg;

    public static int livekit_user_manager_unfollow_bg;

    public static int livekit_user_name_background;

    public static int livekit_video_closed;

    public static int livekit_video_opened;

    public static int livekit_video_settings_beauty;

    public static int livekit_video_settings_flip;

    public static int livekit_video_view_mask;

    public static int livekit_voice_room_bg_empty_seat;

    public static int livekit_voiceroom_bg;

    public static int livekit_voiceroom_empty_seat;

    public static int livekit_volume_opened;

    public static int livelist_default_avatar;

    public static int livelist_default_cover;

    public static int livelist_item_bg;

    public static int livelist_item_live_status;

    public static int livelist_live_status_bg;

    public static int livelist_load_progress;

    public static int livelist_tab_bg_selector;

    public static int livelist_widget_item_bg;

    public static int network_info_audio_mode;

    public static int network_info_audio_status_abnormal;

    public static int network_info_audio_status_normal;

    /**
     * device_temp abnormal, normal and overheat take 2131232455..2131232457 in alphabetical order,
     * so normal sits between the other two.
     */
    public static int network_info_device_temp_abnormal;

    public static int network_info_device_temp_normal;

    public static int network_info_device_temp_overheat;

    public static int network_info_network_bad_tips_icon;

    public static int network_info_network_bad_tips_view_bg;

    /**
     * The four network status entries are ordered by name, not by any ranking: down 2131232460,
     * good 2131232461, poor 2131232462, very_bad 2131232463. Code that maps a status to an offset
     * from status_down must follow this order.
     */
    public static int network_info_network_status_down;

    public static int network_info_network_status_good;

    public static int network_info_network_status_poor;

    public static int network_info_network_status_very_bad;

    public static int network_info_panel_bg;

    public static int network_info_seekbar_thumb;

    public static int network_info_statistics_bg;

    public static int network_info_toast_close_icon;

    public static int network_info_video_status_abnormal;

    public static int network_info_video_status_normal;

    public static int network_info_view_bg;

    public static int room_info_background;

    public static int room_info_button_follow;

    public static int room_info_button_unfollow;

    public static int room_info_default_avatar;

    public static int room_info_detail_button_unfollow;

    public static int room_info_dialog_background;

    public static int room_info_follow_bg;

    public static int room_info_followed_button_check;

    public static int voice_mode_icon;

    static {
      // Assignments follow the declaration order, and values rise through the block from
      // 2131230856 to 2131232918. 2131230884 is skipped right after the anchor_prepare run and
      // 2131232162 just before the livekit_* run. Larger gaps separate families, for example
      // 2131230908..2131230921 between audio_effect and beauty.
      anchor_prepare_button_background = 2131230856;
      anchor_prepare_cover_selected_background = 2131230857;
      anchor_prepare_dialog_background = 2131230858;
      anchor_prepare_dynamic_float = 2131230859;
      anchor_prepare_dynamic_float_co_host = 2131230860;
      anchor_prepare_dynamic_grid = 2131230861;
      anchor_prepare_dynamic_grid_co_host = 2131230862;
      anchor_prepare_function_item_beauty = 2131230863;
      anchor_prepare_function_item_flip = 2131230864;
      anchor_prepare_function_item_layout = 2131230865;
      anchor_prepare_function_item_music = 2131230866;
      anchor_prepare_function_item_video_setting = 2131230867;
      anchor_prepare_ic_checkmark = 2131230868;
      anchor_prepare_image_item_selector = 2131230869;
      anchor_prepare_line_divider = 2131230870;
      anchor_prepare_live_info_edit_background = 2131230871;
      anchor_prepare_live_info_edit_modify_cover_background = 2131230872;
      anchor_prepare_live_stream_default_cover = 2131230873;
      anchor_prepare_live_stream_edit_icon = 2131230874;
      anchor_prepare_live_stream_privacy_mode = 2131230875;
      anchor_prepare_preview_mask = 2131230876;
      anchor_prepare_return_arrow = 2131230877;
      anchor_prepare_round_button_background = 2131230878;
      anchor_prepare_small_arrow = 2131230879;
      anchor_prepare_static_float = 2131230880;
      anchor_prepare_static_grid = 2131230881;
      anchor_prepare_template_icon_background = 2131230882;
      anchor_prepare_template_icon_background_selected = 2131230883;
      audience_list_count_arrow = 2131230885;
      audience_list_default_avatar = 2131230886;
      audience_list_dialog_background = 2131230887;
      audience_list_more = 2131230888;
      audience_list_panel_level_background = 2131230889;
      audience_list_return_arrow = 2131230890;
      audience_list_user_count_background = 2131230891;
      audio_effect_background = 2131230892;
      audio_effect_change_voice_child = 2131230893;
      audio_effect_change_voice_ethereal = 2131230894;
      audio_effect_change_voice_girl = 2131230895;
      audio_effect_change_voice_uncle = 2131230896;
      audio_effect_dialog_background = 2131230897;
      audio_effect_return_arrow = 2131230898;
      audio_effect_reverb_ktv = 2131230899;
      audio_effect_reverb_loud_and_loud = 2131230900;
      audio_effect_reverb_low = 2131230901;
      audio_effect_reverb_metallic_sound = 2131230902;
      audio_effect_seekbar_progress = 2131230903;
      audio_effect_seekbar_thumb = 2131230904;
      audio_effect_select_none = 2131230905;
      audio_effect_settings_item_not_select_background = 2131230906;
      audio_effect_settings_item_select_background = 2131230907;
      beauty_dialog_background = 2131230922;
      beauty_item_close = 2131230923;
      beauty_item_icon = 2131230924;
      beauty_item_not_select_background = 2131230925;
      beauty_item_ruddy = 2131230926;
      beauty_item_select_background = 2131230927;
      beauty_item_smooth = 2131230928;
      beauty_item_whiteness = 2131230929;
      beauty_seekbar_process_drawable = 2131230930;
      beauty_seekbar_process_thumb = 2131230931;
      dt_live_barrage_ic_emoticons = 2131231463;
      dt_livekit_barrage_btn_background = 2131231464;
      dt_livekit_barrage_btn_send = 2131231465;
      gift_bg_bottom_dialog = 2131231577;
      gift_bg_show = 2131231578;
      gift_default_avatar = 2131231579;
      gift_function_like = 2131231580;
      gift_heart0 = 2131231581;
      gift_heart1 = 2131231582;
      gift_heart2 = 2131231583;
      gift_heart3 = 2131231584;
      gift_heart4 = 2131231585;
      gift_heart5 = 2131231586;
      gift_heart6 = 2131231587;
      gift_heart7 = 2131231588;
      gift_heart8 = 2131231589;
      gift_ic_like = 2131231590;
      gift_ic_like_png = 2131231591;
      gift_icon = 2131231592;
      gift_icon_bg = 2131231593;
      gift_normal_bg = 2131231594;
      gift_selected_bg = 2131231595;
      git_barrage_bg_msg_item = 2131231596;
      karaoke_preview_song_request_en = 2131232082;
      karaoke_preview_song_request_tw = 2131232083;
      karaoke_preview_song_request_zh = 2131232084;
      ktv_mode_icon = 2131232093;
      live_barrage_delete_disable = 2131232096;
      live_barrage_delete_enable = 2131232097;
      // Reading the emoji lines here as pairs confirms the text ordering: the numbers advance by
      // one per line while the name suffixes go 0, 1, 10, 11. The order of the names, not the
      // digits in them, fixes each emoji's number.
      live_barrage_emoji_0 = 2131232098;
      live_barrage_emoji_1 = 2131232099;
      live_barrage_emoji_10 = 2131232100;
      live_barrage_emoji_11 = 2131232101;
      live_barrage_emoji_12 = 2131232102;
      live_barrage_emoji_13 = 2131232103;
      live_barrage_emoji_14 = 2131232104;
      live_barrage_emoji_15 = 2131232105;
      live_barrage_emoji_16 = 2131232106;
      live_barrage_emoji_17 = 2131232107;
      live_barrage_emoji_18 = 2131232108;
      live_barrage_emoji_19 = 2131232109;
      live_barrage_emoji_2 = 2131232110;
      live_barrage_emoji_20 = 2131232111;
      live_barrage_emoji_21 = 2131232112;
      live_barrage_emoji_22 = 2131232113;
      live_barrage_emoji_23 = 2131232114;
      live_barrage_emoji_24 = 2131232115;
      live_barrage_emoji_25 = 2131232116;
      live_barrage_emoji_26 = 2131232117;
      live_barrage_emoji_27 = 2131232118;
      live_barrage_emoji_28 = 2131232119;
      live_barrage_emoji_29 = 2131232120;
      live_barrage_emoji_3 = 2131232121;
      live_barrage_emoji_30 = 2131232122;
      live_barrage_emoji_31 = 2131232123;
      live_barrage_emoji_32 = 2131232124;
      live_barrage_emoji_33 = 2131232125;
      live_barrage_emoji_34 = 2131232126;
      live_barrage_emoji_35 = 2131232127;
      live_barrage_emoji_36 = 2131232128;
      live_barrage_emoji_37 = 2131232129;
      live_barrage_emoji_38 = 2131232130;
      live_barrage_emoji_39 = 2131232131;
      live_barrage_emoji_4 = 2131232132;
      live_barrage_emoji_40 = 2131232133;
      live_barrage_emoji_41 = 2131232134;
      live_barrage_emoji_42 = 2131232135;
      live_barrage_emoji_43 = 2131232136;
      live_barrage_emoji_44 = 2131232137;
      live_barrage_emoji_45 = 2131232138;
      live_barrage_emoji_46 = 2131232139;
      live_barrage_emoji_47 = 2131232140;
      live_barrage_emoji_48 = 2131232141;
      live_barrage_emoji_49 = 2131232142;
      live_barrage_emoji_5 = 2131232143;
      live_barrage_emoji_50 = 2131232144;
      live_barrage_emoji_51 = 2131232145;
      live_barrage_emoji_52 = 2131232146;
      live_barrage_emoji_53 = 2131232147;
      live_barrage_emoji_54 = 2131232148;
      live_barrage_emoji_55 = 2131232149;
      live_barrage_emoji_56 = 2131232150;
      live_barrage_emoji_57 = 2131232151;
      live_barrage_emoji_58 = 2131232152;
      live_barrage_emoji_59 = 2131232153;
      live_barrage_emoji_6 = 2131232154;
      live_barrage_emoji_60 = 2131232155;
      live_barrage_emoji_61 = 2131232156;
      live_barrage_emoji_7 = 2131232157;
      live_barrage_emoji_8 = 2131232158;
      live_barrage_emoji_9 = 2131232159;
      live_barrage_ic_emoticons = 2131232160;
      live_barrage_softkeyboard = 2131232161;
      livekit_anchor_apply_link_audience_background = 2131232163;
      livekit_anchor_apply_link_audience_head_background = 2131232164;
      livekit_anchor_audio_effect_background = 2131232165;
      livekit_anchor_cover_text_bg = 2131232166;
      livekit_anchor_icon_end_stream = 2131232167;
      livekit_anchor_live_info = 2131232168;
      livekit_anchor_prepare_bg_video_settings = 2131232169;
      livekit_audience_applying_link_mic = 2131232170;
      livekit_audience_linking_mic = 2131232171;
      livekit_audience_list_panel_level_background = 2131232172;
      livekit_audience_video_quality_setting = 2131232173;
      livekit_audio_input = 2131232174;
      livekit_barrage_bg_anchor_flag = 2131232175;
      livekit_barrage_bg_msg_item = 2131232176;
      livekit_barrage_bg_select_item = 2131232177;
      livekit_barrage_btn_background = 2131232178;
      livekit_barrage_btn_send = 2131232179;
      livekit_barrage_button_bg = 2131232180;
      livekit_barrage_img_emoji_delete = 2131232181;
      livekit_battle_clock = 2131232182;
      livekit_battle_ranking_1 = 2131232183;
      livekit_battle_ranking_2 = 2131232184;
      livekit_battle_ranking_3 = 2131232185;
      livekit_battle_ranking_4 = 2131232186;
      livekit_battle_ranking_5 = 2131232187;
      livekit_battle_ranking_6 = 2131232188;
      livekit_battle_ranking_7 = 2131232189;
      livekit_battle_ranking_8 = 2131232190;
      livekit_battle_ranking_9 = 2131232191;
      livekit_battle_result_defeat = 2131232192;
      livekit_battle_result_draw = 2131232193;
      livekit_battle_result_victory = 2131232194;
      livekit_battle_score_divider = 2131232195;
      livekit_battle_start = 2131232196;
      livekit_battle_time_back = 2131232197;
      livekit_bg_badge_view = 2131232198;
      livekit_bg_connection_toast = 2131232199;
      livekit_bg_empty_seat = 2131232200;
      livekit_bg_gift_give = 2131232201;
      livekit_bg_gift_show = 2131232202;
      livekit_bg_restore_clean = 2131232203;
      livekit_bg_seat_index = 2131232204;
      livekit_bg_start_live_stream = 2131232205;
      livekit_bg_video_settings_item = 2131232206;
      livekit_bg_video_view = 2131232207;
      livekit_button_background = 2131232208;
      livekit_button_blue_bg = 2131232209;
      livekit_button_cancel_bg = 2131232210;
      livekit_co_guest_empty_widgets_bg = 2131232211;
      livekit_connection_exit = 2131232212;
      livekit_connection_toast_icon = 2131232213;
      livekit_cover_selected_background = 2131232214;
      livekit_dialog_background = 2131232215;
      livekit_dialog_background_light = 2131232216;
      livekit_down_arrow = 2131232217;
      livekit_ellipsis = 2131232218;
      livekit_empty_add = 2131232219;
      livekit_empty_seat = 2131232220;
      livekit_float_window = 2131232221;
      livekit_followed_button_check = 2131232222;
      livekit_function_battle = 2131232223;
      livekit_function_battle_disable = 2131232224;
      livekit_function_battle_exit = 2131232225;
      livekit_function_connection = 2131232226;
      livekit_function_dashboard = 2131232227;
      livekit_function_link_1 = 2131232228;
      livekit_function_link_2 = 2131232229;
      livekit_function_link_3 = 2131232230;
      livekit_function_link_default = 2131232231;
      livekit_function_link_request = 2131232232;
      livekit_function_linked = 2131232233;
      livekit_function_more = 2131232234;
      livekit_function_settings = 2131232235;
      livekit_gift_bg_bottom_dialog = 2131232236;
      livekit_gift_heart0 = 2131232237;
      livekit_gift_heart1 = 2131232238;
      livekit_gift_heart2 = 2131232239;
      livekit_gift_heart3 = 2131232240;
      livekit_gift_heart4 = 2131232241;
      livekit_gift_heart5 = 2131232242;
      livekit_gift_heart6 = 2131232243;
      livekit_gift_heart7 = 2131232244;
      livekit_gift_heart8 = 2131232245;
      livekit_gift_ic_avatar = 2131232246;
      livekit_gift_ic_like = 2131232247;
      livekit_gift_ic_like_png = 2131232248;
      livekit_gift_icon_normal_bg = 2131232249;
      livekit_gift_icon_selected_bg = 2131232250;
      livekit_git_barrage_bg_msg_item = 2131232251;
      livekit_ic_add = 2131232252;
      livekit_ic_audience_exit = 2131232253;
      livekit_ic_avatar = 2131232254;
      livekit_ic_back = 2131232255;
      livekit_ic_back_white = 2131232256;
      livekit_ic_bg_music = 2131232257;
      livekit_ic_call_end = 2131232258;
      livekit_ic_checkmark = 2131232259;
      livekit_ic_disable_audio = 2131232260;
      livekit_ic_disable_message = 2131232261;
      livekit_ic_disable_video = 2131232262;
      livekit_ic_double_item_type = 2131232263;
      livekit_ic_enable_message = 2131232264;
      livekit_ic_flip_camera = 2131232265;
      livekit_ic_gift = 2131232266;
      livekit_ic_hand_up = 2131232267;
      livekit_ic_invite_user = 2131232268;
      livekit_ic_kick_out_room = 2131232269;
      livekit_ic_kick_out_seat = 2131232270;
      livekit_ic_link_mic = 2131232271;
      livekit_ic_lock = 2131232272;
      livekit_ic_mic_closed = 2131232273;
      livekit_ic_mic_mute = 2131232274;
      livekit_ic_mic_opened = 2131232275;
      livekit_ic_music = 2131232276;
      livekit_ic_mute_audio = 2131232277;
      livekit_ic_mute_microphone = 2131232278;
      livekit_ic_report_room = 2131232279;
      livekit_ic_room_owner = 2131232280;
      livekit_ic_single_item_type = 2131232281;
      livekit_ic_start_video = 2131232282;
      livekit_ic_stop_video = 2131232283;
      livekit_ic_switch_landscape_button = 2131232284;
      livekit_ic_switch_portrait_button = 2131232285;
      livekit_ic_unmute_audio = 2131232286;
      livekit_ic_unmute_microphone = 2131232287;
      livekit_image_item_selector = 2131232288;
      livekit_line_divider = 2131232289;
      livekit_link_audio = 2131232290;
      livekit_link_mic_accept_background = 2131232291;
      livekit_link_mic_hang_up_background = 2131232292;
      livekit_link_mic_reject_background = 2131232293;
      livekit_link_video = 2131232294;
      livekit_link_video_settings = 2131232295;
      livekit_live_end_data_bg = 2131232296;
      livekit_live_info_button_follow = 2131232297;
      livekit_live_info_button_unfollow = 2131232298;
      livekit_live_info_detail_button_unfollow = 2131232299;
      livekit_live_preview_function_item_beauty = 2131232300;
      livekit_live_preview_function_item_flip = 2131232301;
      livekit_live_preview_function_item_music = 2131232302;
      livekit_live_preview_function_item_settings = 2131232303;
      livekit_live_room_living_bottom_mask = 2131232304;
      livekit_live_room_living_top_mask = 2131232305;
      livekit_live_room_preview_mask = 2131232306;
      livekit_live_stream_category = 2131232307;
      livekit_live_stream_default_cover = 2131232308;
      livekit_live_stream_edit_icon = 2131232309;
      livekit_live_stream_privacy_mode = 2131232310;
      livekit_local_mute_image_en = 2131232311;
      livekit_local_mute_image_multi = 2131232312;
      livekit_local_mute_image_zh = 2131232313;
      livekit_mic_icon_bg = 2131232314;
      livekit_microphone_closed = 2131232315;
      livekit_microphone_opened = 2131232316;
      livekit_music_pause = 2131232317;
      livekit_music_start = 2131232318;
      livekit_music_stop = 2131232319;
      livekit_personal_background = 2131232320;
      livekit_popup_dialog_bg = 2131232321;
      livekit_preview_function_item_bg_image = 2131232322;
      livekit_preview_function_item_layout = 2131232323;
      livekit_preview_function_item_music = 2131232324;
      livekit_preview_function_item_settings = 2131232325;
      livekit_question_link = 2131232326;
      livekit_restore_clean_icon = 2131232327;
      livekit_return_arrow = 2131232328;
      livekit_room_info_follow_bg = 2131232329;
      livekit_round_button_background = 2131232330;
      livekit_seekbar_process_drawable = 2131232331;
      livekit_seekbar_process_thumb = 2131232332;
      livekit_seekbar_progress = 2131232333;
      livekit_seekbar_thumb = 2131232334;
      livekit_select_none = 2131232335;
      livekit_selector_item_invite_user = 2131232336;
      livekit_setting_bg_image = 2131232337;
      livekit_settings_audio_effect = 2131232338;
      livekit_settings_card_background = 2131232339;
      livekit_settings_dashboard = 2131232340;
      livekit_settings_dialog_background = 2131232341;
      livekit_settings_item_beauty = 2131232342;
      livekit_settings_item_flip = 2131232343;
      livekit_settings_item_mirror = 2131232344;
      livekit_settings_item_not_select_background = 2131232345;
      livekit_settings_item_select_background = 2131232346;
      livekit_settings_item_video_params = 2131232347;
      livekit_small_arrow = 2131232348;
      livekit_stream_dashboard_dialog_bg = 2131232349;
      livekit_stream_dashboard_item_bg = 2131232350;
      livekit_user_info_button_follow = 2131232351;
      livekit_user_info_detail_button_unfollow = 2131232352;
      livekit_user_manager_follow_bg = 2131232353;
      livekit_user_manager_unfollow_bg = 2131232354;
      livekit_user_name_background = 2131232355;
      livekit_video_closed = 2131232356;
      livekit_video_opened = 2131232357;
      livekit_video_settings_beauty = 2131232358;
      livekit_video_settings_flip = 2131232359;
      livekit_video_view_mask = 2131232360;
      livekit_voice_room_bg_empty_seat = 2131232361;
      livekit_voiceroom_bg = 2131232362;
      livekit_voiceroom_empty_seat = 2131232363;
      livekit_volume_opened = 2131232364;
      livelist_default_avatar = 2131232365;
      livelist_default_cover = 2131232366;
      livelist_item_bg = 2131232367;
      livelist_item_live_status = 2131232368;
      livelist_live_status_bg = 2131232369;
      livelist_load_progress = 2131232370;
      livelist_tab_bg_selector = 2131232371;
      livelist_widget_item_bg = 2131232372;
      // The network_info_* run starts at 2131232452. After livelist_widget_item_bg at 2131232372,
      // numbers 2131232373..2131232451 are not bound in this holder.
      network_info_audio_mode = 2131232452;
      network_info_audio_status_abnormal = 2131232453;
      network_info_audio_status_normal = 2131232454;
      network_info_device_temp_abnormal = 2131232455;
      network_info_device_temp_normal = 2131232456;
      network_info_device_temp_overheat = 2131232457;
      network_info_network_bad_tips_icon = 2131232458;
      network_info_network_bad_tips_view_bg = 2131232459;
      network_info_network_status_down = 2131232460;
      network_info_network_status_good = 2131232461;
      network_info_network_status_poor = 2131232462;
      network_info_network_status_very_bad = 2131232463;
      network_info_panel_bg = 2131232464;
      network_info_seekbar_thumb = 2131232465;
      network_info_statistics_bg = 2131232466;
      network_info_toast_close_icon = 2131232467;
      network_info_video_status_abnormal = 2131232468;
      network_info_video_status_normal = 2131232469;
      network_info_view_bg = 2131232470;
      room_info_background = 2131232575;
      room_info_button_follow = 2131232576;
      room_info_button_unfollow = 2131232577;
      room_info_default_avatar = 2131232578;
      room_info_detail_button_unfollow = 2131232579;
      room_info_dialog_background = 2131232580;
      room_info_follow_bg = 2131232581;
      room_info_followed_button_check = 2131232582;
      // voice_mode_icon, at 2131232918, is the last and highest Drawable2 entry, 336 above
      // room_info_followed_button_check.
      voice_mode_icon = 2131232918;
    }
  }

  /**
   * 396 entries, more than any other holder. Many names differ only by spelling style or prefix,
   * such as ivBack and iv_back, the trio tvTitle, tv_title and title, or the several *_root names.
   * Each spelling carries its own number, so code has to use the exact field name that matches the
   * value it expects.
   */
  public static final class Id {
    public static int anchor_preview_view;

    public static int application_count;

    public static int audience_list_view;

    public static int audience_root;

    public static int audio_container;

    public static int barrage_input_view;

    public static int barrage_stream_view;

    public static int beauty_ll_seek_bar;

    public static int beauty_seek_bar;

    public static int beauty_tv_seek_bar_level;

    public static int beauty_tv_seek_bar_type;

    public static int bottom_menu;

    public static int breuty_panel_title;

    public static int btn_apply_link_mic;

    public static int btn_confirm;

    public static int btn_follow;

    public static int btn_gift;

    public static int btn_like;

    public static int btn_live_list_column_type;

    public static int btn_msg_agree;

    public static int btn_multi_function;

    public static int btn_negative;

    public static int btn_positive;

    public static int btn_send_barrage;

    public static int btn_start_live;

    public static int btn_waiting_pass;

    public static int cd_delete;

    public static int chart_face_gv;

    public static int ci_pager;

    public static int cl_function;

    public static int cl_link_audio;

    public static int cl_link_video;

    public static int cl_resolution;

    public static int cl_root;

    public static int co_guest_icon;

    public static int confirm_text;

    public static int content;

    public static int content_container;

    public static int cover_image;

    public static int disable_message_container;

    public static int divider;

    public static int dividing_line;

    public static int empty_seat_container;

    public static int empty_view_container;

    public static int end_button;

    public static int end_button_container;

    public static int enter_room;

    public static int et_input_message;

    public static int et_stream_name;

    public static int fl_bottom_placeholder;

    public static int fl_center;

    public static int fl_container;

    public static int fl_cover_edit;

    public static int fl_follow_panel;

    public static int fl_header_container;

    public static int fl_playing;

    public static int fl_playing_root;

    public static int fl_preview_audience_video;

    public static int fl_recover;

    public static int fl_root;

    public static int fl_switch_orientation_button;

    public static int fl_video_grid_container;

    public static int fl_video_view_container;

    public static int flip_camera_container;

    public static int function_container;

    public static int giftLayout;

    public static int gift_anim_view;

    public static int gift_group;

    public static int gift_image_anim_view;

    public static int gift_list_view;

    public static int gift_play_view;

    public static int gift_text_group;

    public static int guideline;

    public static int hand_up;

    public static int hand_up_container;

    public static int head_icon_group;

    public static int header_container;

    public static int heart_layout;

    public static int horizontal_divider;

    public static int image;

    public static int image_selected_container;

    public static int img_switch_orientation_button_icon;

    public static int invite_button;

    public static int item_content;

    public static int item_image;

    public static int item_text;

    /**
     * ivBack holds 2131363120 while iv_back holds 2131363145. The camelCase and snake_case forms
     * are separate entries, and ivBack is lower in value than every iv_* entry.
     */
    public static int ivBack;

    public static int iv_audio;

    public static int iv_audio_effect;

    public static int iv_audio_status;

    public static int iv_avatar;

    public static int iv_back;

    public static int iv_battle_result;

    public static int iv_battle_start;

    public static int iv_beauty;

    public static int iv_bg_image;

    public static int iv_close;

    public static int iv_co_guest;

    public static int iv_compact_exit_room;

    public static int iv_cover;

    public static int iv_delete;

    public static int iv_device_temp;

    public static int iv_disable_message;

    public static int iv_divider;

    public static int iv_edit_stream_name;

    public static int iv_empty_seat;

    public static int iv_enable_mic;

    public static int iv_enable_video;

    public static int iv_enable_volume;

    public static int iv_end_live_stream;

    public static int iv_first_apply_link_audience;

    public static int iv_flip;

    public static int iv_flip_camera;

    public static int iv_float_window;

    public static int iv_follow;

    public static int iv_gift;

    public static int iv_gift_icon;

    public static int iv_hand_up;

    public static int iv_head;

    public static int iv_head_container;

    public static int iv_icon;

    public static int iv_kick_out_room;

    public static int iv_ktv;

    public static int iv_layout;

    public static int iv_like;

    public static int iv_link_audio;

    public static int iv_link_settings;

    public static int iv_link_video;

    public static int iv_microphone;

    public static int iv_more;

    public static int iv_mute;

    public static int iv_mute_audio;

    public static int iv_network_status;

    public static int iv_picture;

    public static int iv_ranking;

    public static int iv_recover;

    public static int iv_report;

    public static int iv_resolution_expand;

    public static int iv_room_owner;

    public static int iv_seat_management;

    public static int iv_second_apply_link_audience;

    public static int iv_send_user_icon;

    public static int iv_settings;

    public static int iv_song_request;

    public static int iv_standard_exit_room;

    public static int iv_start;

    public static int iv_start_stop;

    public static int iv_stream_privacy_status_arrow;

    public static int iv_take_seat;

    public static int iv_talk_border;

    public static int iv_toast_image;

    public static int iv_video;

    public static int iv_video_setting;

    public static int iv_video_status;

    public static int kick_out_room_container;

    public static int ktv_view;

    public static int layout_container;

    public static int layout_quality;

    public static int layout_tab_group;

    public static int link_audio_text;

    public static int link_mic_audience_icon;

    public static int link_video_text;

    public static int liveEntrance;

    public static int live_core_view;

    public static int live_core_view_mask;

    public static int live_list_view;

    public static int live_list_view_pager;

    public static int live_stream_category;

    public static int ll_audience_count;

    public static int ll_audio_info;

    public static int ll_audio_mode;

    public static int ll_battle;

    public static int ll_bottom;

    public static int ll_clock;

    public static int ll_co_guest;

    public static int ll_co_host;

    public static int ll_connection;

    public static int ll_fans;

    public static int ll_gift;

    public static int ll_gift_root;

    public static int ll_host_stream_status;

    public static int ll_input_view;

    public static int ll_ktv;

    public static int ll_more;

    public static int ll_network_info;

    public static int ll_outside_view;

    public static int ll_root;

    public static int ll_start;

    public static int ll_stream_privacy_status;

    public static int ll_transparent_bg;

    public static int ll_user_info;

    public static int ll_video_info;

    public static int ll_voice_room;

    public static int main;

    public static int microphone_container;

    public static int more;

    public static int mute_container;

    public static int need_request;

    /**
     * network_info_view here (2131363657) shares its simple name with Layout.network_info_view
     * (2131559337). The two holders keep them apart, so a reference must be qualified with the
     * intended holder.
     */
    public static int network_info_view;

    public static int nsv_scroll_view;

    public static int pb_progress_bar;

    public static int preview_audience_video;

    public static int recycler_view;

    public static int rl_anchor_preview_mask;

    public static int rl_apply_link_audience;

    public static int rl_audience_list;

    public static int rl_audio_effect;

    public static int rl_barrage_button;

    public static int rl_beauty;

    public static int rl_component_container;

    public static int rl_container;

    public static int rl_ellipsis;

    public static int rl_emoticons;

    public static int rl_end_view;

    public static int rl_first_apply_link_audience;

    public static int rl_flip;

    public static int rl_function;

    public static int rl_gift;

    public static int rl_layout;

    public static int rl_like;

    public static int rl_live_info_edit_view;

    public static int rl_room_info;

    public static int rl_root;

    public static int rl_second_apply_link_audience;

    public static int rl_settings_item_root;

    public static int rl_video_setting;

    /**
     * room_info_view likewise appears in Layout with a different number (2131559400 there,
     * 2131364065 here).
     */
    public static int room_info_view;

    public static int root_barrage_view;

    public static int root_bg;

    public static int root_view;

    public static int rv_apply_link_user_list;

    public static int rv_audience_list;

    public static int rv_beauty_list;

    public static int rv_change_voice;

    public static int rv_connecting_user_list;

    public static int rv_cover;

    public static int rv_emoji_list;

    public static int rv_image;

    public static int rv_link_user_list;

    public static int rv_media_info;

    public static int rv_msg;

    public static int rv_recommendation_user_list;

    public static int rv_resolution_options;

    public static int rv_reverb;

    public static int rv_seat_application;

    public static int rv_seat_invitation;

    public static int rv_seat_list;

    public static int rv_settings_list;

    public static int rv_template;

    public static int rv_template_co_host;

    /**
     * The sb_* entries are not consecutive: sb_audio_volume 2131364169, sb_bitrate 2131364170,
     * sb_ear_return_volume 2131364172, sb_fps 2131364173, sb_people_volume 2131364175. The numbers
     * 2131364171 and 2131364174 are unbound here.
     */
    public static int sb_audio_volume;

    public static int sb_bitrate;

    public static int sb_ear_return_volume;

    public static int sb_fps;

    public static int sb_people_volume;

    /**
     * sc_enable_ear 2131364177, sc_enable_link 2131364178, sc_hevc 2131364181, sc_mirror
     * 2131364182 and sc_ultimate 2131364183. sc_mirror differs from switch_mirror (2131364405),
     * though both names end in mirror.
     */
    public static int sc_enable_ear;

    public static int sc_enable_link;

    public static int sc_hevc;

    public static int sc_mirror;

    public static int sc_ultimate;

    public static int seat_application_title;

    public static int seat_container;

    public static int seat_grid_container;

    public static int seat_invitation_title;

    public static int seat_list_title;

    public static int sfl_cover;

    public static int single_battle_score_view;

    public static int srl_recommendation_user_list;

    public static int swipe_layout;

    public static int switch_mirror;

    public static int text_action;

    public static int text_cancel;

    public static int text_waiting_pass;

    public static int tips_link_type_panel;

    public static int title;

    public static int title_link_audio_settings;

    public static int title_link_type_panel;

    public static int toolbar_live;

    public static int top_view;

    /**
     * tvTitle (2131364580), tv_title (2131365005) and title (2131364516) are three separate
     * entries.
     */
    public static int tvTitle;

    /**
     * The four resolution entries sit two apart: tv_1080p 2131364582, tv_360p 2131364584, tv_540p
     * 2131364586 and tv_720p 2131364588. They follow the text order of the names, so sorting them
     * by value does not sort them by the numerals in their names. Numbers 2131364583, 2131364585
     * and 2131364587 are unbound in this holder.
     */
    public static int tv_1080p;

    public static int tv_360p;

    public static int tv_540p;

    public static int tv_720p;

    public static int tv_accept;

    public static int tv_anchor_flag;

    public static int tv_anchor_name;

    public static int tv_apply_link_audience_count;

    public static int tv_audience_count;

    public static int tv_audience_count_info;

    public static int tv_audio;

    public static int tv_audio_bitrate;

    public static int tv_audio_mode;

    public static int tv_audio_sample_rate;

    public static int tv_audio_status;

    public static int tv_audio_volume;

    public static int tv_battle_time;

    public static int tv_bitrate;

    public static int tv_cancel;

    public static int tv_cancel_co_guest;

    public static int tv_connect;

    public static int tv_connected_title;

    public static int tv_connection_status;

    public static int tv_content;

    public static int tv_countdown;

    public static int tv_default;

    public static int tv_device_status;

    public static int tv_disable_message;

    public static int tv_disconnect;

    public static int tv_dismiss;

    /**
     * tv_downLoss (2131364728) and tv_down_loss (2131364729) are adjacent but distinct entries.
     */
    public static int tv_downLoss;

    public static int tv_down_loss;

    public static int tv_duration;

    public static int tv_ear_return_volume;

    public static int tv_end_live;

    public static int tv_exit_room;

    public static int tv_exit_seat;

    public static int tv_fans;

    public static int tv_fans_indicator;

    public static int tv_finish;

    public static int tv_flip_camera;

    public static int tv_fps;

    public static int tv_gift_income;

    public static int tv_gift_name;

    public static int tv_gift_panel_title;

    public static int tv_gift_people;

    public static int tv_gift_price;

    public static int tv_gift_title;

    public static int tv_hang_up;

    public static int tv_kick_out_room;

    public static int tv_level;

    public static int tv_like;

    public static int tv_live_time;

    public static int tv_liveroom_id;

    public static int tv_liveroom_id_indicator;

    public static int tv_loading_data;

    public static int tv_message;

    public static int tv_mic_down_title;

    public static int tv_mic_up_title;

    public static int tv_mirror_label;

    public static int tv_msg_content;

    public static int tv_music;

    public static int tv_music_name;

    public static int tv_mute;

    public static int tv_name;

    public static int tv_network_status;

    public static int tv_no_more_data;

    public static int tv_notice;

    public static int tv_people_volume;

    public static int tv_quality_label;

    public static int tv_quality_value;

    public static int tv_recommend_title;

    public static int tv_reject;

    public static int tv_resolution;

    public static int tv_resolution_selector;

    public static int tv_resolution_text;

    public static int tv_room_name;

    public static int tv_rtt;

    public static int tv_score;

    public static int tv_score_left;

    public static int tv_score_right;

    public static int tv_seat_index;

    public static int tv_send_user_name;

    public static int tv_speech;

    public static int tv_stop_co_guest;

    public static int tv_stream_privacy_status;

    public static int tv_switch_network;

    public static int tv_tip;

    public static int tv_title;

    public static int tv_toast_text;

    public static int tv_unfollow;

    /**
     * tv_upLoss (2131365041) and tv_up_loss (2131365042) are a second adjacent pair of the same
     * kind; picking the wrong spelling yields the other number without any compile error.
     */
    public static int tv_upLoss;

    public static int tv_up_loss;

    public static int tv_user_id;

    public static int tv_video;

    public static int tv_video_bitrate;

    public static int tv_video_fps;

    public static int tv_video_quality;

    public static int tv_video_resolution;

    public static int tv_video_status;

    public static int tv_viewers;

    public static int user_controller_container;

    public static int user_id;

    public static int user_name;

    public static int v_battle_icon;

    public static int v_divider;

    public static int vertical_divider;

    public static int video_container;

    public static int video_settings_apply_tips;

    public static int video_settings_options;

    public static int video_view_background;

    public static int video_view_container;

    public static int video_view_foreground;

    public static int view_container;

    public static int view_separation;

    public static int widget_view;

    static {
      // Assignments mirror the declaration order, and values rise from 2131361920 to 2131365306
      // with many unbound numbers between neighbours. For example, the jump from audio_container
      // at 2131361942 to barrage_input_view at 2131361991 leaves 48 numbers unused here.
      anchor_preview_view = 2131361920;
      application_count = 2131361930;
      audience_list_view = 2131361940;
      audience_root = 2131361941;
      audio_container = 2131361942;
      barrage_input_view = 2131361991;
      barrage_stream_view = 2131361992;
      beauty_ll_seek_bar = 2131361995;
      beauty_seek_bar = 2131361996;
      beauty_tv_seek_bar_level = 2131361997;
      beauty_tv_seek_bar_type = 2131361998;
      bottom_menu = 2131362022;
      breuty_panel_title = 2131362034;
      btn_apply_link_mic = 2131362042;
      btn_confirm = 2131362052;
      btn_follow = 2131362062;
      btn_gift = 2131362063;
      btn_like = 2131362068;
      btn_live_list_column_type = 2131362069;
      btn_msg_agree = 2131362070;
      btn_multi_function = 2131362072;
      btn_negative = 2131362074;
      btn_positive = 2131362079;
      btn_send_barrage = 2131362082;
      btn_start_live = 2131362085;
      btn_waiting_pass = 2131362087;
      cd_delete = 2131362133;
      chart_face_gv = 2131362153;
      ci_pager = 2131362195;
      cl_function = 2131362216;
      cl_link_audio = 2131362226;
      cl_link_video = 2131362227;
      cl_resolution = 2131362241;
      cl_root = 2131362242;
      co_guest_icon = 2131362265;
      confirm_text = 2131362292;
      content = 2131362305;
      content_container = 2131362308;
      cover_image = 2131362354;
      disable_message_container = 2131362427;
      divider = 2131362431;
      dividing_line = 2131362432;
      empty_seat_container = 2131362506;
      empty_view_container = 2131362509;
      end_button = 2131362513;
      end_button_container = 2131362514;
      enter_room = 2131362519;
      et_input_message = 2131362537;
      et_stream_name = 2131362552;
      fl_bottom_placeholder = 2131362680;
      fl_center = 2131362682;
      fl_container = 2131362691;
      fl_cover_edit = 2131362695;
      fl_follow_panel = 2131362701;
      fl_header_container = 2131362706;
      fl_playing = 2131362721;
      fl_playing_root = 2131362722;
      fl_preview_audience_video = 2131362724;
      fl_recover = 2131362728;
      fl_root = 2131362731;
      fl_switch_orientation_button = 2131362736;
      fl_video_grid_container = 2131362739;
      fl_video_view_container = 2131362741;
      flip_camera_container = 2131362749;
      function_container = 2131362818;
      giftLayout = 2131362830;
      gift_anim_view = 2131362833;
      gift_group = 2131362839;
      gift_image_anim_view = 2131362842;
      gift_list_view = 2131362852;
      gift_play_view = 2131362859;
      gift_text_group = 2131362870;
      guideline = 2131362972;
      hand_up = 2131362977;
      hand_up_container = 2131362978;
      head_icon_group = 2131362983;
      header_container = 2131362987;
      heart_layout = 2131362990;
      horizontal_divider = 2131363019;
      image = 2131363039;
      image_selected_container = 2131363050;
      img_switch_orientation_button_icon = 2131363072;
      invite_button = 2131363098;
      item_content = 2131363107;
      item_image = 2131363109;
      item_text = 2131363115;
      ivBack = 2131363120;
      iv_audio = 2131363134;
      iv_audio_effect = 2131363137;
      iv_audio_status = 2131363139;
      iv_avatar = 2131363141;
      iv_back = 2131363145;
      iv_battle_result = 2131363148;
      iv_battle_start = 2131363149;
      iv_beauty = 2131363150;
      iv_bg_image = 2131363151;
      iv_close = 2131363170;
      iv_co_guest = 2131363171;
      iv_compact_exit_room = 2131363174;
      iv_cover = 2131363177;
      iv_delete = 2131363180;
      iv_device_temp = 2131363181;
      iv_disable_message = 2131363182;
      iv_divider = 2131363183;
      iv_edit_stream_name = 2131363185;
      iv_empty_seat = 2131363186;
      iv_enable_mic = 2131363187;
      iv_enable_video = 2131363188;
      iv_enable_volume = 2131363189;
      iv_end_live_stream = 2131363190;
      iv_first_apply_link_audience = 2131363193;
      iv_flip = 2131363194;
      iv_flip_camera = 2131363195;
      iv_float_window = 2131363198;
      iv_follow = 2131363199;
      iv_gift = 2131363206;
      iv_gift_icon = 2131363207;
      iv_hand_up = 2131363208;
      iv_head = 2131363210;
      iv_head_container = 2131363211;
      iv_icon = 2131363215;
      iv_kick_out_room = 2131363221;
      iv_ktv = 2131363222;
      iv_layout = 2131363224;
      iv_like = 2131363225;
      iv_link_audio = 2131363226;
      iv_link_settings = 2131363227;
      iv_link_video = 2131363228;
      iv_microphone = 2131363229;
      iv_more = 2131363231;
      iv_mute = 2131363232;
      iv_mute_audio = 2131363233;
      iv_network_status = 2131363235;
      iv_picture = 2131363245;
      iv_ranking = 2131363260;
      iv_recover = 2131363265;
      iv_report = 2131363269;
      iv_resolution_expand = 2131363270;
      iv_room_owner = 2131363275;
      iv_seat_management = 2131363280;
      iv_second_apply_link_audience = 2131363281;
      iv_send_user_icon = 2131363283;
      iv_settings = 2131363285;
      iv_song_request = 2131363288;
      iv_standard_exit_room = 2131363290;
      iv_start = 2131363296;
      iv_start_stop = 2131363297;
      iv_stream_privacy_status_arrow = 2131363298;
      iv_take_seat = 2131363301;
      iv_talk_border = 2131363302;
      iv_toast_image = 2131363304;
      iv_video = 2131363308;
      iv_video_setting = 2131363310;
      iv_video_status = 2131363311;
      kick_out_room_container = 2131363331;
      ktv_view = 2131363332;
      layout_container = 2131363338;
      layout_quality = 2131363346;
      layout_tab_group = 2131363352;
      link_audio_text = 2131363388;
      link_mic_audience_icon = 2131363390;
      link_video_text = 2131363392;
      liveEntrance = 2131363396;
      live_core_view = 2131363397;
      live_core_view_mask = 2131363398;
      live_list_view = 2131363399;
      live_list_view_pager = 2131363400;
      live_stream_category = 2131363401;
      ll_audience_count = 2131363405;
      ll_audio_info = 2131363406;
      ll_audio_mode = 2131363407;
      ll_battle = 2131363409;
      ll_bottom = 2131363411;
      ll_clock = 2131363418;
      ll_co_guest = 2131363419;
      ll_co_host = 2131363420;
      ll_connection = 2131363424;
      ll_fans = 2131363429;
      ll_gift = 2131363434;
      ll_gift_root = 2131363435;
      ll_host_stream_status = 2131363436;
      ll_input_view = 2131363438;
      ll_ktv = 2131363440;
      ll_more = 2131363443;
      ll_network_info = 2131363444;
      ll_outside_view = 2131363452;
      ll_root = 2131363464;
      ll_start = 2131363468;
      ll_stream_privacy_status = 2131363470;
      ll_transparent_bg = 2131363476;
      ll_user_info = 2131363477;
      ll_video_info = 2131363478;
      ll_voice_room = 2131363479;
      main = 2131363501;
      microphone_container = 2131363568;
      more = 2131363580;
      mute_container = 2131363640;
      need_request = 2131363654;
      network_info_view = 2131363657;
      nsv_scroll_view = 2131363688;
      pb_progress_bar = 2131363767;
      preview_audience_video = 2131363826;
      recycler_view = 2131363959;
      rl_anchor_preview_mask = 2131364005;
      rl_apply_link_audience = 2131364006;
      rl_audience_list = 2131364007;
      rl_audio_effect = 2131364008;
      rl_barrage_button = 2131364009;
      rl_beauty = 2131364010;
      rl_component_container = 2131364012;
      rl_container = 2131364013;
      rl_ellipsis = 2131364015;
      rl_emoticons = 2131364016;
      rl_end_view = 2131364017;
      rl_first_apply_link_audience = 2131364018;
      rl_flip = 2131364019;
      rl_function = 2131364020;
      rl_gift = 2131364021;
      rl_layout = 2131364022;
      rl_like = 2131364028;
      rl_live_info_edit_view = 2131364029;
      rl_room_info = 2131364032;
      rl_root = 2131364033;
      rl_second_apply_link_audience = 2131364034;
      rl_settings_item_root = 2131364036;
      rl_video_setting = 2131364044;
      room_info_view = 2131364065;
      root_barrage_view = 2131364089;
      root_bg = 2131364090;
      root_view = 2131364091;
      rv_apply_link_user_list = 2131364101;
      rv_audience_list = 2131364102;
      rv_beauty_list = 2131364104;
      rv_change_voice = 2131364106;
      rv_connecting_user_list = 2131364113;
      rv_cover = 2131364114;
      rv_emoji_list = 2131364116;
      rv_image = 2131364122;
      rv_link_user_list = 2131364123;
      rv_media_info = 2131364127;
      rv_msg = 2131364128;
      rv_recommendation_user_list = 2131364140;
      rv_resolution_options = 2131364142;
      rv_reverb = 2131364143;
      rv_seat_application = 2131364145;
      rv_seat_invitation = 2131364146;
      rv_seat_list = 2131364147;
      rv_settings_list = 2131364148;
      rv_template = 2131364152;
      rv_template_co_host = 2131364153;
      sb_audio_volume = 2131364169;
      sb_bitrate = 2131364170;
      sb_ear_return_volume = 2131364172;
      sb_fps = 2131364173;
      sb_people_volume = 2131364175;
      sc_enable_ear = 2131364177;
      sc_enable_link = 2131364178;
      sc_hevc = 2131364181;
      sc_mirror = 2131364182;
      sc_ultimate = 2131364183;
      seat_application_title = 2131364224;
      seat_container = 2131364233;
      seat_grid_container = 2131364234;
      seat_invitation_title = 2131364238;
      seat_list_title = 2131364239;
      sfl_cover = 2131364302;
      single_battle_score_view = 2131364314;
      srl_recommendation_user_list = 2131364352;
      swipe_layout = 2131364396;
      switch_mirror = 2131364405;
      text_action = 2131364482;
      text_cancel = 2131364483;
      text_waiting_pass = 2131364497;
      tips_link_type_panel = 2131364514;
      title = 2131364516;
      title_link_audio_settings = 2131364529;
      title_link_type_panel = 2131364530;
      toolbar_live = 2131364538;
      top_view = 2131364551;
      tvTitle = 2131364580;
      tv_1080p = 2131364582;
      tv_360p = 2131364584;
      tv_540p = 2131364586;
      tv_720p = 2131364588;
      tv_accept = 2131364589;
      tv_anchor_flag = 2131364599;
      tv_anchor_name = 2131364600;
      tv_apply_link_audience_count = 2131364601;
      tv_audience_count = 2131364602;
      tv_audience_count_info = 2131364603;
      tv_audio = 2131364604;
      tv_audio_bitrate = 2131364605;
      tv_audio_mode = 2131364607;
      tv_audio_sample_rate = 2131364609;
      tv_audio_status = 2131364610;
      tv_audio_volume = 2131364611;
      tv_battle_time = 2131364622;
      tv_bitrate = 2131364624;
      tv_cancel = 2131364636;
      tv_cancel_co_guest = 2131364637;
      tv_connect = 2131364685;
      tv_connected_title = 2131364686;
      tv_connection_status = 2131364687;
      tv_content = 2131364689;
      tv_countdown = 2131364697;
      tv_default = 2131364714;
      tv_device_status = 2131364720;
      tv_disable_message = 2131364724;
      tv_disconnect = 2131364725;
      tv_dismiss = 2131364726;
      tv_downLoss = 2131364728;
      tv_down_loss = 2131364729;
      tv_duration = 2131364730;
      tv_ear_return_volume = 2131364731;
      tv_end_live = 2131364734;
      tv_exit_room = 2131364739;
      tv_exit_seat = 2131364740;
      tv_fans = 2131364741;
      tv_fans_indicator = 2131364742;
      tv_finish = 2131364745;
      tv_flip_camera = 2131364746;
      tv_fps = 2131364755;
      tv_gift_income = 2131364768;
      tv_gift_name = 2131364769;
      tv_gift_panel_title = 2131364770;
      tv_gift_people = 2131364771;
      tv_gift_price = 2131364772;
      tv_gift_title = 2131364773;
      tv_hang_up = 2131364780;
      tv_kick_out_room = 2131364808;
      tv_level = 2131364813;
      tv_like = 2131364815;
      tv_live_time = 2131364817;
      tv_liveroom_id = 2131364818;
      tv_liveroom_id_indicator = 2131364819;
      tv_loading_data = 2131364821;
      tv_message = 2131364826;
      tv_mic_down_title = 2131364827;
      tv_mic_up_title = 2131364829;
      tv_mirror_label = 2131364830;
      tv_msg_content = 2131364834;
      tv_music = 2131364835;
      tv_music_name = 2131364837;
      tv_mute = 2131364839;
      tv_name = 2131364841;
      tv_network_status = 2131364842;
      tv_no_more_data = 2131364848;
      tv_notice = 2131364850;
      tv_people_volume = 2131364874;
      tv_quality_label = 2131364893;
      tv_quality_value = 2131364894;
      tv_recommend_title = 2131364911;
      tv_reject = 2131364913;
      tv_resolution = 2131364931;
      tv_resolution_selector = 2131364932;
      tv_resolution_text = 2131364933;
      tv_room_name = 2131364938;
      tv_rtt = 2131364942;
      tv_score = 2131364944;
      tv_score_left = 2131364945;
      tv_score_right = 2131364946;
      tv_seat_index = 2131364948;
      tv_send_user_name = 2131364954;
      tv_speech = 2131364968;
      tv_stop_co_guest = 2131364976;
      tv_stream_privacy_status = 2131364977;
      tv_switch_network = 2131364985;
      tv_tip = 2131365000;
      tv_title = 2131365005;
      tv_toast_text = 2131365026;
      tv_unfollow = 2131365040;
      tv_upLoss = 2131365041;
      tv_up_loss = 2131365042;
      tv_user_id = 2131365045;
      tv_video = 2131365048;
      tv_video_bitrate = 2131365049;
      tv_video_fps = 2131365050;
      tv_video_quality = 2131365051;
      tv_video_resolution = 2131365052;
      tv_video_status = 2131365053;
      tv_viewers = 2131365057;
      user_controller_container = 2131365121;
      user_id = 2131365124;
      user_name = 2131365131;
      v_battle_icon = 2131365145;
      v_divider = 2131365148;
      vertical_divider = 2131365186;
      video_container = 2131365188;
      video_settings_apply_tips = 2131365197;
      video_settings_options = 2131365198;
      video_view_background = 2131365199;
      video_view_container = 2131365200;
      video_view_foreground = 2131365201;
      view_container = 2131365206;
      view_separation = 2131365216;
      // widget_view, at 2131365306, is the highest Id number, 90 above view_separation.
      widget_view = 2131365306;
    }
  }

  /**
   * Two int entries. Inside R2 this member class hides java.lang.Integer for simple-name use, so
   * code in R2's body calling Integer.valueOf or reading Integer.MAX_VALUE would resolve against
   * this holder and fail to compile. Outside R2, Integer still means java.lang.Integer unless
   * R2.Integer is imported.
   */
  public static final class Integer {
    /**
     * gift_heart_anim_bezier_factor (2131427338) and Attr.bezierFactor (2130968721) are unrelated
     * numbers. Styleable's heart array copies the Attr value, not this one.
     */
    public static int gift_heart_anim_bezier_factor;

    /**
     * gift_heart_anim_duration (2131427339) likewise differs from Attr.anim_duration (2130968637),
     * which is the number stored at heart-array index 2.
     */
    public static int gift_heart_anim_duration;

    static {
      gift_heart_anim_bezier_factor = 2131427338;
      gift_heart_anim_duration = 2131427339;
    }
  }

  /**
   * 128 entries in prefix families. The 88 livekit_* entries form one fully consecutive run,
   * 2131559151 to 2131559238. live_list_double_column_category_layout, at 2131559150, sits
   * immediately before that run.
   */
  public static final class Layout {
    public static int anchor_prepare_layout_function;

    public static int anchor_prepare_layout_live_info_edit_view;

    public static int anchor_prepare_layout_pick_cover_image_item;

    public static int anchor_prepare_layout_prepare_view;

    public static int anchor_prepare_layout_select_cover;

    public static int anchor_prepare_layout_select_template;

    public static int anchor_prepare_layout_stream_privacy_status_pick_item;

    public static int anchor_prepare_layout_template_pick_item;

    public static int audience_list_layout_icon;

    public static int audience_list_layout_icon_item;

    public static int audience_list_layout_panel;

    public static int audience_list_layout_panel_item;

    public static int audio_effect_layout_change_voice_item;

    public static int audio_effect_layout_reverb_item;

    public static int audio_effect_layout_settings_panel;

    public static int beauty_basic_beauty_panel;

    public static int beauty_panel_item;

    public static int gift_layout_animator;

    public static int gift_layout_bullet;

    public static int gift_layout_extension_view;

    public static int gift_layout_gift_panel;

    public static int gift_layout_heart_layout;

    public static int gift_layout_like_button;

    public static int gift_layout_panel_recycle_item;

    public static int gift_layout_send_dialog_panel;

    public static int item_live_category;

    public static int live_list_double_column_category_layout;

    /**
     * The four livekit_activity_* entries are 2131559151..2131559154, and the first of them is the
     * lowest number in the livekit_* run.
     */
    public static int livekit_activity_video_live_anchor;

    public static int livekit_activity_video_live_audience;

    public static int livekit_activity_video_live_list;

    public static int livekit_activity_voice_room_list;

    public static int livekit_adapter_item_stream_info;

    public static int livekit_alert_confirm_dialog;

    public static int livekit_anchor_dashboard_view;

    public static int livekit_anchor_end_battle_panel;

    public static int livekit_anchor_manager_panel;

    public static int livekit_anchor_prepare_layout_video_setting;

    public static int livekit_anchor_preview;

    public static int livekit_anchor_settings_panel;

    public static int livekit_anchor_settings_panel_item;

    public static int livekit_anchor_settings_video_config;

    public static int livekit_audience_battle_info_view;

    public static int livekit_audience_dashboard_view;

    public static int livekit_audience_link_mic_waiting_pass;

    public static int livekit_audience_settings_panel;

    public static int livekit_barrage_dialog_send;

    public static int livekit_barrage_emoji_view;

    public static int livekit_barrage_item_msg;

    public static int livekit_barrage_view_display;

    public static int livekit_barrage_view_send;

    public static int livekit_battle_count_down_view;

    public static int livekit_battle_info_view;

    public static int livekit_battle_member_info_view;

    public static int livekit_battle_single_battle_score_view;

    public static int livekit_co_guest_background_widgets_view;

    public static int livekit_co_guest_empty_anchor_widgets_view;

    public static int livekit_co_guest_empty_audience_widgets_view;

    public static int livekit_co_guest_foreground_widgets_view;

    public static int livekit_connection_dialog;

    public static int livekit_connection_toast;

    public static int livekit_dialog_co_guest_cancel;

    public static int livekit_dialog_co_guest_stop;

    public static int livekit_dialog_confirm;

    public static int livekit_dialog_link_mic_selector;

    public static int livekit_dialog_link_video_settings;

    public static int livekit_fragment_anchor;

    public static int livekit_layout_anchor_apply_link_audience;

    public static int livekit_layout_anchor_connecting_item;

    public static int livekit_layout_anchor_connection_manager_panel;

    public static int livekit_layout_anchor_connection_recommendation_list;

    public static int livekit_layout_anchor_link_manage_panel;

    public static int livekit_layout_anchor_link_mic_item;

    public static int livekit_layout_anchor_link_mic_panel_item_request;

    public static int livekit_layout_anchor_preview_function;

    public static int livekit_layout_anchor_preview_live_info_edit;

    public static int livekit_layout_audience_list_panel;

    public static int livekit_layout_bottom_list_item;

    public static int livekit_layout_select_preset_image;

    public static int livekit_layout_video_quality_select_panel;

    public static int livekit_layout_voiceroom_item_seat_application;

    public static int livekit_livestream_anchor_view;

    public static int livekit_livestream_audience_view;

    public static int livekit_panel_header;

    public static int livekit_recycle_item_music;

    public static int livekit_recycle_item_preset_cover;

    public static int livekit_recycler_item_video_quality;

    public static int livekit_resolution_selection_panel;

    public static int livekit_seat_info_view;

    public static int livekit_stream_dashboard;

    public static int livekit_user_info;

    public static int livekit_user_manager;

    public static int livekit_user_manager_panel;

    public static int livekit_video_float_layout;

    public static int livekit_video_settings_item;

    /**
     * The 21 livekit_voiceroom_* entries take the last numbers of the livekit_* run, 2131559218 to
     * 2131559238, with no gaps.
     */
    public static int livekit_voiceroom_anchor_function;

    public static int livekit_voiceroom_anchor_preview_function;

    public static int livekit_voiceroom_anchor_preview_layout;

    public static int livekit_voiceroom_audience_function;

    public static int livekit_voiceroom_exit_confirm;

    public static int livekit_voiceroom_exit_seat_dialog;

    public static int livekit_voiceroom_fragment_main;

    public static int livekit_voiceroom_item_invite_audience;

    public static int livekit_voiceroom_item_seat_action_sheet;

    public static int livekit_voiceroom_item_seat_list_panel;

    public static int livekit_voiceroom_layout_bottom_menu;

    public static int livekit_voiceroom_preview_settings;

    public static int livekit_voiceroom_root_view;

    public static int livekit_voiceroom_seat_action_sheet_panel;

    public static int livekit_voiceroom_seat_info_view;

    public static int livekit_voiceroom_seat_invite_panel;

    public static int livekit_voiceroom_seat_list;

    public static int livekit_voiceroom_seat_manager_panel;

    public static int livekit_voiceroom_settings_panel;

    public static int livekit_voiceroom_settings_panel_item;

    public static int livekit_voiceroom_top_view;

    public static int livelist_double_column_item;

    public static int livelist_double_column_list_view;

    public static int livelist_double_column_widget_item;

    public static int livelist_layout_refresh_footer;

    public static int livelist_single_column_item;

    public static int livelist_single_column_list_view;

    public static int livelist_single_column_widget_item;

    public static int network_info_audio_mode_panel;

    public static int network_info_network_bad_tips_view;

    public static int network_info_panel;

    public static int network_info_view;

    public static int room_info_detail_panel;

    public static int room_info_view;

    static {
      // Values rise through the block from 2131558534 to 2131559400. 2131558549..2131558554 are
      // unbound between audio_effect and beauty, and gift_layout_animator starts 413 above
      // beauty_panel_item.
      anchor_prepare_layout_function = 2131558534;
      anchor_prepare_layout_live_info_edit_view = 2131558535;
      anchor_prepare_layout_pick_cover_image_item = 2131558536;
      anchor_prepare_layout_prepare_view = 2131558537;
      anchor_prepare_layout_select_cover = 2131558538;
      anchor_prepare_layout_select_template = 2131558539;
      anchor_prepare_layout_stream_privacy_status_pick_item = 2131558540;
      anchor_prepare_layout_template_pick_item = 2131558541;
      audience_list_layout_icon = 2131558542;
      audience_list_layout_icon_item = 2131558543;
      audience_list_layout_panel = 2131558544;
      audience_list_layout_panel_item = 2131558545;
      audio_effect_layout_change_voice_item = 2131558546;
      audio_effect_layout_reverb_item = 2131558547;
      audio_effect_layout_settings_panel = 2131558548;
      beauty_basic_beauty_panel = 2131558555;
      beauty_panel_item = 2131558556;
      gift_layout_animator = 2131558969;
      gift_layout_bullet = 2131558970;
      gift_layout_extension_view = 2131558971;
      gift_layout_gift_panel = 2131558972;
      gift_layout_heart_layout = 2131558973;
      gift_layout_like_button = 2131558974;
      gift_layout_panel_recycle_item = 2131558975;
      gift_layout_send_dialog_panel = 2131558976;
      item_live_category = 2131559075;
      live_list_double_column_category_layout = 2131559150;
      livekit_activity_video_live_anchor = 2131559151;
      livekit_activity_video_live_audience = 2131559152;
      livekit_activity_video_live_list = 2131559153;
      livekit_activity_voice_room_list = 2131559154;
      livekit_adapter_item_stream_info = 2131559155;
      livekit_alert_confirm_dialog = 2131559156;
      livekit_anchor_dashboard_view = 2131559157;
      livekit_anchor_end_battle_panel = 2131559158;
      livekit_anchor_manager_panel = 2131559159;
      livekit_anchor_prepare_layout_video_setting = 2131559160;
      livekit_anchor_preview = 2131559161;
      livekit_anchor_settings_panel = 2131559162;
      livekit_anchor_settings_panel_item = 2131559163;
      livekit_anchor_settings_video_config = 2131559164;
      livekit_audience_battle_info_view = 2131559165;
      livekit_audience_dashboard_view = 2131559166;
      livekit_audience_link_mic_waiting_pass = 2131559167;
      livekit_audience_settings_panel = 2131559168;
      livekit_barrage_dialog_send = 2131559169;
      livekit_barrage_emoji_view = 2131559170;
      livekit_barrage_item_msg = 2131559171;
      livekit_barrage_view_display = 2131559172;
      livekit_barrage_view_send = 2131559173;
      livekit_battle_count_down_view = 2131559174;
      livekit_battle_info_view = 2131559175;
      livekit_battle_member_info_view = 2131559176;
      livekit_battle_single_battle_score_view = 2131559177;
      livekit_co_guest_background_widgets_view = 2131559178;
      livekit_co_guest_empty_anchor_widgets_view = 2131559179;
      livekit_co_guest_empty_audience_widgets_view = 2131559180;
      livekit_co_guest_foreground_widgets_view = 2131559181;
      livekit_connection_dialog = 2131559182;
      livekit_connection_toast = 2131559183;
      livekit_dialog_co_guest_cancel = 2131559184;
      livekit_dialog_co_guest_stop = 2131559185;
      livekit_dialog_confirm = 2131559186;
      livekit_dialog_link_mic_selector = 2131559187;
      livekit_dialog_link_video_settings = 2131559188;
      livekit_fragment_anchor = 2131559189;
      livekit_layout_anchor_apply_link_audience = 2131559190;
      livekit_layout_anchor_connecting_item = 2131559191;
      livekit_layout_anchor_connection_manager_panel = 2131559192;
      livekit_layout_anchor_connection_recommendation_list = 2131559193;
      livekit_layout_anchor_link_manage_panel = 2131559194;
      livekit_layout_anchor_link_mic_item = 2131559195;
      livekit_layout_anchor_link_mic_panel_item_request = 2131559196;
      livekit_layout_anchor_preview_function = 2131559197;
      livekit_layout_anchor_preview_live_info_edit = 2131559198;
      livekit_layout_audience_list_panel = 2131559199;
      livekit_layout_bottom_list_item = 2131559200;
      livekit_layout_select_preset_image = 2131559201;
      livekit_layout_video_quality_select_panel = 2131559202;
      livekit_layout_voiceroom_item_seat_application = 2131559203;
      livekit_livestream_anchor_view = 2131559204;
      livekit_livestream_audience_view = 2131559205;
      livekit_panel_header = 2131559206;
      livekit_recycle_item_music = 2131559207;
      livekit_recycle_item_preset_cover = 2131559208;
      livekit_recycler_item_video_quality = 2131559209;
      livekit_resolution_selection_panel = 2131559210;
      livekit_seat_info_view = 2131559211;
      livekit_stream_dashboard = 2131559212;
      livekit_user_info = 2131559213;
      livekit_user_manager = 2131559214;
      livekit_user_manager_panel = 2131559215;
      livekit_video_float_layout = 2131559216;
      livekit_video_settings_item = 2131559217;
      livekit_voiceroom_anchor_function = 2131559218;
      livekit_voiceroom_anchor_preview_function = 2131559219;
      livekit_voiceroom_anchor_preview_layout = 2131559220;
      livekit_voiceroom_audience_function = 2131559221;
      livekit_voiceroom_exit_confirm = 2131559222;
      livekit_voiceroom_exit_seat_dialog = 2131559223;
      livekit_voiceroom_fragment_main = 2131559224;
      livekit_voiceroom_item_invite_audience = 2131559225;
      livekit_voiceroom_item_seat_action_sheet = 2131559226;
      livekit_voiceroom_item_seat_list_panel = 2131559227;
      livekit_voiceroom_layout_bottom_menu = 2131559228;
      livekit_voiceroom_preview_settings = 2131559229;
      livekit_voiceroom_root_view = 2131559230;
      livekit_voiceroom_seat_action_sheet_panel = 2131559231;
      livekit_voiceroom_seat_info_view = 2131559232;
      livekit_voiceroom_seat_invite_panel = 2131559233;
      livekit_voiceroom_seat_list = 2131559234;
      livekit_voiceroom_seat_manager_panel = 2131559235;
      livekit_voiceroom_settings_panel = 2131559236;
      livekit_voiceroom_settings_panel_item = 2131559237;
      livekit_voiceroom_top_view = 2131559238;
      livelist_double_column_item = 2131559239;
      livelist_double_column_list_view = 2131559240;
      livelist_double_column_widget_item = 2131559241;
      livelist_layout_refresh_footer = 2131559242;
      livelist_single_column_item = 2131559243;
      livelist_single_column_list_view = 2131559244;
      livelist_single_column_widget_item = 2131559245;
      // The four network_info_* entries take 2131559334..2131559337. The last two Layout entries,
      // room_info_detail_panel and room_info_view, follow at 2131559399 and 2131559400.
      network_info_audio_mode_panel = 2131559334;
      network_info_network_bad_tips_view = 2131559335;
      network_info_panel = 2131559336;
      network_info_view = 2131559337;
      room_info_detail_panel = 2131559399;
      room_info_view = 2131559400;
    }
  }

  /**
   * 363 entries. Within R2 this member class hides java.lang.String, so a method or field added
   * anywhere in R2 that needs text must write java.lang.String. A plain String there names this
   * holder of ints.
   */
  public static final class String {
    public static int common_anchor_audience_list_panel_title;

    public static int common_anchor_battle;

    public static int common_anchor_end_link_tips;

    public static int common_app_running;

    public static int common_apply_connection;

    public static int common_apply_link_mic;

    public static int common_audience_end_link_tips;

    public static int common_audio_effect;

    public static int common_audio_effect_settings;

    public static int common_audio_mode_default;

    public static int common_audio_mode_music;

    public static int common_audio_mode_speech;

    public static int common_audio_settings;

    public static int common_audio_status;

    public static int common_audio_tips_proper_volume;

    public static int common_audio_tips_regular_checks;

    public static int common_bad;

    public static int common_battle_connecting;

    public static int common_battle_end_pk;

    public static int common_battle_end_pk_tips;

    public static int common_battle_invitation_timeout;

    public static int common_battle_invitee_reject;

    public static int common_battle_inviter_cancel;

    public static int common_battle_inviting;

    public static int common_battle_pk_end;

    public static int common_battle_wait_start;

    public static int common_battle_wait_stop;

    /**
     * The four beauty item strings close, ruddy, smooth and whiteness are consecutive at
     * 2131952444..2131952447, followed by common_beauty_panel_title at 2131952448.
     */
    public static int common_beauty_item_close;

    public static int common_beauty_item_ruddy;

    public static int common_beauty_item_smooth;

    public static int common_beauty_item_whiteness;

    public static int common_beauty_panel_title;

    public static int common_cancel;

    /**
     * common_change_voice (2131952450) precedes five choices, child, ethereal, girl, none and
     * uncle, at 2131952451..2131952455. none lands fourth because of text order, so a caller
     * counting from child finds none at offset 3 and uncle at offset 4.
     */
    public static int common_change_voice;

    public static int common_change_voice_child;

    public static int common_change_voice_ethereal;

    public static int common_change_voice_girl;

    public static int common_change_voice_none;

    public static int common_change_voice_uncle;

    /**
     * The common_client_error_* entries form one consecutive run, 2131952456..2131952498 (43
     * entries), ordered by name rather than by any code value they might be matched against.
     */
    public static int common_client_error_already_in_other_room;

    public static int common_client_error_camera_device_empty;

    public static int common_client_error_camera_not_authorized;

    public static int common_client_error_camera_occupied;

    public static int common_client_error_camera_start_fail;

    public static int common_client_error_connection_connecting;

    public static int common_client_error_exit_not_supported_for_room_owner;

    public static int common_client_error_failed;

    public static int common_client_error_freq_limit;

    public static int common_client_error_get_screen_sharing_target_failed;

    public static int common_client_error_invalid_parameter;

    public static int common_client_error_max_seat_count_limit;

    public static int common_client_error_microphone_device_empty;

    public static int common_client_error_microphone_not_authorized;

    public static int common_client_error_microphone_occupied;

    public static int common_client_error_microphone_start_fail;

    public static int common_client_error_open_camera_need_permission_from_admin;

    public static int common_client_error_open_camera_need_seat_unlock;

    public static int common_client_error_open_microphone_need_permission_from_admin;

    public static int common_client_error_open_microphone_need_seat_unlock;

    public static int common_client_error_open_screen_share_need_permission_from_admin;

    public static int common_client_error_open_screen_share_need_seat_unlock;

    public static int common_client_error_operation_invalid_before_enter_room;

    public static int common_client_error_operation_not_supported_in_current_room_type;

    public static int common_client_error_permission_denied;

    public static int common_client_error_repeat_operation;

    public static int common_client_error_request_id_invalid;

    public static int common_client_error_request_id_repeat;

    public static int common_client_error_request_no_permission;

    public static int common_client_error_require_payment;

    public static int common_client_error_room_id_invalid;

    public static int common_client_error_room_name_invalid;

    public static int common_client_error_room_not_support_preloading;

    public static int common_client_error_sdk_app_id_not_found;

    public static int common_client_error_sdk_not_initialized;

    public static int common_client_error_seat_index_not_exist;

    public static int common_client_error_send_message_disabled_for_all;

    public static int common_client_error_send_message_disabled_for_current;

    public static int common_client_error_start_screen_sharing_failed;

    /**
     * common_client_error_success is not at the start of the run but at 2131952495, between
     * start_screen_sharing_failed and user_need_admin_permission. Code that treats the run's first
     * number as success would get already_in_other_room instead.
     */
    public static int common_client_error_success;

    public static int common_client_error_user_need_admin_permission;

    public static int common_client_error_user_need_owner_permission;

    public static int common_client_error_user_not_exist;

    public static int common_close;

    /**
     * The seven common_common_* entries (2131952500..2131952506) keep their doubled prefix, and
     * references must repeat it exactly.
     */
    public static int common_common_gift_income;

    public static int common_common_like_count;

    public static int common_common_live_duration;

    public static int common_common_live_people_number;

    public static int common_common_message_count;

    public static int common_common_send_gift_people_count;

    public static int common_common_this_live_data;

    public static int common_connect_conflict;

    public static int common_connect_error;

    public static int common_connect_invitation_timeout;

    public static int common_connect_inviting;

    public static int common_connect_inviting_append;

    public static int common_connect_request_rejected;

    public static int common_connection;

    public static int common_connection_list_title;

    public static int common_connection_room_full;

    public static int common_cover;

    public static int common_dashboard_audio_info_title;

    public static int common_dashboard_audio_sample_rate;

    public static int common_dashboard_bitrate;

    public static int common_dashboard_down_loss;

    public static int common_dashboard_local_user;

    public static int common_dashboard_remote_user;

    public static int common_dashboard_rtt;

    public static int common_dashboard_stream_type;

    public static int common_dashboard_title;

    public static int common_dashboard_up_loss;

    public static int common_dashboard_video_fps;

    public static int common_dashboard_video_info_title;

    public static int common_dashboard_video_resolution;

    public static int common_device_temp;

    public static int common_device_temp_fair;

    public static int common_device_temp_serious;

    public static int common_disable_audio;

    public static int common_disable_message;

    public static int common_disable_video;

    public static int common_disconnect_cancel;

    public static int common_disconnect_tips;

    public static int common_disconnection;

    public static int common_down;

    public static int common_down_loss;

    public static int common_ear_return;

    public static int common_ear_return_volume;

    public static int common_enable_audience_request_link;

    public static int common_enable_audio;

    public static int common_enable_message;

    public static int common_enable_video;

    public static int common_end_connect;

    public static int common_end_connection;

    public static int common_end_connection_tips;

    public static int common_end_link;

    public static int common_end_live;

    public static int common_end_pk;

    public static int common_end_pk_tips;

    public static int common_end_user;

    public static int common_entered_room;

    public static int common_excellent;

    public static int common_exception;

    public static int common_exit_float_window_tip;

    public static int common_exit_live;

    public static int common_fan_count;

    public static int common_float_window_received_battle_invitation;

    public static int common_float_window_received_connection_invitation;

    public static int common_follow_anchor;

    public static int common_gift_give_gift;

    public static int common_gift_me;

    public static int common_gift_title;

    public static int common_go_live;

    public static int common_good;

    public static int common_hang_up;

    public static int common_kick_out_of_room;

    public static int common_kick_user_confirm_message;

    public static int common_kicked_out_of_room_by_owner;

    public static int common_link_guest;

    public static int common_link_host;

    public static int common_link_mic_manager;

    public static int common_live_has_stop;

    public static int common_live_info;

    public static int common_main_item_ktv_room;

    public static int common_main_item_video_live;

    public static int common_main_item_voice_room;

    public static int common_more;

    public static int common_more_features;

    public static int common_more_settings;

    public static int common_music_volume;

    public static int common_mute_audio;

    public static int common_mute_audio_by_master;

    public static int common_mute_video_by_owner;

    public static int common_network_bad_tips;

    public static int common_network_switch_tips;

    public static int common_normal;

    public static int common_people_volume;

    public static int common_permission_camera;

    public static int common_permission_camera_reason;

    public static int common_permission_mic_reason;

    public static int common_permission_microphone;

    public static int common_permission_separator;

    public static int common_permission_tips;

    public static int common_permission_title;

    public static int common_picture_in_picture_android_system_tips;

    public static int common_poor;

    public static int common_receive;

    public static int common_recommended_list;

    public static int common_reject;

    /**
     * The resolution strings take 2131952611..2131952614 in the same text order as the Id tv_*
     * entries. Offset k from common_resolution_1080p therefore corresponds to Id.tv_1080p + 2k.
     * For example, k = 2 gives the string 2131952613 (540p) and the id 2131364586 (tv_540p).
     */
    public static int common_resolution_1080p;

    public static int common_resolution_360p;

    public static int common_resolution_540p;

    public static int common_resolution_720p;

    /**
     * common_reverb (2131952615) heads karaoke, loud_and_loud, low, metallic_sound and none at
     * 2131952616..2131952620. The matching Drawable2 series has ktv in karaoke's place and no none
     * entry.
     */
    public static int common_reverb;

    public static int common_reverb_karaoke;

    public static int common_reverb_loud_and_loud;

    public static int common_reverb_low;

    public static int common_reverb_metallic_sound;

    public static int common_reverb_none;

    public static int common_room_destroy;

    public static int common_room_info_liveroom_id;

    public static int common_rtt;

    public static int common_seat_application_title;

    public static int common_seat_list_title;

    public static int common_seat_management;

    public static int common_seat_number;

    public static int common_send_message_disabled;

    public static int common_send_message_enable;

    public static int common_sent;

    /**
     * The common_server_error_* entries form a consecutive run of 54, 2131952634..2131952687,
     * ordered by name. Their positions say nothing about any server-side code.
     */
    public static int common_server_error_already_on_the_mic;

    public static int common_server_error_already_on_the_mic_queue;

    public static int common_server_error_battle_does_not_exist_or_has_ended;

    public static int common_server_error_battle_session_has_ended;

    public static int common_server_error_call_in_progress;

    public static int common_server_error_connection_does_not_exist;

    public static int common_server_error_creating_battles_too_frequently;

    public static int common_server_error_creating_connections_too_frequent;

    public static int common_server_error_creating_rooms_exceeds_the_frequency_limit;

    public static int common_server_error_exceeds_the_upper_limit;

    public static int common_server_error_gift_ability_not_enabled;

    public static int common_server_error_gift_not_exist;

    public static int common_server_error_gift_server_pre_verification_failed;

    public static int common_server_error_has_exceeded_the_limit_in_connection_or_battle;

    public static int common_server_error_in_other_battle;

    public static int common_server_error_insufficient_operation_permissions;

    public static int common_server_error_invalid_room_type;

    public static int common_server_error_is_connecting_with_other_rooms;

    public static int common_server_error_is_not_allowed_to_cancel_battle_for_room_in_battle;

    public static int common_server_error_metadata_no_valid_keys;

    public static int common_server_error_metadata_number_of_keys_exceeds_the_limit;

    public static int common_server_error_metadata_size_of_value_exceeds_the_limit;

    public static int common_server_error_metadata_the_size_of_key_exceeds_the_maximum_byte_limit;

    public static int common_server_error_metadata_total_size_exceeds_the_limit;

    public static int common_server_error_mic_seat_is_locked;

    public static int common_server_error_no_payment_information;

    public static int common_server_error_no_rooms_in_the_battle_is_valid;

    public static int common_server_error_not_a_room_member;

    public static int common_server_error_not_on_the_mic_queue;

    public static int common_server_error_not_on_the_mic_seat;

    public static int common_server_error_not_started_yet;

    public static int common_server_error_param_illegal;

    public static int common_server_error_requires_password;

    public static int common_server_error_room_admin_quantity_exceeds_the_upper_limit;

    public static int common_server_error_room_does_not_exist;

    public static int common_server_error_room_does_not_support_mic_ability;

    public static int common_server_error_room_entry_password_error;

    public static int common_server_error_room_id_exists;

    public static int common_server_error_room_id_has_been_occupied_by_chat;

    public static int common_server_error_room_id_has_been_used;

    public static int common_server_error_room_is_full;

    public static int common_server_error_room_is_in_connection;

    public static int common_server_error_seat_is_already_occupied;

    public static int common_server_error_signal_request_conflict;

    public static int common_server_error_system_internal_error;

    public static int common_server_error_tag_quantity_exceeds_upper_limit;

    public static int common_server_error_the_room_is_not_in_the_battle;

    public static int common_server_error_the_seat_list_is_empty;

    public static int common_server_error_the_seats_are_all_taken;

    public static int common_server_error_there_is_a_pending_battle_request;

    public static int common_server_error_there_is_a_pending_connection_request;

    public static int common_server_error_this_member_has_been_banned;

    public static int common_server_error_this_member_has_been_muted;

    public static int common_server_error_user_is_already_on_the_mic_seat;

    public static int common_set_as_background;

    public static int common_set_as_cover;

    public static int common_set_cover;

    public static int common_setting_done;

    public static int common_settings;

    public static int common_settings_bg_image;

    public static int common_settings_video_config;

    public static int common_start_connection;

    public static int common_start_live;

    public static int common_start_video;

    public static int common_stop_video;

    public static int common_stream_categories;

    public static int common_stream_categories_default;

    /**
     * Here common_stream_privacy_status is 2131952701, a different number from
     * Bool.common_stream_privacy_status (2130903044). The _default and _privacy entries follow at
     * 2131952702 and 2131952703.
     */
    public static int common_stream_privacy_status;

    public static int common_stream_privacy_status_default;

    public static int common_stream_privacy_status_privacy;

    public static int common_switch_network;

    public static int common_template_601_ui_exception_toast;

    public static int common_template_dynamic_float;

    public static int common_template_dynamic_grid;

    public static int common_template_layout;

    public static int common_template_layout_co_guest;

    public static int common_template_layout_co_host;

    public static int common_template_layout_settings;

    public static int common_template_select;

    public static int common_template_static_float;

    public static int common_template_static_grid;

    public static int common_terminate_room_connection_message;

    public static int common_text_cancel_link_mic_apply;

    public static int common_text_close_link_mic;

    public static int common_text_link_mic_audio;

    public static int common_text_link_mic_selector;

    public static int common_text_link_mic_video;

    public static int common_tips_apply_link_mic;

    public static int common_title_link_mic_selector;

    public static int common_title_link_video_settings;

    public static int common_toast_apply_link_mic;

    public static int common_un_mute_audio_by_master;

    public static int common_un_mute_video_by_master;

    public static int common_unfollow_anchor;

    public static int common_unmute_audio;

    public static int common_up_loss;

    public static int common_user_id;

    public static int common_verybad;

    public static int common_video_bitrate;

    public static int common_video_capture_closed;

    public static int common_video_config;

    public static int common_video_fps;

    public static int common_video_hevc;

    public static int common_video_params;

    public static int common_video_resolution;

    public static int common_video_settings;

    public static int common_video_settings_item_beauty;

    public static int common_video_settings_item_flip;

    public static int common_video_settings_item_mirror;

    public static int common_video_status;

    public static int common_video_stream_freezing;

    public static int common_video_stream_smooth;

    public static int common_video_ultimate;

    public static int common_voiceroom_empty_view;

    public static int common_voiceroom_invite;

    public static int common_voiceroom_invite_seat_canceled;

    public static int common_voiceroom_kicked_out_of_seat;

    public static int common_voiceroom_lock;

    public static int common_voiceroom_mute_seat;

    public static int common_voiceroom_need_agree;

    public static int common_voiceroom_receive_seat_invitation;

    public static int common_voiceroom_take_seat;

    public static int common_voiceroom_take_seat_rejected;

    public static int common_voiceroom_take_seat_timeout;

    public static int common_voiceroom_unlock;

    public static int common_voiceroom_unmuted_seat;

    public static int common_wait_connection;

    public static int common_waiting_pass;

    public static int common_wifi_or_mobile_network;

    public static int doroom_chat_entry;

    public static int karaoke_chat_room;

    public static int karaoke_ktv_room;

    public static int live_barrage_agree;

    public static int live_barrage_anchor;

    public static int live_barrage_btn_send;

    public static int live_barrage_error_content_is_long;

    public static int live_barrage_error_disable_message_by_admin;

    public static int live_barrage_error_failed;

    public static int live_barrage_error_freq_limit;

    public static int live_barrage_error_network;

    public static int live_barrage_error_sensitive_word;

    public static int live_barrage_hint;

    public static int live_barrage_text_hint;

    public static int live_barrage_warning_not_empty;

    public static int live_error_connection_notexit;

    public static int live_error_connection_retry;

    public static int live_video_reduce_resolution;

    public static int live_video_resolution;

    public static int live_video_resolution_changed;

    public static int livelist_click_enter_room;

    public static int livelist_click_live;

    public static int livelist_empty_data;

    public static int livelist_exit_float_window_tip;

    public static int livelist_loading;

    public static int livelist_no_more_data;

    public static int livelist_viewed_audience_count;

    static {
      // Assignments follow the declaration order, and values rise through the block. Unbound
      // numbers in this holder include 2131952560, 562, 572, 581, 598, 599, 605, 621, 624, 625 and
      // 704 (as the last three digits of 2131952xxx), so adjacent names do not imply adjacent
      // numbers.
      common_anchor_audience_list_panel_title = 2131952417;
      common_anchor_battle = 2131952418;
      common_anchor_end_link_tips = 2131952419;
      common_app_running = 2131952420;
      common_apply_connection = 2131952421;
      common_apply_link_mic = 2131952422;
      common_audience_end_link_tips = 2131952423;
      common_audio_effect = 2131952424;
      common_audio_effect_settings = 2131952425;
      common_audio_mode_default = 2131952426;
      common_audio_mode_music = 2131952427;
      common_audio_mode_speech = 2131952428;
      common_audio_settings = 2131952429;
      common_audio_status = 2131952430;
      common_audio_tips_proper_volume = 2131952431;
      common_audio_tips_regular_checks = 2131952432;
      common_bad = 2131952433;
      common_battle_connecting = 2131952434;
      common_battle_end_pk = 2131952435;
      common_battle_end_pk_tips = 2131952436;
      common_battle_invitation_timeout = 2131952437;
      common_battle_invitee_reject = 2131952438;
      common_battle_inviter_cancel = 2131952439;
      common_battle_inviting = 2131952440;
      common_battle_pk_end = 2131952441;
      common_battle_wait_start = 2131952442;
      common_battle_wait_stop = 2131952443;
      common_beauty_item_close = 2131952444;
      common_beauty_item_ruddy = 2131952445;
      common_beauty_item_smooth = 2131952446;
      common_beauty_item_whiteness = 2131952447;
      common_beauty_panel_title = 2131952448;
      common_cancel = 2131952449;
      common_change_voice = 2131952450;
      common_change_voice_child = 2131952451;
      common_change_voice_ethereal = 2131952452;
      common_change_voice_girl = 2131952453;
      common_change_voice_none = 2131952454;
      common_change_voice_uncle = 2131952455;
      common_client_error_already_in_other_room = 2131952456;
      common_client_error_camera_device_empty = 2131952457;
      common_client_error_camera_not_authorized = 2131952458;
      common_client_error_camera_occupied = 2131952459;
      common_client_error_camera_start_fail = 2131952460;
      common_client_error_connection_connecting = 2131952461;
      common_client_error_exit_not_supported_for_room_owner = 2131952462;
      common_client_error_failed = 2131952463;
      common_client_error_freq_limit = 2131952464;
      common_client_error_get_screen_sharing_target_failed = 2131952465;
      common_client_error_invalid_parameter = 2131952466;
      common_client_error_max_seat_count_limit = 2131952467;
      common_client_error_microphone_device_empty = 2131952468;
      common_client_error_microphone_not_authorized = 2131952469;
      common_client_error_microphone_occupied = 2131952470;
      common_client_error_microphone_start_fail = 2131952471;
      common_client_error_open_camera_need_permission_from_admin = 2131952472;
      common_client_error_open_camera_need_seat_unlock = 2131952473;
      common_client_error_open_microphone_need_permission_from_admin = 2131952474;
      common_client_error_open_microphone_need_seat_unlock = 2131952475;
      common_client_error_open_screen_share_need_permission_from_admin = 2131952476;
      common_client_error_open_screen_share_need_seat_unlock = 2131952477;
      common_client_error_operation_invalid_before_enter_room = 2131952478;
      common_client_error_operation_not_supported_in_current_room_type = 2131952479;
      common_client_error_permission_denied = 2131952480;
      common_client_error_repeat_operation = 2131952481;
      common_client_error_request_id_invalid = 2131952482;
      common_client_error_request_id_repeat = 2131952483;
      common_client_error_request_no_permission = 2131952484;
      common_client_error_require_payment = 2131952485;
      common_client_error_room_id_invalid = 2131952486;
      common_client_error_room_name_invalid = 2131952487;
      common_client_error_room_not_support_preloading = 2131952488;
      common_client_error_sdk_app_id_not_found = 2131952489;
      common_client_error_sdk_not_initialized = 2131952490;
      common_client_error_seat_index_not_exist = 2131952491;
      common_client_error_send_message_disabled_for_all = 2131952492;
      common_client_error_send_message_disabled_for_current = 2131952493;
      common_client_error_start_screen_sharing_failed = 2131952494;
      common_client_error_success = 2131952495;
      common_client_error_user_need_admin_permission = 2131952496;
      common_client_error_user_need_owner_permission = 2131952497;
      common_client_error_user_not_exist = 2131952498;
      common_close = 2131952499;
      common_common_gift_income = 2131952500;
      common_common_like_count = 2131952501;
      common_common_live_duration = 2131952502;
      common_common_live_people_number = 2131952503;
      common_common_message_count = 2131952504;
      common_common_send_gift_people_count = 2131952505;
      common_common_this_live_data = 2131952506;
      common_connect_conflict = 2131952507;
      common_connect_error = 2131952508;
      common_connect_invitation_timeout = 2131952509;
      common_connect_inviting = 2131952510;
      common_connect_inviting_append = 2131952511;
      common_connect_request_rejected = 2131952512;
      common_connection = 2131952513;
      common_connection_list_title = 2131952514;
      common_connection_room_full = 2131952515;
      common_cover = 2131952516;
      common_dashboard_audio_info_title = 2131952517;
      common_dashboard_audio_sample_rate = 2131952518;
      common_dashboard_bitrate = 2131952519;
      common_dashboard_down_loss = 2131952520;
      common_dashboard_local_user = 2131952521;
      common_dashboard_remote_user = 2131952522;
      common_dashboard_rtt = 2131952523;
      common_dashboard_stream_type = 2131952524;
      common_dashboard_title = 2131952525;
      common_dashboard_up_loss = 2131952526;
      common_dashboard_video_fps = 2131952527;
      common_dashboard_video_info_title = 2131952528;
      common_dashboard_video_resolution = 2131952529;
      common_device_temp = 2131952530;
      common_device_temp_fair = 2131952531;
      common_device_temp_serious = 2131952532;
      common_disable_audio = 2131952533;
      common_disable_message = 2131952534;
      common_disable_video = 2131952535;
      common_disconnect_cancel = 2131952536;
      common_disconnect_tips = 2131952537;
      common_disconnection = 2131952538;
      common_down = 2131952539;
      common_down_loss = 2131952540;
      common_ear_return = 2131952541;
      common_ear_return_volume = 2131952542;
      common_enable_audience_request_link = 2131952543;
      common_enable_audio = 2131952544;
      common_enable_message = 2131952545;
      common_enable_video = 2131952546;
      common_end_connect = 2131952547;
      common_end_connection = 2131952548;
      common_end_connection_tips = 2131952549;
      common_end_link = 2131952550;
      common_end_live = 2131952551;
      common_end_pk = 2131952552;
      common_end_pk_tips = 2131952553;
      common_end_user = 2131952554;
      common_entered_room = 2131952555;
      common_excellent = 2131952556;
      common_exception = 2131952557;
      common_exit_float_window_tip = 2131952558;
      common_exit_live = 2131952559;
      common_fan_count = 2131952561;
      common_float_window_received_battle_invitation = 2131952563;
      common_float_window_received_connection_invitation = 2131952564;
      common_follow_anchor = 2131952565;
      common_gift_give_gift = 2131952566;
      common_gift_me = 2131952567;
      common_gift_title = 2131952568;
      common_go_live = 2131952569;
      common_good = 2131952570;
      common_hang_up = 2131952571;
      common_kick_out_of_room = 2131952573;
      common_kick_user_confirm_message = 2131952574;
      common_kicked_out_of_room_by_owner = 2131952575;
      common_link_guest = 2131952576;
      common_link_host = 2131952577;
      common_link_mic_manager = 2131952578;
      common_live_has_stop = 2131952579;
      common_live_info = 2131952580;
      common_main_item_ktv_room = 2131952582;
      common_main_item_video_live = 2131952583;
      common_main_item_voice_room = 2131952584;
      common_more = 2131952585;
      common_more_features = 2131952586;
      common_more_settings = 2131952587;
      common_music_volume = 2131952588;
      common_mute_audio = 2131952589;
      common_mute_audio_by_master = 2131952590;
      common_mute_video_by_owner = 2131952591;
      common_network_bad_tips = 2131952592;
      common_network_switch_tips = 2131952593;
      common_normal = 2131952594;
      common_people_volume = 2131952595;
      common_permission_camera = 2131952596;
      common_permission_camera_reason = 2131952597;
      common_permission_mic_reason = 2131952600;
      common_permission_microphone = 2131952601;
      common_permission_separator = 2131952602;
      common_permission_tips = 2131952603;
      common_permission_title = 2131952604;
      common_picture_in_picture_android_system_tips = 2131952606;
      common_poor = 2131952607;
      common_receive = 2131952608;
      common_recommended_list = 2131952609;
      common_reject = 2131952610;
      common_resolution_1080p = 2131952611;
      common_resolution_360p = 2131952612;
      common_resolution_540p = 2131952613;
      common_resolution_720p = 2131952614;
      common_reverb = 2131952615;
      common_reverb_karaoke = 2131952616;
      common_reverb_loud_and_loud = 2131952617;
      common_reverb_low = 2131952618;
      common_reverb_metallic_sound = 2131952619;
      common_reverb_none = 2131952620;
      common_room_destroy = 2131952622;
      common_room_info_liveroom_id = 2131952623;
      common_rtt = 2131952626;
      common_seat_application_title = 2131952627;
      common_seat_list_title = 2131952628;
      common_seat_management = 2131952629;
      common_seat_number = 2131952630;
      common_send_message_disabled = 2131952631;
      common_send_message_enable = 2131952632;
      common_sent = 2131952633;
      common_server_error_already_on_the_mic = 2131952634;
      common_server_error_already_on_the_mic_queue = 2131952635;
      common_server_error_battle_does_not_exist_or_has_ended = 2131952636;
      common_server_error_battle_session_has_ended = 2131952637;
      common_server_error_call_in_progress = 2131952638;
      common_server_error_connection_does_not_exist = 2131952639;
      common_server_error_creating_battles_too_frequently = 2131952640;
      common_server_error_creating_connections_too_frequent = 2131952641;
      common_server_error_creating_rooms_exceeds_the_frequency_limit = 2131952642;
      common_server_error_exceeds_the_upper_limit = 2131952643;
      common_server_error_gift_ability_not_enabled = 2131952644;
      common_server_error_gift_not_exist = 2131952645;
      common_server_error_gift_server_pre_verification_failed = 2131952646;
      common_server_error_has_exceeded_the_limit_in_connection_or_battle = 2131952647;
      common_server_error_in_other_battle = 2131952648;
      common_server_error_insufficient_operation_permissions = 2131952649;
      common_server_error_invalid_room_type = 2131952650;
      common_server_error_is_connecting_with_other_rooms = 2131952651;
      common_server_error_is_not_allowed_to_cancel_battle_for_room_in_battle = 2131952652;
      common_server_error_metadata_no_valid_keys = 2131952653;
      common_server_error_metadata_number_of_keys_exceeds_the_limit = 2131952654;
      common_server_error_metadata_size_of_value_exceeds_the_limit = 2131952655;
      common_server_error_metadata_the_size_of_key_exceeds_the_maximum_byte_limit = 2131952656;
      common_server_error_metadata_total_size_exceeds_the_limit = 2131952657;
      common_server_error_mic_seat_is_locked = 2131952658;
      common_server_error_no_payment_information = 2131952659;
      common_server_error_no_rooms_in_the_battle_is_valid = 2131952660;
      common_server_error_not_a_room_member = 2131952661;
      common_server_error_not_on_the_mic_queue = 2131952662;
      common_server_error_not_on_the_mic_seat = 2131952663;
      common_server_error_not_started_yet = 2131952664;
      common_server_error_param_illegal = 2131952665;
      common_server_error_requires_password = 2131952666;
      common_server_error_room_admin_quantity_exceeds_the_upper_limit = 2131952667;
      common_server_error_room_does_not_exist = 2131952668;
      common_server_error_room_does_not_support_mic_ability = 2131952669;
      common_server_error_room_entry_password_error = 2131952670;
      common_server_error_room_id_exists = 2131952671;
      common_server_error_room_id_has_been_occupied_by_chat = 2131952672;
      common_server_error_room_id_has_been_used = 2131952673;
      common_server_error_room_is_full = 2131952674;
      common_server_error_room_is_in_connection = 2131952675;
      common_server_error_seat_is_already_occupied = 2131952676;
      common_server_error_signal_request_conflict = 2131952677;
      common_server_error_system_internal_error = 2131952678;
      common_server_error_tag_quantity_exceeds_upper_limit = 2131952679;
      common_server_error_the_room_is_not_in_the_battle = 2131952680;
      common_server_error_the_seat_list_is_empty = 2131952681;
      common_server_error_the_seats_are_all_taken = 2131952682;
      common_server_error_there_is_a_pending_battle_request = 2131952683;
      common_server_error_there_is_a_pending_connection_request = 2131952684;
      common_server_error_this_member_has_been_banned = 2131952685;
      common_server_error_this_member_has_been_muted = 2131952686;
      common_server_error_user_is_already_on_the_mic_seat = 2131952687;
      common_set_as_background = 2131952688;
      common_set_as_cover = 2131952689;
      common_set_cover = 2131952690;
      common_setting_done = 2131952691;
      common_settings = 2131952692;
      common_settings_bg_image = 2131952693;
      common_settings_video_config = 2131952694;
      common_start_connection = 2131952695;
      common_start_live = 2131952696;
      common_start_video = 2131952697;
      common_stop_video = 2131952698;
      common_stream_categories = 2131952699;
      common_stream_categories_default = 2131952700;
      common_stream_privacy_status = 2131952701;
      common_stream_privacy_status_default = 2131952702;
      common_stream_privacy_status_privacy = 2131952703;
      common_switch_network = 2131952705;
      common_template_601_ui_exception_toast = 2131952706;
      common_template_dynamic_float = 2131952707;
      common_template_dynamic_grid = 2131952708;
      common_template_layout = 2131952709;
      common_template_layout_co_guest = 2131952710;
      common_template_layout_co_host = 2131952711;
      common_template_layout_settings = 2131952712;
      common_template_select = 2131952713;
      common_template_static_float = 2131952714;
      common_template_static_grid = 2131952715;
      common_terminate_room_connection_message = 2131952716;
      common_text_cancel_link_mic_apply = 2131952717;
      common_text_close_link_mic = 2131952718;
      common_text_link_mic_audio = 2131952719;
      common_text_link_mic_selector = 2131952720;
      common_text_link_mic_video = 2131952721;
      common_tips_apply_link_mic = 2131952722;
      common_title_link_mic_selector = 2131952723;
      common_title_link_video_settings = 2131952724;
      common_toast_apply_link_mic = 2131952725;
      common_un_mute_audio_by_master = 2131952726;
      common_un_mute_video_by_master = 2131952727;
      common_unfollow_anchor = 2131952728;
      common_unmute_audio = 2131952729;
      common_up_loss = 2131952730;
      common_user_id = 2131952731;
      common_verybad = 2131952732;
      common_video_bitrate = 2131952733;
      common_video_capture_closed = 2131952734;
      common_video_config = 2131952735;
      common_video_fps = 2131952736;
      common_video_hevc = 2131952737;
      common_video_params = 2131952738;
      common_video_resolution = 2131952739;
      common_video_settings = 2131952740;
      common_video_settings_item_beauty = 2131952741;
      common_video_settings_item_flip = 2131952742;
      common_video_settings_item_mirror = 2131952743;
      common_video_status = 2131952744;
      common_video_stream_freezing = 2131952745;
      common_video_stream_smooth = 2131952746;
      common_video_ultimate = 2131952747;
      common_voiceroom_empty_view = 2131952748;
      common_voiceroom_invite = 2131952749;
      common_voiceroom_invite_seat_canceled = 2131952750;
      common_voiceroom_kicked_out_of_seat = 2131952751;
      common_voiceroom_lock = 2131952752;
      common_voiceroom_mute_seat = 2131952753;
      common_voiceroom_need_agree = 2131952754;
      common_voiceroom_receive_seat_invitation = 2131952755;
      common_voiceroom_take_seat = 2131952756;
      common_voiceroom_take_seat_rejected = 2131952757;
      common_voiceroom_take_seat_timeout = 2131952758;
      common_voiceroom_unlock = 2131952759;
      common_voiceroom_unmuted_seat = 2131952760;
      common_wait_connection = 2131952761;
      common_waiting_pass = 2131952762;
      common_wifi_or_mobile_network = 2131952763;
      // After common_wifi_or_mobile_network at 2131952763, the remaining entries spread far apart:
      // doroom_chat_entry at 2131952959, karaoke_chat_room at 2131953462 and karaoke_ktv_room at
      // 2131953464, then the live_barrage_* run from 2131953507.
      doroom_chat_entry = 2131952959;
      karaoke_chat_room = 2131953462;
      karaoke_ktv_room = 2131953464;
      live_barrage_agree = 2131953507;
      live_barrage_anchor = 2131953508;
      live_barrage_btn_send = 2131953509;
      live_barrage_error_content_is_long = 2131953510;
      live_barrage_error_disable_message_by_admin = 2131953511;
      live_barrage_error_failed = 2131953512;
      live_barrage_error_freq_limit = 2131953513;
      live_barrage_error_network = 2131953514;
      live_barrage_error_sensitive_word = 2131953515;
      live_barrage_hint = 2131953516;
      live_barrage_text_hint = 2131953517;
      live_barrage_warning_not_empty = 2131953518;
      // The two live_error entries take 2131953519 and 2131953520. 2131953521..2131953524 are then
      // unbound before the live_video_* entries resume at 2131953525.
      live_error_connection_notexit = 2131953519;
      live_error_connection_retry = 2131953520;
      live_video_reduce_resolution = 2131953525;
      live_video_resolution = 2131953526;
      live_video_resolution_changed = 2131953527;
      livelist_click_enter_room = 2131953528;
      livelist_click_live = 2131953529;
      livelist_empty_data = 2131953530;
      livelist_exit_float_window_tip = 2131953531;
      livelist_loading = 2131953532;
      livelist_no_more_data = 2131953533;
      // livelist_viewed_audience_count, at 2131953534, is the highest String number; the seven
      // livelist_* entries are consecutive from 2131953528.
      livelist_viewed_audience_count = 2131953534;
    }
  }

  /**
   * Six entries with PascalCase names, unlike the other holders. Their numbers are 2132017461,
   * 2132017470, 2132017509, 2132017510, 2132017564 and 2132017583, and only the two LiveKit*
   * entries are adjacent.
   */
  public static final class Style {
    public static int ClickRoundedImageView;

    public static int CustomTextAppearance;

    public static int LiveKitBarrageInputDialog;

    public static int LiveKitConfirmDialogTheme;

    public static int RoundedImageView;

    public static int SemicircleStyle;

    static {
      ClickRoundedImageView = 2132017461;
      CustomTextAppearance = 2132017470;
      LiveKitBarrageInputDialog = 2132017509;
      LiveKitConfirmDialogTheme = 2132017510;
      RoundedImageView = 2132017564;
      SemicircleStyle = 2132017583;
    }
  }

  /**
   * Pairs two int arrays with int index constants: a constant named Array_attr holds the position
   * in Array where the matching Attr number is stored. The arrays are public, non-final and
   * mutable, and nothing here copies them. Writing an element therefore changes it for every
   * holder of the array, and reassigning the field changes what later readers get.
   */
  public static final class Styleable {
    /**
     * Ten elements, set below. In order they equal Attr.animLength, animLengthRand, anim_duration,
     * bezierFactor, heart_height, heart_width, initX, initY, xPointFactor and xRand, and they
     * ascend from 2130968635 to 2130970418.
     */
    public static int[] LiveKitGiftHeartLayout;

    /**
     * Index 0 into LiveKitGiftHeartLayout. The ten index constants run 0 through 9 in the same
     * order as the elements, so LiveKitGiftHeartLayout[LiveKitGiftHeartLayout_x] equals Attr.x for
     * each of those ten names.
     */
    public static int LiveKitGiftHeartLayout_animLength;

    public static int LiveKitGiftHeartLayout_animLengthRand;

    public static int LiveKitGiftHeartLayout_anim_duration;

    /**
     * Worked example: LiveKitGiftHeartLayout_bezierFactor is 3, and element 3 is 2130968721, the
     * same number as Attr.bezierFactor.
     */
    public static int LiveKitGiftHeartLayout_bezierFactor;

    public static int LiveKitGiftHeartLayout_heart_height;

    public static int LiveKitGiftHeartLayout_heart_width;

    /**
     * LiveKitGiftHeartLayout_initX is 6, pointing at 2130969402, the number held by Attr.initX.
     * Inserting a new element before position 6 would push initX to 7, so this constant and every
     * later one would need raising by one.
     */
    public static int LiveKitGiftHeartLayout_initX;

    public static int LiveKitGiftHeartLayout_initY;

    public static int LiveKitGiftHeartLayout_xPointFactor;

    public static int LiveKitGiftHeartLayout_xRand;

    /**
     * Declared ahead of its array field, which is harmless because every field here is assigned in
     * the one static block. Its value 0 selects 2130968918, the number held by Attr.color.
     */
    public static int VoiceRoomCoreRippleView_color;

    /**
     * Two elements, Attr.color then Attr.start_radius, in ascending numeric order.
     */
    public static int[] VoiceRoomCoreRippleView;

    /**
     * Index 1, selecting 2130970059, the number held by Attr.start_radius.
     */
    public static int VoiceRoomCoreRippleView_start_radius;

    static {
      // The local array is published to the field on the next line, before its elements are
      // filled. Readers on other threads cannot observe that half-built state, because they wait
      // until class initialization completes.
      int[] heartLayoutAttrs = new int[10];
      LiveKitGiftHeartLayout = heartLayoutAttrs;
      // These ten literals duplicate the Attr values rather than reading Attr's fields. As a
      // result this holder does not trigger Attr's initialization, and a change to an Attr number
      // does not flow into this array on its own.
      heartLayoutAttrs[0] = 2130968635;
      heartLayoutAttrs[1] = 2130968636;
      heartLayoutAttrs[2] = 2130968637;
      heartLayoutAttrs[3] = 2130968721;
      // Elements 4 and 5 are heart_height (2130969339) then heart_width (2130969340), height
      // first, matching index constants 4 and 5.
      heartLayoutAttrs[4] = 2130969339;
      heartLayoutAttrs[5] = 2130969340;
      heartLayoutAttrs[6] = 2130969402;
      heartLayoutAttrs[7] = 2130969403;
      heartLayoutAttrs[8] = 2130970417;
      heartLayoutAttrs[9] = 2130970418;
      // The index constants hold positions, not attribute numbers. Passing one where an Attr
      // number is expected would hand over a value from 0 to 9 instead of a number such as
      // 2130968635.
      LiveKitGiftHeartLayout_animLength = 0;
      LiveKitGiftHeartLayout_animLengthRand = 1;
      LiveKitGiftHeartLayout_anim_duration = 2;
      LiveKitGiftHeartLayout_bezierFactor = 3;
      LiveKitGiftHeartLayout_heart_height = 4;
      LiveKitGiftHeartLayout_heart_width = 5;
      LiveKitGiftHeartLayout_initX = 6;
      LiveKitGiftHeartLayout_initY = 7;
      LiveKitGiftHeartLayout_xPointFactor = 8;
      LiveKitGiftHeartLayout_xRand = 9;
      // The ripple index constants are set before the ripple array exists two lines later. The
      // order does not matter, since they are independent ints.
      VoiceRoomCoreRippleView_color = 0;
      VoiceRoomCoreRippleView_start_radius = 1;
      // A fresh two-element array allocated separately from the heart array, so writing an element
      // of one does not touch the other. Position 0 takes color and position 1 takes start_radius.
      int[] rippleViewAttrs = new int[2];
      VoiceRoomCoreRippleView = rippleViewAttrs;
      // 2130968918 equals Attr.color, and the next line's 2130970059 equals Attr.start_radius;
      // both must change together with Attr if either number moves.
      rippleViewAttrs[0] = 2130968918;
      rippleViewAttrs[1] = 2130970059;
    }
  }
}
