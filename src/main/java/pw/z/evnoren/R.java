package pw.z.evnoren;

public final class R {


    public static final class anim {

        public static int slide_in_bottom = 0x7f01004e;

        public static int slide_out_top = 0x7f010053;

    }

    public static final class attr {

        // attr name: iconSrc
        public static int iconSrc = 0x7f04031f;

        // attr name: linkTextColor
        public static int linkTextColor = 0x7f0403df;

        // attr name: normalTextColor
        public static int normalTextColor = 0x7f040497;

        // attr name: text
        public static int text = 0x7f04061c;

    }

    public static final class color {

        public static int black = 0x7f06002c;

        public static int color_010101 = 0x7f0600b0;

        public static int color_10_010101 = 0x7f0600b2;

        public static int color_10_8C7DFC = 0x7f0600b3;

        public static int color_131313 = 0x7f0600b5;

        public static int color_131B2E = 0x7f0600b6;

        public static int color_15_010101 = 0x7f0600b7;

        public static int color_20_000000 = 0x7f0600b9;

        public static int color_20_010101 = 0x7f0600ba;

        public static int color_24242E = 0x7f0600bc;

        public static int color_2F2406 = 0x7f0600be;

        public static int color_30_000000 = 0x7f0600bf;

        public static int color_30_010101 = 0x7f0600c0;

        public static int color_33010101 = 0x7f0600c1;

        public static int color_34C759 = 0x7f0600c2;

        public static int color_36AC00 = 0x7f0600c3;

        public static int color_386DFF = 0x7f0600c4;

        public static int color_3BBFFF = 0x7f0600c5;

        public static int color_3D3D3D = 0x7f0600c6;

        public static int color_40_000000 = 0x7f0600c8;

        public static int color_40_010101 = 0x7f0600c9;

        public static int color_40_060400 = 0x7f0600ca;

        public static int color_40_4E7495 = 0x7f0600cb;

        public static int color_422EFF = 0x7f0600cd;

        public static int color_50_000000 = 0x7f0600cf;

        public static int color_50_010101 = 0x7f0600d0;

        public static int color_50_FFFFFF = 0x7f0600d1;

        public static int color_5389FF = 0x7f0600d2;

        public static int color_5949a0 = 0x7f0600d4;

        public static int color_5C5F70 = 0x7f0600d5;

        public static int color_5E51FF = 0x7f0600d6;

        public static int color_5_000000 = 0x7f0600d7;

        public static int color_5_010101 = 0x7f0600d8;

        public static int color_60_000000 = 0x7f0600d9;

        public static int color_60_010101 = 0x7f0600da;

        public static int color_60_FFFFFF = 0x7f0600db;

        public static int color_666666 = 0x7f0600df;

        public static int color_696B9D = 0x7f0600e0;

        public static int color_70_000000 = 0x7f0600e4;

        public static int color_75_010101 = 0x7f0600e7;

        public static int color_80_000000 = 0x7f0600e8;

        public static int color_80_010101 = 0x7f0600e9;

        public static int color_833BFF = 0x7f0600eb;

        public static int color_85_000000 = 0x7f0600ec;

        public static int color_85_010101 = 0x7f0600ed;

        public static int color_85_060400 = 0x7f0600ee;

        public static int color_8C7DFC = 0x7f0600f2;

        public static int color_95_010101 = 0x7f0600f4;

        public static int color_9B6527 = 0x7f0600f5;

        public static int color_9e9e9e = 0x7f0600f6;

        public static int color_A2A2A2 = 0x7f0600f7;

        public static int color_AC8008 = 0x7f0600f8;

        public static int color_BABBBD = 0x7f0600f9;

        public static int color_BC6700 = 0x7f0600fa;

        public static int color_C57DFC = 0x7f0600fb;

        public static int color_C7C7CB = 0x7f0600fc;

        public static int color_CAD1D6 = 0x7f0600fd;

        public static int color_CB35FD = 0x7f0600fe;

        public static int color_CCCCCC = 0x7f0600ff;

        public static int color_E4E4E4 = 0x7f060102;

        public static int color_EFEEFF = 0x7f060106;

        public static int color_F2F2F2 = 0x7f060107;

        public static int color_F3F2FE = 0x7f060109;

        public static int color_F3F2FF = 0x7f06010a;

        public static int color_F3F4F7 = 0x7f06010b;

        public static int color_F3F4F8 = 0x7f06010c;

        public static int color_F4F5F9 = 0x7f06010d;

        public static int color_F5F9FD = 0x7f06010f;

        public static int color_F6F5FF = 0x7f060111;

        public static int color_F6F6F8 = 0x7f060113;

        public static int color_F6F7F9 = 0x7f060114;

        public static int color_F7F7F7 = 0x7f060115;

        public static int color_FB5151 = 0x7f060116;

        public static int color_FE393A = 0x7f060118;

        public static int color_FEEFFF = 0x7f060119;

        public static int color_FF2C2C = 0x7f06011a;

        public static int color_FF3BF7 = 0x7f06011b;

        public static int color_FF494C = 0x7f06011c;

        public static int color_FF5050 = 0x7f06011d;

        public static int color_FF53AA = 0x7f06011e;

        public static int color_FF6D9E = 0x7f06011f;

        public static int color_FFCA38 = 0x7f060121;

        public static int color_FFDE82 = 0x7f060123;

        public static int color_FFDF19 = 0x7f060124;

        public static int color_FFE108 = 0x7f060125;

        public static int color_FFF3CC = 0x7f060128;

        public static int color_FFF5DF = 0x7f060129;

        public static int color_FFF8E4 = 0x7f06012a;

        public static int color_FFFCFF = 0x7f06012b;

        public static int color_bfbfbf = 0x7f06012c;

        public static int color_d9d9d9 = 0x7f06012d;

        public static int home_recommend_radio_text_selector = 0x7f06025e;

        public static int ic_launcher_background = 0x7f06025f;

        public static int selector_channel_create_btn_color = 0x7f06061f;

        public static int white = 0x7f06069e;

    }

    public static final class drawable {

        public static int accompany_detail_level_bg = 0x7f08007e;

        public static int bg_edit_price_focus = 0x7f0800de;

        public static int bg_edit_price_normal = 0x7f0800df;

        public static int bg_home_dispatcher_find_man = 0x7f0800e0;

        public static int bg_home_dispatcher_find_wm = 0x7f0800e1;

        public static int bg_ic_must = 0x7f0800e2;

        public static int bg_in_business = 0x7f0800e3;

        public static int bg_item_dispatcher_tab_normal = 0x7f0800e5;

        public static int bg_item_dispatcher_tab_selected = 0x7f0800e6;

        public static int bg_item_play_room_tab_normal = 0x7f0800e9;

        public static int bg_item_play_room_tab_selected = 0x7f0800ea;

        public static int bg_item_profile_accompany_game = 0x7f0800ec;

        public static int bg_item_profile_accompany_game_introduce = 0x7f0800ed;

        public static int bg_out_business = 0x7f0800ef;

        public static int bg_profile_btn_send_gift = 0x7f0800f2;

        public static int bg_profile_flowed = 0x7f0800f3;

        public static int bg_profile_unflow = 0x7f0800fa;

        public static int btn_8c7dfc_r23_outline = 0x7f080105;

        public static int draw_person_info_arrow = 0x7f08026f;

        public static int drawable_account_management_id = 0x7f080270;

        public static int drawable_birthday = 0x7f080271;

        public static int drawable_category_filter_nor = 0x7f080272;

        public static int drawable_category_filter_sel = 0x7f080273;

        public static int drawable_chat = 0x7f080274;

        public static int drawable_coin19 = 0x7f080275;

        public static int drawable_coin23 = 0x7f080276;

        public static int drawable_coin_add15 = 0x7f080277;

        public static int drawable_create_group = 0x7f080279;

        public static int drawable_game_voice = 0x7f08027e;

        public static int drawable_ic_arrow_13dp = 0x7f080280;

        public static int drawable_id = 0x7f080281;

        public static int drawable_offline = 0x7f080282;

        public static int drawable_one_click_login_back = 0x7f080283;

        public static int drawable_one_click_login_bg = 0x7f080284;

        public static int drawable_online = 0x7f080285;

        public static int drawable_online_while = 0x7f080286;

        public static int drawable_order = 0x7f080287;

        public static int drawable_price_list = 0x7f080289;

        public static int drawable_proof_screenshot = 0x7f08028a;

        public static int drawable_record_arrow_13 = 0x7f08028b;

        public static int drawable_tip_start = 0x7f080294;

        public static int home_recommend_radio_selector = 0x7f080380;

        public static int ic_accet_setting_more_bubble = 0x7f080381;

        public static int ic_accompany_center_arrow = 0x7f080382;

        public static int ic_accompany_center_bg = 0x7f080383;

        public static int ic_accompany_center_card_order = 0x7f080384;

        public static int ic_accompany_center_card_order_inner = 0x7f080385;

        public static int ic_accompany_center_card_skill = 0x7f080386;

        public static int ic_accompany_center_jdjl = 0x7f080387;

        public static int ic_accompany_center_skills = 0x7f080388;

        public static int ic_accompany_game_indicator = 0x7f080389;

        public static int ic_accompany_setting_arrow = 0x7f08038a;

        public static int ic_account_management_id = 0x7f08038b;

        public static int ic_add = 0x7f08038c;

        public static int ic_age_m_bg = 0x7f08038e;

        public static int ic_age_wm_bg = 0x7f08038f;

        public static int ic_am_qq = 0x7f080390;

        public static int ic_am_wx = 0x7f080391;

        public static int ic_audio_play = 0x7f08039d;

        public static int ic_audio_yuyin = 0x7f08039e;

        public static int ic_auto_thank_evaluation = 0x7f08039f;

        public static int ic_birthday = 0x7f0803a1;

        public static int ic_black_normal = 0x7f0803a2;

        public static int ic_black_selected = 0x7f0803a3;

        public static int ic_bottom_shadow = 0x7f0803aa;

        public static int ic_category_filter = 0x7f0803b3;

        public static int ic_category_filter_sel = 0x7f0803b4;

        public static int ic_category_tab_sel_bg = 0x7f0803b5;

        public static int ic_channel_add = 0x7f0803b6;

        public static int ic_channel_home = 0x7f0803b7;

        public static int ic_channel_hot = 0x7f0803b8;

        public static int ic_channel_indicator = 0x7f0803b9;

        public static int ic_channel_join = 0x7f0803ba;

        public static int ic_channel_join_gradient = 0x7f0803bb;

        public static int ic_channel_joined = 0x7f0803bc;

        public static int ic_channel_line = 0x7f0803bd;

        public static int ic_channel_member_search = 0x7f0803be;

        public static int ic_channel_normal_corner = 0x7f0803bf;

        public static int ic_channel_normal_more = 0x7f0803c0;

        public static int ic_channel_room_group_add = 0x7f0803c1;

        public static int ic_channel_room_group_down = 0x7f0803c2;

        public static int ic_channel_room_group_up = 0x7f0803c3;

        public static int ic_channel_room_manage_text = 0x7f0803c4;

        public static int ic_channel_room_manage_voice = 0x7f0803c5;

        public static int ic_channel_room_text = 0x7f0803c6;

        public static int ic_channel_room_voice = 0x7f0803c7;

        public static int ic_channel_search_hot_corner = 0x7f0803c8;

        public static int ic_channel_search_icon = 0x7f0803c9;

        public static int ic_channel_text = 0x7f0803ca;

        public static int ic_chat = 0x7f0803cb;

        public static int ic_chat_with_bg = 0x7f0803cd;

        public static int ic_child_model_clock = 0x7f0803d3;

        public static int ic_child_model_top = 0x7f0803d4;

        public static int ic_circle_setting_coment = 0x7f0803d5;

        public static int ic_circle_setting_delete = 0x7f0803d6;

        public static int ic_circle_setting_permission = 0x7f0803d7;

        public static int ic_circle_setting_top = 0x7f0803d8;

        public static int ic_circle_tips = 0x7f0803d9;

        public static int ic_coin_add = 0x7f0803e0;

        public static int ic_conversation_create_group = 0x7f0803e4;

        public static int ic_conversation_like = 0x7f0803e5;

        public static int ic_conversation_recommend_avatar_bg = 0x7f0803e6;

        public static int ic_conversation_recommend_like = 0x7f0803e7;

        public static int ic_conversation_search = 0x7f0803e8;

        public static int ic_copy = 0x7f0803eb;

        public static int ic_create_group = 0x7f0803ec;

        public static int ic_create_group_bg = 0x7f0803ed;

        public static int ic_detail_score = 0x7f0803f6;

        public static int ic_dialog_child_model_bg = 0x7f0803f7;

        public static int ic_floating_post_highlight = 0x7f08041f;

        public static int ic_game_voice = 0x7f080420;

        public static int ic_game_voice_bg = 0x7f080421;

        public static int ic_home_bulletin_arraw = 0x7f080429;

        public static int ic_home_bulletin_bg = 0x7f08042a;

        public static int ic_home_dispatcher_find_man = 0x7f08042b;

        public static int ic_home_dispatcher_find_wm = 0x7f08042c;

        public static int ic_home_game_more = 0x7f08042d;

        public static int ic_home_head_bg = 0x7f08042e;

        public static int ic_home_jddt = 0x7f08042f;

        public static int ic_home_kspp = 0x7f080430;

        public static int ic_home_list_icon = 0x7f080431;

        public static int ic_home_more = 0x7f080432;

        public static int ic_home_pending_pay_bg = 0x7f080433;

        public static int ic_home_recommend_bg = 0x7f080434;

        public static int ic_home_recommend_play = 0x7f080435;

        public static int ic_home_recommend_score = 0x7f080436;

        public static int ic_home_recommend_voice = 0x7f080437;

        public static int ic_home_recpmmend_paly_pause = 0x7f080438;

        public static int ic_home_search_bg = 0x7f080439;

        public static int ic_home_search_black = 0x7f08043a;

        public static int ic_home_search_icon = 0x7f08043b;

        public static int ic_home_voice_pause = 0x7f08043c;

        public static int ic_home_voice_play = 0x7f08043d;

        public static int ic_hot_channels_arrow = 0x7f08043f;

        public static int ic_id = 0x7f080440;

        public static int ic_item_home_dispatcher_enable = 0x7f080444;

        public static int ic_item_home_dispatcher_r_t = 0x7f080445;

        public static int ic_item_home_dispatcher_unable = 0x7f080446;

        public static int ic_jdjl_all = 0x7f080447;

        public static int ic_jdjl_done = 0x7f080448;

        public static int ic_jdjl_pending = 0x7f080449;

        public static int ic_jdjl_refund_after_sales = 0x7f08044a;

        public static int ic_jdjl_refunded = 0x7f08044b;

        public static int ic_jdjl_settlement = 0x7f08044c;

        public static int ic_jdjl_to_be_evaluated = 0x7f08044d;

        public static int ic_jdjl_to_be_served = 0x7f08044e;

        public static int ic_label_star = 0x7f080450;

        public static int ic_launcher_background = 0x7f080451;

        public static int ic_launcher_foreground = 0x7f080452;

        public static int ic_login_edit_pwd = 0x7f080455;

        public static int ic_login_edit_vcode = 0x7f080456;

        public static int ic_login_edit_vcode_clear = 0x7f080457;

        public static int ic_login_head_bg = 0x7f080458;

        public static int ic_login_page_logo = 0x7f080459;

        public static int ic_login_qq = 0x7f08045a;

        public static int ic_login_wx = 0x7f08045b;

        public static int ic_me_arrow = 0x7f080460;

        public static int ic_me_dd = 0x7f080461;

        public static int ic_me_helper_jb = 0x7f080462;

        public static int ic_me_helper_kf = 0x7f080463;

        public static int ic_me_helper_setting = 0x7f080464;

        public static int ic_me_qb = 0x7f080465;

        public static int ic_me_qy_arrow = 0x7f080466;

        public static int ic_me_qyicon = 0x7f080467;

        public static int ic_me_ser_dssl = 0x7f080468;

        public static int ic_me_ser_fjgl = 0x7f080469;

        public static int ic_me_ser_jdjl = 0x7f08046a;

        public static int ic_me_ser_ksjf = 0x7f08046b;

        public static int ic_me_ser_lw = 0x7f08046c;

        public static int ic_me_ser_pwgl = 0x7f08046d;

        public static int ic_me_ser_pwrz = 0x7f08046e;

        public static int ic_me_ser_zbzx = 0x7f08046f;

        public static int ic_me_yhq = 0x7f080470;

        public static int ic_minus = 0x7f080471;

        public static int ic_more_horizontal = 0x7f080477;

        public static int ic_msg_notify_sample = 0x7f08047b;

        public static int ic_msg_play = 0x7f08047c;

        public static int ic_one_click_login_bg = 0x7f080482;

        public static int ic_order = 0x7f080483;

        public static int ic_pay_ali = 0x7f08048c;

        public static int ic_pay_normal = 0x7f08048d;

        public static int ic_pay_select = 0x7f08048e;

        public static int ic_pay_wechat = 0x7f080490;

        public static int ic_pending_order_bg = 0x7f080491;

        public static int ic_pending_order_dialog_bg = 0x7f080492;

        public static int ic_pic_add = 0x7f080494;

        public static int ic_please_select_label = 0x7f080497;

        public static int ic_pop_item_selection_sel = 0x7f080498;

        public static int ic_popular_companionship_corner = 0x7f080499;

        public static int ic_post_comment_edit = 0x7f08049a;

        public static int ic_post_comments = 0x7f08049b;

        public static int ic_post_comments_0 = 0x7f08049c;

        public static int ic_post_comments_1 = 0x7f08049d;

        public static int ic_post_comments_gray = 0x7f08049e;

        public static int ic_post_create_title = 0x7f08049f;

        public static int ic_post_hi = 0x7f0804a0;

        public static int ic_post_more = 0x7f0804a1;

        public static int ic_post_offline = 0x7f0804a2;

        public static int ic_post_online = 0x7f0804a3;

        public static int ic_post_page_bg = 0x7f0804a4;

        public static int ic_post_share = 0x7f0804a5;

        public static int ic_post_topic = 0x7f0804a6;

        public static int ic_post_upload = 0x7f0804a7;

        public static int ic_post_zan = 0x7f0804ab;

        public static int ic_post_zan_0 = 0x7f0804ac;

        public static int ic_post_zan_1 = 0x7f0804ad;

        public static int ic_post_zan_gray = 0x7f0804ae;

        public static int ic_post_zan_red = 0x7f0804af;

        public static int ic_price_list = 0x7f0804b1;

        public static int ic_profile_chat = 0x7f0804b2;

        public static int ic_profile_gift = 0x7f0804b3;

        public static int ic_profile_id = 0x7f0804b4;

        public static int ic_profile_info_gift = 0x7f0804b5;

        public static int ic_profile_info_gift_bg = 0x7f0804b6;

        public static int ic_profile_info_update = 0x7f0804b7;

        public static int ic_profile_yinhao = 0x7f0804ba;

        public static int ic_proof_screenshot = 0x7f0804bb;

        public static int ic_recharge_cancel = 0x7f0804cc;

        public static int ic_recharge_real_auth = 0x7f0804cd;

        public static int ic_recharge_real_auth_bg = 0x7f0804ce;

        public static int ic_recharge_success = 0x7f0804cf;

        public static int ic_recoed_state_play = 0x7f0804d0;

        public static int ic_recoed_state_start = 0x7f0804d1;

        public static int ic_recoed_state_stop = 0x7f0804d2;

        public static int ic_recommend_goplay_bg = 0x7f0804d3;

        public static int ic_recommend_greet = 0x7f0804d4;

        public static int ic_record_rerecording = 0x7f0804d8;

        public static int ic_record_save = 0x7f0804d9;

        public static int ic_record_start = 0x7f0804dc;

        public static int ic_review_state_approved = 0x7f0804de;

        public static int ic_review_state_rejected = 0x7f0804df;

        public static int ic_review_state_reviewing = 0x7f0804e0;

        public static int ic_room_default = 0x7f0804e8;

        public static int ic_room_owner_default = 0x7f0804eb;

        public static int ic_room_play = 0x7f0804ed;

        public static int ic_seal_fun = 0x7f0804ef;

        public static int ic_seal_god = 0x7f0804f0;

        public static int ic_seal_technology = 0x7f0804f1;

        public static int ic_search = 0x7f0804f2;

        public static int ic_search_clear_history = 0x7f0804f4;

        public static int ic_search_item_id = 0x7f0804f5;

        public static int ic_search_item_sex_m = 0x7f0804f6;

        public static int ic_search_item_sex_wm = 0x7f0804f7;

        public static int ic_search_result_item_bg = 0x7f0804f8;

        public static int ic_search_room_state_bg = 0x7f0804f9;

        public static int ic_select_close = 0x7f0804fa;

        public static int ic_settelin_game_bg = 0x7f080500;

        public static int ic_settlein_slt = 0x7f080501;

        public static int ic_settlein_slt_big = 0x7f080502;

        public static int ic_settlein_type_ds = 0x7f080503;

        public static int ic_settlein_type_hi = 0x7f080504;

        public static int ic_settlein_type_js = 0x7f080505;

        public static int ic_settlein_type_yl = 0x7f080506;

        public static int ic_settlein_upload_sv = 0x7f080507;

        public static int ic_share_copy = 0x7f08050a;

        public static int ic_share_logo = 0x7f08050b;

        public static int ic_share_qq = 0x7f08050c;

        public static int ic_share_wx = 0x7f08050d;

        public static int ic_share_wx_circle = 0x7f08050e;

        public static int ic_start_bg = 0x7f08050f;

        public static int ic_start_icon = 0x7f080510;

        public static int ic_start_name = 0x7f080511;

        public static int ic_start_page_bg = 0x7f080512;

        public static int ic_system_conversatio = 0x7f080513;

        public static int ic_top_shadow = 0x7f080516;

        public static int ic_topic_small = 0x7f080517;

        public static int ic_update_head = 0x7f08051f;

        public static int ic_upload_close = 0x7f080520;

        public static int ic_user_default_camera = 0x7f080521;

        public static int ic_user_default_refresh = 0x7f080522;

        public static int ic_video_play = 0x7f080523;

        public static int ic_visible_scope_selected = 0x7f080524;

        public static int ic_voice_play = 0x7f080525;

        public static int ic_voice_stop = 0x7f080526;

        public static int ic_voice_yuyin = 0x7f080528;

        public static int ic_yinhao = 0x7f080534;

        public static int interactive_msg_text_bg = 0x7f080538;

        public static int play_room_item_bg = 0x7f0806e4;

        public static int recommend_level_bg = 0x7f080737;

        public static int review_status_shz_bg = 0x7f08073b;

        public static int review_status_wtg_bg = 0x7f08073c;

        public static int review_status_yrz_bg = 0x7f08073d;

        public static int room_tips_bg = 0x7f080748;

        public static int selector_channel_create_btn_bg = 0x7f08074a;

        public static int selector_game_type_button = 0x7f08074c;

        public static int selector_game_type_text = 0x7f08074d;

        public static int selector_label_bg = 0x7f08074e;

        public static int selector_payment_method_check = 0x7f08074f;

        public static int selector_recharge_option_bg = 0x7f080750;

        public static int selector_topic_bg = 0x7f080751;

        public static int shape_101010_r20 = 0x7f080756;

        public static int shape_8c7dfc_r19 = 0x7f080760;

        public static int shape_8c7dfc_r23 = 0x7f080761;

        public static int shape_8c7dfc_r4 = 0x7f080763;

        public static int shape_8c7dfc_r40 = 0x7f080764;

        public static int shape_8c7dfc_r48 = 0x7f080765;

        public static int shape_a10_8c7dfc_r4 = 0x7f080766;

        public static int shape_accompany_detail_indiator = 0x7f080767;

        public static int shape_accompany_game_indiator = 0x7f080768;

        public static int shape_author_bg = 0x7f080769;

        public static int shape_bg_channel_list = 0x7f08076a;

        public static int shape_bg_channel_search = 0x7f08076b;

        public static int shape_bg_hot_channels = 0x7f08076c;

        public static int shape_bg_hot_value = 0x7f08076d;

        public static int shape_bg_item_channel_normal = 0x7f08076e;

        public static int shape_bg_item_channel_selected = 0x7f08076f;

        public static int shape_bg_item_charge_price = 0x7f080770;

        public static int shape_bg_label = 0x7f080771;

        public static int shape_bg_popular_companionship = 0x7f080773;

        public static int shape_bg_score = 0x7f080774;

        public static int shape_black_cancel = 0x7f080775;

        public static int shape_black_r10 = 0x7f080776;

        public static int shape_black_r19 = 0x7f080777;

        public static int shape_black_remove = 0x7f080778;

        public static int shape_categories_page_bg = 0x7f08077a;

        public static int shape_category_filter_nor_bg = 0x7f08077b;

        public static int shape_category_filter_sel_bg = 0x7f08077c;

        public static int shape_category_tab_head_sel = 0x7f08077d;

        public static int shape_category_tab_name_sel = 0x7f08077e;

        public static int shape_category_tab_nor_bg = 0x7f08077f;

        public static int shape_channel_home_hot_channel_avatar_bg = 0x7f080780;

        public static int shape_channel_member_permission = 0x7f080781;

        public static int shape_child_model_page = 0x7f080782;

        public static int shape_child_pwd_bg = 0x7f080783;

        public static int shape_conversation_recommend_avatar_bg = 0x7f080789;

        public static int shape_conversation_top_bg = 0x7f08078a;

        public static int shape_custom_charge = 0x7f08078f;

        public static int shape_dspw_nor = 0x7f080798;

        public static int shape_dspw_sel = 0x7f080799;

        public static int shape_ebecf0_r8 = 0x7f08079a;

        public static int shape_edit_bg = 0x7f08079b;

        public static int shape_f2f2f2_r19 = 0x7f08079e;

        public static int shape_f2f2f2_r8 = 0x7f08079f;

        public static int shape_f3f2ff_r29 = 0x7f0807a0;

        public static int shape_f7f7f7_r13 = 0x7f0807a6;

        public static int shape_f7f7f7_r15 = 0x7f0807a7;

        public static int shape_f7f7f7_r8 = 0x7f0807a8;

        public static int shape_f9f9f9_r13 = 0x7f0807aa;

        public static int shape_ffffff = 0x7f0807ab;

        public static int shape_ffffff_bottom_r13 = 0x7f0807ac;

        public static int shape_ffffff_bottom_r19 = 0x7f0807ad;

        public static int shape_filter_item_nor = 0x7f0807bc;

        public static int shape_filter_item_sel = 0x7f0807bd;

        public static int shape_follow_state_btn_nor = 0x7f0807be;

        public static int shape_follow_state_btn_sel = 0x7f0807bf;

        public static int shape_game_type_bg = 0x7f0807c0;

        public static int shape_greet_bg = 0x7f0807c6;

        public static int shape_home_category_tab_indicator = 0x7f0807c7;

        public static int shape_home_recomend_voice_bg = 0x7f0807c8;

        public static int shape_join_now_bg = 0x7f0807cd;

        public static int shape_jspw_nor = 0x7f0807ce;

        public static int shape_jspw_sel = 0x7f0807cf;

        public static int shape_me_coin_bg = 0x7f0807d1;

        public static int shape_me_created = 0x7f0807d2;

        public static int shape_me_head = 0x7f0807d3;

        public static int shape_me_qy_bg = 0x7f0807d4;

        public static int shape_me_top_bg = 0x7f0807d5;

        public static int shape_order_set_record_file_bg = 0x7f0807da;

        public static int shape_pinned = 0x7f0807db;

        public static int shape_post_detail_et_bg = 0x7f0807dd;

        public static int shape_post_detail_index_bg = 0x7f0807de;

        public static int shape_profile_tab_indicator = 0x7f0807df;

        public static int shape_real_auth_et_bg = 0x7f0807e1;

        public static int shape_recommend_bg = 0x7f0807e2;

        public static int shape_recommend_score_bg = 0x7f0807e3;

        public static int shape_record_action_bg = 0x7f0807e4;

        public static int shape_record_file_bg = 0x7f0807e5;

        public static int shape_record_start_bg = 0x7f0807e6;

        public static int shape_record_time_bg = 0x7f0807e7;

        public static int shape_search_edit_bg = 0x7f0807f3;

        public static int shape_settelin_sel_game_type_nor = 0x7f0807f7;

        public static int shape_settelin_sel_game_type_sel = 0x7f0807f8;

        public static int shape_settlein_record_file_bg = 0x7f0807f9;

        public static int shape_settlein_upload_bg = 0x7f0807fa;

        public static int shape_switch_thumb = 0x7f0807fc;

        public static int shape_switch_track = 0x7f0807fd;

        public static int shape_tab_indicator = 0x7f0807fe;

        public static int shape_top_bg = 0x7f080801;

        public static int shape_unread_bg = 0x7f080804;

        public static int shape_upload_bg = 0x7f080805;

        public static int shape_user_default_change = 0x7f080806;

        public static int shape_video_mask = 0x7f080807;

        public static int shape_white_line_gradient = 0x7f080809;

        public static int shape_ylpw_nor = 0x7f08080a;

        public static int shape_ylpw_sel = 0x7f08080b;

        public static int start_tip_line = 0x7f08080c;

        public static int system_notification_item_bg = 0x7f080817;

        public static int tab_bg_transparent = 0x7f080818;

        public static int tab_channel_normal = 0x7f080819;

        public static int tab_chat_normal = 0x7f08081a;

        public static int tab_circle_normal = 0x7f08081b;

        public static int tab_home_normal = 0x7f08081c;

        public static int tab_indicator_drawable = 0x7f08081d;

        public static int tab_me_normal = 0x7f08081e;

    }

    public static final class ViewId {

        public static int action_time = 0x7f0a005e;

        public static int add_level_screenshot = 0x7f0a006b;

        public static int agree_agreement_ll = 0x7f0a0072;

        public static int agreement_checkbox = 0x7f0a0074;

        public static int anchor_level_icon = 0x7f0a007d;

        public static int anchor_level_ll = 0x7f0a007e;

        public static int anchor_level_tv = 0x7f0a007f;

        public static int anim_channel = 0x7f0a0081;

        public static int anim_chat = 0x7f0a0082;

        public static int anim_circle = 0x7f0a0083;

        public static int anim_home = 0x7f0a0084;

        public static int anim_me = 0x7f0a0085;

        public static int avatar = 0x7f0a00b4;

        public static int avatar_cl = 0x7f0a00b6;

        public static int avatar_frame = 0x7f0a00b7;

        public static int avatar_iv = 0x7f0a00b9;

        public static int back_iv = 0x7f0a00be;

        public static int back_to_login = 0x7f0a00bf;

        public static int banner = 0x7f0a00c1;

        public static int banner_card = 0x7f0a00c3;

        public static int banner_fl = 0x7f0a00c4;

        public static int banner_image = 0x7f0a00c5;

        public static int boss_level_cl = 0x7f0a00d7;

        public static int boss_level_icon = 0x7f0a00d8;

        public static int boss_level_ll = 0x7f0a00d9;

        public static int boss_level_tv = 0x7f0a00da;

        public static int bottom_content_view = 0x7f0a00e3;

        public static int bottom_tab_bar = 0x7f0a00e8;

        public static int btn_action = 0x7f0a00f9;

        public static int btn_channel_group_create = 0x7f0a00fe;

        public static int btn_chat = 0x7f0a00ff;

        public static int btn_close_child_model = 0x7f0a0102;

        public static int btn_create_channel = 0x7f0a0107;

        public static int btn_join_channel = 0x7f0a0112;

        public static int btn_know = 0x7f0a0113;

        public static int btn_open_notify = 0x7f0a011d;

        public static int btn_save = 0x7f0a0121;

        public static int btn_send_gift = 0x7f0a0123;

        public static int btn_submit = 0x7f0a0126;

        public static int bulletin_arraw = 0x7f0a0129;

        public static int bulletin_cl = 0x7f0a012a;

        public static int bulletin_title = 0x7f0a012b;

        public static int call_edit = 0x7f0a0130;

        public static int call_info_card = 0x7f0a0132;

        public static int call_info_tip = 0x7f0a0133;

        public static int call_info_title = 0x7f0a0134;

        public static int category_filter_title = 0x7f0a0144;

        public static int category_more_iv = 0x7f0a0145;

        public static int category_tab_indicator = 0x7f0a0147;

        public static int cb_agreement = 0x7f0a0148;

        public static int channel_fl = 0x7f0a0166;

        public static int channel_search = 0x7f0a0167;

        public static int chat_unread_count = 0x7f0a0184;

        public static int circle_unread_count = 0x7f0a0199;

        public static int cl_action = 0x7f0a019b;

        public static int cl_action_share = 0x7f0a019c;

        public static int cl_action_share_accompany = 0x7f0a019d;

        public static int cl_auto_thank = 0x7f0a019f;

        public static int cl_bottom = 0x7f0a01a0;

        public static int cl_channel_info = 0x7f0a01a1;

        public static int cl_comment = 0x7f0a01a2;

        public static int cl_content = 0x7f0a01a3;

        public static int cl_gift = 0x7f0a01a9;

        public static int cl_hot_channels = 0x7f0a01ab;

        public static int cl_input = 0x7f0a01ae;

        public static int cl_introduced = 0x7f0a01af;

        public static int cl_jdjl = 0x7f0a01b0;

        public static int cl_join_channel = 0x7f0a01b1;

        public static int cl_modify = 0x7f0a01b4;

        public static int cl_my_skills = 0x7f0a01b5;

        public static int cl_order_set = 0x7f0a01b8;

        public static int cl_order_total = 0x7f0a01b9;

        public static int cl_price_fun = 0x7f0a01bb;

        public static int cl_price_god = 0x7f0a01bc;

        public static int cl_price_technology = 0x7f0a01bd;

        public static int cl_start_1_2 = 0x7f0a01c4;

        public static int cl_start_3 = 0x7f0a01c5;

        public static int cl_start_4_5 = 0x7f0a01c6;

        public static int cl_tab_accompany = 0x7f0a01c7;

        public static int cl_tip = 0x7f0a01c8;

        public static int cl_title = 0x7f0a01c9;

        public static int cl_user_info = 0x7f0a01ca;

        public static int cl_video = 0x7f0a01cb;

        public static int coin_info_tv = 0x7f0a01da;

        public static int complete_btn = 0x7f0a01ee;

        public static int con_like_recycler = 0x7f0a01f0;

        public static int condition_filtering_rv = 0x7f0a01f1;

        public static int confirm_btn = 0x7f0a01f2;

        public static int container = 0x7f0a01ff;

        public static int conversation_at_all = 0x7f0a0210;

        public static int conversation_at_me = 0x7f0a0211;

        public static int conversation_avatar = 0x7f0a0212;

        public static int conversation_disturb_unread = 0x7f0a0213;

        public static int conversation_draft = 0x7f0a0214;

        public static int conversation_icon = 0x7f0a0216;

        public static int conversation_info = 0x7f0a0217;

        public static int conversation_last_message = 0x7f0a0218;

        public static int conversation_last_message_time = 0x7f0a0219;

        public static int conversation_last_msg = 0x7f0a021a;

        public static int conversation_name = 0x7f0a021d;

        public static int conversation_pinned = 0x7f0a021f;

        public static int conversation_risk = 0x7f0a0220;

        public static int conversation_rv = 0x7f0a0221;

        public static int conversation_time = 0x7f0a0226;

        public static int conversation_title = 0x7f0a0227;

        public static int conversation_unread = 0x7f0a0228;

        public static int conversation_unread_count = 0x7f0a0229;

        public static int copy_iv = 0x7f0a022f;

        public static int create_group_iv = 0x7f0a0239;

        public static int create_group_tv = 0x7f0a023b;

        public static int cv_avatar = 0x7f0a0256;

        public static int delete_account_confirm = 0x7f0a0260;

        public static int delete_account_confirm_cl = 0x7f0a0261;

        public static int delete_account_tip_title = 0x7f0a0262;

        public static int dialog_child_model_content = 0x7f0a026e;

        public static int dialog_child_model_title = 0x7f0a026f;

        public static int ds_review_status_cl = 0x7f0a029f;

        public static int ds_review_status_shz = 0x7f0a02a0;

        public static int ds_review_status_wtg = 0x7f0a02a1;

        public static int ds_review_status_yrz = 0x7f0a02a2;

        public static int ds_wtg_tip = 0x7f0a02a3;

        public static int dspw_icon = 0x7f0a02a4;

        public static int dynamic_message = 0x7f0a02a8;

        public static int dynamic_message_layout = 0x7f0a02a9;

        public static int ed_nickname = 0x7f0a02ae;

        public static int edit_comment = 0x7f0a02b2;

        public static int edit_comment_replay = 0x7f0a02b3;

        public static int eiv_dd = 0x7f0a02bb;

        public static int eiv_qb = 0x7f0a02bc;

        public static int eiv_yhq = 0x7f0a02bd;

        public static int emptyView = 0x7f0a02c5;

        public static int empty_iv = 0x7f0a02c7;

        public static int empty_layout = 0x7f0a02c8;

        public static int empty_search_reslut = 0x7f0a02c9;

        public static int empty_tv = 0x7f0a02cb;

        public static int entry_item = 0x7f0a02d9;

        public static int entry_jbjl = 0x7f0a02da;

        public static int entry_lxkf = 0x7f0a02db;

        public static int entry_settings = 0x7f0a02dc;

        public static int et_channel_name = 0x7f0a02e0;

        public static int et_channel_search = 0x7f0a02e1;

        public static int et_content = 0x7f0a02e3;

        public static int et_get_code_group = 0x7f0a02e6;

        public static int et_get_code_tv = 0x7f0a02e7;

        public static int et_input = 0x7f0a02e8;

        public static int et_introduce = 0x7f0a02ea;

        public static int et_name = 0x7f0a02eb;

        public static int et_phone_ll = 0x7f0a02ed;

        public static int et_pwd_vc_clear = 0x7f0a02ee;

        public static int et_pwd_vc_iv = 0x7f0a02ef;

        public static int et_pwd_vc_line = 0x7f0a02f0;

        public static int et_pwd_vc_ll = 0x7f0a02f1;

        public static int et_start_1_2 = 0x7f0a02f5;

        public static int et_start_3 = 0x7f0a02f6;

        public static int et_start_4_5 = 0x7f0a02f7;

        public static int exit_btn = 0x7f0a0301;

        public static int expandable_list_view = 0x7f0a0335;

        public static int fans_ll = 0x7f0a034c;

        public static int fans_tv = 0x7f0a034d;

        public static int filter_confirm = 0x7f0a0361;

        public static int filter_radio_group = 0x7f0a0362;

        public static int filter_reset = 0x7f0a0363;

        public static int filter_result_rv = 0x7f0a0364;

        public static int filter_result_title = 0x7f0a0365;

        public static int filter_rv = 0x7f0a0366;

        public static int filter_title = 0x7f0a0367;

        public static int fl_avatar = 0x7f0a0374;

        public static int fl_birthday = 0x7f0a0376;

        public static int fl_bottom = 0x7f0a0377;

        public static int fl_channel_room_announcement = 0x7f0a037b;

        public static int fl_channel_room_avatar = 0x7f0a037c;

        public static int fl_channel_room_id = 0x7f0a037d;

        public static int fl_channel_room_name = 0x7f0a037e;

        public static int fl_channel_state = 0x7f0a037f;

        public static int fl_city = 0x7f0a0380;

        public static int fl_constellation = 0x7f0a0382;

        public static int fl_content = 0x7f0a0384;

        public static int fl_conversation_icon = 0x7f0a0385;

        public static int fl_cover = 0x7f0a0386;

        public static int fl_dispatch_order = 0x7f0a0389;

        public static int fl_et = 0x7f0a038b;

        public static int fl_group = 0x7f0a0390;

        public static int fl_icon = 0x7f0a0393;

        public static int fl_id = 0x7f0a0394;

        public static int fl_images_video = 0x7f0a0395;

        public static int fl_introduce = 0x7f0a0397;

        public static int fl_iv_avatar = 0x7f0a0398;

        public static int fl_labels = 0x7f0a0399;

        public static int fl_member = 0x7f0a039b;

        public static int fl_name = 0x7f0a039c;

        public static int fl_order = 0x7f0a039e;

        public static int fl_order_down = 0x7f0a039f;

        public static int fl_room_welcome_msg = 0x7f0a03aa;

        public static int fl_searched_channels = 0x7f0a03ad;

        public static int fl_sex = 0x7f0a03ae;

        public static int fl_sex_age = 0x7f0a03af;

        public static int fl_tag = 0x7f0a03b1;

        public static int fl_video_preview = 0x7f0a03b4;

        public static int fl_voice_anim = 0x7f0a03b6;

        public static int flexbox_topics = 0x7f0a03ba;

        public static int flexbox_user_labels = 0x7f0a03bb;

        public static int floating_post_highlight = 0x7f0a03c1;

        public static int fold_group_name = 0x7f0a03c5;

        public static int fold_group_name_divider = 0x7f0a03c6;

        public static int follow_ll = 0x7f0a03cb;

        public static int follow_state_btn = 0x7f0a03cc;

        public static int follow_tv = 0x7f0a03cd;

        public static int fragmentContainerView = 0x7f0a03e5;

        public static int fragment_container = 0x7f0a03e6;

        public static int frame = 0x7f0a03e8;

        public static int gameSelectRv = 0x7f0a0404;

        public static int game_icon = 0x7f0a0407;

        public static int game_info = 0x7f0a0408;

        public static int game_info_tv = 0x7f0a0409;

        public static int goEdit = 0x7f0a043c;

        public static int goRecord = 0x7f0a043d;

        public static int go_edit_start_3 = 0x7f0a043e;

        public static int go_edit_start_4_5 = 0x7f0a043f;

        public static int go_play_tv = 0x7f0a0440;

        public static int greet_ll = 0x7f0a0444;

        public static int greet_tv = 0x7f0a0445;

        public static int headView = 0x7f0a04a3;

        public static int head_cl = 0x7f0a04a4;

        public static int head_icon = 0x7f0a04a6;

        public static int head_layout = 0x7f0a04a8;

        public static int head_title = 0x7f0a04a9;

        public static int helper_entry_empty = 0x7f0a04af;

        public static int hi_tip = 0x7f0a04b0;

        public static int hi_tip_2 = 0x7f0a04b1;

        public static int highlight_video_card = 0x7f0a04b5;

        public static int highlight_video_rv = 0x7f0a04b6;

        public static int highlight_video_title = 0x7f0a04b7;

        public static int history_clear = 0x7f0a04b8;

        public static int history_labels = 0x7f0a04b9;

        public static int history_title = 0x7f0a04ba;

        public static int home_dispatch_order = 0x7f0a04bd;

        public static int home_dispatch_order_line = 0x7f0a04be;

        public static int home_dt_title = 0x7f0a04bf;

        public static int home_jddt = 0x7f0a04c0;

        public static int home_kspp = 0x7f0a04c1;

        public static int home_list_icon = 0x7f0a04c2;

        public static int home_play_title = 0x7f0a04c3;

        public static int home_search_icon = 0x7f0a04c5;

        public static int home_tab_layout = 0x7f0a04c6;

        public static int home_tab_view = 0x7f0a04c7;

        public static int icon_channel = 0x7f0a04d4;

        public static int icon_chat = 0x7f0a04d5;

        public static int icon_circle = 0x7f0a04d6;

        public static int icon_home = 0x7f0a04d8;

        public static int icon_me = 0x7f0a04da;

        public static int info_edit_content = 0x7f0a050c;

        public static int input_ed_phone = 0x7f0a050d;

        public static int input_ed_pwd = 0x7f0a050e;

        public static int input_ed_pwd_vc = 0x7f0a050f;

        public static int integrated_services_rv = 0x7f0a0516;

        public static int item_selection_rv = 0x7f0a052a;

        public static int ivClose = 0x7f0a0531;

        public static int ivGameIcon = 0x7f0a0533;

        public static int ivPhoto = 0x7f0a0535;

        public static int ivPhotoShape = 0x7f0a0536;

        public static int ivStandard = 0x7f0a0539;

        public static int iv_add = 0x7f0a053a;

        public static int iv_all_check = 0x7f0a053b;

        public static int iv_avatar = 0x7f0a0545;

        public static int iv_avatar_stroke = 0x7f0a0548;

        public static int iv_back = 0x7f0a0549;

        public static int iv_birthday_arrow = 0x7f0a0550;

        public static int iv_black_avatar = 0x7f0a0551;

        public static int iv_black_check = 0x7f0a0552;

        public static int iv_black_sex = 0x7f0a0553;

        public static int iv_bottom_shadow = 0x7f0a0555;

        public static int iv_channel_icon = 0x7f0a0557;

        public static int iv_channel_indicator = 0x7f0a0558;

        public static int iv_channel_more = 0x7f0a0559;

        public static int iv_channel_room_avatar = 0x7f0a055a;

        public static int iv_channel_room_group_add = 0x7f0a055b;

        public static int iv_channel_room_group_arrow = 0x7f0a055c;

        public static int iv_channel_room_preside_avatar = 0x7f0a055d;

        public static int iv_chat = 0x7f0a055e;

        public static int iv_child_model = 0x7f0a055f;

        public static int iv_child_model_clock = 0x7f0a0560;

        public static int iv_child_model_top = 0x7f0a0561;

        public static int iv_close = 0x7f0a0562;

        public static int iv_comment_accompany = 0x7f0a0565;

        public static int iv_cover = 0x7f0a0569;

        public static int iv_edit = 0x7f0a0570;

        public static int iv_find = 0x7f0a0578;

        public static int iv_game_icon = 0x7f0a0582;

        public static int iv_game_icon1 = 0x7f0a0583;

        public static int iv_game_icon2 = 0x7f0a0584;

        public static int iv_game_icon3 = 0x7f0a0585;

        public static int iv_gift_icon = 0x7f0a0587;

        public static int iv_hi = 0x7f0a058d;

        public static int iv_hot_channels_arrow = 0x7f0a058e;

        public static int iv_image = 0x7f0a0590;

        public static int iv_indicator = 0x7f0a0593;

        public static int iv_input_clear = 0x7f0a0594;

        public static int iv_label_star = 0x7f0a0597;

        public static int iv_module_avatar = 0x7f0a059e;

        public static int iv_more = 0x7f0a059f;

        public static int iv_online_state = 0x7f0a05a5;

        public static int iv_photo = 0x7f0a05ab;

        public static int iv_please_select_label = 0x7f0a05b3;

        public static int iv_profile_info_gift = 0x7f0a05b4;

        public static int iv_profile_info_update = 0x7f0a05b5;

        public static int iv_profile_yinhao = 0x7f0a05b6;

        public static int iv_refresh_nickname = 0x7f0a05c3;

        public static int iv_remove = 0x7f0a05c4;

        public static int iv_right = 0x7f0a05c7;

        public static int iv_room_arrow = 0x7f0a05c8;

        public static int iv_room_avatar = 0x7f0a05c9;

        public static int iv_room_icon = 0x7f0a05ca;

        public static int iv_room_state = 0x7f0a05cc;

        public static int iv_room_state_stroke = 0x7f0a05cd;

        public static int iv_sample = 0x7f0a05ce;

        public static int iv_search_room_anim = 0x7f0a05cf;

        public static int iv_select_icon = 0x7f0a05d2;

        public static int iv_sex = 0x7f0a05d6;

        public static int iv_sex_arrow = 0x7f0a05d7;

        public static int iv_title = 0x7f0a05e7;

        public static int iv_top_shadow = 0x7f0a05e9;

        public static int iv_topic_star = 0x7f0a05ea;

        public static int iv_video_play = 0x7f0a05ed;

        public static int iv_visible_scope_selected = 0x7f0a05f0;

        public static int iv_voice_anim = 0x7f0a05f1;

        public static int iv_voice_play = 0x7f0a05f2;

        public static int iv_voice_yuyin = 0x7f0a05f3;

        public static int iv_zan = 0x7f0a05f5;

        public static int iv_zan_accompany = 0x7f0a05f6;

        public static int js_review_status_cl = 0x7f0a05f8;

        public static int js_review_status_shz = 0x7f0a05f9;

        public static int js_review_status_wtg = 0x7f0a05fa;

        public static int js_review_status_yrz = 0x7f0a05fb;

        public static int js_wtg_tip = 0x7f0a05fc;

        public static int jspw_icon = 0x7f0a05fd;

        public static int layout_empty = 0x7f0a060b;

        public static int layout_empty_gift = 0x7f0a060c;

        public static int layout_preside_status = 0x7f0a0610;

        public static int layout_profile_page_footer = 0x7f0a0611;

        public static int layout_queue_count = 0x7f0a0613;

        public static int layout_queue_idle = 0x7f0a0614;

        public static int layout_queue_state = 0x7f0a0615;

        public static int level_screenshot_card = 0x7f0a0625;

        public static int level_screenshot_rv = 0x7f0a0626;

        public static int level_screenshot_title = 0x7f0a0627;

        public static int level_screenshot_title_tip = 0x7f0a0628;

        public static int like_icon = 0x7f0a062f;

        public static int like_title = 0x7f0a0630;

        public static int line = 0x7f0a0632;

        public static int link_item = 0x7f0a063d;

        public static int ll_all_check = 0x7f0a064b;

        public static int ll_bottom = 0x7f0a0653;

        public static int ll_channel_manage = 0x7f0a0658;

        public static int ll_channel_room_manage = 0x7f0a0659;

        public static int ll_comment = 0x7f0a065e;

        public static int ll_comment_accompany = 0x7f0a065f;

        public static int ll_delete = 0x7f0a0664;

        public static int ll_filter_radio_group = 0x7f0a0666;

        public static int ll_find = 0x7f0a0667;

        public static int ll_game_voice = 0x7f0a0668;

        public static int ll_gaming_skills = 0x7f0a0669;

        public static int ll_in_business = 0x7f0a066d;

        public static int ll_item_price = 0x7f0a066f;

        public static int ll_notification_sound = 0x7f0a0675;

        public static int ll_out_business = 0x7f0a067b;

        public static int ll_permission = 0x7f0a067d;

        public static int ll_report_desc = 0x7f0a0686;

        public static int ll_root = 0x7f0a0688;

        public static int ll_sex = 0x7f0a0689;

        public static int ll_sex_age = 0x7f0a068a;

        public static int ll_system_notification = 0x7f0a068f;

        public static int ll_tab = 0x7f0a0690;

        public static int ll_top = 0x7f0a0693;

        public static int ll_zan = 0x7f0a069a;

        public static int ll_zan_accompany = 0x7f0a069b;

        public static int log_out_btn = 0x7f0a06a3;

        public static int login_btn = 0x7f0a06a4;

        public static int login_type_btn = 0x7f0a06a5;

        public static int login_type_ll = 0x7f0a06a6;

        public static int login_type_qq = 0x7f0a06a7;

        public static int login_type_quick_btn = 0x7f0a06a8;

        public static int login_type_wx = 0x7f0a06a9;

        public static int main = 0x7f0a06ad;

        public static int mark_banner = 0x7f0a06ae;

        public static int me_card_1 = 0x7f0a06cb;

        public static int me_card_2 = 0x7f0a06cc;

        public static int me_card_3 = 0x7f0a06cd;

        public static int media_pic = 0x7f0a06cf;

        public static int media_pic_layout = 0x7f0a06d0;

        public static int media_play_icon = 0x7f0a06d1;

        public static int message_btn = 0x7f0a06df;

        public static int message_recycler = 0x7f0a06e5;

        public static int message_status_failed = 0x7f0a06e8;

        public static int message_status_layout = 0x7f0a06ea;

        public static int message_status_sending = 0x7f0a06eb;

        public static int message_title = 0x7f0a06ec;

        public static int more_service_rv = 0x7f0a0702;

        public static int more_service_title = 0x7f0a0703;

        public static int msg_layout = 0x7f0a0713;

        public static int nested_scroll_view = 0x7f0a0748;

        public static int next_btn = 0x7f0a0753;

        public static int nick_tv = 0x7f0a0755;

        public static int nickname = 0x7f0a0756;

        public static int nickname_tv = 0x7f0a0757;

        public static int not_disturb = 0x7f0a075d;

        public static int number_tv = 0x7f0a076d;

        public static int online_service_content = 0x7f0a0774;

        public static int online_service_icon = 0x7f0a0775;

        public static int online_service_info = 0x7f0a0776;

        public static int online_service_layout = 0x7f0a0777;

        public static int online_service_time = 0x7f0a0778;

        public static int online_service_title = 0x7f0a0779;

        public static int online_service_unread = 0x7f0a077a;

        public static int online_time_tv = 0x7f0a077b;

        public static int online_v = 0x7f0a077c;

        public static int owner_icon = 0x7f0a079c;

        public static int owner_name = 0x7f0a079d;

        public static int parent = 0x7f0a07ac;

        public static int parent_dialog = 0x7f0a07af;

        public static int passwordView = 0x7f0a07b2;

        public static int people_served_num_tv = 0x7f0a07b9;

        public static int phone_ll = 0x7f0a07be;

        public static int phone_tv = 0x7f0a07bf;

        public static int price_num_tv = 0x7f0a07f4;

        public static int price_tv = 0x7f0a07f5;

        public static int profile_action = 0x7f0a07ff;

        public static int profile_nick = 0x7f0a0803;

        public static int profile_pic = 0x7f0a0804;

        public static int profile_tab_view = 0x7f0a0805;

        public static int qy_arrow_iv = 0x7f0a0840;

        public static int qy_icon = 0x7f0a0841;

        public static int radioGroup = 0x7f0a0843;

        public static int ratingBar = 0x7f0a0844;

        public static int recommend_avatar = 0x7f0a085a;

        public static int recommend_avatar_frame = 0x7f0a085b;

        public static int recommend_banner = 0x7f0a085c;

        public static int recommend_name = 0x7f0a085d;

        public static int recommend_rv = 0x7f0a085e;

        public static int recommend_score_icon = 0x7f0a085f;

        public static int recommend_score_tv = 0x7f0a0860;

        public static int record_action_cl = 0x7f0a0861;

        public static int record_rerecording_cpv = 0x7f0a0865;

        public static int record_save_iv = 0x7f0a0866;

        public static int record_state_iv = 0x7f0a0867;

        public static int record_time_cpv = 0x7f0a0868;

        public static int record_time_tv = 0x7f0a0869;

        public static int record_title = 0x7f0a086a;

        public static int recording_card = 0x7f0a086c;

        public static int recording_file_ll = 0x7f0a086d;

        public static int recording_file_time_tv = 0x7f0a086e;

        public static int recording_title = 0x7f0a0871;

        public static int recyclerView = 0x7f0a0875;

        public static int recycler_view = 0x7f0a0877;

        public static int refreshLayout = 0x7f0a0878;

        public static int rerecording_action = 0x7f0a0893;

        public static int rl_coupon = 0x7f0a08ae;

        public static int rl_order_total_price = 0x7f0a08be;

        public static int rl_play_count = 0x7f0a08bf;

        public static int rl_total = 0x7f0a08c9;

        public static int rl_total_price = 0x7f0a08ca;

        public static int room_icon = 0x7f0a08db;

        public static int room_info_layout = 0x7f0a08de;

        public static int room_play = 0x7f0a08e9;

        public static int room_tips = 0x7f0a08f4;

        public static int room_tips_layout = 0x7f0a08f5;

        public static int room_title = 0x7f0a08f6;

        public static int rvPic = 0x7f0a0904;

        public static int rv_avatar = 0x7f0a0907;

        public static int rv_black_list = 0x7f0a0909;

        public static int rv_channel_member = 0x7f0a090b;

        public static int rv_comment = 0x7f0a090c;

        public static int rv_comment2 = 0x7f0a090d;

        public static int rv_companionship = 0x7f0a0910;

        public static int rv_gift = 0x7f0a0916;

        public static int rv_hot_channels = 0x7f0a0919;

        public static int rv_list = 0x7f0a091c;

        public static int rv_parent = 0x7f0a0922;

        public static int rv_photos = 0x7f0a0923;

        public static int rv_pic = 0x7f0a0924;

        public static int rv_post = 0x7f0a0925;

        public static int rv_price_fun_list = 0x7f0a0926;

        public static int rv_price_god_list = 0x7f0a0927;

        public static int rv_price_technology_list = 0x7f0a0928;

        public static int rv_recently_visited = 0x7f0a092a;

        public static int rv_report_material = 0x7f0a092d;

        public static int rv_searched_channels = 0x7f0a0930;

        public static int rv_tabs = 0x7f0a0936;

        public static int rv_tag_array = 0x7f0a0937;

        public static int sam_accept_orders_setting = 0x7f0a093b;

        public static int sam_bind_phone = 0x7f0a093c;

        public static int sam_bind_qq = 0x7f0a093d;

        public static int sam_bind_wx = 0x7f0a093e;

        public static int sam_blacklist = 0x7f0a093f;

        public static int sam_change_pwd = 0x7f0a0940;

        public static int sam_delete_account = 0x7f0a0941;

        public static int sam_online_state = 0x7f0a0942;

        public static int sam_playmate_certification = 0x7f0a0943;

        public static int sam_real_name = 0x7f0a0944;

        public static int sam_teenager = 0x7f0a0945;

        public static int search_bg = 0x7f0a0965;

        public static int search_edit = 0x7f0a096a;

        public static int search_empty_ll = 0x7f0a096c;

        public static int search_history_ll = 0x7f0a096f;

        public static int search_result_ll = 0x7f0a0972;

        public static int search_result_rv = 0x7f0a0973;

        public static int search_tab_layout = 0x7f0a0975;

        public static int search_view_pager = 0x7f0a0976;

        public static int sel_iv = 0x7f0a0997;

        public static int select_checkbox = 0x7f0a099b;

        public static int service_checkbox = 0x7f0a09b6;

        public static int service_content = 0x7f0a09b7;

        public static int service_tv = 0x7f0a09b8;

        public static int setting_about = 0x7f0a09c1;

        public static int setting_accessibility = 0x7f0a09c2;

        public static int setting_account_management = 0x7f0a09c3;

        public static int setting_clear_cache = 0x7f0a09c4;

        public static int setting_color_egg = 0x7f0a09c5;

        public static int setting_integrated_services = 0x7f0a09c6;

        public static int setting_message_notification = 0x7f0a09c7;

        public static int setting_shared_info_list = 0x7f0a09c8;

        public static int settlein_type_ds_ll = 0x7f0a09ca;

        public static int settlein_type_js_ll = 0x7f0a09cb;

        public static int settlein_type_yl_ll = 0x7f0a09cc;

        public static int sex_iv = 0x7f0a09cd;

        public static int signature_tv = 0x7f0a09d8;

        public static int sl_content = 0x7f0a09dd;

        public static int smartRefreshLayout = 0x7f0a09df;

        public static int space_images = 0x7f0a09ed;

        public static int startIcon = 0x7f0a0a06;

        public static int state_icon = 0x7f0a0a0d;

        public static int state_text = 0x7f0a0a10;

        public static int sub_title = 0x7f0a0a1f;

        public static int submit_btn = 0x7f0a0a22;

        public static int submit_btn_ll = 0x7f0a0a23;

        public static int support_assistance_title = 0x7f0a0a25;

        public static int swipeRefresh = 0x7f0a0a2a;

        public static int switch_accept_orders = 0x7f0a0a30;

        public static int switch_accept_orders_fun = 0x7f0a0a31;

        public static int switch_accept_orders_god = 0x7f0a0a32;

        public static int switch_accept_orders_technology = 0x7f0a0a33;

        public static int switch_circle_interaction = 0x7f0a0a34;

        public static int switch_new_order = 0x7f0a0a36;

        public static int switch_notification_sound = 0x7f0a0a37;

        public static int switch_order_status = 0x7f0a0a38;

        public static int switch_private_chat = 0x7f0a0a39;

        public static int switch_system_notification = 0x7f0a0a3a;

        public static int switch_vibration = 0x7f0a0a3b;

        public static int system_content = 0x7f0a0a3c;

        public static int system_icon = 0x7f0a0a3d;

        public static int system_line = 0x7f0a0a3e;

        public static int system_message_content = 0x7f0a0a3f;

        public static int system_message_icon = 0x7f0a0a40;

        public static int system_message_info = 0x7f0a0a41;

        public static int system_message_layout = 0x7f0a0a42;

        public static int system_message_recycler = 0x7f0a0a43;

        public static int system_message_time = 0x7f0a0a44;

        public static int system_message_title = 0x7f0a0a45;

        public static int system_message_unread = 0x7f0a0a46;

        public static int system_text = 0x7f0a0a4a;

        public static int system_time = 0x7f0a0a4b;

        public static int system_title = 0x7f0a0a4c;

        public static int system_url = 0x7f0a0a4d;

        public static int system_url_layout = 0x7f0a0a4e;

        public static int tabLayout = 0x7f0a0a50;

        public static int tab_channel = 0x7f0a0a52;

        public static int tab_chat = 0x7f0a0a53;

        public static int tab_circle = 0x7f0a0a54;

        public static int tab_container = 0x7f0a0a55;

        public static int tab_head = 0x7f0a0a58;

        public static int tab_home = 0x7f0a0a59;

        public static int tab_icon = 0x7f0a0a5a;

        public static int tab_layout = 0x7f0a0a5d;

        public static int tab_me = 0x7f0a0a5e;

        public static int tab_name = 0x7f0a0a5f;

        public static int tab_view = 0x7f0a0a63;

        public static int tag_recycler = 0x7f0a0a6c;

        public static int tag_rv = 0x7f0a0a6d;

        public static int tag_title = 0x7f0a0a71;

        public static int titleBar = 0x7f0a0aa5;

        public static int title_bar = 0x7f0a0aa7;

        public static int title_channel = 0x7f0a0aaa;

        public static int title_chat = 0x7f0a0aab;

        public static int title_circle = 0x7f0a0aac;

        public static int title_cl = 0x7f0a0aad;

        public static int title_home = 0x7f0a0ab0;

        public static int title_me = 0x7f0a0ab3;

        public static int top_bg = 0x7f0a0ac2;

        public static int top_head = 0x7f0a0ac4;

        public static int top_view = 0x7f0a0ac7;

        public static int topic_detail_title = 0x7f0a0ac8;

        public static int tvGameName = 0x7f0a0ae1;

        public static int tvTop = 0x7f0a0ae5;

        public static int tv_accept_input_price = 0x7f0a0aee;

        public static int tv_accept_orders_setting = 0x7f0a0aef;

        public static int tv_admin_manage = 0x7f0a0af0;

        public static int tv_age = 0x7f0a0af1;

        public static int tv_all_check = 0x7f0a0af4;

        public static int tv_author = 0x7f0a0b04;

        public static int tv_auto_thank_evaluation = 0x7f0a0b05;

        public static int tv_auto_thank_manage = 0x7f0a0b06;

        public static int tv_birthday = 0x7f0a0b0f;

        public static int tv_black_id = 0x7f0a0b11;

        public static int tv_black_name = 0x7f0a0b12;

        public static int tv_black_remove = 0x7f0a0b13;

        public static int tv_black_state = 0x7f0a0b14;

        public static int tv_cancel = 0x7f0a0b1c;

        public static int tv_change = 0x7f0a0b22;

        public static int tv_change_avatar = 0x7f0a0b23;

        public static int tv_change_group_name = 0x7f0a0b24;

        public static int tv_channel_delete = 0x7f0a0b25;

        public static int tv_channel_exit = 0x7f0a0b26;

        public static int tv_channel_group = 0x7f0a0b27;

        public static int tv_channel_id = 0x7f0a0b28;

        public static int tv_channel_member = 0x7f0a0b29;

        public static int tv_channel_name = 0x7f0a0b2a;

        public static int tv_channel_name_arrow = 0x7f0a0b2b;

        public static int tv_channel_out = 0x7f0a0b2c;

        public static int tv_channel_room_announcement = 0x7f0a0b2d;

        public static int tv_channel_room_announcement_arrow = 0x7f0a0b2e;

        public static int tv_channel_room_avatar_arrow = 0x7f0a0b2f;

        public static int tv_channel_room_group_name = 0x7f0a0b30;

        public static int tv_channel_room_id = 0x7f0a0b31;

        public static int tv_channel_room_name = 0x7f0a0b32;

        public static int tv_channel_room_name_arrow = 0x7f0a0b33;

        public static int tv_channel_room_preside_back_soon = 0x7f0a0b34;

        public static int tv_channel_room_preside_name = 0x7f0a0b35;

        public static int tv_channel_room_queue_count = 0x7f0a0b36;

        public static int tv_child_model_desc = 0x7f0a0b38;

        public static int tv_child_model_state = 0x7f0a0b39;

        public static int tv_child_model_time = 0x7f0a0b3a;

        public static int tv_child_model_time_desc = 0x7f0a0b3b;

        public static int tv_child_model_time_desc_2 = 0x7f0a0b3c;

        public static int tv_city = 0x7f0a0b3d;

        public static int tv_comment = 0x7f0a0b46;

        public static int tv_comment_accompany = 0x7f0a0b47;

        public static int tv_comment_title = 0x7f0a0b48;

        public static int tv_confirm = 0x7f0a0b4c;

        public static int tv_constellation = 0x7f0a0b50;

        public static int tv_content = 0x7f0a0b51;

        public static int tv_copy = 0x7f0a0b52;

        public static int tv_count = 0x7f0a0b53;

        public static int tv_count_all = 0x7f0a0b54;

        public static int tv_count_input = 0x7f0a0b57;

        public static int tv_count_line = 0x7f0a0b58;

        public static int tv_countdown = 0x7f0a0b59;

        public static int tv_coupon = 0x7f0a0b5a;

        public static int tv_coupon_price = 0x7f0a0b5e;

        public static int tv_cover = 0x7f0a0b62;

        public static int tv_create_group = 0x7f0a0b63;

        public static int tv_create_room = 0x7f0a0b64;

        public static int tv_create_time = 0x7f0a0b65;

        public static int tv_delete = 0x7f0a0b6b;

        public static int tv_delete_group = 0x7f0a0b6c;

        public static int tv_delete_room = 0x7f0a0b6d;

        public static int tv_done = 0x7f0a0b77;

        public static int tv_edit_room = 0x7f0a0b7c;

        public static int tv_empty = 0x7f0a0b7d;

        public static int tv_find_info = 0x7f0a0b87;

        public static int tv_finding = 0x7f0a0b88;

        public static int tv_follow = 0x7f0a0b91;

        public static int tv_follow_state = 0x7f0a0b92;

        public static int tv_game_introduce = 0x7f0a0b96;

        public static int tv_game_level = 0x7f0a0b97;

        public static int tv_game_line = 0x7f0a0b98;

        public static int tv_game_name = 0x7f0a0b99;

        public static int tv_game_type = 0x7f0a0b9b;

        public static int tv_gaming_skills = 0x7f0a0b9d;

        public static int tv_gaming_skills_des = 0x7f0a0b9e;

        public static int tv_gift_name = 0x7f0a0ba1;

        public static int tv_gift_wall = 0x7f0a0ba6;

        public static int tv_go_open_notify = 0x7f0a0ba8;

        public static int tv_group_edit = 0x7f0a0ba9;

        public static int tv_group_name = 0x7f0a0baa;

        public static int tv_hint = 0x7f0a0bad;

        public static int tv_hot = 0x7f0a0bae;

        public static int tv_hot_channels = 0x7f0a0baf;

        public static int tv_hot_value = 0x7f0a0bb0;

        public static int tv_id = 0x7f0a0bb1;

        public static int tv_id_value = 0x7f0a0bb2;

        public static int tv_index = 0x7f0a0bb4;

        public static int tv_input_price_hint = 0x7f0a0bb5;

        public static int tv_introduce = 0x7f0a0bb6;

        public static int tv_introduced = 0x7f0a0bb7;

        public static int tv_item_price = 0x7f0a0bba;

        public static int tv_item_price_unit = 0x7f0a0bbb;

        public static int tv_item_price_unit2 = 0x7f0a0bbc;

        public static int tv_item_show_name = 0x7f0a0bbd;

        public static int tv_jdjl = 0x7f0a0bbe;

        public static int tv_jdjl_all = 0x7f0a0bbf;

        public static int tv_jdjl_done = 0x7f0a0bc0;

        public static int tv_jdjl_pending = 0x7f0a0bc1;

        public static int tv_jdjl_refund_after_sales = 0x7f0a0bc2;

        public static int tv_jdjl_refunded = 0x7f0a0bc3;

        public static int tv_jdjl_to_be_evaluated = 0x7f0a0bc4;

        public static int tv_jdjl_to_be_served = 0x7f0a0bc5;

        public static int tv_join = 0x7f0a0bc6;

        public static int tv_key = 0x7f0a0bc7;

        public static int tv_label_for_you = 0x7f0a0bc9;

        public static int tv_label_name = 0x7f0a0bca;

        public static int tv_labels = 0x7f0a0bcb;

        public static int tv_latest = 0x7f0a0bcc;

        public static int tv_light_status = 0x7f0a0bce;

        public static int tv_me_created = 0x7f0a0bd7;

        public static int tv_me_manage = 0x7f0a0bd8;

        public static int tv_more = 0x7f0a0be1;

        public static int tv_my_skills = 0x7f0a0be8;

        public static int tv_name = 0x7f0a0be9;

        public static int tv_new_msg_notify = 0x7f0a0beb;

        public static int tv_nick_name = 0x7f0a0bec;

        public static int tv_nick_name_value = 0x7f0a0bed;

        public static int tv_nickname = 0x7f0a0bee;

        public static int tv_no_more = 0x7f0a0bef;

        public static int tv_not_see = 0x7f0a0bf1;

        public static int tv_notice = 0x7f0a0bf2;

        public static int tv_onekey_close_all = 0x7f0a0bf8;

        public static int tv_onekey_open_all = 0x7f0a0bf9;

        public static int tv_order_count = 0x7f0a0bfc;

        public static int tv_order_down = 0x7f0a0bfd;

        public static int tv_owner_name = 0x7f0a0c06;

        public static int tv_pay = 0x7f0a0c09;

        public static int tv_permission = 0x7f0a0c0b;

        public static int tv_personal_introduction = 0x7f0a0c0c;

        public static int tv_pic = 0x7f0a0c0e;

        public static int tv_pic_tip = 0x7f0a0c0f;

        public static int tv_picture = 0x7f0a0c10;

        public static int tv_please_upload = 0x7f0a0c12;

        public static int tv_popular_companionship = 0x7f0a0c13;

        public static int tv_price = 0x7f0a0c14;

        public static int tv_price_fun_title = 0x7f0a0c15;

        public static int tv_price_god_title = 0x7f0a0c16;

        public static int tv_price_technology_title = 0x7f0a0c17;

        public static int tv_price_unit1 = 0x7f0a0c18;

        public static int tv_price_unit2 = 0x7f0a0c19;

        public static int tv_profile = 0x7f0a0c1a;

        public static int tv_publish = 0x7f0a0c1b;

        public static int tv_qq = 0x7f0a0c1c;

        public static int tv_reason = 0x7f0a0c2b;

        public static int tv_reason_value = 0x7f0a0c2c;

        public static int tv_recently_visited = 0x7f0a0c2d;

        public static int tv_recording_title = 0x7f0a0c30;

        public static int tv_remove = 0x7f0a0c32;

        public static int tv_reply = 0x7f0a0c33;

        public static int tv_report = 0x7f0a0c34;

        public static int tv_report_content = 0x7f0a0c35;

        public static int tv_report_desc = 0x7f0a0c36;

        public static int tv_report_desc_value = 0x7f0a0c37;

        public static int tv_report_material = 0x7f0a0c38;

        public static int tv_report_material_no = 0x7f0a0c39;

        public static int tv_report_people = 0x7f0a0c3a;

        public static int tv_report_people_value = 0x7f0a0c3b;

        public static int tv_report_result = 0x7f0a0c3c;

        public static int tv_report_status = 0x7f0a0c3d;

        public static int tv_report_time = 0x7f0a0c3e;

        public static int tv_report_time_value = 0x7f0a0c3f;

        public static int tv_report_type = 0x7f0a0c40;

        public static int tv_report_type_value = 0x7f0a0c41;

        public static int tv_room_id = 0x7f0a0c47;

        public static int tv_room_name = 0x7f0a0c4a;

        public static int tv_room_state = 0x7f0a0c4b;

        public static int tv_room_welcome_msg = 0x7f0a0c4c;

        public static int tv_room_welcome_msg_arrow = 0x7f0a0c4d;

        public static int tv_search = 0x7f0a0c53;

        public static int tv_select_icon = 0x7f0a0c56;

        public static int tv_select_icon_arrow = 0x7f0a0c57;

        public static int tv_set = 0x7f0a0c5b;

        public static int tv_sex = 0x7f0a0c5c;

        public static int tv_share = 0x7f0a0c5d;

        public static int tv_skills_certification = 0x7f0a0c64;

        public static int tv_skip = 0x7f0a0c65;

        public static int tv_source = 0x7f0a0c67;

        public static int tv_start_1_2 = 0x7f0a0c6b;

        public static int tv_start_3 = 0x7f0a0c6c;

        public static int tv_start_4_5 = 0x7f0a0c6d;

        public static int tv_submit = 0x7f0a0c72;

        public static int tv_submit_order = 0x7f0a0c75;

        public static int tv_ta_post = 0x7f0a0c7a;

        public static int tv_tab = 0x7f0a0c7b;

        public static int tv_tab_1 = 0x7f0a0c7c;

        public static int tv_tab_2 = 0x7f0a0c7d;

        public static int tv_tab_accompany = 0x7f0a0c7e;

        public static int tv_tab_evaluation = 0x7f0a0c82;

        public static int tv_tab_information = 0x7f0a0c85;

        public static int tv_time = 0x7f0a0c87;

        public static int tv_tip1 = 0x7f0a0c89;

        public static int tv_tip2 = 0x7f0a0c8a;

        public static int tv_title = 0x7f0a0c8d;

        public static int tv_top = 0x7f0a0ca3;

        public static int tv_topic = 0x7f0a0ca4;

        public static int tv_topic_des = 0x7f0a0ca5;

        public static int tv_topic_id = 0x7f0a0ca6;

        public static int tv_topic_join = 0x7f0a0ca7;

        public static int tv_topic_name = 0x7f0a0ca8;

        public static int tv_topic_name_prefix = 0x7f0a0ca9;

        public static int tv_total_orders_today = 0x7f0a0cab;

        public static int tv_total_orders_today_value = 0x7f0a0cac;

        public static int tv_total_price = 0x7f0a0cad;

        public static int tv_uid = 0x7f0a0cae;

        public static int tv_uid_value = 0x7f0a0caf;

        public static int tv_upload = 0x7f0a0cb3;

        public static int tv_value = 0x7f0a0cb7;

        public static int tv_video = 0x7f0a0cb8;

        public static int tv_view_all_comment = 0x7f0a0cbe;

        public static int tv_view_details = 0x7f0a0cbf;

        public static int tv_visible = 0x7f0a0cc2;

        public static int tv_visible_scope = 0x7f0a0cc3;

        public static int tv_voice_time = 0x7f0a0cc5;

        public static int tv_wechat = 0x7f0a0cc9;

        public static int tv_wechat_circle = 0x7f0a0cca;

        public static int tv_zan = 0x7f0a0cd7;

        public static int tv_zan_accompany = 0x7f0a0cd8;

        public static int uid_tv = 0x7f0a0cde;

        public static int update_cancel = 0x7f0a0cf5;

        public static int update_confirm = 0x7f0a0cf6;

        public static int update_head = 0x7f0a0cf7;

        public static int update_tip_content = 0x7f0a0cf8;

        public static int update_tip_title = 0x7f0a0cf9;

        public static int upload_delete = 0x7f0a0cfa;

        public static int upload_empty_tip = 0x7f0a0cfb;

        public static int upload_recording_tip = 0x7f0a0cfc;

        public static int upload_video_cover = 0x7f0a0cfd;

        public static int upload_video_play = 0x7f0a0cfe;

        public static int user_info_card = 0x7f0a0d06;

        public static int user_info_count = 0x7f0a0d07;

        public static int user_info_edit = 0x7f0a0d08;

        public static int user_info_title = 0x7f0a0d09;

        public static int userid_tv = 0x7f0a0d13;

        public static int v_bottom_round = 0x7f0a0d1a;

        public static int v_indicator_1 = 0x7f0a0d1e;

        public static int v_indicator_2 = 0x7f0a0d1f;

        public static int v_indicator_accompany = 0x7f0a0d20;

        public static int v_indicator_evaluation = 0x7f0a0d21;

        public static int v_indicator_information = 0x7f0a0d22;

        public static int v_introduce = 0x7f0a0d23;

        public static int v_line = 0x7f0a0d24;

        public static int v_line_1 = 0x7f0a0d25;

        public static int v_line_2 = 0x7f0a0d26;

        public static int v_line_3 = 0x7f0a0d27;

        public static int v_line_bottom = 0x7f0a0d28;

        public static int v_line_introduced = 0x7f0a0d29;

        public static int v_line_price_fun_title = 0x7f0a0d2a;

        public static int v_line_price_god_title = 0x7f0a0d2b;

        public static int v_line_price_technology_title = 0x7f0a0d2c;

        public static int v_line_recording_title = 0x7f0a0d2d;

        public static int v_line_top = 0x7f0a0d2e;

        public static int v_select_bg = 0x7f0a0d34;

        public static int v_top_space = 0x7f0a0d3a;

        public static int value_tv = 0x7f0a0d3e;

        public static int video_cover = 0x7f0a0d45;

        public static int video_play_view = 0x7f0a0d4b;

        public static int view_bottom_line = 0x7f0a0d55;

        public static int view_line = 0x7f0a0d58;

        public static int view_pager = 0x7f0a0d5c;

        public static int view_topic_detail_title_bg = 0x7f0a0d61;

        public static int visitor_ll = 0x7f0a0d6a;

        public static int visitor_tv = 0x7f0a0d6b;

        public static int voice_info_cl = 0x7f0a0d6e;

        public static int voice_playing_iv = 0x7f0a0d70;

        public static int voice_state_iv = 0x7f0a0d72;

        public static int voice_state_tv = 0x7f0a0d73;

        public static int vp_fans_and_follow = 0x7f0a0d78;

        public static int xpopup_divider1 = 0x7f0a0dca;

        public static int xpopup_divider2 = 0x7f0a0dcb;

        public static int yl_review_status_cl = 0x7f0a0dcd;

        public static int yl_review_status_shz = 0x7f0a0dce;

        public static int yl_review_status_wtg = 0x7f0a0dcf;

        public static int yl_review_status_yrz = 0x7f0a0dd0;

        public static int yl_wtg_tip = 0x7f0a0dd1;

        public static int ylpw_icon = 0x7f0a0dd2;

    }

    public static final class layout {

        public static int activitty_account_management = 0x7f0d0030;

        public static int activity_accept_orders_games = 0x7f0d0031;

        public static int activity_accept_orders_setting = 0x7f0d0032;

        public static int activity_accompany_auto_think = 0x7f0d0033;

        public static int activity_accompany_center = 0x7f0d0034;

        public static int activity_accompany_skills = 0x7f0d0035;

        public static int activity_after_sales = 0x7f0d0036;

        public static int activity_black_list = 0x7f0d0039;

        public static int activity_categories = 0x7f0d003a;

        public static int activity_change_bind_phone = 0x7f0d003b;

        public static int activity_change_channel_group_name = 0x7f0d003c;

        public static int activity_change_channel_name = 0x7f0d003d;

        public static int activity_change_channel_room_announcement = 0x7f0d003e;

        public static int activity_change_channel_room_name = 0x7f0d003f;

        public static int activity_change_channel_room_welcome_msg = 0x7f0d0040;

        public static int activity_change_introduce = 0x7f0d0041;

        public static int activity_change_nick_name = 0x7f0d0042;

        public static int activity_channel_create = 0x7f0d0043;

        public static int activity_channel_group_create = 0x7f0d0044;

        public static int activity_channel_group_manage = 0x7f0d0045;

        public static int activity_channel_manage = 0x7f0d0046;

        public static int activity_channel_member = 0x7f0d0047;

        public static int activity_channel_room_create = 0x7f0d0048;

        public static int activity_channel_room_manage = 0x7f0d0049;

        public static int activity_child_model = 0x7f0d004a;

        public static int activity_child_model_pwd = 0x7f0d004b;

        public static int activity_delete_account = 0x7f0d004d;

        public static int activity_delete_account_vc = 0x7f0d004e;

        public static int activity_edit_content = 0x7f0d0050;

        public static int activity_fans_and_follow = 0x7f0d0052;

        public static int activity_integrated_services = 0x7f0d0056;

        public static int activity_label = 0x7f0d0058;

        public static int activity_login = 0x7f0d005a;

        public static int activity_main = 0x7f0d005b;

        public static int activity_message_setting = 0x7f0d005d;

        public static int activity_pending_order_details = 0x7f0d0064;

        public static int activity_pending_order_list = 0x7f0d0065;

        public static int activity_person_info = 0x7f0d0066;

        public static int activity_post_create = 0x7f0d0067;

        public static int activity_post_detail = 0x7f0d0068;

        public static int activity_preview_image = 0x7f0d0069;

        public static int activity_preview_video = 0x7f0d006a;

        public static int activity_profile = 0x7f0d006b;

        public static int activity_report_center = 0x7f0d006e;

        public static int activity_report_create = 0x7f0d006f;

        public static int activity_report_list = 0x7f0d0070;

        public static int activity_reset_pwd = 0x7f0d0071;

        public static int activity_search = 0x7f0d0073;

        public static int activity_search_hot_channels = 0x7f0d0074;

        public static int activity_settings = 0x7f0d0077;

        public static int activity_settle_in_review_state = 0x7f0d0078;

        public static int activity_settlein = 0x7f0d0079;

        public static int activity_start = 0x7f0d007a;

        public static int activity_topic_detail = 0x7f0d007c;

        public static int activity_upload_service_pic = 0x7f0d007d;

        public static int activity_user_default = 0x7f0d007e;

        public static int activity_visible_scope = 0x7f0d007f;

        public static int activity_wxentry = 0x7f0d0085;

        public static int custom_bubble_attach_popup = 0x7f0d0105;

        public static int custom_tab_category = 0x7f0d010a;

        public static int custom_tab_category_detail = 0x7f0d010b;

        public static int dialog_accept_stop = 0x7f0d01b6;

        public static int dialog_channel_group_edit = 0x7f0d01b8;

        public static int dialog_channel_room_edit = 0x7f0d01b9;

        public static int dialog_child_model = 0x7f0d01ba;

        public static int dialog_circle_media_menu = 0x7f0d01bb;

        public static int dialog_circle_post_menu = 0x7f0d01bc;

        public static int dialog_circle_share_post = 0x7f0d01bd;

        public static int dialog_comment_menu = 0x7f0d01be;

        public static int dialog_home_recommend_filter = 0x7f0d01c3;

        public static int dialog_member_permission_menu = 0x7f0d01c5;

        public static int dialog_modify_accompany_price = 0x7f0d01c7;

        public static int dialog_my_post_setting = 0x7f0d01c8;

        public static int dialog_order_select_topic = 0x7f0d01ca;

        public static int dialog_pending_order = 0x7f0d01cb;

        public static int dialog_post_comment_setting = 0x7f0d01cd;

        public static int dialog_post_visible_setting = 0x7f0d01ce;

        public static int dialog_privacy_service = 0x7f0d01cf;

        public static int dialog_profile_more = 0x7f0d01d0;

        public static int dialog_settlein_record = 0x7f0d01da;

        public static int dialog_settlein_tag_select = 0x7f0d01db;

        public static int dialog_update = 0x7f0d01dd;

        public static int fragment_channel = 0x7f0d021d;

        public static int fragment_channel_home = 0x7f0d021e;

        public static int fragment_channel_normal = 0x7f0d021f;

        public static int fragment_chat = 0x7f0d0220;

        public static int fragment_child_model_close_confirm_pwd = 0x7f0d0221;

        public static int fragment_child_model_open_confirm_pwd = 0x7f0d0222;

        public static int fragment_child_model_open_set_pwd = 0x7f0d0223;

        public static int fragment_circle = 0x7f0d0224;

        public static int fragment_fans_and_follow = 0x7f0d0225;

        public static int fragment_home = 0x7f0d0226;

        public static int fragment_home_dispatcher = 0x7f0d0227;

        public static int fragment_home_dt = 0x7f0d0228;

        public static int fragment_home_follow = 0x7f0d0229;

        public static int fragment_home_play = 0x7f0d022a;

        public static int fragment_login = 0x7f0d022b;

        public static int fragment_login_getvcode = 0x7f0d022c;

        public static int fragment_me = 0x7f0d022d;

        public static int fragment_profile_accompany = 0x7f0d022e;

        public static int fragment_profile_evaluation = 0x7f0d022f;

        public static int fragment_profile_info = 0x7f0d0230;

        public static int fragment_reset_pwd = 0x7f0d0233;

        public static int fragment_search_tab = 0x7f0d0234;

        public static int fragment_select_settlein_type = 0x7f0d0236;

        public static int fragment_settelin_game_select = 0x7f0d0237;

        public static int fragment_settlein_edit_submission = 0x7f0d0238;

        public static int interactive_message = 0x7f0d025b;

        public static int item_accept_category_game_price_list = 0x7f0d025c;

        public static int item_accept_stop_recommend = 0x7f0d025d;

        public static int item_accompany_skill = 0x7f0d025e;

        public static int item_after_sales_pic = 0x7f0d025f;

        public static int item_after_sales_pic_add = 0x7f0d0260;

        public static int item_black_list = 0x7f0d0264;

        public static int item_bulletin = 0x7f0d0266;

        public static int item_category_filter = 0x7f0d0267;

        public static int item_channel = 0x7f0d0268;

        public static int item_channel_home_hot_channels = 0x7f0d0269;

        public static int item_channel_home_recently = 0x7f0d026a;

        public static int item_channel_home_recommend = 0x7f0d026b;

        public static int item_channel_line = 0x7f0d026c;

        public static int item_channel_manage_group = 0x7f0d026d;

        public static int item_channel_manage_room = 0x7f0d026e;

        public static int item_channel_member = 0x7f0d026f;

        public static int item_channel_member_group = 0x7f0d0270;

        public static int item_channel_room_dispatch_order = 0x7f0d0271;

        public static int item_channel_room_group = 0x7f0d0272;

        public static int item_comment_empty = 0x7f0d0276;

        public static int item_comment_header_post = 0x7f0d0277;

        public static int item_comment_visible_scope = 0x7f0d0278;

        public static int item_common_empty = 0x7f0d0279;

        public static int item_conversation = 0x7f0d027a;

        public static int item_conversation_empty = 0x7f0d027b;

        public static int item_conversation_header = 0x7f0d027c;

        public static int item_conversation_recommend = 0x7f0d027d;

        public static int item_conversation_system = 0x7f0d027e;

        public static int item_dt_head = 0x7f0d0289;

        public static int item_dt_recommend = 0x7f0d028a;

        public static int item_fans_follow = 0x7f0d028b;

        public static int item_filter = 0x7f0d028c;

        public static int item_filter_child = 0x7f0d028d;

        public static int item_filter_result = 0x7f0d028e;

        public static int item_highlight = 0x7f0d0297;

        public static int item_highlight_empty = 0x7f0d0298;

        public static int item_highlight_image = 0x7f0d0299;

        public static int item_home_dispatcher_empty = 0x7f0d029a;

        public static int item_home_dispatcher_order = 0x7f0d029b;

        public static int item_home_dispatcher_order_tags = 0x7f0d029c;

        public static int item_home_dispatcher_tab = 0x7f0d029d;

        public static int item_home_play_empty = 0x7f0d029e;

        public static int item_home_play_tab = 0x7f0d029f;

        public static int item_integrated_services = 0x7f0d02a0;

        public static int item_interactive_message = 0x7f0d02a1;

        public static int item_label = 0x7f0d02a2;

        public static int item_me_service = 0x7f0d02a4;

        public static int item_order_accept_game = 0x7f0d02a9;

        public static int item_pending_order = 0x7f0d02aa;

        public static int item_pending_order_detail = 0x7f0d02ab;

        public static int item_play_room = 0x7f0d02ad;

        public static int item_post_create_pic = 0x7f0d02ae;

        public static int item_post_create_pic_add = 0x7f0d02af;

        public static int item_post_detail_comment_1 = 0x7f0d02b0;

        public static int item_post_detail_comment_2 = 0x7f0d02b1;

        public static int item_post_detail_image = 0x7f0d02b2;

        public static int item_profile_accompany_game = 0x7f0d02b3;

        public static int item_profile_evaluation = 0x7f0d02b4;

        public static int item_profile_info_gift_wall = 0x7f0d02b5;

        public static int item_recommend_banner = 0x7f0d02b9;

        public static int item_recommend_empty = 0x7f0d02ba;

        public static int item_recommend_game_info = 0x7f0d02bb;

        public static int item_report_create_pic = 0x7f0d02bc;

        public static int item_report_create_pic_add = 0x7f0d02bd;

        public static int item_report_list = 0x7f0d02be;

        public static int item_report_list_pic = 0x7f0d02bf;

        public static int item_report_text = 0x7f0d02c0;

        public static int item_search_history = 0x7f0d02c8;

        public static int item_search_hot_channel = 0x7f0d02c9;

        public static int item_search_result = 0x7f0d02ca;

        public static int item_search_result_channel = 0x7f0d02cb;

        public static int item_search_result_room = 0x7f0d02cc;

        public static int item_search_result_user = 0x7f0d02cd;

        public static int item_selection_pop = 0x7f0d02ce;

        public static int item_selection_pop_item = 0x7f0d02cf;

        public static int item_settelin_game_select = 0x7f0d02d0;

        public static int item_settlein_tag_select = 0x7f0d02d1;

        public static int item_settlein_upload = 0x7f0d02d2;

        public static int item_settlein_upload_empty = 0x7f0d02d3;

        public static int item_settlein_upload_video = 0x7f0d02d4;

        public static int item_system_message = 0x7f0d02d5;

        public static int item_system_message_empty = 0x7f0d02d6;

        public static int item_topic = 0x7f0d02d7;

        public static int item_topic_selected = 0x7f0d02d8;

        public static int item_upload_banner = 0x7f0d02d9;

        public static int item_upload_service_pic = 0x7f0d02da;

        public static int item_upload_service_pic_add = 0x7f0d02db;

        public static int item_user_default_image = 0x7f0d02dc;

        public static int item_visible_scope = 0x7f0d02dd;

        public static int layout_conversation_recommend = 0x7f0d02e7;

        public static int layout_profile_page_body = 0x7f0d02ea;

        public static int layout_profile_page_footer = 0x7f0d02eb;

        public static int layout_profile_page_header = 0x7f0d02ec;

        public static int pop_create_group = 0x7f0d03bc;

        public static int system_message = 0x7f0d03ef;

        public static int view_accompany_detail_tab = 0x7f0d0423;

        public static int view_agreement_checkbox = 0x7f0d0424;

        public static int view_bottom_tab = 0x7f0d0425;

        public static int view_circle_fragment_tab = 0x7f0d0427;

        public static int view_conversation_page_recommend = 0x7f0d0428;

        public static int view_dt_banner = 0x7f0d042c;

        public static int view_dt_head = 0x7f0d042d;

        public static int view_floating_highthight = 0x7f0d042e;

        public static int view_home_fragment_tab = 0x7f0d0430;

        public static int view_profile_tab = 0x7f0d0432;

    }

    public static final class mipmap {

        public static int ic_launcher = 0x7f100000;

        public static int ic_launcher_foreground = 0x7f100001;

        public static int ic_launcher_round = 0x7f100002;

    }

    public static final class string {

        public static int accept_input_price = 0x7f130187;

        public static int accept_orders_title_fun = 0x7f130188;

        public static int accept_orders_title_god = 0x7f130189;

        public static int accept_orders_title_technology = 0x7f13018a;

        public static int accept_prices = 0x7f13018b;

        public static int accept_set_input_price_hint = 0x7f13018c;

        public static int accept_setting_tip = 0x7f13018d;

        public static int accompany_skills = 0x7f130190;

        public static int account_management_title = 0x7f130192;

        public static int account_title = 0x7f130193;

        public static int add_level_screenshot_title = 0x7f13019c;

        public static int admin = 0x7f13019e;

        public static int after_sales_title = 0x7f1301a0;

        public static int after_sales_title_hint = 0x7f1301a1;

        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f1301a2;

        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f1301a3;

        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f1301a4;

        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f1301a5;

        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f1301a6;

        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f1301a7;

        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f1301a8;

        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f1301a9;

        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f1301aa;

        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f1301ab;

        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f1301ac;

        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f1301ad;

        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f1301ae;

        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f1301af;

        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f1301b0;

        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f1301b1;

        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f1301b2;

        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f1301b3;

        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f1301b4;

        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f1301b5;

        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f1301b6;

        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f1301b7;

        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f1301b8;

        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f1301b9;

        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f1301ba;

        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f1301bb;

        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f1301bc;

        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f1301bd;

        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f1301be;

        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f1301bf;

        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f1301c0;

        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f1301c1;

        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f1301c2;

        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f1301c3;

        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f1301c4;

        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f1301c5;

        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f1301c6;

        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f1301c7;

        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f1301c8;

        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f1301c9;

        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f1301ca;

        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f1301cb;

        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f1301cc;

        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f1301cd;

        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f1301ce;

        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f1301cf;

        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f1301d0;

        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f1301d1;

        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f1301d2;

        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f1301d3;

        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f1301d4;

        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f1301d5;

        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f1301d6;

        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f1301d7;

        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f1301d8;

        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f1301d9;

        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f1301da;

        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f1301db;

        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f1301dc;

        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f1301dd;

        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f1301de;

        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f1301df;

        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f1301e0;

        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f1301e1;

        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f1301e2;

        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f1301e3;

        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f1301e4;

        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f1301e5;

        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f1301e6;

        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f1301e7;

        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f1301e8;

        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f1301e9;

        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f1301ea;

        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f1301eb;

        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f1301ec;

        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f1301ed;

        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f1301ee;

        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f1301ef;

        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f1301f0;

        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f1301f1;

        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f1301f2;

        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f1301f3;

        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f1301f4;

        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f1301f5;

        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f1301f6;

        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f1301f7;

        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f1301f8;

        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f1301f9;

        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f1301fa;

        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f1301fb;

        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f1301fc;

        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f1301fd;

        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f1301fe;

        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f1301ff;

        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f130200;

        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f130201;

        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f130202;

        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f130203;

        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f130204;

        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130205;

        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f130206;

        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f130207;

        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130208;

        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f130209;

        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f13020a;

        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f13020b;

        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f13020c;

        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f13020d;

        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f13020e;

        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f13020f;

        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f130210;

        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f130211;

        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130212;

        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f130213;

        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f130214;

        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f130215;

        public static int agree_and_rechare = 0x7f130216;

        public static int agreement_text_template = 0x7f130217;

        public static int all = 0x7f13021b;

        public static int app_name = 0x7f130220;

        public static int author = 0x7f13022a;

        public static int auto_thank_evaluation = 0x7f13022d;

        public static int auto_thank_go_take_orders = 0x7f13022e;

        public static int auto_thank_not_arrive_x = 0x7f13022f;

        public static int auto_thank_title_hint = 0x7f130230;

        public static int auto_think_input_hint = 0x7f130231;

        public static int avatar = 0x7f130232;

        public static int back_to_login = 0x7f130237;

        public static int balance_not_enough = 0x7f130239;

        public static int binding = 0x7f13023f;

        public static int binding_phone_title = 0x7f130240;

        public static int binding_phone_title_2 = 0x7f130241;

        public static int birthday = 0x7f130242;

        public static int boss_remark = 0x7f130248;

        public static int call_info_tip = 0x7f13024f;

        public static int call_info_title = 0x7f130250;

        public static int cancel = 0x7f13025b;

        public static int cancel_admin = 0x7f13025c;

        public static int cancel_top = 0x7f13025e;

        public static int change = 0x7f130266;

        public static int change_avatar = 0x7f130267;

        public static int change_bind_phone_success = 0x7f130268;

        public static int change_channel_group_name = 0x7f130269;

        public static int change_channel_name = 0x7f13026a;

        public static int change_channel_room_announcement = 0x7f13026b;

        public static int change_channel_room_name = 0x7f13026c;

        public static int change_channel_room_welcome_msg = 0x7f13026d;

        public static int change_faield = 0x7f13026e;

        public static int change_phone_next = 0x7f130273;

        public static int change_phone_save = 0x7f130274;

        public static int change_phone_title = 0x7f130275;

        public static int change_phone_title_1 = 0x7f130276;

        public static int change_phone_title_2 = 0x7f130277;

        public static int change_phone_title_tip_1 = 0x7f130278;

        public static int change_success = 0x7f130279;

        public static int channel_avatar = 0x7f13027a;

        public static int channel_create = 0x7f13027b;

        public static int channel_fragment_search_hint = 0x7f13027c;

        public static int channel_fragment_search_hint_empty = 0x7f13027d;

        public static int channel_group_create = 0x7f13027e;

        public static int channel_group_empty = 0x7f13027f;

        public static int channel_group_manage = 0x7f130280;

        public static int channel_group_name_hint_empty = 0x7f130281;

        public static int channel_id = 0x7f130282;

        public static int channel_id_x = 0x7f130283;

        public static int channel_manage = 0x7f130284;

        public static int channel_manage_delete = 0x7f130285;

        public static int channel_manage_exit = 0x7f130286;

        public static int channel_manage_group = 0x7f130287;

        public static int channel_manage_member = 0x7f130288;

        public static int channel_member_search_hint = 0x7f130289;

        public static int channel_name = 0x7f13028a;

        public static int channel_name_hint = 0x7f13028b;

        public static int channel_name_hint_empty = 0x7f13028c;

        public static int channel_out = 0x7f13028e;

        public static int channel_room_announcement = 0x7f13028f;

        public static int channel_room_announcement_hint_empty = 0x7f130290;

        public static int channel_room_avatar = 0x7f130291;

        public static int channel_room_create = 0x7f130292;

        public static int channel_room_id = 0x7f130293;

        public static int channel_room_manage = 0x7f130294;

        public static int channel_room_name = 0x7f130295;

        public static int channel_room_name_hint_empty = 0x7f130296;

        public static int channel_room_welcome_msg = 0x7f130297;

        public static int chat = 0x7f13029b;

        public static int child_model_desc = 0x7f130302;

        public static int child_model_dont_allow_set_tip = 0x7f130303;

        public static int child_model_forget_password = 0x7f130304;

        public static int child_model_qq = 0x7f130305;

        public static int child_model_qq_number = 0x7f130306;

        public static int child_model_state_off = 0x7f130307;

        public static int child_model_state_on = 0x7f130308;

        public static int child_model_time = 0x7f130309;

        public static int child_model_time_desc = 0x7f13030a;

        public static int child_model_time_desc_2 = 0x7f13030b;

        public static int child_privacy = 0x7f13030c;

        public static int circle_interactive_msg_notify_reminder = 0x7f13030f;

        public static int city = 0x7f130310;

        public static int clear_cache_success = 0x7f130311;

        public static int click_to_view = 0x7f130316;

        public static int close_child_model = 0x7f130317;

        public static int coin_left_title = 0x7f130319;

        public static int coin_recharge = 0x7f13031a;

        public static int comment = 0x7f13031e;

        public static int comment_no_more = 0x7f13031f;

        public static int comment_permission = 0x7f130320;

        public static int complete = 0x7f13047f;

        public static int confirm_delete_account = 0x7f130482;

        public static int confirm_password = 0x7f13048a;

        public static int confirm_pay = 0x7f13048b;

        public static int confirm_recharge_cancel = 0x7f13048c;

        public static int constellation = 0x7f13048d;

        public static int continue_pay = 0x7f1304bd;

        public static int conversation_empty_tip = 0x7f1304c2;

        public static int conversation_like_title = 0x7f1304c4;

        public static int copied = 0x7f1304d2;

        public static int copy = 0x7f1304d3;

        public static int copy_link = 0x7f1304d5;

        public static int create_channel_group = 0x7f1304f2;

        public static int create_channel_room = 0x7f1304f3;

        public static int custom_price = 0x7f130501;

        public static int data_title = 0x7f130506;

        public static int delete = 0x7f13050f;

        public static int delete_account_check_service_tip = 0x7f130510;

        public static int delete_account_confirm = 0x7f130511;

        public static int delete_account_service = 0x7f130512;

        public static int delete_account_service_all = 0x7f130513;

        public static int delete_account_service_title = 0x7f130514;

        public static int delete_account_success = 0x7f130515;

        public static int delete_account_tip_1 = 0x7f130516;

        public static int delete_account_tip_2 = 0x7f130517;

        public static int delete_account_tip_3 = 0x7f130518;

        public static int delete_account_tip_4 = 0x7f130519;

        public static int delete_account_tip_title = 0x7f13051a;

        public static int delete_account_title = 0x7f13051b;

        public static int delete_account_vc_title = 0x7f13051c;

        public static int delete_channel_group = 0x7f13051f;

        public static int delete_channel_room = 0x7f130520;

        public static int dialog_child_model_content = 0x7f130525;

        public static int dialog_child_model_title = 0x7f130526;

        public static int dialog_delete_channel_cancel = 0x7f130527;

        public static int dialog_delete_channel_confirm = 0x7f130528;

        public static int dialog_delete_channel_content = 0x7f130529;

        public static int dialog_delete_channel_group_content = 0x7f13052a;

        public static int dialog_delete_channel_room_content = 0x7f13052b;

        public static int dialog_exit_channel_cancel = 0x7f13052c;

        public static int dialog_exit_channel_confirm = 0x7f13052d;

        public static int dialog_exit_channel_content = 0x7f13052e;

        public static int digits_real_id = 0x7f130530;

        public static int done = 0x7f130538;

        public static int edit = 0x7f13060b;

        public static int edit_channel_room = 0x7f13060c;

        public static int edit_game_introduce_hint = 0x7f13060d;

        public static int enter_room = 0x7f13060f;

        public static int exclusive_recommendation = 0x7f130614;

        public static int fans_title = 0x7f13064f;

        public static int fast_dispatch = 0x7f130650;

        public static int follow = 0x7f130656;

        public static int follow_title = 0x7f130658;

        public static int gaming_skills = 0x7f130671;

        public static int goRcord = 0x7f130681;

        public static int go_edit = 0x7f130682;

        public static int go_to_select = 0x7f130683;

        public static int grab_order = 0x7f130684;

        public static int grabbed_order = 0x7f130685;

        public static int grabbed_order_cancel = 0x7f130686;

        public static int grabbed_order_dialog_content = 0x7f130687;

        public static int grabbed_order_dialog_title = 0x7f130688;

        public static int highlight_video_title = 0x7f1306e0;

        public static int hint = 0x7f1306e1;

        public static int hint_channel_room_announcement = 0x7f1306e4;

        public static int hint_channel_room_welcome_msg = 0x7f1306e5;

        public static int hint_input_comment_max_length = 0x7f1306e6;

        public static int home_back_event_tip = 0x7f1306f2;

        public static int home_bulletin_title = 0x7f1306f3;

        public static int home_dt_title = 0x7f1306f4;

        public static int home_follow_title = 0x7f1306f5;

        public static int home_play_title = 0x7f1306f6;

        public static int home_recommend_filter_confirm_title = 0x7f1306f7;

        public static int home_recommend_filter_title = 0x7f1306f8;

        public static int home_search_hint = 0x7f1306f9;

        public static int home_tab_channel = 0x7f1306fa;

        public static int home_tab_chat = 0x7f1306fb;

        public static int home_tab_circle = 0x7f1306fc;

        public static int home_tab_home = 0x7f1306fd;

        public static int home_tab_me = 0x7f1306fe;

        public static int home_town = 0x7f1306ff;

        public static int hot = 0x7f130700;

        public static int hot_channels = 0x7f130701;

        public static int i_read_agree = 0x7f130703;

        public static int i_want_channel_create = 0x7f130704;

        public static int i_want_channel_room_create = 0x7f130705;

        public static int in_business = 0x7f130709;

        public static int in_the_idle = 0x7f13070c;

        public static int input_your_nickname = 0x7f130713;

        public static int integrated_services_title = 0x7f130715;

        public static int interactive_message_right_btn = 0x7f130716;

        public static int interactive_message_title = 0x7f130717;

        public static int interactive_msg_dialog = 0x7f130718;

        public static int jdjl_all = 0x7f130725;

        public static int jdjl_done = 0x7f130726;

        public static int jdjl_pending = 0x7f130727;

        public static int jdjl_refund_after_sales = 0x7f130728;

        public static int jdjl_refunded = 0x7f130729;

        public static int jdjl_to_be_evaluated = 0x7f13072a;

        public static int jdjl_to_be_served = 0x7f13072b;

        public static int join = 0x7f13072c;

        public static int join_channel = 0x7f13072d;

        public static int join_now = 0x7f130731;

        public static int joined = 0x7f130732;

        public static int kind_reminder = 0x7f130759;

        public static int kind_reminder_tip = 0x7f13075a;

        public static int label_for_you = 0x7f13075b;

        public static int latest = 0x7f13075c;

        public static int level_screenshot_title = 0x7f13075e;

        public static int level_screenshot_title_tip = 0x7f13075f;

        public static int log_out = 0x7f130781;

        public static int log_out_failed = 0x7f130782;

        public static int log_out_success = 0x7f130783;

        public static int login = 0x7f130784;

        public static int login_agreement_tip = 0x7f130785;

        public static int login_encountered_issues = 0x7f130786;

        public static int login_get_code = 0x7f130787;

        public static int login_get_code_retry = 0x7f130788;

        public static int login_hi_tip = 0x7f130789;

        public static int login_hint_input_pwd = 0x7f13078a;

        public static int login_hint_input_vcode = 0x7f13078b;

        public static int login_hint_phone = 0x7f13078c;

        public static int login_input_error_phone = 0x7f13078d;

        public static int login_input_error_phone_delete_account = 0x7f13078e;

        public static int login_input_error_pwd = 0x7f13078f;

        public static int login_input_error_vcode = 0x7f130790;

        public static int login_success = 0x7f130791;

        public static int login_type_account_number = 0x7f130792;

        public static int login_type_quick = 0x7f130793;

        public static int login_type_verification_code = 0x7f130794;

        public static int manager = 0x7f1307a7;

        public static int me_copy_id_success = 0x7f1307c1;

        public static int me_copy_success = 0x7f1307c2;

        public static int me_created = 0x7f1307c3;

        public static int me_dd_title = 0x7f1307c4;

        public static int me_manage = 0x7f1307c5;

        public static int me_qb_title = 0x7f1307c6;

        public static int me_ser_dssl_title = 0x7f1307c7;

        public static int me_ser_fjgl_title = 0x7f1307c8;

        public static int me_ser_jbjl_title = 0x7f1307c9;

        public static int me_ser_jdjl_title = 0x7f1307ca;

        public static int me_ser_ksjf_title = 0x7f1307cb;

        public static int me_ser_lw_title = 0x7f1307cc;

        public static int me_ser_lxkf_title = 0x7f1307cd;

        public static int me_ser_pwgl_title = 0x7f1307ce;

        public static int me_ser_pwrz_title = 0x7f1307cf;

        public static int me_ser_setting_title = 0x7f1307d0;

        public static int me_ser_zbzx_title = 0x7f1307d1;

        public static int me_yhq_title = 0x7f1307d2;

        public static int media_picture = 0x7f1307d3;

        public static int media_video = 0x7f1307d4;

        public static int member = 0x7f1307d5;

        public static int message_title = 0x7f1307d7;

        public static int more_service_title = 0x7f1307f0;

        public static int more_title = 0x7f1307f1;

        public static int must_input = 0x7f130835;

        public static int must_input_tip = 0x7f130836;

        public static int my_order_list = 0x7f130838;

        public static int my_skills = 0x7f130839;

        public static int new_msg_notify = 0x7f130840;

        public static int new_order_notify_reminder = 0x7f130841;

        public static int next_step = 0x7f130842;

        public static int nick_name = 0x7f130843;

        public static int no_topic = 0x7f13084a;

        public static int not_see_it = 0x7f13084c;

        public static int official_channels_no_permission_manage = 0x7f13084d;

        public static int onekey_close_all = 0x7f13084e;

        public static int onekey_open_all = 0x7f13084f;

        public static int online_service = 0x7f130851;

        public static int open_child_model = 0x7f130852;

        public static int operate_failed_please_wait = 0x7f130854;

        public static int operate_success = 0x7f130855;

        public static int optional_input = 0x7f130856;

        public static int order_accept_stop = 0x7f130857;

        public static int order_finding = 0x7f130859;

        public static int order_now = 0x7f13085c;

        public static int order_status_change_notify_reminder = 0x7f13085d;

        public static int other_login_title = 0x7f130862;

        public static int out_business = 0x7f130863;

        public static int pay_ali = 0x7f13086a;

        public static int pay_method = 0x7f13086b;

        public static int pay_wx = 0x7f13086e;

        public static int pending_order_coupon = 0x7f13086f;

        public static int pending_order_coupon_price = 0x7f130870;

        public static int pending_order_coupon_price_diamond = 0x7f130871;

        public static int pending_order_diamond = 0x7f130872;

        public static int pending_order_discount_coupon = 0x7f130873;

        public static int pending_order_discount_reduced = 0x7f130874;

        public static int pending_order_pay = 0x7f130875;

        public static int pending_order_pay_later = 0x7f130876;

        public static int pending_order_play_count = 0x7f130877;

        public static int pending_order_play_count_value = 0x7f130878;

        public static int pending_order_submit = 0x7f130879;

        public static int pending_order_title = 0x7f13087a;

        public static int pending_order_total = 0x7f13087b;

        public static int pending_order_total_price = 0x7f13087c;

        public static int pending_order_total_price_value = 0x7f13087d;

        public static int pending_order_total_value = 0x7f13087e;

        public static int pending_order_view_details = 0x7f13087f;

        public static int people_served_num_tip = 0x7f130880;

        public static int permission = 0x7f130881;

        public static int person_info = 0x7f130883;

        public static int personal_introduction = 0x7f130884;

        public static int phone_86 = 0x7f130885;

        public static int please_bind_birthday_first = 0x7f13088e;

        public static int please_input_correct_id_card = 0x7f13088f;

        public static int please_input_id_card = 0x7f130890;

        public static int please_input_name = 0x7f130891;

        public static int please_input_password_close_child_model = 0x7f130892;

        public static int please_input_price = 0x7f130893;

        public static int please_input_real_id_card = 0x7f130894;

        public static int please_input_real_name = 0x7f130895;

        public static int please_input_valid_amount = 0x7f130896;

        public static int please_install_qq = 0x7f130897;

        public static int please_install_wechat = 0x7f130898;

        public static int please_join_channel = 0x7f130899;

        public static int please_select = 0x7f13089a;

        public static int please_select_amount = 0x7f13089b;

        public static int please_select_your_avatar = 0x7f13089f;

        public static int popular_companionship = 0x7f1308a0;

        public static int post_belong_x = 0x7f1308a1;

        public static int post_create_hint = 0x7f1308a2;

        public static int post_time_x = 0x7f1308a3;

        public static int post_visible = 0x7f1308a4;

        public static int preside_back_soon = 0x7f1308a5;

        public static int previous_step = 0x7f1308a6;

        public static int privacy_policy = 0x7f1308a8;

        public static int privacy_service_dialog_confirm = 0x7f1308a9;

        public static int privacy_service_dialog_content = 0x7f1308aa;

        public static int privacy_service_dialog_exit = 0x7f1308ab;

        public static int privacy_service_dialog_title = 0x7f1308ac;

        public static int private_msg_notify_reminder = 0x7f1308ae;

        public static int profile = 0x7f1308b7;

        public static int profile_accompany = 0x7f1308b8;

        public static int profile_add_follow = 0x7f1308b9;

        public static int profile_add_in_black = 0x7f1308ba;

        public static int profile_cancel_follow = 0x7f1308bd;

        public static int profile_delete_from_black = 0x7f1308c2;

        public static int profile_evaluation = 0x7f1308c4;

        public static int profile_follow = 0x7f1308c5;

        public static int profile_followed = 0x7f1308c6;

        public static int profile_followed_each_other = 0x7f1308c7;

        public static int profile_information = 0x7f1308c9;

        public static int profile_send_gift = 0x7f1308ce;

        public static int publish = 0x7f130926;

        public static int publish_success = 0x7f130927;

        public static int qq = 0x7f13092a;

        public static int quick_login_slogan = 0x7f13092b;

        public static int qy_describe = 0x7f13093a;

        public static int real_already_auth = 0x7f13093b;

        public static int real_auth = 0x7f13093c;

        public static int real_auth_failed = 0x7f13093d;

        public static int real_auth_tip = 0x7f13093e;

        public static int real_auth_title = 0x7f13093f;

        public static int real_id_card = 0x7f130940;

        public static int real_name = 0x7f130941;

        public static int real_next_auth = 0x7f130942;

        public static int real_now_auth = 0x7f130943;

        public static int recently_visited = 0x7f130944;

        public static int reception_hall = 0x7f130945;

        public static int recharge_16_18_hint_content = 0x7f130946;

        public static int recharge_16_18_hint_title = 0x7f130947;

        public static int recharge_8_16_hint_content = 0x7f130948;

        public static int recharge_8_16_hint_title = 0x7f130949;

        public static int recharge_8_low_hint_content = 0x7f13094a;

        public static int recharge_8_low_hint_title = 0x7f13094b;

        public static int recharge_failed = 0x7f13094c;

        public static int recharge_help = 0x7f13094d;

        public static int recharge_no_agree_hint_title = 0x7f13094e;

        public static int recharge_no_real_auth_hint_content = 0x7f13094f;

        public static int recharge_no_real_auth_hint_title = 0x7f130950;

        public static int recharge_ratio = 0x7f130951;

        public static int recharge_success = 0x7f130952;

        public static int recommend_go_play = 0x7f130953;

        public static int recommend_offline = 0x7f130954;

        public static int recommend_online = 0x7f130955;

        public static int recommend_title = 0x7f130956;

        public static int record_again = 0x7f130957;

        public static int record_max_time_tip = 0x7f13095c;

        public static int record_min_time_tip = 0x7f13095d;

        public static int record_no_file_tip = 0x7f13095e;

        public static int record_save = 0x7f130963;

        public static int recording_title = 0x7f130965;

        public static int remove_black = 0x7f130972;

        public static int reply = 0x7f130978;

        public static int report = 0x7f13097a;

        public static int report_center = 0x7f13097b;

        public static int report_center_text1 = 0x7f13097c;

        public static int report_center_text2 = 0x7f13097d;

        public static int report_center_text3 = 0x7f13097e;

        public static int report_center_text4 = 0x7f13097f;

        public static int report_center_text5 = 0x7f130980;

        public static int report_center_text6 = 0x7f130981;

        public static int report_content = 0x7f130982;

        public static int report_desc = 0x7f130983;

        public static int report_for_people = 0x7f130985;

        public static int report_hint = 0x7f130986;

        public static int report_images = 0x7f130987;

        public static int report_images_max_tip = 0x7f130988;

        public static int report_list = 0x7f130989;

        public static int report_material = 0x7f13098a;

        public static int report_nick_name = 0x7f13098b;

        public static int report_reason = 0x7f13098c;

        public static int report_result = 0x7f13098d;

        public static int report_status0 = 0x7f13098e;

        public static int report_status1 = 0x7f13098f;

        public static int report_status2 = 0x7f130990;

        public static int report_submit_success = 0x7f130991;

        public static int report_time = 0x7f130992;

        public static int report_type = 0x7f130993;

        public static int report_uid = 0x7f130994;

        public static int rerecord_sp = 0x7f130999;

        public static int rerecording = 0x7f13099a;

        public static int reset_pwd = 0x7f13099d;

        public static int reset_pwd_success = 0x7f13099e;

        public static int retrieve_pwd_next = 0x7f13099f;

        public static int retrieve_pwd_title = 0x7f1309a0;

        public static int retrieve_pwd_title_2 = 0x7f1309a1;

        public static int review_state_approved = 0x7f1309a2;

        public static int review_state_rejected = 0x7f1309a3;

        public static int review_state_rejected_change = 0x7f1309a4;

        public static int review_state_reviewing = 0x7f1309a5;

        public static int review_status_shz = 0x7f1309a6;

        public static int review_status_wtg = 0x7f1309a7;

        public static int review_status_yrz = 0x7f1309a8;

        public static int room_not_exist = 0x7f1309b7;

        public static int room_queue_count = 0x7f1309b9;

        public static int sam_accept_orders_games = 0x7f1309bc;

        public static int sam_accept_orders_setting = 0x7f1309bd;

        public static int sam_accept_orders_setting_setting = 0x7f1309be;

        public static int sam_bind_qq = 0x7f1309bf;

        public static int sam_bind_wx = 0x7f1309c0;

        public static int sam_blacklist = 0x7f1309c1;

        public static int sam_change_pwd = 0x7f1309c2;

        public static int sam_delete_account = 0x7f1309c3;

        public static int sam_online_state = 0x7f1309c4;

        public static int sam_phone_unbound = 0x7f1309c5;

        public static int sam_playmate_certification = 0x7f1309c6;

        public static int sam_real_certified = 0x7f1309c7;

        public static int sam_real_name = 0x7f1309c8;

        public static int sam_real_unverified = 0x7f1309c9;

        public static int sam_teenager = 0x7f1309ca;

        public static int sam_teenager_go_open = 0x7f1309cb;

        public static int sam_teenager_open = 0x7f1309cc;

        public static int save = 0x7f1309cf;

        public static int save_auth_result_failed = 0x7f1309d0;

        public static int score = 0x7f1309d5;

        public static int search_edit_hint = 0x7f1309d8;

        public static int search_failed = 0x7f1309d9;

        public static int search_history = 0x7f1309da;

        public static int search_hitspry_empty = 0x7f1309db;

        public static int search_result_empty = 0x7f1309dd;

        public static int search_title = 0x7f1309df;

        public static int select_settlein_type_title = 0x7f1309e5;

        public static int select_topic = 0x7f1309e6;

        public static int select_your_avatar_and_nickname = 0x7f1309e7;

        public static int service_title_czfw = 0x7f1309f1;

        public static int service_title_etysbh = 0x7f1309f2;

        public static int service_title_scfwxy = 0x7f1309f3;

        public static int service_title_yhczdjxy = 0x7f1309f4;

        public static int service_title_yhxy = 0x7f1309f5;

        public static int service_title_yszc = 0x7f1309f6;

        public static int set_admin = 0x7f1309fb;

        public static int set_password = 0x7f1309fd;

        public static int settelin_call_edit_tip = 0x7f1309fe;

        public static int settelin_game_type_all = 0x7f1309ff;

        public static int settelin_game_type_mobile = 0x7f130a00;

        public static int settelin_game_type_pc = 0x7f130a01;

        public static int settelin_userinfo_edit_tip = 0x7f130a02;

        public static int setting_about = 0x7f130a04;

        public static int setting_accessibility = 0x7f130a05;

        public static int setting_account_management = 0x7f130a06;

        public static int setting_clear_cache = 0x7f130a07;

        public static int setting_integrated_services = 0x7f130a09;

        public static int setting_message_notification = 0x7f130a0a;

        public static int setting_permission = 0x7f130a0b;

        public static int setting_shared_info_list = 0x7f130a0c;

        public static int setting_title = 0x7f130a0e;

        public static int setting_top = 0x7f130a0f;

        public static int settle_in_edit_title = 0x7f130a10;

        public static int settle_in_review_title = 0x7f130a11;

        public static int settle_in_select_game = 0x7f130a12;

        public static int settlein_type_ds = 0x7f130a13;

        public static int settlein_type_js = 0x7f130a14;

        public static int settlein_type_yl = 0x7f130a15;

        public static int sex = 0x7f130a16;

        public static int share = 0x7f130a17;

        public static int share_cancel = 0x7f130a18;

        public static int share_failed = 0x7f130a19;

        public static int share_success = 0x7f130a1a;

        public static int share_to = 0x7f130a1b;

        public static int skills_certification = 0x7f130a1e;

        public static int skills_closed_x = 0x7f130a1f;

        public static int skills_opened_x = 0x7f130a20;

        public static int skip = 0x7f130a21;

        public static int sound = 0x7f130a25;

        public static int star_1_2 = 0x7f130a37;

        public static int star_3 = 0x7f130a38;

        public static int star_4_5 = 0x7f130a39;

        public static int start_tip = 0x7f130a3e;

        public static int submit = 0x7f130a42;

        public static int super_admin = 0x7f130a46;

        public static int support_assistance_title = 0x7f130a47;

        public static int system_conversation_name = 0x7f130a49;

        public static int system_message = 0x7f130a4b;

        public static int system_notify_reminder = 0x7f130a4c;

        public static int ta_not_have_evaluation = 0x7f130a4f;

        public static int tab_fans = 0x7f130a50;

        public static int tab_follow = 0x7f130a51;

        public static int talk_about_your_think = 0x7f130a57;

        public static int talk_about_your_think_replay = 0x7f130a58;

        public static int topic = 0x7f130a6c;

        public static int topic_find_cp = 0x7f130a6d;

        public static int total_orders_today = 0x7f130a6f;

        public static int um_verify_quick_login_error_tip = 0x7f130aca;

        public static int update_available = 0x7f130ad0;

        public static int update_cancel = 0x7f130ad1;

        public static int update_confirm = 0x7f130ad2;

        public static int update_exit = 0x7f130ad3;

        public static int update_not_available = 0x7f130ad4;

        public static int update_tip_title = 0x7f130ad5;

        public static int upload_avatar_or_select_default = 0x7f130ad6;

        public static int upload_empty_tip_screenshot = 0x7f130ad7;

        public static int upload_empty_tip_video = 0x7f130ad8;

        public static int upload_image_or_video = 0x7f130ad9;

        public static int upload_recording_tip = 0x7f130ada;

        public static int upload_service_pic_tip = 0x7f130adb;

        public static int upload_service_pic_title = 0x7f130adc;

        public static int user_agreement = 0x7f130add;

        public static int user_cover = 0x7f130ade;

        public static int user_info_title = 0x7f130ae1;

        public static int user_introduce = 0x7f130ae2;

        public static int user_introduce_hint = 0x7f130ae3;

        public static int user_labels = 0x7f130ae4;

        public static int user_recharge_agreement = 0x7f130ae6;

        public static int vibration = 0x7f130ae7;

        public static int view_all_comment_x = 0x7f130aea;

        public static int visible_scope_title = 0x7f130aed;

        public static int visitor_title = 0x7f130aee;

        public static int wechat = 0x7f130afa;

        public static int wechat_circle = 0x7f130afb;

        public static int x_birthday = 0x7f130afd;

        public static int x_city = 0x7f130afe;

        public static int x_constellation = 0x7f130aff;

        public static int your_are_enter_room_ban = 0x7f130b0c;

        public static int zan = 0x7f130b0d;

    }

    public static final class style {

        public static int Base_Theme_RollCall = 0x7f140079;

        public static int CustomRadioButton = 0x7f14013c;

        public static int CustomTabTextAppearance = 0x7f14013d;

        public static int MyTabLayout = 0x7f140182;

        public static int MyTitleTextStyle = 0x7f140183;

        public static int RatingBarTheme = 0x7f14019a;

        public static int Theme_RollCall = 0x7f14032e;

        public static int authsdk_activity_dialog = 0x7f140545;

    }

    public static final class styleable {

        public static int[] AgreementCheckBox = { 0x7f0403df, 0x7f040497 };

        public static int AgreementCheckBox_linkTextColor = 0;

        public static int AgreementCheckBox_normalTextColor = 1;

        public static int[] EntryItemView = { 0x7f04031f, 0x7f04061c };

        public static int EntryItemView_iconSrc = 0;

        public static int EntryItemView_text = 1;

    }

    public static final class xml {

        public static int backup_rules = 0x7f160000;

        public static int data_extraction_rules = 0x7f160001;

        public static int filepaths = 0x7f160003;

        public static int network_security_config = 0x7f160008;

    }
}
