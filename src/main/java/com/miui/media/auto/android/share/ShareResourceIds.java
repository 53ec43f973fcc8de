/*
 * Collects integer resource ids into five nested holder classes, named for mipmaps, layouts,
 * strings, animations and views, so callers read a qualified field such as
 * ShareResourceIds.LayoutIds.layout_share_box and get a plain int. There are no methods and no
 * instance state; every member is a static final int. Most fields get a literal initializer, which
 * makes them compile-time constants that javac copies into each class that reads them. A few are
 * blank finals assigned in their holder's static block; they are read at run time and trigger that
 * holder's initialization on first read. Each holder's values sit in their own numeric range, and
 * the ranges do not overlap, so an id from one holder never equals an id from another.
 */
package com.miui.media.auto.android.share;

/**
 * Resource ids used by the share module.
 */

public final class ShareResourceIds {

    /**
     * Holds a single blank final, so unlike most fields in this file its value is not inlined:
     * each read goes through the field, and the first read initializes MipmapIds and runs the
     * static block below before the value is returned.
     */
    public static final class MipmapIds {
        /**
         * A blank static final must be assigned exactly once in a static initializer; deleting the
         * assignment below, or adding a second one, is a compile error rather than a silent zero.
         */
        public static final int ic_launcher;

        static {
            // 2131558400 stands alone in its range: it lies above the largest layout id,
            // 2131427596, and below the smallest string id, 2131689472, so it cannot collide with
            // any other holder's value.
            ic_launcher = 2131558400;
        }
    }

    /**
     * Values in this holder rise in declaration order, including the blank final, whose
     * static-block value fills a hole in the sequence; numbers between runs are skipped, such as
     * 2131427357 through 2131427390.
     */
    public static final class LayoutIds {
        /**
         * Being a blank final, this field is not a constant expression, so it cannot appear as a
         * switch case label or as an annotation argument, and each read goes through LayoutIds at
         * run time.
         */
        public static final int layout_share_box;
        /**
         * Literal-initialized fields like this are constant variables: javac copies the value into
         * every class that reads it, so a caller compiled against an old value keeps using that
         * old value until it is recompiled itself.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material = 2131427333;
        public static final int abc_activity_chooser_view = 2131427334;
        public static final int abc_activity_chooser_view_list_item = 2131427335;
        public static final int abc_alert_dialog_button_bar_material = 2131427336;
        public static final int abc_alert_dialog_material = 2131427337;
        public static final int abc_alert_dialog_title_material = 2131427338;
        public static final int abc_dialog_title_material = 2131427339;
        public static final int abc_expanded_menu_layout = 2131427340;
        public static final int abc_list_menu_item_checkbox = 2131427341;
        public static final int abc_list_menu_item_icon = 2131427342;
        public static final int abc_list_menu_item_layout = 2131427343;
        public static final int abc_list_menu_item_radio = 2131427344;
        public static final int abc_popup_menu_header_item_layout = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427346;
        public static final int abc_screen_content_include = 2131427347;
        public static final int abc_screen_simple = 2131427348;
        public static final int abc_screen_simple_overlay_action_mode = 2131427349;
        public static final int abc_screen_toolbar = 2131427350;
        public static final int abc_search_dropdown_item_icons_2line = 2131427351;
        public static final int abc_search_view = 2131427352;
        public static final int abc_select_dialog_material = 2131427353;
        public static final int actionbar_default = 2131427354;
        public static final int actionbar_in_fragment = 2131427355;
        public static final int actionbar_with_clickable_title = 2131427356;
        /**
         * The sequence jumps here from 2131427356 on the line above to 2131427391; no field in
         * this holder holds any value in between.
         */
        public static final int bb_bottom_bar_item_container = 2131427391;
        public static final int bb_bottom_bar_item_container_tablet = 2131427392;
        public static final int bb_bottom_bar_item_fixed = 2131427393;
        public static final int bb_bottom_bar_item_fixed_tablet = 2131427394;
        public static final int bb_bottom_bar_item_shifting = 2131427395;
        public static final int bb_bottom_bar_item_titleless = 2131427396;
        /**
         * The same simple name is declared in ViewIds with 2131296389, while this one is
         * 2131427399; if both holders' members are statically imported on demand, an unqualified
         * use of the name fails to compile as ambiguous, so qualify it with the holder.
         */
        public static final int common_divider_line = 2131427399;
        public static final int common_divider_top_line = 2131427400;
        public static final int common_toolbar = 2131427401;
        public static final int design_bottom_navigation_item = 2131427402;
        public static final int design_bottom_sheet_dialog = 2131427403;
        public static final int design_layout_snackbar = 2131427404;
        public static final int design_layout_snackbar_include = 2131427405;
        public static final int design_layout_tab_icon = 2131427406;
        public static final int design_layout_tab_text = 2131427407;
        public static final int design_menu_item_action_area = 2131427408;
        public static final int design_navigation_item = 2131427409;
        public static final int design_navigation_item_header = 2131427410;
        public static final int design_navigation_item_separator = 2131427411;
        public static final int design_navigation_item_subheader = 2131427412;
        public static final int design_navigation_menu = 2131427413;
        public static final int design_navigation_menu_item = 2131427414;
        public static final int design_text_input_password_icon = 2131427415;
        /**
         * dialog_integral_login also appears in StringIds as 2131689528; the two are different
         * ints, and only the holder name tells them apart.
         */
        public static final int dialog_base_custom = 2131427416;
        public static final int dialog_debug = 2131427417;
        public static final int dialog_growth_integral = 2131427418;
        public static final int dialog_integral_login = 2131427419;
        /**
         * Five values, 2131427420 through 2131427424, are skipped between the line above and this
         * one.
         */
        public static final int dialog_make_new_post = 2131427425;
        public static final int dialog_set_nickname = 2131427426;
        public static final int include_item_list_buttom = 2131427444;
        public static final int include_item_list_image = 2131427445;
        public static final int include_select_auto_ui = 2131427446;
        public static final int item_layout_feed_tag = 2131427465;
        public static final int item_no_car = 2131427467;
        public static final int item_no_content = 2131427468;
        public static final int item_no_internet = 2131427469;
        public static final int item_placeholder = 2131427472;
        public static final int item_space = 2131427473;
        /**
         * The next declared literal is 2131427490, one past this field's 2131427488; the value
         * between, 2131427489, belongs to layout_share_box, assigned in the static block.
         */
        public static final int layout_public_load = 2131427488;
        public static final int menu_layout_publish = 2131427490;
        public static final int navbar_title = 2131427491;
        public static final int notification_action = 2131427492;
        public static final int notification_action_tombstone = 2131427493;
        public static final int notification_media_action = 2131427494;
        public static final int notification_media_cancel_action = 2131427495;
        public static final int notification_template_big_media = 2131427496;
        public static final int notification_template_big_media_custom = 2131427497;
        public static final int notification_template_big_media_narrow = 2131427498;
        public static final int notification_template_big_media_narrow_custom = 2131427499;
        public static final int notification_template_custom_big = 2131427500;
        public static final int notification_template_icon_group = 2131427501;
        public static final int notification_template_lines_media = 2131427502;
        public static final int notification_template_media = 2131427503;
        public static final int notification_template_media_custom = 2131427504;
        public static final int notification_template_part_chronometer = 2131427505;
        public static final int notification_template_part_time = 2131427506;
        /**
         * Another gap: the previous field is 2131427506 and this one is 2131427571, leaving 64
         * values unused.
         */
        public static final int placeholder_common_layout_loading = 2131427571;
        public static final int placeholder_common_layout_no_community = 2131427572;
        public static final int placeholder_common_layout_no_data = 2131427573;
        public static final int placeholder_common_layout_no_data_autoselect = 2131427574;
        public static final int placeholder_common_layout_no_data_experience = 2131427575;
        public static final int placeholder_common_layout_no_data_history = 2131427576;
        public static final int placeholder_common_layout_no_data_msg = 2131427577;
        public static final int placeholder_common_layout_no_data_star = 2131427578;
        /**
         * 2131427579 through 2131427581 are unused; this field follows 2131427578.
         */
        public static final int placeholder_layout_network_error = 2131427582;
        public static final int pull_refresh_layout = 2131427584;
        public static final int select_dialog_item_material = 2131427588;
        public static final int select_dialog_multichoice_material = 2131427589;
        public static final int select_dialog_singlechoice_material = 2131427590;
        public static final int sliding_tab = 2131427591;
        public static final int support_simple_spinner_dropdown_item = 2131427592;
        public static final int toast_layout = 2131427593;
        public static final int tooltip = 2131427594;
        public static final int top_toast_layout = 2131427595;
        /**
         * 2131427596 is the highest layout id, the top of this holder's range.
         */
        public static final int top_toast_layout_include = 2131427596;

        static {
            // Runs once, during LayoutIds initialization, before the first read of
            // layout_share_box can finish; reading only the literal fields above does not trigger
            // it, because those reads are already replaced by their values in the caller.
            layout_share_box = 2131427489;
        }
    }

    /**
     * Mixes the two declaration styles: most fields have literals, while eight blank finals get
     * their values in the static block at the end, and each of those values fills a gap left by
     * the neighboring literals.
     */
    public static final class StringIds {
        /**
         * Assigned 2131689501 in the static block, which sits between
         * abc_toolbar_collapse_description at 2131689500 and appbar_scrolling_view_behavior at
         * 2131689502.
         */
        public static final int app_name;
        /**
         * Gets 2131689827, one below share_circle's 2131689828 and one above share_and_more's
         * 2131689826.
         */
        public static final int share_app_not_install;
        /**
         * The share_ fields here are declared before the abc_ fields, so declaration order is not
         * numeric order in this holder: 2131689828 comes first, yet the smallest value,
         * 2131689472, is declared further down.
         */
        public static final int share_circle=2131689828;
        public static final int share_download=2131689829;
        /**
         * The five share_errcode_ fields take the consecutive values 2131689830 through
         * 2131689834, between share_download at 2131689829 and share_go_home at 2131689835; being
         * blank finals, they cannot be used as switch case labels, so any code that branches on
         * them needs equality tests.
         */
        public static final int share_errcode_cancel;
        public static final int share_errcode_deny;
        public static final int share_errcode_success;
        public static final int share_errcode_unknown;
        public static final int share_errcode_unsupported;
        public static final int share_go_home=2131689835;
        public static final int share_kongjian=2131689836;
        public static final int share_qq=2131689837;
        public static final int share_qzone=2131689838;
        public static final int share_to_other=2131689839;
        public static final int share_weibo=2131689840;
        public static final int share_weixin=2131689841;
        /**
         * Gets 2131689842, between share_weixin at 2131689841 and srl_component_falsify at
         * 2131689843.
         */
        public static final int share_weixin_timeline_not_support;
        /**
         * 2131689472 is the lowest string id in this holder; the literal values from here through
         * version_prefix rise in declaration order.
         */
        public static final int abc_action_bar_home_description = 2131689472;
        public static final int abc_action_bar_up_description = 2131689473;
        public static final int abc_action_menu_overflow_description = 2131689474;
        public static final int abc_action_mode_done = 2131689475;
        public static final int abc_activity_chooser_view_see_all = 2131689476;
        public static final int abc_activitychooserview_choose_application = 2131689477;
        public static final int abc_capital_off = 2131689478;
        public static final int abc_capital_on = 2131689479;
        public static final int abc_font_family_body_1_material = 2131689480;
        public static final int abc_font_family_body_2_material = 2131689481;
        public static final int abc_font_family_button_material = 2131689482;
        public static final int abc_font_family_caption_material = 2131689483;
        public static final int abc_font_family_display_1_material = 2131689484;
        public static final int abc_font_family_display_2_material = 2131689485;
        public static final int abc_font_family_display_3_material = 2131689486;
        public static final int abc_font_family_display_4_material = 2131689487;
        public static final int abc_font_family_headline_material = 2131689488;
        public static final int abc_font_family_menu_material = 2131689489;
        public static final int abc_font_family_subhead_material = 2131689490;
        public static final int abc_font_family_title_material = 2131689491;
        public static final int abc_search_hint = 2131689492;
        public static final int abc_searchview_description_clear = 2131689493;
        public static final int abc_searchview_description_query = 2131689494;
        public static final int abc_searchview_description_search = 2131689495;
        public static final int abc_searchview_description_submit = 2131689496;
        public static final int abc_searchview_description_voice = 2131689497;
        public static final int abc_shareactionprovider_share_with = 2131689498;
        public static final int abc_shareactionprovider_share_with_application = 2131689499;
        public static final int abc_toolbar_collapse_description = 2131689500;
        public static final int appbar_scrolling_view_behavior = 2131689502;
        public static final int bottom_sheet_behavior = 2131689503;
        public static final int cancel = 2131689504;
        public static final int car_ship = 2131689505;
        public static final int character_counter_pattern = 2131689506;
        public static final int common_load_more = 2131689507;
        public static final int common_loading = 2131689508;
        public static final int common_no_data = 2131689509;
        /**
         * The sequence skips 2131689510 through 2131689519 here.
         */
        public static final int dialog_btn_login_take = 2131689520;
        public static final int dialog_btn_not_take = 2131689521;
        public static final int dialog_debug_beta = 2131689522;
        public static final int dialog_debug_host = 2131689523;
        public static final int dialog_debug_offline = 2131689524;
        public static final int dialog_debug_online = 2131689525;
        public static final int dialog_debug_statistics_id = 2131689526;
        public static final int dialog_edit_input_hint = 2131689527;
        public static final int dialog_integral_login = 2131689528;
        public static final int dialog_q_a = 2131689529;
        public static final int dialog_remind_later = 2131689530;
        public static final int dialog_submit = 2131689531;
        public static final int dialog_title_set_nickname = 2131689532;
        public static final int dialog_topic = 2131689533;
        public static final int favorite = 2131689534;
        public static final int feed_dislike_title = 2131689535;
        public static final int full_data = 2131689541;
        /**
         * The largest gap in this holder: the previous value is 2131689541 and this one is
         * 2131689741, leaving 199 values unused.
         */
        public static final int password_toggle_content_description = 2131689741;
        public static final int path_password_eye = 2131689742;
        public static final int path_password_eye_mask_strike_through = 2131689743;
        public static final int path_password_eye_mask_visible = 2131689744;
        public static final int path_password_strike_through = 2131689745;
        public static final int placeholder_common_btn_reload=2131689803;
        public static final int placeholder_network_error_summary=2131689804;
        public static final int placeholder_network_error_title=2131689805;
        public static final int placeholder_no_car = 2131689806;
        public static final int placeholder_no_car_onsell = 2131689807;
        public static final int placeholder_no_content = 2131689808;
        public static final int placeholder_no_data_summary = 2131689809;
        public static final int placeholder_no_data_title = 2131689810;
        public static final int placeholder_no_data_title_article = 2131689811;
        public static final int placeholder_no_data_title_community_article = 2131689812;
        public static final int placeholder_no_data_title_experience = 2131689813;
        public static final int placeholder_no_data_title_history = 2131689814;
        public static final int placeholder_no_data_title_msg = 2131689815;
        public static final int placeholder_no_data_title_star = 2131689816;
        public static final int placeholder_no_internet = 2131689817;
        public static final int publish = 2131689818;
        public static final int publish_talk = 2131689819;
        public static final int question = 2131689820;
        public static final int rationale_ask = 2131689821;
        public static final int rationale_ask_again = 2131689822;
        public static final int replay = 2131689823;
        public static final int search_menu_title = 2131689824;
        /**
         * A field named share also exists in ViewIds with 2131296725; this string id is
         * 2131689825, so the two are not interchangeable despite the shared name.
         */
        public static final int share = 2131689825;
        public static final int share_and_more = 2131689826;
        /**
         * The srl_ fields form one unbroken run of 17 values, 2131689843 through 2131689859, with
         * each field exactly one above the one before.
         */
        public static final int srl_component_falsify=2131689843;
        public static final int srl_content_empty=2131689844;
        public static final int srl_footer_failed=2131689845;
        public static final int srl_footer_finish=2131689846;
        public static final int srl_footer_loading=2131689847;
        public static final int srl_footer_nothing=2131689848;
        public static final int srl_footer_pulling=2131689849;
        public static final int srl_footer_refreshing=2131689850;
        public static final int srl_footer_release=2131689851;
        public static final int srl_header_failed=2131689852;
        public static final int srl_header_finish=2131689853;
        public static final int srl_header_loading=2131689854;
        public static final int srl_header_pulling=2131689855;
        public static final int srl_header_refreshing=2131689856;
        public static final int srl_header_release=2131689857;
        public static final int srl_header_secondary=2131689858;
        public static final int srl_header_update=2131689859;
        public static final int status_bar_notification_info_overflow = 2131689860;
        public static final int text_community = 2131689861;
        public static final int text_edit = 2131689862;
        public static final int text_finish = 2131689863;
        public static final int text_mall = 2131689864;
        public static final int text_mine = 2131689865;
        public static final int text_pick_auto = 2131689866;
        public static final int text_topline = 2131689867;
        public static final int title_settings_dialog = 2131689868;
        public static final int toast_full_data = 2131689869;
        public static final int top_toast_net_error = 2131689870;
        /**
         * The sequence skips 2131689871 through 2131689898 before this field.
         */
        public static final int user_login = 2131689899;
        /**
         * 2131689929 is the highest string id, the top of this holder's range.
         */
        public static final int version_prefix = 2131689929;

        static {
            // Every blank final declared in StringIds must be assigned exactly once here; since
            // each right-hand side is a literal, the order of these statements does not change any
            // value.
            app_name = 2131689501;
            share_app_not_install = 2131689827;
            share_errcode_cancel = 2131689830;
            share_errcode_deny = 2131689831;
            share_errcode_success = 2131689832;
            share_errcode_unknown = 2131689833;
            share_errcode_unsupported = 2131689834;
            // The last static-block value, 2131689842, closes the gap left between share_weixin
            // and the srl_ run.
            share_weixin_timeline_not_support = 2131689842;
        }
    }

    /**
     * Animation ids occupy 2130771968 through 2130772000, the lowest range of any holder, and rise
     * in declaration order; only anim_fade_out is a blank final.
     */
    public static final class AnimIds{
        public static final int abc_fade_in=2130771968;
        public static final int abc_fade_out=2130771969;
        public static final int abc_grow_fade_in_from_bottom=2130771970;
        public static final int abc_popup_enter=2130771971;
        public static final int abc_popup_exit=2130771972;
        public static final int abc_shrink_fade_out_from_bottom=2130771973;
        public static final int abc_slide_in_bottom=2130771974;
        public static final int abc_slide_in_top=2130771975;
        public static final int abc_slide_out_bottom=2130771976;
        public static final int abc_slide_out_top=2130771977;
        public static final int activity_close_enter=2130771978;
        public static final int activity_close_exit=2130771979;
        public static final int activity_open_enter=2130771980;
        public static final int activity_open_exit=2130771981;
        /**
         * 2130771982 is skipped just before this field, and 2130771984 between this and
         * anim_slide_in is filled by anim_fade_out in the static block.
         */
        public static final int anim_fade_in=2130771983;
        /**
         * Being a blank final, this cannot serve as a switch case label or annotation argument,
         * unlike its literal neighbours anim_fade_in and anim_slide_in.
         */
        public static final int anim_fade_out;
        public static final int anim_slide_in=2130771985;
        public static final int anim_slide_out=2130771986;
        public static final int cycle_interpolator=2130771987;
        public static final int design_bottom_sheet_slide_in=2130771988;
        public static final int design_bottom_sheet_slide_out=2130771989;
        public static final int design_snackbar_in=2130771990;
        public static final int design_snackbar_out=2130771991;
        /**
         * Values 2130771992 through 2130771994 are unused; the previous field is 2130771991.
         */
        public static final int slide_in_bottom=2130771995;
        public static final int slide_out_bottom=2130771996;
        public static final int tooltip_enter=2130771997;
        public static final int tooltip_exit=2130771998;
        public static final int zoom_open_enter=2130771999;
        /**
         * 2130772000 is the largest animation id.
         */
        public static final int zoom_open_exit=2130772000;

        static {
            // Runs on the first read of anim_fade_out and sets the value 2130771984.
            anim_fade_out = 2130771984;
        }
    }

    /**
     * View ids run from 2131296259 to 2131296943; names mix camel case and snake case and are kept
     * exactly as written, since each field name is what callers reference. Five tv_share_ fields
     * are blank finals filled in the static block at the end.
     */
    public static final class ViewIds{
        /**
         * 2131296259 is the smallest view id.
         */
        public static final int FixedBehind=2131296259;
        public static final int FixedFront=2131296260;
        public static final int MatchLayout=2131296262;
        public static final int Scale=2131296265;
        public static final int Translate=2131296266;
        public static final int action0=2131296270;
        public static final int action_bar=2131296271;
        public static final int action_bar_activity_content=2131296272;
        public static final int action_bar_container=2131296273;
        public static final int action_bar_root=2131296274;
        public static final int action_bar_spinner=2131296275;
        public static final int action_bar_subtitle=2131296276;
        public static final int action_bar_title=2131296277;
        public static final int action_container=2131296278;
        public static final int action_context_bar=2131296279;
        public static final int action_divider=2131296280;
        public static final int action_image=2131296283;
        public static final int action_menu_divider=2131296284;
        public static final int action_menu_presenter=2131296285;
        public static final int action_mode_bar=2131296286;
        public static final int action_mode_bar_stub=2131296287;
        public static final int action_mode_close_button=2131296288;
        public static final int action_text=2131296291;
        public static final int actionbar_title=2131296292;
        public static final int actions=2131296293;
        public static final int activity_chooser_view_content=2131296296;
        public static final int add=2131296297;
        public static final int alertTitle=2131296298;
        public static final int all=2131296299;
        public static final int async=2131296306;
        public static final int auto=2131296307;
        public static final int auto_center=2131296308;
        public static final int basic=2131296309;
        /**
         * The bb_ fields take consecutive values 2131296310 through 2131296317;
         * bb_bottom_bar_item_container below also exists in LayoutIds as 2131427391, a different
         * int.
         */
        public static final int bb_bottom_bar_appearance_id=2131296310;
        public static final int bb_bottom_bar_background_overlay=2131296311;
        public static final int bb_bottom_bar_color_id=2131296312;
        public static final int bb_bottom_bar_icon=2131296313;
        public static final int bb_bottom_bar_item_container=2131296314;
        public static final int bb_bottom_bar_outer_container=2131296315;
        public static final int bb_bottom_bar_shadow=2131296316;
        public static final int bb_bottom_bar_title=2131296317;
        public static final int big=2131296320;
        public static final int blocking=2131296324;
        public static final int bottom=2131296326;
        public static final int btn_add_match=2131296330;
        public static final int btn_cancel=2131296332;
        public static final int btn_submit=2131296354;
        public static final int buttonPanel=2131296359;
        public static final int cancel_action=2131296361;
        public static final int center=2131296365;
        public static final int centerCrop=2131296366;
        public static final int centerInside=2131296367;
        public static final int chains=2131296370;
        public static final int checkbox=2131296372;
        public static final int chronometer=2131296375;
        /**
         * The same name is in LayoutIds as 2131427399; this view id is 2131296389.
         */
        public static final int common_divider_line=2131296389;
        public static final int common_loading_text=2131296390;
        public static final int community_question=2131296393;
        public static final int community_talk=2131296394;
        public static final int container=2131296397;
        public static final int contentPanel=2131296400;
        public static final int coordinator=2131296405;
        public static final int custom=2131296408;
        public static final int customPanel=2131296409;
        public static final int decor_content_parent=2131296410;
        public static final int default_activity_button=2131296411;
        public static final int del_iv=2131296412;
        public static final int design_bottom_sheet=2131296416;
        /**
         * design_menu_item_action_area is also declared in LayoutIds with 2131427408; here it is
         * 2131296417.
         */
        public static final int design_menu_item_action_area=2131296417;
        public static final int design_menu_item_action_area_stub=2131296418;
        public static final int design_menu_item_text=2131296419;
        public static final int design_navigation_view=2131296420;
        public static final int edit_query=2131296429;
        public static final int edit_select_rv=2131296430;
        public static final int end=2131296433;
        public static final int end_padder=2131296434;
        public static final int et_nickname=2131296448;
        public static final int expand_activities_button=2131296454;
        public static final int expanded_menu=2131296455;
        public static final int fill=2131296459;
        public static final int first_area_underline=2131296463;
        public static final int fitBottomStart=2131296464;
        public static final int fitCenter=2131296465;
        public static final int fitEnd=2131296466;
        public static final int fitStart=2131296467;
        public static final int fitXY=2131296468;
        public static final int fixed=2131296469;
        public static final int focusCrop=2131296475;
        public static final int forever=2131296476;
        public static final int ghost_view=2131296479;
        public static final int git_img=2131296480;
        public static final int higher=2131296487;
        public static final int home=2131296488;
        public static final int icon=2131296492;
        public static final int icon_group=2131296493;
        public static final int image=2131296496;
        public static final int info=2131296515;
        public static final int invisible=2131296521;
        public static final int italic=2131296522;
        public static final int item_touch_helper_previous_elevation=2131296524;
        public static final int iv_close=2131296526;
        public static final int iv_img=2131296532;
        public static final int iv_navigation_action=2131296535;
        public static final int iv_navigation_icon=2131296536;
        public static final int iv_no_data=2131296537;
        public static final int iv_photo=2131296539;
        public static final int iv_placeholder_network_error=2131296540;
        public static final int largeLabel=2131296544;
        public static final int layout_network_error=2131296546;
        public static final int left=2131296547;
        public static final int line1=2131296553;
        public static final int line3=2131296554;
        public static final int linear=2131296555;
        public static final int listMode=2131296557;
        public static final int listView=2131296558;
        public static final int list_item=2131296559;
        public static final int ll_share_block=2131296567;
        public static final int loading_view=2131296572;
        public static final int masked=2131296578;
        public static final int media_actions=2131296579;
        public static final int menu_publish=2131296580;
        public static final int message=2131296581;
        public static final int mini=2131296585;
        public static final int multiply=2131296589;
        public static final int navigation_bar=2131296592;
        public static final int navigation_bar_container=2131296593;
        public static final int navigation_header_container=2131296594;
        public static final int none=2131296598;
        public static final int normal=2131296599;
        public static final int notification_background=2131296600;
        public static final int notification_main_column=2131296601;
        public static final int notification_main_column_container=2131296602;
        public static final int packed=2131296615;
        public static final int parallax=2131296617;
        public static final int parent=2131296618;
        public static final int parentPanel=2131296619;
        public static final int parent_matrix=2131296620;
        public static final int pin=2131296642;
        public static final int progress_circular=2131296648;
        public static final int progress_horizontal=2131296649;
        public static final int progress_img=2131296650;
        public static final int progress_text=2131296651;
        /**
         * Shares its name with the StringIds field publish, 2131689818; this view id is
         * 2131296652.
         */
        public static final int publish=2131296652;
        public static final int radio=2131296653;
        public static final int rb_beta=2131296658;
        public static final int rb_offline=2131296659;
        public static final int rb_online=2131296660;
        public static final int recyclerView=2131296662;
        public static final int rg_host=2131296675;
        public static final int right=2131296677;
        public static final int right_icon=2131296678;
        public static final int right_side=2131296680;
        public static final int root=2131296683;
        public static final int save_image_matrix=2131296688;
        public static final int save_non_transition_alpha=2131296689;
        public static final int save_scale_type=2131296690;
        public static final int screen=2131296692;
        public static final int scrollIndicatorDown=2131296694;
        public static final int scrollIndicatorUp=2131296695;
        public static final int scrollView=2131296696;
        public static final int scrollable=2131296697;
        public static final int search_badge=2131296698;
        public static final int search_bar=2131296699;
        public static final int search_button=2131296700;
        public static final int search_close_btn=2131296701;
        public static final int search_edit_frame=2131296702;
        public static final int search_go_btn=2131296703;
        public static final int search_mag_icon=2131296704;
        public static final int search_plate=2131296705;
        public static final int search_src_text=2131296706;
        public static final int search_voice_btn=2131296707;
        public static final int select_add=2131296710;
        public static final int select_dialog_listview=2131296711;
        public static final int select_title_tv=2131296713;
        /**
         * Shares its name with StringIds.share, 2131689825; this one is 2131296725.
         */
        public static final int share=2131296725;
        public static final int shortcut=2131296728;
        public static final int slidable_content=2131296736;
        public static final int slidable_panel=2131296737;
        public static final int smallLabel=2131296738;
        public static final int smart=2131296739;
        public static final int snackbar_action=2131296741;
        public static final int snackbar_text=2131296742;
        public static final int spacer=2131296746;
        public static final int split_action_bar=2131296747;
        public static final int spread=2131296748;
        public static final int spread_inside=2131296749;
        public static final int src_atop=2131296750;
        public static final int src_in=2131296751;
        public static final int src_over=2131296752;
        public static final int star=2131296753;
        public static final int start=2131296754;
        public static final int status_bar_latest_event_content=2131296755;
        public static final int stub_loading=2131296756;
        public static final int stub_network_error=2131296757;
        public static final int stub_no_data=2131296758;
        public static final int submenuarrow=2131296759;
        public static final int submit_area=2131296760;
        public static final int tab=2131296765;
        public static final int tabMode=2131296766;
        public static final int tag=2131296773;
        public static final int tag_ll=2131296778;
        public static final int tag_transition_group=2131296779;
        public static final int text=2131296781;
        public static final int text2=2131296782;
        public static final int textSpacerNoButtons=2131296783;
        public static final int textSpacerNoTitle=2131296784;
        public static final int text_input_password_toggle=2131296785;
        public static final int textinput_counter=2131296786;
        public static final int textinput_error=2131296787;
        public static final int time=2131296788;
        public static final int title=2131296790;
        public static final int titleDividerNoCustom=2131296791;
        public static final int title_area=2131296792;
        public static final int title_template=2131296796;
        public static final int toast_text=2131296798;
        public static final int toolbar=2131296799;
        public static final int top=2131296800;
        public static final int topPanel=2131296801;
        public static final int top_toast=2131296806;
        public static final int touch_outside=2131296807;
        public static final int transition_current_scene=2131296808;
        public static final int transition_layout_save=2131296809;
        public static final int transition_position=2131296810;
        public static final int transition_scene_layoutid_cache=2131296811;
        public static final int transition_transform=2131296812;
        public static final int tv_device_id=2131296829;
        public static final int tv_empty_tips=2131296833;
        public static final int tv_msg=2131296851;
        public static final int tv_navigation_bar_title=2131296852;
        public static final int tv_negative=2131296853;
        public static final int tv_no_data=2131296854;
        public static final int tv_not_take=2131296856;
        public static final int tv_placeholder_network_error_title=2131296859;
        public static final int tv_positive=2131296860;
        public static final int tv_remind_later=2131296863;
        /**
         * 2131296869; the next five values, 2131296870 through 2131296874, go to the tv_share_
         * blank finals below, 2131296875 is unused, and tv_take_login resumes at 2131296876.
         */
        public static final int tv_share_box_title=2131296869;
        /**
         * These five are blank finals, so code comparing an int against them must use equality
         * tests rather than switch cases, and each read initializes ViewIds if it is not already
         * initialized.
         */
        public static final int tv_share_cancel;
        public static final int tv_share_circle;
        public static final int tv_share_qq;
        public static final int tv_share_weibo;
        public static final int tv_share_weixin;
        public static final int tv_take_login=2131296876;
        public static final int tv_tips=2131296877;
        public static final int tv_title=2131296878;
        public static final int uniform=2131296883;
        public static final int up=2131296884;
        public static final int view_no_network=2131296914;
        public static final int view_object_tag=2131296915;
        public static final int view_offset_helper=2131296916;
        public static final int visible=2131296918;
        /**
         * The vo_action_id_ fields form a run of 14 consecutive values, 2131296919 through
         * 2131296932.
         */
        public static final int vo_action_id_cancel_subscribe_btn_click=2131296919;
        public static final int vo_action_id_click=2131296920;
        public static final int vo_action_id_delete=2131296921;
        public static final int vo_action_id_init=2131296922;
        public static final int vo_action_id_item_checkbox_click=2131296923;
        public static final int vo_action_id_item_click=2131296924;
        public static final int vo_action_id_not_interesting_click=2131296925;
        public static final int vo_action_id_share=2131296926;
        public static final int vo_action_id_show_img=2131296927;
        public static final int vo_action_id_subject_more_btn_click=2131296928;
        public static final int vo_action_id_subject_sumbit_btn_click=2131296929;
        public static final int vo_action_id_subscribe_btn_click=2131296930;
        public static final int vo_action_id_update=2131296931;
        public static final int vo_action_id_upload=2131296932;
        public static final int wave_view=2131296935;
        public static final int wrap=2131296942;
        /**
         * 2131296943 is the largest view id.
         */
        public static final int wrap_content=2131296943;

        static {
            // Assigns the five tv_share_ fields in declaration order; each must appear exactly
            // once, and the values stay below tv_take_login's 2131296876.
            tv_share_cancel = 2131296870;
            tv_share_circle = 2131296871;
            tv_share_qq = 2131296872;
            tv_share_weibo = 2131296873;
            tv_share_weixin = 2131296874;
        }
    }
}
