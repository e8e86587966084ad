/*
 * Holds integer resource IDs, sorted by kind into nested classes for colors, drawables, views,
 * layouts, strings, styles, attributes and styleables. Callers read a field such as
 * AppResources.LayoutIds.activity_withdraw and pass the int wherever a resource ID is expected;
 * nothing here computes or checks a value. Every field is public static and not final, so each
 * read happens at run time instead of being folded into the caller as a constant, and an
 * assignment made anywhere is seen by every later reader. The one structure with internal rules is
 * StyleableIds, whose index fields must stay in step with the array beside them.
 */
package pw.z.common;

/**
 * Resource IDs for this module.
 */
public final class AppResources {

    /**
     * Four color IDs. Because these fields are not final they are not constant expressions, so
     * none of them can be used as a case label in a switch; compare them with if/else instead.
     * This holds for every nested class here.
     */
    public static final class ColorIds {
        public static int dt_c_black = 2131100204;
        public static int dt_c_color_50_ffffff = 2131100205;
        public static int dt_c_f5f6fa = 2131100206;
        public static int dt_c_white = 2131100207;
    }

    /**
     * Drawable IDs, listed by name in rising value order. The 48 dt_c_ entries run one apart from
     * 2131231382 to 2131231429. The two shape_time_ entries below carry no prefix and sit in a
     * separate range starting at 2131232767. Stepping through the dt_c_ range by increment would
     * therefore never reach them, so look each ID up by name rather than deriving it from a
     * neighbour.
     */
    public static final class DrawableIds {
        public static int dt_c_drawable_coin15 = 2131231382;
        public static int dt_c_drawable_star_diamond15 = 2131231383;
        public static int dt_c_ic_arrow = 2131231384;
        public static int dt_c_ic_bank_card = 2131231385;
        public static int dt_c_ic_charm_value = 2131231386;
        public static int dt_c_ic_close = 2131231387;
        public static int dt_c_ic_diamond = 2131231388;
        public static int dt_c_ic_dian_coin = 2131231389;
        public static int dt_c_ic_doubt = 2131231390;
        public static int dt_c_ic_i_know = 2131231391;
        public static int dt_c_ic_light_bg = 2131231392;
        public static int dt_c_ic_pay_ali = 2131231393;
        public static int dt_c_ic_pay_normal = 2131231394;
        public static int dt_c_ic_pay_select = 2131231395;
        public static int dt_c_ic_pay_wechat = 2131231396;
        public static int dt_c_ic_recharge_cancel = 2131231397;
        public static int dt_c_ic_recharge_real_auth = 2131231398;
        public static int dt_c_ic_recharge_real_auth_bg = 2131231399;
        public static int dt_c_ic_recharge_success = 2131231400;
        public static int dt_c_ic_recharge_success_bg = 2131231401;
        public static int dt_c_ic_recharge_success_deco = 2131231402;
        public static int dt_c_ic_recharge_success_text = 2131231403;
        public static int dt_c_ic_small_close = 2131231404;
        public static int dt_c_ic_star_diamond = 2131231405;
        public static int dt_c_ic_wallet_charm = 2131231406;
        public static int dt_c_ic_wallet_charm_bg = 2131231407;
        public static int dt_c_ic_wallet_diamond = 2131231408;
        public static int dt_c_ic_wallet_diamond_bg = 2131231409;
        public static int dt_c_ic_wallet_header_bg = 2131231410;
        public static int dt_c_ic_withdraw_charm = 2131231411;
        public static int dt_c_ic_withdraw_coin = 2131231412;
        public static int dt_c_ic_withdraw_success = 2131231413;
        public static int dt_c_selector_payment_method_check = 2131231414;
        public static int dt_c_selector_recharge_custom_option_bg = 2131231415;
        public static int dt_c_selector_recharge_option_bg = 2131231416;
        public static int dt_c_selector_tab_text = 2131231417;
        public static int dt_c_shape_1a8c7dfc_r29 = 2131231418;
        public static int dt_c_shape_8c7dfc_r19 = 2131231419;
        public static int dt_c_shape_8c7dfc_r29 = 2131231420;
        public static int dt_c_shape_a762ff_5a4dfe_r13 = 2131231421;
        public static int dt_c_shape_bg_item_charge_price = 2131231422;
        public static int dt_c_shape_cbb2ff_fdd2f1_r13 = 2131231423;
        public static int dt_c_shape_custom_charge = 2131231424;
        public static int dt_c_shape_f2eaff_r48 = 2131231425;
        public static int dt_c_shape_f2f2f2_r19 = 2131231426;
        public static int dt_c_shape_f46be7_a762ff_r13 = 2131231427;
        public static int dt_c_shape_real_auth_et_bg = 2131231428;
        public static int dt_c_shape_recommend_bg = 2131231429;
        /**
         * shape_time_normal and shape_time_selected are adjacent to each other (2131232767 and
         * 2131232768) but far from the dt_c_ run above, so neither can be reached by counting on
         * from dt_c_shape_recommend_bg.
         */
        public static int shape_time_normal = 2131232767;
        public static int shape_time_selected = 2131232768;
    }

    /**
     * View IDs, in name order with rising values but with gaps between them. For example,
     * tv_1month, tv_3month and tv_6month are 2131364583, 2131364585 and 2131364587: two apart, not
     * one. An ID therefore cannot be found by adding an offset to another one; refer to each field
     * directly.
     */
    public static final class ViewIds {
        public static int add_bank_card = 2131361893;
        public static int bank_card_manage = 2131361984;
        public static int banner = 2131361985;
        public static int btn_cancel = 2131362045;
        public static int btn_confirm_payment = 2131362053;
        public static int btn_confirm_withdraw = 2131362054;
        public static int btn_know = 2131362067;
        public static int btn_next = 2131362075;
        public static int btn_now = 2131362076;
        public static int cb_agreement = 2131362120;
        public static int charm_withdraw = 2131362152;
        public static int cl_agreement = 2131362206;
        public static int cl_bottom = 2131362208;
        public static int cl_custom_amount = 2131362214;
        public static int cl_recharge = 2131362239;
        public static int cl_root = 2131362242;
        public static int cl_title = 2131362249;
        public static int dian_coin_withdraw = 2131362419;
        public static int empty_view = 2131362508;
        public static int et_bank_card_number = 2131362526;
        public static int et_bank_name = 2131362527;
        public static int et_current_withdraw_coin = 2131362532;
        public static int et_custom_amount = 2131362533;
        public static int et_phone = 2131362540;
        public static int et_real_id_card = 2131362546;
        public static int et_real_name = 2131362547;
        public static int et_verify_code = 2131362554;
        public static int fl_banner = 2131362677;
        public static int fl_header = 2131362705;
        public static int iv_arrow = 2131363132;
        public static int iv_back = 2131363145;
        public static int iv_banner = 2131363147;
        public static int iv_close = 2131363170;
        public static int iv_coin = 2131363172;
        public static int iv_custom_diamond = 2131363178;
        public static int iv_deco = 2131363179;
        public static int iv_help = 2131363212;
        public static int iv_icon = 2131363215;
        public static int iv_img = 2131363217;
        public static int iv_success = 2131363299;
        public static int jump_view_layout = 2131363330;
        public static int ll_bg = 2131363410;
        public static int ll_custom_amount_divider = 2131363426;
        public static int ll_custom_time = 2131363427;
        public static int ll_privacy = 2131363455;
        public static int ll_quick_time = 2131363456;
        public static int ll_status = 2131363469;
        public static int ll_tab = 2131363472;
        public static int ll_withdraw_fee = 2131363480;
        public static int ll_withdraw_tax = 2131363481;
        public static int loading_view = 2131363489;
        public static int main = 2131363501;
        public static int rb_alipay = 2131363910;
        public static int rb_wechat = 2131363911;
        public static int recycler_view = 2131363959;
        public static int rg_payment_methods = 2131363992;
        public static int rv_recharge_options = 2131364139;
        public static int swipe_refresh = 2131364398;
        /**
         * titleBar (2131364517) and title_bar (2131364519) are two distinct fields with different
         * values. A lookup that uses one spelling never matches a view tagged with the other, so
         * check which one the layout in question uses before switching between them.
         */
        public static int titleBar = 2131364517;
        public static int title_bar = 2131364519;
        public static int title_container = 2131364527;
        public static int top_view = 2131364551;
        /**
         * The three month views are two apart from each other. The matching month strings in
         * StringIds are one apart (dt_c_1_month, dt_c_3_months, dt_c_6_months), so the same offset
         * cannot be used to pair a view with its label.
         */
        public static int tv_1month = 2131364583;
        public static int tv_3month = 2131364585;
        public static int tv_6month = 2131364587;
        public static int tv_agreement = 2131364594;
        public static int tv_agreement_tip = 2131364595;
        public static int tv_amount = 2131364598;
        public static int tv_balance = 2131364615;
        public static int tv_balance_value = 2131364617;
        public static int tv_bank_code = 2131364618;
        public static int tv_bank_name = 2131364619;
        public static int tv_business_desc = 2131364630;
        public static int tv_cancel = 2131364636;
        public static int tv_change = 2131364642;
        public static int tv_coin_recharge = 2131364675;
        public static int tv_confirm = 2131364684;
        public static int tv_custom_amount = 2131364712;
        public static int tv_description = 2131364719;
        public static int tv_diamond_coin = 2131364721;
        public static int tv_diamond_count = 2131364722;
        public static int tv_end_time = 2131364735;
        public static int tv_get_verify_code = 2131364767;
        public static int tv_hint = 2131364781;
        public static int tv_phone = 2131364877;
        public static int tv_price = 2131364884;
        public static int tv_recommend = 2131364910;
        public static int tv_right_text = 2131364934;
        public static int tv_star_coin_recharge = 2131364969;
        public static int tv_star_diamond_coin = 2131364970;
        public static int tv_start_time = 2131364974;
        public static int tv_status = 2131364975;
        /**
         * The five tab view IDs are not contiguous. tv_tab_all, tv_tab_charm and tv_tab_coin are
         * 2131364991 to 2131364993, then tv_tab_expense jumps to 2131364995. Code that maps a tab
         * position to an ID should use an explicit table of these fields rather than base plus
         * index.
         */
        public static int tv_tab_all = 2131364991;
        public static int tv_tab_charm = 2131364992;
        public static int tv_tab_coin = 2131364993;
        public static int tv_tab_expense = 2131364995;
        public static int tv_tab_income = 2131364996;
        public static int tv_time = 2131364999;
        public static int tv_tips_msg = 2131365003;
        public static int tv_tips_title = 2131365004;
        public static int tv_title = 2131365005;
        public static int tv_withdraw_amount = 2131365068;
        public static int tv_withdraw_coin = 2131365069;
        public static int tv_withdraw_fee = 2131365070;
        public static int tv_withdraw_fee_ratio = 2131365071;
        public static int tv_withdraw_msg = 2131365072;
        public static int tv_withdraw_record = 2131365073;
        public static int tv_withdraw_tax = 2131365074;
        public static int tv_withdraw_tax_detail = 2131365075;
        public static int tv_withdraw_text = 2131365076;
        public static int tv_withdraw_tips = 2131365077;
        public static int tv_withdraw_type = 2131365078;
        public static int v_line = 2131365156;
        public static int view_pager = 2131365212;
        public static int webview = 2131365303;
    }

    /**
     * Layout IDs. Names with and without the dt_c_ prefix share one rising range: unprefixed
     * entries run up to dialog_withdraw_confirm at 2131558878, the dt_c_ entries fill 2131558887
     * to 2131558901, and unprefixed names resume at fragment_bill_list. The prefix alone therefore
     * says nothing about where a value falls.
     */
    public static final class LayoutIds {
        public static int activity_bill_details = 2131558455;
        public static int activity_bind_bank_card = 2131558456;
        public static int activity_modify_bank_card = 2131558496;
        public static int activity_my_bank_card = 2131558497;
        public static int activity_my_wallet = 2131558498;
        public static int activity_web = 2131558528;
        public static int activity_withdraw = 2131558530;
        public static int activity_withdraw_record = 2131558531;
        public static int activity_withdraw_success = 2131558532;
        public static int dialog_common_tips = 2131558847;
        public static int dialog_single_button_title = 2131558876;
        public static int dialog_withdraw_confirm = 2131558878;
        /**
         * These 15 dt_c_ layouts are one apart, from 2131558887 here to 2131558901 for
         * dt_c_item_recharge_option. The unprefixed layouts on either side leave gaps, so the run
         * has no neighbour that can be counted into.
         */
        public static int dt_c_activity_recharge = 2131558887;
        public static int dt_c_dialog_first_recharge_success = 2131558888;
        public static int dt_c_dialog_no_agree = 2131558889;
        public static int dt_c_dialog_promotion = 2131558890;
        public static int dt_c_dialog_recharge = 2131558891;
        public static int dt_c_dialog_recharge_age_16_18 = 2131558892;
        public static int dt_c_dialog_recharge_age_8_16 = 2131558893;
        public static int dt_c_dialog_recharge_age_8_low = 2131558894;
        public static int dt_c_dialog_recharge_cancel = 2131558895;
        public static int dt_c_dialog_recharge_real_auth = 2131558896;
        public static int dt_c_dialog_recharge_real_auth_no = 2131558897;
        public static int dt_c_dialog_recharge_success = 2131558898;
        public static int dt_c_item_common_menu = 2131558899;
        public static int dt_c_item_recharge_dialog_option = 2131558900;
        public static int dt_c_item_recharge_option = 2131558901;
        public static int fragment_bill_list = 2131558940;
        public static int item_bill = 2131559011;
        public static int item_promotion_adapter = 2131559094;
        public static int item_wallet_banner = 2131559134;
        public static int item_withdraw_record = 2131559135;
        public static int popup_bill_filter = 2131559359;
    }

    /**
     * String IDs. Unlike ViewIds, the 144 entries here advance by exactly one per field in name
     * order, from 2131952985 to 2131953128. Inserting a new string anywhere but the end would
     * shift every later value, so code should still refer to fields by name and never store the
     * raw numbers.
     */
    public static final class StringIds {
        /**
         * Note the spelling difference: dt_c_1_month is singular while dt_c_3_months and
         * dt_c_6_months are plural, unlike the tv_1month, tv_3month and tv_6month view IDs. Code
         * that builds a field name from a number will not find all three.
         */
        public static int dt_c_1_month = 2131952985;
        public static int dt_c_3_months = 2131952986;
        public static int dt_c_6_months = 2131952987;
        public static int dt_c_about_unsettled = 2131952988;
        public static int dt_c_account_title = 2131952989;
        public static int dt_c_actual_amount = 2131952990;
        public static int dt_c_actual_to_card = 2131952991;
        public static int dt_c_add_bank_card = 2131952992;
        public static int dt_c_agree_and_recharge = 2131952993;
        public static int dt_c_agree_and_withdraw = 2131952994;
        public static int dt_c_all = 2131952995;
        public static int dt_c_app_name = 2131952996;
        public static int dt_c_balance = 2131952997;
        public static int dt_c_bank_card_manage = 2131952998;
        public static int dt_c_bank_card_number = 2131952999;
        public static int dt_c_bank_name = 2131953000;
        public static int dt_c_bank_name_example = 2131953001;
        public static int dt_c_bill = 2131953002;
        public static int dt_c_bill_details = 2131953003;
        public static int dt_c_bind_bank_card = 2131953004;
        public static int dt_c_cancel = 2131953005;
        public static int dt_c_cancel_modify = 2131953006;
        public static int dt_c_card_tail_format = 2131953007;
        public static int dt_c_card_tail_number = 2131953008;
        public static int dt_c_charm_coin_withdraw_title = 2131953009;
        public static int dt_c_charm_withdraw = 2131953010;
        public static int dt_c_child_privacy = 2131953011;
        public static int dt_c_click_to_view = 2131953012;
        public static int dt_c_coin_left_title = 2131953013;
        public static int dt_c_coin_recharge = 2131953014;
        public static int dt_c_confirm = 2131953015;
        public static int dt_c_confirm_pay = 2131953016;
        public static int dt_c_confirm_recharge_cancel = 2131953017;
        public static int dt_c_confirm_withdraw = 2131953018;
        public static int dt_c_continue_pay = 2131953019;
        public static int dt_c_cooperation_agreement = 2131953020;
        public static int dt_c_current_withdraw = 2131953021;
        public static int dt_c_custom_diamond = 2131953022;
        public static int dt_c_custom_price = 2131953023;
        public static int dt_c_deduct_coins = 2131953024;
        public static int dt_c_diamond = 2131953025;
        public static int dt_c_diamond_balance = 2131953026;
        public static int dt_c_diamond_ratio_tip = 2131953027;
        public static int dt_c_diamond_recharge = 2131953028;
        public static int dt_c_dian_coin_withdraw = 2131953029;
        public static int dt_c_dian_coin_withdraw_title = 2131953030;
        public static int dt_c_digits_real_id = 2131953031;
        public static int dt_c_end_time = 2131953032;
        public static int dt_c_expense = 2131953033;
        public static int dt_c_filter = 2131953034;
        public static int dt_c_get_verify_code = 2131953035;
        public static int dt_c_hint = 2131953036;
        public static int dt_c_hint_bank_card_number = 2131953037;
        public static int dt_c_hint_bank_name = 2131953038;
        public static int dt_c_hint_phone = 2131953039;
        public static int dt_c_hint_verify_code = 2131953040;
        public static int dt_c_i_know = 2131953041;
        public static int dt_c_i_read_agree = 2131953042;
        public static int dt_c_income = 2131953043;
        public static int dt_c_income_details = 2131953044;
        public static int dt_c_income_tax = 2131953045;
        public static int dt_c_login_input_error_phone = 2131953046;
        public static int dt_c_login_input_error_vcode = 2131953047;
        public static int dt_c_modify_bank_card = 2131953048;
        public static int dt_c_modify_bank_card_success = 2131953049;
        public static int dt_c_my_bank_card = 2131953050;
        public static int dt_c_my_earnings = 2131953051;
        public static int dt_c_my_wallet = 2131953052;
        public static int dt_c_name = 2131953053;
        public static int dt_c_pay_ali = 2131953054;
        public static int dt_c_pay_method = 2131953055;
        public static int dt_c_pay_now = 2131953056;
        public static int dt_c_pay_wx = 2131953057;
        public static int dt_c_payment_method = 2131953058;
        public static int dt_c_phone = 2131953059;
        public static int dt_c_please_input_adult_id_card = 2131953060;
        public static int dt_c_please_input_correct_id_card = 2131953061;
        public static int dt_c_please_input_id_card = 2131953062;
        public static int dt_c_please_input_name = 2131953063;
        public static int dt_c_please_input_real_id_card = 2131953064;
        public static int dt_c_please_input_real_name = 2131953065;
        public static int dt_c_please_input_valid_amount = 2131953066;
        public static int dt_c_please_install_wechat = 2131953067;
        public static int dt_c_please_select_amount = 2131953068;
        public static int dt_c_real_already_auth = 2131953069;
        public static int dt_c_real_auth = 2131953070;
        public static int dt_c_real_auth_failed = 2131953071;
        public static int dt_c_real_auth_tip = 2131953072;
        public static int dt_c_real_auth_title = 2131953073;
        public static int dt_c_real_id_card = 2131953074;
        public static int dt_c_real_name = 2131953075;
        public static int dt_c_real_name_info = 2131953076;
        public static int dt_c_real_next_auth = 2131953077;
        public static int dt_c_real_now_auth = 2131953078;
        public static int dt_c_recharge_16_18_hint_content = 2131953079;
        public static int dt_c_recharge_16_18_hint_title = 2131953080;
        public static int dt_c_recharge_8_16_hint_content = 2131953081;
        public static int dt_c_recharge_8_16_hint_title = 2131953082;
        public static int dt_c_recharge_8_low_hint_content = 2131953083;
        public static int dt_c_recharge_8_low_hint_title = 2131953084;
        public static int dt_c_recharge_failed = 2131953085;
        public static int dt_c_recharge_help = 2131953086;
        public static int dt_c_recharge_max_coin = 2131953087;
        public static int dt_c_recharge_no_agree_hint_title = 2131953088;
        public static int dt_c_recharge_no_real_auth_hint_content = 2131953089;
        public static int dt_c_recharge_no_real_auth_hint_title = 2131953090;
        public static int dt_c_recharge_now = 2131953091;
        public static int dt_c_recharge_ratio = 2131953092;
        public static int dt_c_recharge_success = 2131953093;
        public static int dt_c_reset = 2131953094;
        public static int dt_c_rmb_symbol = 2131953095;
        public static int dt_c_save_auth_result_failed = 2131953096;
        public static int dt_c_second_real_auth_hint = 2131953097;
        public static int dt_c_select_recharge_diamond_amount = 2131953098;
        public static int dt_c_select_recharge_star_diamond_amount = 2131953099;
        public static int dt_c_star_diamond = 2131953100;
        public static int dt_c_star_diamond_balance = 2131953101;
        public static int dt_c_star_diamond_ratio_tip = 2131953102;
        public static int dt_c_star_diamond_recharge = 2131953103;
        public static int dt_c_start_time = 2131953104;
        public static int dt_c_tab_fans = 2131953105;
        public static int dt_c_tab_follow = 2131953106;
        public static int dt_c_tax_deduction = 2131953107;
        public static int dt_c_title_recharge_agreement = 2131953108;
        public static int dt_c_title_withdraw_agreement = 2131953109;
        public static int dt_c_use_for_live = 2131953110;
        public static int dt_c_use_for_order = 2131953111;
        public static int dt_c_user_recharge_agreement = 2131953112;
        public static int dt_c_verify_code = 2131953113;
        public static int dt_c_withdraw = 2131953114;
        public static int dt_c_withdraw_amount = 2131953115;
        public static int dt_c_withdraw_amount_hint = 2131953116;
        public static int dt_c_withdraw_amount_label = 2131953117;
        public static int dt_c_withdraw_charm_hint = 2131953118;
        public static int dt_c_withdraw_coin_hint = 2131953119;
        public static int dt_c_withdraw_confirm_title = 2131953120;
        public static int dt_c_withdraw_fee = 2131953121;
        public static int dt_c_withdraw_fee_label = 2131953122;
        public static int dt_c_withdraw_fee_ratio = 2131953123;
        public static int dt_c_withdraw_no_agree_hint_title = 2131953124;
        public static int dt_c_withdraw_record = 2131953125;
        public static int dt_c_withdraw_tips = 2131953126;
        public static int dt_c_withdrawable_charm_coin = 2131953127;
        public static int dt_c_withdrawable_dian_coin = 2131953128;
    }

    /**
     * Two style IDs whose names keep their capitalised form. Java field names are case-sensitive,
     * so CommonTipsDialogStyle must be written exactly so.
     */
    public static final class StyleIds {
        public static int CommonTipsDialogStyle = 2132017463;
        public static int TabTextStyle = 2132017705;
    }

    /**
     * Attribute IDs. Each value here appears again as a literal in
     * StyleableIds.CommonMenuItemView, at the slot named by the matching CommonMenuItemView_ index
     * field; for example, showArrow, 2130969936, is element 13. The array holds copies of these
     * numbers, not references to the fields, so reassigning a field here leaves the array
     * unchanged. The two must be edited together.
     */
    public static final class AttrIds {
        public static int amountText = 2130968630;
        public static int amountTextBold = 2130968631;
        public static int amountTextColor = 2130968632;
        public static int amountTextSize = 2130968633;
        public static int amountVisible = 2130968634;
        public static int arrowSrc = 2130968651;
        public static int descriptionText = 2130969125;
        public static int descriptionTextBold = 2130969126;
        public static int descriptionTextColor = 2130969127;
        public static int descriptionTextSize = 2130969128;
        public static int iconSrc = 2130969375;
        public static int rightText = 2130969877;
        public static int rightTextColor = 2130969878;
        public static int showArrow = 2130969936;
    }

    /**
     * Styleable data for one attribute set: an int array of attribute IDs, plus one index field
     * per attribute giving the position of that attribute's ID within the array. Adding, removing
     * or reordering an array entry moves positions, so every affected index field must be
     * renumbered by hand to match.
     */
    public static final class StyleableIds {
        /**
         * The 14 entries are in rising numeric order and in the same alphabetical order as the
         * index fields below. Checked pair by pair, the entry at position i equals the AttrIds
         * field whose index field holds i. For example, CommonMenuItemView[5] is 2130968651, which
         * is AttrIds.arrowSrc, and CommonMenuItemView_arrowSrc is 5. The field is a public array
         * that is not final, so both the reference and any single element can be replaced at run
         * time.
         */
        public static int[] CommonMenuItemView = {2130968630, 2130968631, 2130968632, 2130968633, 2130968634,
                2130968651, 2130969125, 2130969126, 2130969127, 2130969128, 2130969375, 2130969877, 2130969878,
                2130969936};
        /**
         * Has no initializer, so Java gives this static int its default of 0. That is the slot of
         * amountText (2130968630) at the head of the array; writing = 0 would mean the same.
         */
        public static int CommonMenuItemView_amountText;
        /**
         * Index fields climb from 1 to 13 in step with the array. For instance,
         * CommonMenuItemView[CommonMenuItemView_descriptionTextSize] is CommonMenuItemView[9],
         * which is 2130969128, equal to AttrIds.descriptionTextSize.
         */
        public static int CommonMenuItemView_amountTextBold = 1;
        public static int CommonMenuItemView_amountTextColor = 2;
        public static int CommonMenuItemView_amountTextSize = 3;
        public static int CommonMenuItemView_amountVisible = 4;
        public static int CommonMenuItemView_arrowSrc = 5;
        public static int CommonMenuItemView_descriptionText = 6;
        public static int CommonMenuItemView_descriptionTextBold = 7;
        public static int CommonMenuItemView_descriptionTextColor = 8;
        public static int CommonMenuItemView_descriptionTextSize = 9;
        public static int CommonMenuItemView_iconSrc = 10;
        public static int CommonMenuItemView_rightText = 11;
        public static int CommonMenuItemView_rightTextColor = 12;
        /**
         * 13 is the last valid slot, one less than the array length of 14. A new attribute
         * appended at the end of the array would take index 14, while one placed earlier would
         * push every later index field up by one.
         */
        public static int CommonMenuItemView_showArrow = 13;
    }
}
