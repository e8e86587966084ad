/*
 * Groups integer resource ids by kind in nested classes, with a styleable array and the index of
 * each of its attributes. The fields are non-final statics, so they are not compile-time constants
 * and cannot serve as switch case labels or annotation values.
 */
package app.resources;

public final class R2 {

    public static final class AttrRes {

        /**
         * Each attribute id in this class appears again as an element of
         * StyleableRes.VoiceWaveView.
         */
        public static int barColor = 2130968700;


        public static int barCount = 2130968701;


        public static int maxHeightRatio = 2130969655;


        public static int minHeightRatio = 2130969669;

    }

    public static final class ColorRes {

        public static int black = 2131099692;


        public static int color_010101 = 2131099824;


        public static int white = 2131101342;

    }

    public static final class DrawableRes2 {

        public static int ic_record_cancel_container = 2131231957;


        public static int ic_record_cancel_send = 2131231958;


        public static int ic_record_def_container = 2131231959;


        public static int ic_record_send_ov = 2131231962;


        public static int ic_record_send_text = 2131231963;


        public static int ic_record_translate_container = 2131231965;


        public static int ic_touch_record_cancel = 2131232024;


        public static int ic_touch_record_cancel_nor = 2131232025;


        public static int ic_touch_record_cancel_sel = 2131232026;


        public static int ic_touch_record_mic_nor = 2131232027;


        public static int ic_touch_record_mic_sel = 2131232028;


        public static int ic_touch_record_nor = 2131232029;


        public static int ic_touch_record_sel = 2131232030;


        public static int ic_voice_wave = 2131232039;


        public static int shape_ffffff_oval = 2131232686;


        public static int shape_touch_selector_nor_bg = 2131232770;


        public static int shape_touch_selector_sel_bg = 2131232771;

    }

    public static final class IdRes {

        public static int cancel_container_rl = 2131362108;


        public static int cancel_select_area = 2131362109;


        public static int cancel_select_bg = 2131362110;


        public static int cancel_select_icon = 2131362111;


        public static int cancel_send = 2131362112;


        public static int record_container_rl = 2131363938;


        public static int record_mic_ic = 2131363939;


        public static int record_release_hint = 2131363940;


        public static int record_touch_btn = 2131363947;


        public static int send_origin = 2131364269;


        public static int send_transformation = 2131364270;


        public static int transformation_result_ll = 2131364554;


        public static int translate_container_rl = 2131364565;


        public static int translate_select_area = 2131364566;


        public static int translate_select_bg = 2131364567;


        public static int translate_select_cancel = 2131364568;


        public static int translate_select_text = 2131364569;


        public static int translate_select_title = 2131364570;


        public static int tv_voice_text = 2131365060;


        public static int voice_time_tv = 2131365236;


        public static int voice_wave_cancel = 2131365237;


        public static int voice_wave_def = 2131365238;

    }

    public static final class LayoutRes {

        public static int view_voice_record = 2131559477;

    }

    public static final class StringRes2 {

        /**
         * Holds the same value as AppNameRes.StringRes2.app_name, but the two fields are separate,
         * and changing one leaves the other as it was.
         */
        public static int app_name = 2131952160;
    }

    public static final class StyleableRes {

        /**
         * Each VoiceWaveView_* index below is the position of its attribute in this array, so
         * reordering the array means updating those indexes.
         */
        public static int[] VoiceWaveView = {
                2130968700/* attr.barColor */,
                2130968701/* attr.barCount */,
                2130969655/* attr.maxHeightRatio */,
                2130969669/* attr.minHeightRatio */
        };

        /**
         * For example, an attribute array obtained with VoiceWaveView is read at index 0 for
         * barColor and at index 3 for minHeightRatio.
         */
        public static int VoiceWaveView_barColor = 0;


        public static int VoiceWaveView_barCount = 1;


        public static int VoiceWaveView_maxHeightRatio = 2;


        public static int VoiceWaveView_minHeightRatio = 3;

    }
}
