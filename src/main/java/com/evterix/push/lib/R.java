package com.evterix.push.lib;

public final class R {
    public static final class color {
        public static final int emui_color_gray_1 = 2131100116;
        public static final int emui_color_gray_10 = 2131100117;
        public static final int emui_color_gray_7 = 2131100118;
        public static final int transparent_background = 2131100716;
        public static final int um_union_download_bg = 2131100717;
        public static final int um_union_download_btn_bg_color = 2131100718;
        public static final int um_union_download_btn_text_color = 2131100719;
        public static final int um_union_download_content_color = 2131100720;
        public static final int um_union_download_divider_color = 2131100721;
        public static final int um_union_download_notification_bg_color = 2131100722;
        public static final int um_union_download_notification_content_color = 2131100723;
        public static final int um_union_download_notification_content_error_color = 2131100724;
        public static final int um_union_download_notification_title_color = 2131100725;
        public static final int um_union_download_title_color = 2131100726;
        public static final int um_union_download_transparent_divider_color = 2131100727;
        public static final int upush_notification_content_color = 2131100728;
        public static final int upush_notification_title_color = 2131100729;
    }
    public static final class drawable {
        public static final int umeng_union_close = 2131232377;
        public static final int umeng_union_close2 = 2131232378;
        public static final int umeng_union_download_bg_shape = 2131232379;
        public static final int umeng_union_download_btn_bg_shape = 2131232380;
        public static final int umeng_union_download_done = 2131232381;
        public static final int umeng_union_download_down_arrow = 2131232382;
        public static final int umeng_union_download_icon = 2131232383;
        public static final int umeng_union_download_pause = 2131232384;
        public static final int umeng_union_download_refresh = 2131232385;
        public static final int umeng_union_download_resume = 2131232386;
        public static final int umeng_union_error = 2131232387;
        public static final int umeng_union_floating_admark = 2131232388;
        public static final int umeng_union_floating_close = 2131232389;
        public static final int umeng_union_lp_back = 2131232390;
        public static final int umeng_union_lp_close = 2131232391;
        public static final int umeng_union_mark = 2131232392;
        public static final int umeng_union_mark2 = 2131232393;
        public static final int umeng_union_mark3 = 2131232394;
        public static final int umeng_union_mark4 = 2131232395;
        public static final int umeng_union_notification_pgbar = 2131232396;
        public static final int umeng_union_pgbar = 2131232397;
        public static final int umeng_union_sound_off = 2131232398;
        public static final int umeng_union_sound_on = 2131232399;
        public static final int umeng_union_splash_action = 2131232400;
        public static final int umeng_union_splash_shake = 2131232401;
        public static final int umeng_union_splash_skip_shape = 2131232402;
    }
    public static final class id {
        public static final int enable_service_text = 2131296622;
        public static final int u_push_notification_banner_image = 2131298149;
        public static final int u_push_notification_content = 2131298150;
        public static final int u_push_notification_icon = 2131298151;
        public static final int u_push_notification_title = 2131298152;
        public static final int u_push_notification_top = 2131298153;
        public static final int um_download_notification_btn = 2131298154;
        public static final int um_download_notification_btn_rl = 2131298155;
        public static final int um_download_notification_iv = 2131298156;
        public static final int um_download_notification_pg_tv = 2131298157;
        public static final int um_download_notification_pgbar = 2131298158;
        public static final int um_download_notification_rl = 2131298159;
        public static final int um_download_notification_title = 2131298160;
        public static final int um_landingpage_backbtn = 2131298161;
        public static final int um_landingpage_closebtn = 2131298162;
        public static final int um_landingpage_error_iv = 2131298163;
        public static final int um_landingpage_pgbar = 2131298164;
        public static final int um_landingpage_title = 2131298165;
        public static final int um_landingpage_webview = 2131298166;
        public static final int um_layout_titlebar = 2131298167;
        public static final int um_union_download_app_developer_tv = 2131298168;
        public static final int um_union_download_app_down_btn = 2131298169;
        public static final int um_union_download_app_icon = 2131298170;
        public static final int um_union_download_app_info_rl = 2131298171;
        public static final int um_union_download_app_name_tv = 2131298172;
        public static final int um_union_download_app_permission_privacy_rl = 2131298173;
        public static final int um_union_download_app_permissions_tv = 2131298174;
        public static final int um_union_download_app_privacy_tv = 2131298175;
        public static final int um_union_download_app_update_time_tv = 2131298176;
        public static final int um_union_download_app_version_tv = 2131298177;
        public static final int um_union_download_backbtn = 2131298178;
        public static final int um_union_download_closebtn = 2131298179;
        public static final int um_union_download_divider_view = 2131298180;
        public static final int um_union_download_placeholder_view = 2131298181;
        public static final int um_union_download_web_divider_line = 2131298182;
        public static final int um_union_download_webview = 2131298183;
        public static final int um_union_download_webview_ll = 2131298184;
        public static final int umeng_ad_close = 2131298185;
        public static final int umeng_ad_img = 2131298186;
        public static final int umeng_ad_mark = 2131298187;
        public static final int umeng_splash_action = 2131298200;
        public static final int umeng_splash_action_layout = 2131298201;
        public static final int umeng_splash_content = 2131298202;
        public static final int umeng_splash_countdown_tv = 2131298203;
        public static final int umeng_splash_mark = 2131298204;
        public static final int umeng_splash_shake = 2131298205;
        public static final int upush_notification_app_name = 2131298221;
        public static final int upush_notification_banner = 2131298222;
        public static final int upush_notification_content = 2131298223;
        public static final int upush_notification_content_layout = 2131298224;
        public static final int upush_notification_date = 2131298225;
        public static final int upush_notification_large_iv = 2131298226;
        public static final int upush_notification_shade_iv = 2131298227;
        public static final int upush_notification_small_icon = 2131298228;
        public static final int upush_notification_title = 2131298229;
        public static final int upush_notification_top_layout = 2131298230;
    }
    public static final class layout {
        public static final int activity_endisable_service = 2131492927;
        public static final int hwpush_trans_activity = 2131493090;
        public static final int umeng_union_download_layout = 2131493302;
        public static final int umeng_union_download_multielement_layout = 2131493303;
        public static final int umeng_union_download_notification_layout = 2131493304;
        public static final int umeng_union_floaticon_layout = 2131493305;
        public static final int umeng_union_notification_layout = 2131493306;
        public static final int umeng_union_splash_layout = 2131493307;
        public static final int umeng_union_web_layout = 2131493308;
        public static final int upush_notification_banner_layout = 2131493309;
        public static final int upush_notification_shade_layout = 2131493310;
    }
    public static final class string {
        public static final int app_name = 2131689545;
        public static final int hms_apk_not_installed_hints = 2131689701;
        public static final int hms_bindfaildlg_message = 2131689702;
        public static final int hms_bindfaildlg_title = 2131689703;
        public static final int hms_confirm = 2131689704;
        public static final int hms_is_spoof = 2131689705;
        public static final int hms_push_channel = 2131689706;
        public static final int hms_push_google = 2131689707;
        public static final int hms_push_vmall = 2131689708;
        public static final int hms_spoof_hints = 2131689709;
        public static final int push_cat_body = 2131689871;
        public static final int push_cat_head = 2131689872;
        public static final int umeng_splash_skip_countdown = 2131690071;
        public static final int umeng_union_download_app_permissions = 2131690072;
        public static final int umeng_union_download_app_privacy = 2131690073;
        public static final int umeng_union_download_complete_tips = 2131690074;
        public static final int umeng_union_download_delete_dialog_msg = 2131690075;
        public static final int umeng_union_download_delete_dialog_tips = 2131690076;
        public static final int umeng_union_download_dialog_cancel = 2131690077;
        public static final int umeng_union_download_dialog_sure = 2131690078;
        public static final int umeng_union_download_download_task_is_full = 2131690079;
        public static final int umeng_union_download_error_tips = 2131690080;
        public static final int umeng_union_download_error_toast = 2131690081;
        public static final int umeng_union_download_install_no_permission_tips = 2131690082;
        public static final int umeng_union_download_pause_toast = 2131690083;
        public static final int umeng_union_download_paused_tips = 2131690084;
        public static final int umeng_union_download_right_now = 2131690085;
        public static final int umeng_union_download_start_toast = 2131690086;
    }
    public static final class style {
        public static final int Base_Translucent = 2131755207;
        public static final int transparent_activity = 2131755573;
    }
    public static final class xml {
        public static final int um_union_file_paths = 2131886085;
    }
}
