/*
 * Holds integer identifiers as public static fields, grouped into nested classes by kind:
 * animations, attributes, colours, drawables, fonts, view ids, layouts, strings, styles and
 * styleable attribute sets. Nothing here computes anything; callers read a field such as
 * ResourceIds.Layout.custom_title_bar and pass the number on. The Styleable class ties back to
 * Attr: each int array lists Attr values, and each companion index field gives a position inside
 * that array. Because no field is final, none of these values is a compile-time constant, so they
 * cannot appear as case labels in a switch and are read at run time wherever they are used.
 */
package app.config;

/**
 * Serves only as a namespace for its nested holder classes; it declares no fields or methods of
 * its own, and being final it cannot be subclassed.
 */
public final class ResourceIds {
  /**
   * Animation identifiers; the values grow in declaration order, each larger than the one above
   * it.
   */
  public static final class Anim {
    public static int dialog_in = 2130772005;

    public static int dialog_out = 2130772006;

    public static int in_activity = 2130772010;

    public static int out_activity = 2130772026;

    /**
     * The four slide entries hold the consecutive values 2130772047 to 2130772050 in the order
     * in_left, in_right, out_left, out_right.
     */
    public static int slide_in_left = 2130772047;

    public static int slide_in_right = 2130772048;

    public static int slide_out_left = 2130772049;

    public static int slide_out_right = 2130772050;
  }

  /**
   * Attribute identifiers. Every value in this class reappears verbatim inside one of the
   * Styleable arrays, so changing a number here without changing the matching array element breaks
   * the pairing that the Styleable index fields rely on.
   */
  public static final class Attr {
    /**
     * backIcon is element 0 of Styleable.CustomTitleBar, the position named by
     * CustomTitleBar_backIcon.
     */
    public static int backIcon = 2130968669;

    /**
     * bgRingColor is element 0 of Styleable.CircularProgressView; progressWidth further down is
     * element 1 of the same array.
     */
    public static int bgRingColor = 2130968722;

    public static int moreIcon = 2130969680;

    public static int moreText = 2130969681;

    public static int moreTextColor = 2130969682;

    public static int moreTextSize = 2130969683;

    public static int moreType = 2130969684;

    /**
     * The password entries form an unbroken run from 2130969787 to 2130969811, twenty-five values
     * in all, and Styleable.PasswordView lists exactly this run in the same order, so field order
     * here matches index order there.
     */
    public static int password_box_hasInput_backgroundDrawable = 2130969787;

    public static int password_box_highLight_backgroundDrawable = 2130969788;

    public static int password_box_locked_backgroundDrawable = 2130969789;

    public static int password_box_notInput_backgroundDrawable = 2130969790;

    public static int password_box_setMargin = 2130969791;

    public static int password_box_setNumber = 2130969792;

    public static int password_box_setSize = 2130969793;

    public static int password_cursorBackgroundDrawable = 2130969794;

    public static int password_cursorColor = 2130969795;

    public static int password_cursorFrequencyMillisecond = 2130969796;

    public static int password_cursorHeight = 2130969797;

    public static int password_cursorWidth = 2130969798;

    public static int password_enableCursor = 2130969799;

    public static int password_enableHideBoxWhenNotInput = 2130969800;

    public static int password_enableHideCode = 2130969801;

    public static int password_enableHideCodeSetText = 2130969802;

    public static int password_enableHighLight = 2130969803;

    public static int password_enableLockTextView = 2130969804;

    public static int password_enableSoftKeyboardAutoClose = 2130969805;

    public static int password_enableSoftKeyboardAutoShow = 2130969806;

    public static int password_setViewBackground = 2130969807;

    public static int password_text_setColor = 2130969808;

    public static int password_text_setInputType = 2130969809;

    public static int password_text_setIsBold = 2130969810;

    public static int password_text_setSize = 2130969811;

    public static int progressWidth = 2130969843;

    /**
     * showBack and showMore are not adjacent numbers (2130969938 and 2130969945), so the
     * CustomTitleBar array has gaps between its values; only its positions, not the numbers
     * themselves, are consecutive.
     */
    public static int showBack = 2130969938;

    public static int showMore = 2130969945;

    /**
     * titleText has the largest value in this class and sits at the last position, 8, of
     * Styleable.CustomTitleBar.
     */
    public static int titleText = 2130970271;
  }

  /**
   * Colour identifiers; the values ascend in declaration order from black to white, with gaps
   * between many neighbours.
   */
  public static final class Color2 {
    public static int black = 2131099692;

    public static int color_010101 = 2131099824;

    public static int color_02_010101 = 2131099825;

    public static int color_10_010101 = 2131099826;

    public static int color_10_8C7DFC = 2131099827;

    public static int color_15_010101 = 2131099831;

    public static int color_20_000000 = 2131099833;

    public static int color_20_010101 = 2131099834;

    public static int color_30_010101 = 2131099840;

    public static int color_34C759 = 2131099842;

    public static int color_3BBFFF = 2131099845;

    public static int color_3D3D3D = 2131099846;

    public static int color_3_000000 = 2131099847;

    public static int color_40_000000 = 2131099848;

    public static int color_40_010101 = 2131099849;

    public static int color_40_060400 = 2131099850;

    public static int color_50_000000 = 2131099855;

    public static int color_50_010101 = 2131099856;

    public static int color_5949A0 = 2131099859;

    public static int color_5_000000 = 2131099863;

    public static int color_60_010101 = 2131099866;

    public static int color_60_FFFFFF = 2131099867;

    public static int color_666666 = 2131099871;

    public static int color_696B9D = 2131099872;

    public static int color_70_010101 = 2131099877;

    public static int color_75_010101 = 2131099879;

    public static int color_80_000000 = 2131099880;

    public static int color_80_010101 = 2131099881;

    public static int color_833BFF = 2131099883;

    public static int color_85_000000 = 2131099884;

    public static int color_85_010101 = 2131099885;

    public static int color_85_060400 = 2131099886;

    public static int color_8C7DFC = 2131099890;

    public static int color_95_010101 = 2131099892;

    public static int color_9B6527 = 2131099893;

    public static int color_AC8008 = 2131099896;

    public static int color_C7C7CB = 2131099900;

    public static int color_CAD1D6 = 2131099901;

    public static int color_E4E4E4 = 2131099906;

    public static int color_F2F2F2 = 2131099911;

    public static int color_F3F4F8 = 2131099916;

    public static int color_F4F5F9 = 2131099917;

    public static int color_F5F9FD = 2131099919;

    public static int color_F7F7F7 = 2131099925;

    public static int color_FB5151 = 2131099926;

    public static int color_FE393A = 2131099928;

    public static int color_FF3BF7 = 2131099931;

    public static int color_FFCA38 = 2131099937;

    public static int color_FFCD5A = 2131099938;

    public static int color_FFDE82 = 2131099939;

    public static int color_FFF3CC = 2131099944;

    public static int color_FFF5DF = 2131099945;

    public static int color_FFFCFF = 2131099947;

    /**
     * white carries a value far above the rest of this class (2131101342 against 2131099947 for
     * the entry before it), so the numbers in this class do not form one contiguous range.
     */
    public static int white = 2131101342;
  }

  /**
   * Drawable identifiers, ascending in declaration order with gaps between groups.
   */
  public static final class Drawable2 {
    /**
     * The order of values follows the text of the names rather than the numbers inside them:
     * accompany_detail_level_10_20_bg is 2131230840 while accompany_detail_level_1_10_bg is
     * 2131230841, so the six level backgrounds are not numbered by level.
     */
    public static int accompany_detail_level_10_20_bg = 2131230840;

    public static int accompany_detail_level_1_10_bg = 2131230841;

    public static int accompany_detail_level_20_30_bg = 2131230842;

    public static int accompany_detail_level_30_40_bg = 2131230843;

    public static int accompany_detail_level_40_50_bg = 2131230844;

    public static int accompany_detail_level_50_60_bg = 2131230845;

    public static int custom_checkbox = 2131231324;

    public static int divider_recyclerview = 2131231338;

    public static int drawable_placeholder = 2131231368;

    /**
     * ic_anchor_level_1 to ic_anchor_level_5 hold consecutive values 2131231634 to 2131231638, so
     * here level n maps to 2131231633 + n; ic_boss_level_1 to ic_boss_level_6 likewise run from
     * 2131231652 to 2131231657.
     */
    public static int ic_anchor_level_1 = 2131231634;

    public static int ic_anchor_level_2 = 2131231635;

    public static int ic_anchor_level_3 = 2131231636;

    public static int ic_anchor_level_4 = 2131231637;

    public static int ic_anchor_level_5 = 2131231638;

    public static int ic_back = 2131231648;

    public static int ic_boss_level_1 = 2131231652;

    public static int ic_boss_level_2 = 2131231653;

    public static int ic_boss_level_3 = 2131231654;

    public static int ic_boss_level_4 = 2131231655;

    public static int ic_boss_level_5 = 2131231656;

    public static int ic_boss_level_6 = 2131231657;

    /**
     * Each nor and sel pair in the check and checkbox icons sits on adjacent values,
     * 2131231695/2131231696 and 2131231697/2131231698.
     */
    public static int ic_check_nor_size15 = 2131231695;

    public static int ic_check_sel_size15 = 2131231696;

    public static int ic_checkbox_nor = 2131231697;

    public static int ic_checkbox_sel = 2131231698;

    public static int ic_close = 2131231708;

    public static int ic_coin = 2131231711;

    public static int ic_coin_star = 2131231714;

    public static int ic_def_cancel_btn = 2131231727;

    public static int ic_def_confirm_btn = 2131231728;

    public static int ic_default_page_head_bg = 2131231729;

    public static int ic_edit = 2131231770;

    public static int ic_empty_data = 2131231771;

    public static int ic_filter = 2131231774;

    public static int ic_gold_coin = 2131231782;

    public static int ic_inapp_msg_send_gift_arrow = 2131231810;

    public static int ic_inapp_msg_send_gift_bg = 2131231811;

    public static int ic_mask_loading_bg = 2131231839;

    public static int ic_placeholder = 2131231893;

    public static int ic_post_video_play = 2131231912;

    public static int ic_post_video_voice_off = 2131231913;

    public static int ic_post_video_voice_on = 2131231914;

    public static int ic_room_default_circle = 2131231977;

    public static int ic_sex_man = 2131232008;

    public static int ic_sex_wm = 2131232009;

    public static int ic_system_message = 2131232020;

    public static int shape_30_010101_r9 = 2131232604;

    public static int shape_3_000000_r13 = 2131232605;

    public static int shape_bottom_shadow = 2131232633;

    public static int shape_circle_avatar = 2131232645;

    public static int shape_circle_setting_item = 2131232646;

    public static int shape_complete_nor = 2131232647;

    public static int shape_complete_sel = 2131232648;

    public static int shape_create_group_complete_nor = 2131232652;

    public static int shape_create_group_complete_sel = 2131232653;

    public static int shape_def_button = 2131232656;

    public static int shape_def_button_r23 = 2131232657;

    public static int shape_default_btn_nor = 2131232658;

    public static int shape_default_btn_sel = 2131232659;

    public static int shape_default_page_head_fg_ffffff = 2131232660;

    public static int shape_f6f7f9_r10 = 2131232677;

    public static int shape_ffffff_bottom_r13 = 2131232684;

    public static int shape_ffffff_r10 = 2131232687;

    public static int shape_ffffff_r12 = 2131232688;

    public static int shape_ffffff_r13 = 2131232689;

    public static int shape_ffffff_r15 = 2131232690;

    public static int shape_ffffff_r16 = 2131232691;

    public static int shape_ffffff_r23 = 2131232692;

    public static int shape_ffffff_r29 = 2131232693;

    public static int shape_ffffff_rb_lb_15 = 2131232695;

    public static int shape_ffffff_rt_lt_15 = 2131232696;

    public static int shape_ffffff_top_r13 = 2131232697;

    public static int shape_ffffff_top_r15 = 2131232698;

    public static int shape_gold_coin_10 = 2131232707;

    public static int shape_gold_coin_23 = 2131232708;

    public static int shape_gold_coin_star_10 = 2131232709;

    public static int stroke_over_8c7dfc = 2131232782;

    /**
     * top_shadow has the highest value in Drawable2 and closes its ascending sequence.
     */
    public static int top_shadow = 2131232813;
  }

  /**
   * Font identifiers: six consecutive values from 2131296256 to 2131296261, in name order.
   */
  public static final class Font {
    public static int alimama_shuheiti = 2131296256;

    public static int montserrat_bold = 2131296257;

    public static int montserrat_light = 2131296258;

    public static int montserrat_medium = 2131296259;

    public static int montserrat_regular = 2131296260;

    public static int montserrat_semibold = 2131296261;
  }

  /**
   * View identifiers, again ascending in declaration order; names that differ only in case, such
   * as Text at 2131361816 and text at 2131364473, are separate fields with distinct values.
   */
  public static final class Id {
    public static int DateTime = 2131361798;

    public static int Number = 2131361806;

    public static int Phone = 2131361807;

    public static int Text = 2131361816;

    /**
     * btnCancel/btnConfirm, cancel_btn/confirm_btn and tv_cancel/tv_confirm are three distinct
     * pairs with different numbers, so swapping one field name for a similar one yields a
     * different identifier.
     */
    public static int btnCancel = 2131362035;

    public static int btnConfirm = 2131362037;

    public static int cancel_btn = 2131362106;

    public static int center_line = 2131362140;

    public static int citypicker = 2131362202;

    public static int confirm_btn = 2131362290;

    public static int content_tv = 2131362312;

    public static int custom_exo_controls = 2131362369;

    public static int custom_exo_fullscreen = 2131362370;

    public static int custom_exo_time = 2131362371;

    public static int custom_exo_volume = 2131362372;

    public static int empty_iv = 2131362503;

    public static int empty_tv = 2131362507;

    public static int et_input = 2131362536;

    public static int fl_custom_exo_controls = 2131362696;

    public static int gift_anim_fl = 2131362831;

    public static int gift_arrow_iv = 2131362835;

    public static int gift_number_tv = 2131362858;

    public static int group_tag_name = 2131362955;

    public static int icon = 2131363027;

    public static int iv_back = 2131363145;

    public static int iv_more = 2131363231;

    public static int loading_popup_root = 2131363488;

    public static int loading_view = 2131363489;

    /**
     * options1 to options3 are consecutive, 2131363727 to 2131363729.
     */
    public static int options1 = 2131363727;

    public static int options2 = 2131363728;

    public static int options3 = 2131363729;

    public static int parent = 2131363756;

    public static int send_gift_user_nick_tv = 2131364267;

    public static int sender_avatar_iv = 2131364271;

    public static int svga_image_view = 2131364393;

    public static int text = 2131364473;

    public static int title_tv = 2131364534;

    public static int top_line = 2131364549;

    public static int tv_cancel = 2131364636;

    public static int tv_confirm = 2131364684;

    public static int tv_content = 2131364689;

    public static int tv_more = 2131364833;

    public static int tv_title = 2131365005;

    /**
     * The two divider entries are consecutive and close the class at its highest values.
     */
    public static int xpopup_divider1 = 2131365322;

    public static int xpopup_divider2 = 2131365323;
  }

  /**
   * Layout identifiers in ascending declaration order; the four base_ entries take the consecutive
   * values 2131558551 to 2131558554.
   */
  public static final class Layout {
    public static int base_common_loading = 2131558551;

    public static int base_confirm_pop = 2131558552;

    public static int base_fullscreen_common_loading = 2131558553;

    public static int base_nocancel_confirm_pop = 2131558554;

    public static int custom_exo_player_control_view = 2131558664;

    public static int custom_title_bar = 2131558668;

    public static int custom_xpopup_center_color = 2131558669;

    public static int custom_xpopup_center_impl_confirm = 2131558670;

    public static int item_group_tag = 2131559062;

    public static int layout_empty = 2131559145;

    public static int layout_send_gift_base_content_view = 2131559149;

    public static int tow_level_city_picker_popup = 2131559415;

    public static int view_permission_description = 2131559473;

    public static int view_svga_refresh = 2131559476;
  }

  /**
   * String identifiers. Each permission prompt comes as a content and title pair in which the
   * content value is one less than the title value, for example camera_permissions_tip_content at
   * 2131952217 and camera_permissions_tip_title at 2131952218.
   */
  public static final class Strings {
    public static int accompany_level_rights_title = 2131952015;

    public static int album_permissions_tip_content = 2131952153;

    public static int album_permissions_tip_title = 2131952154;

    public static int app_name = 2131952160;

    public static int back = 2131952179;

    public static int bluetooth_connect_permissions_tip_content = 2131952196;

    public static int bluetooth_connect_permissions_tip_title = 2131952197;

    public static int camera_permissions_tip_content = 2131952217;

    public static int camera_permissions_tip_title = 2131952218;

    public static int common_loading = 2131952581;

    public static int delete_msg_confirm_tip = 2131952929;

    public static int input_cannot_be_empty = 2131953423;

    public static int insufficient_balance = 2131953428;

    public static int more = 2131953647;

    /**
     * net_error_connect, net_error_timeout and network_connection_exception are three separate
     * entries on the consecutive values 2131953724 to 2131953726.
     */
    public static int net_error_connect = 2131953724;

    public static int net_error_timeout = 2131953725;

    public static int network_connection_exception = 2131953726;

    public static int no_data = 2131953732;

    public static int operate_failed_please_wait = 2131953748;

    public static int operate_success = 2131953749;

    public static int playmate_pause_order_tip = 2131953804;

    public static int record_audio_permissions_tip_content = 2131954008;

    public static int record_audio_permissions_tip_title = 2131954009;

    public static int reject_permission_open_setting_tip = 2131954030;

    public static int system_revoker_msg = 2131954253;

    public static int token_expired = 2131954283;

    public static int user_level_rights_title = 2131954405;
  }

  /**
   * Style identifiers; bottomSheetStyleWrapper, the only name starting in lower case, has the
   * largest value and is declared last.
   */
  public static final class Style {
    public static int CircleImageView = 2132017460;

    public static int DialogFragmentAnimation = 2132017471;

    public static int DialogFragmentAnimationBottom = 2132017472;

    public static int DimDialogFragment = 2132017473;

    public static int FullDialogStyle = 2132017507;

    public static int MyBottomSheetDialogsStyle = 2132017537;

    public static int Rounded_6 = 2132017565;

    public static int bottomSheetStyleWrapper = 2132018506;
  }

  /**
   * Attribute sets: each int array lists Attr values in ascending order, and each int field named
   * after the array, an underscore and an attribute holds that attribute's position in the array.
   * Reading Array[Array_attr] yields the Attr value, so the arrays and index fields must change
   * together; inserting an element shifts every later index.
   */
  public static final class Styleable {
    /**
     * Two entries: the value of Attr.bgRingColor followed by that of Attr.progressWidth.
     */
    public static int[] CircularProgressView = {
        2130968722, 2130969843
    };

    public static int CircularProgressView_bgRingColor = 0;

    /**
     * Index 1 selects 2130969843, the same value as Attr.progressWidth.
     */
    public static int CircularProgressView_progressWidth = 1;

    /**
     * Nine Attr values: backIcon, the five more entries, showBack, showMore and titleText, in that
     * order, which is also ascending numeric order.
     */
    public static int[] CustomTitleBar = {
        2130968669, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684,
        2130969938, 2130969945, 2130970271
    };

    public static int CustomTitleBar_backIcon = 0;

    public static int CustomTitleBar_moreIcon = 1;

    public static int CustomTitleBar_moreText = 2;

    public static int CustomTitleBar_moreTextColor = 3;

    /**
     * CustomTitleBar[4] is 2130969683, which equals Attr.moreTextSize, so this index and that
     * field name the same attribute.
     */
    public static int CustomTitleBar_moreTextSize = 4;

    public static int CustomTitleBar_moreType = 5;

    public static int CustomTitleBar_showBack = 6;

    public static int CustomTitleBar_showMore = 7;

    /**
     * Index 8 is the last valid position; CustomTitleBar has length 9, so any index of 9 or more
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static int CustomTitleBar_titleText = 8;

    /**
     * Twenty-five consecutive Attr values from 2130969787 to 2130969811; because the run has no
     * gaps, element i equals 2130969787 + i.
     */
    public static int[] PasswordView = {
        2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792,
        2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798,
        2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804,
        2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810,
        2130969811
    };

    /**
     * The index fields of this group count up from 0 in the same order as the array, one per
     * element.
     */
    public static int PasswordView_password_box_hasInput_backgroundDrawable = 0;

    public static int PasswordView_password_box_highLight_backgroundDrawable = 1;

    public static int PasswordView_password_box_locked_backgroundDrawable = 2;

    public static int PasswordView_password_box_notInput_backgroundDrawable = 3;

    public static int PasswordView_password_box_setMargin = 4;

    public static int PasswordView_password_box_setNumber = 5;

    public static int PasswordView_password_box_setSize = 6;

    public static int PasswordView_password_cursorBackgroundDrawable = 7;

    public static int PasswordView_password_cursorColor = 8;

    /**
     * Index 9 gives 2130969787 + 9 = 2130969796, matching
     * Attr.password_cursorFrequencyMillisecond.
     */
    public static int PasswordView_password_cursorFrequencyMillisecond = 9;

    public static int PasswordView_password_cursorHeight = 10;

    public static int PasswordView_password_cursorWidth = 11;

    public static int PasswordView_password_enableCursor = 12;

    public static int PasswordView_password_enableHideBoxWhenNotInput = 13;

    public static int PasswordView_password_enableHideCode = 14;

    public static int PasswordView_password_enableHideCodeSetText = 15;

    public static int PasswordView_password_enableHighLight = 16;

    public static int PasswordView_password_enableLockTextView = 17;

    public static int PasswordView_password_enableSoftKeyboardAutoClose = 18;

    public static int PasswordView_password_enableSoftKeyboardAutoShow = 19;

    public static int PasswordView_password_setViewBackground = 20;

    public static int PasswordView_password_text_setColor = 21;

    public static int PasswordView_password_text_setInputType = 22;

    public static int PasswordView_password_text_setIsBold = 23;

    /**
     * Index 24 is the final element, 2130969811, equal to Attr.password_text_setSize.
     */
    public static int PasswordView_password_text_setSize = 24;
  }
}
