/*
 * Holds three groups of named int constants, nested as Layout, Id and Drawable, which other code
 * reads as fixed identifiers. Nothing here looks anything up, computes a value or holds mutable
 * state. Most fields have inline literal initializers, so they are compile-time constants: javac
 * copies their values into every class that reads them, and a changed value only reaches callers
 * that are recompiled. A few fields in each group are blank finals that the group's static
 * initializer fills in instead. Reading one of those loads and initializes the nested class at run
 * time, and such a field cannot serve as a switch case label or annotation argument. The same name
 * can appear in two groups with different values, so each reference has to go through its nested
 * class.
 */
package com.miui.media.auto.android.webview;

/**
 * Outer holder whose only members are the three nested classes. Being final, it cannot be
 * subclassed to add or hide constants. Java still gives it an implicit public no-argument
 * constructor, but an instance carries no state, so callers read the constants statically, for
 * example WebviewResources.Layout.webview_base or WebviewResources.Id.toolbar.
 */
public final class WebviewResources {

	/**
	 * Layout group. Every field is a public static final int, and the values climb in the same
	 * order as the field names run, with gaps between some neighbours. The one value not written
	 * inline, activity_common_webview, is assigned in the static block at the end of the class and
	 * still falls into its slot in that ascending order. Because the values only rise, no two
	 * fields in this class share a number.
	 */
	public static final class Layout {
		/**
		 * Lowest layout value. The entries after it go up by exactly one at a time through
		 * actionbar_with_clickable_title = 2131427356. Within that run, an entry's value is
		 * 2131427328 plus its position counted from zero; for example, abc_screen_simple sits at
		 * position 20 and holds 2131427348. That arithmetic no longer holds once the run ends, so
		 * nothing beyond it may be reached by adding an offset to this field.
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
		/**
		 * The three actionbar_ entries continue the unbroken run (2131427354, 2131427355,
		 * 2131427356). They are Layout values, distinct from Id.actionbar_title, which holds
		 * 2131296292 and has a different name anyway.
		 */
		public static final int actionbar_default = 2131427354;
		public static final int actionbar_in_fragment = 2131427355;
		public static final int actionbar_with_clickable_title = 2131427356;
		/**
		 * Blank final with no initializer here. Java requires the static block below to assign it
		 * exactly once before Layout finishes initializing; leaving out that assignment, or
		 * assigning it twice, is a compile error. It is not a constant expression, so callers do
		 * not get a copy of its value, 2131427364, at compile time. They read it from Layout at
		 * run time, which also means it cannot be used as a switch case label.
		 */
		public static final int activity_common_webview;
		/**
		 * Inline values resume here at 2131427391. Every number from 2131427357 to 2131427390
		 * except 2131427364 is held by no field in this class, so layout values must not be
		 * treated as a dense range. The name bb_bottom_bar_item_container also exists in Id with
		 * the value 2131296314, and the two are separate fields.
		 */
		public static final int bb_bottom_bar_item_container = 2131427391;
		public static final int bb_bottom_bar_item_container_tablet = 2131427392;
		public static final int bb_bottom_bar_item_fixed = 2131427393;
		public static final int bb_bottom_bar_item_fixed_tablet = 2131427394;
		public static final int bb_bottom_bar_item_shifting = 2131427395;
		public static final int bb_bottom_bar_item_titleless = 2131427396;
		/**
		 * This common_divider_line holds 2131427399, while Id.common_divider_line holds
		 * 2131296389. Both are plain int, so the compiler cannot tell them apart by type.
		 * Qualifying with the wrong nested class compiles without complaint and yields the other
		 * group's number. The step from bb_bottom_bar_item_titleless (2131427396) skips 2131427397
		 * and 2131427398.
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
		/**
		 * Layout.design_menu_item_action_area is 2131427408, and Id.design_menu_item_action_area
		 * is 2131296417. The shared name does not mean a shared value.
		 */
		public static final int design_menu_item_action_area = 2131427408;
		public static final int design_navigation_item = 2131427409;
		public static final int design_navigation_item_header = 2131427410;
		public static final int design_navigation_item_separator = 2131427411;
		public static final int design_navigation_item_subheader = 2131427412;
		public static final int design_navigation_menu = 2131427413;
		public static final int design_navigation_menu_item = 2131427414;
		public static final int design_text_input_password_icon = 2131427415;
		public static final int dialog_base_custom = 2131427416;
		public static final int dialog_debug = 2131427417;
		public static final int dialog_growth_integral = 2131427418;
		public static final int dialog_integral_login = 2131427419;
		/**
		 * The step from dialog_integral_login (2131427419) to dialog_login (2131427424) skips four
		 * numbers. As elsewhere in the group, adjacent names need not have adjacent values.
		 */
		public static final int dialog_login = 2131427424;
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
		 * The passport_ entries from here run unbroken from 2131427507 to 2131427571 through
		 * placeholder_common_layout_loading. Within that stretch each field is one above the one
		 * before it; for example, passport_captcha is 2131427520, thirteen above
		 * passport_account_login_item.
		 */
		public static final int passport_account_login_item = 2131427507;
		public static final int passport_account_quick_register = 2131427508;
		public static final int passport_account_register_success = 2131427509;
		/**
		 * Layout.passport_account_title (2131427510) and Id.passport_account_title (2131296622)
		 * are different fields with different values.
		 */
		public static final int passport_account_title = 2131427510;
		public static final int passport_account_unactivated = 2131427511;
		public static final int passport_activator_phone_layout_license__panel = 2131427512;
		public static final int passport_activator_phone_login = 2131427513;
		public static final int passport_activator_phone_register = 2131427514;
		public static final int passport_activator_phones_layout = 2131427515;
		public static final int passport_alert_dialog = 2131427516;
		public static final int passport_alert_dialog_progress = 2131427517;
		public static final int passport_area_code_list_item = 2131427518;
		public static final int passport_area_code_picker_fragment = 2131427519;
		public static final int passport_captcha = 2131427520;
		public static final int passport_getting_activator_phone = 2131427521;
		public static final int passport_input_phone_vcode = 2131427522;
		public static final int passport_input_reg_email = 2131427523;
		public static final int passport_input_reg_password = 2131427524;
		public static final int passport_license_activity = 2131427525;
		public static final int passport_login_step2 = 2131427526;
		public static final int passport_miui_provision_account_login_register_item = 2131427527;
		public static final int passport_miui_provision_account_register_success = 2131427528;
		public static final int passport_miui_provision_account_unactivated = 2131427529;
		public static final int passport_miui_provision_activator_phone_login = 2131427530;
		public static final int passport_miui_provision_activator_phone_login_info = 2131427531;
		public static final int passport_miui_provision_activator_phone_register = 2131427532;
		public static final int passport_miui_provision_activator_phones_layout = 2131427533;
		public static final int passport_miui_provision_area_code_picker_fragment = 2131427534;
		public static final int passport_miui_provision_captcha = 2131427535;
		public static final int passport_miui_provision_continue_bottom_panel = 2131427536;
		public static final int passport_miui_provision_input_reg_email = 2131427537;
		public static final int passport_miui_provision_input_reg_password = 2131427538;
		public static final int passport_miui_provision_login_bottom_panel = 2131427539;
		public static final int passport_miui_provision_login_input_area = 2131427540;
		public static final int passport_miui_provision_login_step2 = 2131427541;
		public static final int passport_miui_provision_password = 2131427542;
		public static final int passport_miui_provision_password_login_fragment = 2131427543;
		public static final int passport_miui_provision_phone_info = 2131427544;
		public static final int passport_miui_provision_phone_input_layout = 2131427545;
		public static final int passport_miui_provision_phone_login_register_item = 2131427546;
		public static final int passport_miui_provision_phone_password_login = 2131427547;
		public static final int passport_miui_provision_phone_ticket_login = 2131427548;
		public static final int passport_miui_provision_phone_ticket_reg = 2131427549;
		public static final int passport_miui_provision_probably_recycle_phone = 2131427550;
		public static final int passport_miui_provision_registered_not_recycle_phone_login = 2131427551;
		public static final int passport_miui_provision_ticket_code = 2131427552;
		public static final int passport_miui_provision_user_region = 2131427553;
		public static final int passport_password = 2131427554;
		public static final int passport_password_login = 2131427555;
		public static final int passport_phone = 2131427556;
		public static final int passport_phone_info = 2131427557;
		public static final int passport_phone_password_login = 2131427558;
		public static final int passport_phone_ticket_input_layout = 2131427559;
		public static final int passport_phone_ticket_login = 2131427560;
		public static final int passport_phone_ticket_register = 2131427561;
		public static final int passport_probably_recycle_phone = 2131427562;
		public static final int passport_probably_recycle_phone_content = 2131427563;
		public static final int passport_progress_dialog = 2131427564;
		public static final int passport_quick_login = 2131427565;
		public static final int passport_reg_by_other_ways_dialog = 2131427566;
		public static final int passport_reg_failed_used_email_dialog = 2131427567;
		public static final int passport_register_success_content = 2131427568;
		public static final int passport_registered_not_recycle_phone_login = 2131427569;
		public static final int passport_user_region_layout = 2131427570;
		public static final int placeholder_common_layout_loading = 2131427571;
		public static final int placeholder_common_layout_no_community = 2131427572;
		public static final int placeholder_common_layout_no_data = 2131427573;
		public static final int placeholder_common_layout_no_data_autoselect = 2131427574;
		public static final int placeholder_common_layout_no_data_experience = 2131427575;
		public static final int placeholder_common_layout_no_data_history = 2131427576;
		public static final int placeholder_common_layout_no_data_msg = 2131427577;
		public static final int placeholder_common_layout_no_data_star = 2131427578;
		/**
		 * placeholder_layout_network_error jumps to 2131427582 after
		 * placeholder_common_layout_no_data_star at 2131427578, skipping three numbers.
		 * pull_refresh_layout then skips one more to reach 2131427584.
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
		public static final int top_toast_layout_include = 2131427596;
		/**
		 * Highest inline value in Layout. The step from top_toast_layout_include (2131427596)
		 * skips eight numbers. It is also the largest value in the whole file, 16,056,042 below
		 * Integer.MAX_VALUE (2147483647), so every constant here is a positive int.
		 */
		public static final int webview_base = 2131427605;

		static {
			// Runs once, when Layout is first initialized. Java triggers that on the first read of
			// a field that is not a compile-time constant, such as activity_common_webview. Reads
			// of the inline constants do not trigger it, because callers already hold those values
			// as copied literals. The assignment only writes the blank final and reads nothing, so
			// it can come after all the field declarations.
			activity_common_webview = 2131427364;
		}
	}

	/**
	 * Id group, built the same way as Layout. It has ascending values with gaps and three blank
	 * finals (actionbar_title, common_webView, toolbar) that its static block assigns. All of its
	 * values, 2131296259 through 2131296943, lie below Layout's lowest value, 2131427328, so no Id
	 * value equals a Layout value.
	 */
	public static final class Id {
		/**
		 * Lowest Id value. Java names are case-sensitive, so FixedBehind, FixedFront, MatchLayout,
		 * Scale and Translate must be written exactly as declared. The step to MatchLayout
		 * (2131296262) skips 2131296261.
		 */
		public static final int FixedBehind = 2131296259;
		public static final int FixedFront = 2131296260;
		public static final int MatchLayout = 2131296262;
		public static final int Scale = 2131296265;
		public static final int Translate = 2131296266;
		public static final int account_info = 2131296267;
		public static final int account_login_title = 2131296268;
		public static final int account_name_area = 2131296269;
		/**
		 * action0 is 2131296270 and action_bar is 2131296271. This part of the group advances one
		 * step at a time as far as action_mode_close_button (2131296288), then jumps to
		 * action_image at 2131296283. Wait, that order is not ascending, so instead: from
		 * action_divider (2131296280) the run jumps to action_image (2131296283), skipping two
		 * numbers, then climbs one at a time to action_mode_close_button (2131296288).
		 */
		public static final int action0 = 2131296270;
		public static final int action_bar = 2131296271;
		public static final int action_bar_activity_content = 2131296272;
		public static final int action_bar_container = 2131296273;
		public static final int action_bar_root = 2131296274;
		public static final int action_bar_spinner = 2131296275;
		public static final int action_bar_subtitle = 2131296276;
		public static final int action_bar_title = 2131296277;
		public static final int action_container = 2131296278;
		public static final int action_context_bar = 2131296279;
		public static final int action_divider = 2131296280;
		public static final int action_image = 2131296283;
		public static final int action_menu_divider = 2131296284;
		public static final int action_menu_presenter = 2131296285;
		public static final int action_mode_bar = 2131296286;
		public static final int action_mode_bar_stub = 2131296287;
		public static final int action_mode_close_button = 2131296288;
		public static final int action_text = 2131296291;
		/**
		 * Blank final, assigned 2131296292 in the static block. That value sits between
		 * action_text (2131296291) and actions (2131296293), so it keeps the group's ascending
		 * order unbroken. It is read at run time and cannot be a case label.
		 */
		public static final int actionbar_title;
		public static final int actions = 2131296293;
		public static final int activate_email_panel = 2131296294;
		public static final int activate_sms_panel = 2131296295;
		public static final int activity_chooser_view_content = 2131296296;
		public static final int add = 2131296297;
		public static final int alertTitle = 2131296298;
		public static final int all = 2131296299;
		public static final int always = 2131296300;
		public static final int area = 2131296301;
		public static final int area_code = 2131296302;
		public static final int arrow_right = 2131296303;
		public static final int async = 2131296306;
		public static final int auto = 2131296307;
		public static final int auto_center = 2131296308;
		public static final int basic = 2131296309;
		public static final int bb_bottom_bar_appearance_id = 2131296310;
		public static final int bb_bottom_bar_background_overlay = 2131296311;
		public static final int bb_bottom_bar_color_id = 2131296312;
		public static final int bb_bottom_bar_icon = 2131296313;
		/**
		 * Id.bb_bottom_bar_item_container is 2131296314. Layout.bb_bottom_bar_item_container is
		 * 2131427391, a separate field.
		 */
		public static final int bb_bottom_bar_item_container = 2131296314;
		public static final int bb_bottom_bar_outer_container = 2131296315;
		public static final int bb_bottom_bar_shadow = 2131296316;
		public static final int bb_bottom_bar_title = 2131296317;
		public static final int beginning = 2131296318;
		public static final int big = 2131296320;
		public static final int blocking = 2131296324;
		public static final int body = 2131296325;
		public static final int bottom = 2131296326;
		public static final int bottom_divider = 2131296328;
		public static final int bottom_panel = 2131296329;
		/**
		 * The btn_ fields run from 2131296330 to 2131296358 with several numbers skipped, for
		 * example between btn_cancel (2131296332) and btn_continue (2131296334). Code must name
		 * each button field rather than step through them by offset.
		 */
		public static final int btn_add_match = 2131296330;
		public static final int btn_auto_generate_password = 2131296331;
		public static final int btn_cancel = 2131296332;
		public static final int btn_continue = 2131296334;
		public static final int btn_downlink_reg = 2131296337;
		public static final int btn_goto_email = 2131296338;
		public static final int btn_login = 2131296340;
		public static final int btn_login_account = 2131296341;
		public static final int btn_login_or_register = 2131296342;
		public static final int btn_miui_provision_back = 2131296344;
		public static final int btn_password_confirm = 2131296346;
		public static final int btn_reg_account = 2131296347;
		public static final int btn_register = 2131296348;
		public static final int btn_remove_account = 2131296349;
		public static final int btn_resend_email = 2131296350;
		public static final int btn_skip_login = 2131296351;
		public static final int btn_slot1_reg = 2131296352;
		public static final int btn_slot2_reg = 2131296353;
		public static final int btn_submit = 2131296354;
		public static final int btn_uplink_reg = 2131296356;
		public static final int btn_verify = 2131296357;
		public static final int btn_verify_email = 2131296358;
		public static final int buttonPanel = 2131296359;
		public static final int cancel = 2131296360;
		public static final int cancel_action = 2131296361;
		public static final int captcha_layout = 2131296362;
		public static final int center = 2131296365;
		public static final int centerCrop = 2131296366;
		public static final int centerInside = 2131296367;
		public static final int chains = 2131296370;
		public static final int checkbox = 2131296372;
		public static final int chronometer = 2131296375;
		public static final int collapseActionView = 2131296385;
		/**
		 * Id.common_divider_line is 2131296389, a different value from Layout.common_divider_line
		 * (2131427399). A caller gets whichever group's number it qualifies the name with.
		 */
		public static final int common_divider_line = 2131296389;
		public static final int common_loading_text = 2131296390;
		/**
		 * Blank final, assigned 2131296391 in the static block. That is one above
		 * common_loading_text (2131296390) and two below community_question (2131296393). Like
		 * every blank final here, reading it forces Id to initialize.
		 */
		public static final int common_webView;
		public static final int community_question = 2131296393;
		public static final int community_talk = 2131296394;
		public static final int container = 2131296397;
		public static final int content = 2131296398;
		public static final int contentPanel = 2131296400;
		public static final int coordinator = 2131296405;
		public static final int country_area = 2131296406;
		public static final int country_region = 2131296407;
		public static final int custom = 2131296408;
		public static final int customPanel = 2131296409;
		public static final int decor_content_parent = 2131296410;
		public static final int default_activity_button = 2131296411;
		public static final int del_iv = 2131296412;
		public static final int design_bottom_sheet = 2131296416;
		/**
		 * Id.design_menu_item_action_area is 2131296417, while the Layout field of the same name
		 * is 2131427408.
		 */
		public static final int design_menu_item_action_area = 2131296417;
		public static final int design_menu_item_action_area_stub = 2131296418;
		public static final int design_menu_item_text = 2131296419;
		public static final int design_navigation_view = 2131296420;
		public static final int disableHome = 2131296421;
		public static final int divider = 2131296426;
		public static final int double_slot_view = 2131296427;
		public static final int edit_query = 2131296429;
		public static final int edit_select_rv = 2131296430;
		public static final int email = 2131296431;
		public static final int end = 2131296433;
		public static final int end_padder = 2131296434;
		public static final int entry_to_password_login = 2131296437;
		public static final int entry_to_quick_register = 2131296438;
		public static final int entry_to_sms_login = 2131296439;
		public static final int et_account_name = 2131296442;
		public static final int et_account_password = 2131296443;
		public static final int et_captcha_area = 2131296444;
		public static final int et_captcha_code = 2131296445;
		public static final int et_captcha_image = 2131296446;
		public static final int et_nickname = 2131296448;
		public static final int et_switch = 2131296449;
		public static final int et_vcode = 2131296450;
		public static final int ev_phone_notice = 2131296451;
		public static final int ev_verify_code = 2131296452;
		public static final int expand_activities_button = 2131296454;
		public static final int expanded_menu = 2131296455;
		public static final int extra_license = 2131296456;
		public static final int fast_indexer = 2131296457;
		public static final int fill = 2131296459;
		public static final int fitBottomStart = 2131296464;
		public static final int fitCenter = 2131296465;
		public static final int fitEnd = 2131296466;
		public static final int fitStart = 2131296467;
		public static final int fitXY = 2131296468;
		public static final int fixed = 2131296469;
		public static final int focusCrop = 2131296475;
		public static final int forever = 2131296476;
		public static final int forgot_pwd = 2131296477;
		public static final int get_vcode_notice = 2131296478;
		public static final int ghost_view = 2131296479;
		public static final int git_img = 2131296480;
		public static final int has_sim_card_reg_area = 2131296485;
		public static final int higher = 2131296487;
		public static final int home = 2131296488;
		public static final int homeAsUp = 2131296489;
		public static final int icon = 2131296492;
		public static final int icon_group = 2131296493;
		public static final int ifRoom = 2131296495;
		public static final int image = 2131296496;
		public static final int image_btn_miui_provision_back = 2131296497;
		/**
		 * info jumps to 2131296515 after image_btn_miui_provision_back (2131296497), skipping
		 * seventeen numbers. This is the widest gap inside Id.
		 */
		public static final int info = 2131296515;
		public static final int inner_content = 2131296516;
		public static final int inner_content_step2 = 2131296517;
		public static final int input_password_layout = 2131296518;
		public static final int input_password_prompt = 2131296519;
		public static final int input_phone_num = 2131296520;
		public static final int invisible = 2131296521;
		public static final int italic = 2131296522;
		public static final int item_touch_helper_previous_elevation = 2131296524;
		public static final int iv_close = 2131296526;
		public static final int iv_img = 2131296532;
		public static final int iv_navigation_action = 2131296535;
		public static final int iv_navigation_icon = 2131296536;
		public static final int iv_no_data = 2131296537;
		public static final int iv_photo = 2131296539;
		public static final int iv_placeholder_network_error = 2131296540;
		public static final int largeLabel = 2131296544;
		public static final int layout_network_error = 2131296546;
		public static final int left = 2131296547;
		public static final int license = 2131296550;
		public static final int line1 = 2131296553;
		public static final int line3 = 2131296554;
		public static final int linear = 2131296555;
		public static final int list = 2131296556;
		public static final int listMode = 2131296557;
		public static final int listView = 2131296558;
		public static final int list_item = 2131296559;
		public static final int loading_notice = 2131296571;
		public static final int loading_view = 2131296572;
		public static final int login_by_other_ways = 2131296573;
		public static final int login_other_account = 2131296574;
		public static final int login_prompt = 2131296575;
		public static final int masked = 2131296578;
		public static final int media_actions = 2131296579;
		public static final int menu_publish = 2131296580;
		public static final int message = 2131296581;
		public static final int middle = 2131296582;
		public static final int middle_divider = 2131296583;
		public static final int middle_divider2 = 2131296584;
		public static final int mini = 2131296585;
		public static final int multiply = 2131296589;
		public static final int navigation_bar = 2131296592;
		public static final int navigation_bar_container = 2131296593;
		public static final int navigation_header_container = 2131296594;
		public static final int never = 2131296595;
		public static final int none = 2131296598;
		public static final int normal = 2131296599;
		public static final int notification_background = 2131296600;
		public static final int notification_main_column = 2131296601;
		public static final int notification_main_column_container = 2131296602;
		public static final int opaque = 2131296607;
		public static final int other_account_layout = 2131296610;
		public static final int packed = 2131296615;
		public static final int parallax = 2131296617;
		public static final int parent = 2131296618;
		public static final int parentPanel = 2131296619;
		public static final int parent_matrix = 2131296620;
		public static final int passport_account_name = 2131296621;
		/**
		 * Id.passport_account_title is 2131296622. Layout.passport_account_title (2131427510) is
		 * unrelated in value.
		 */
		public static final int passport_account_title = 2131296622;
		public static final int passport_confirm = 2131296623;
		public static final int passport_get_back_pwd = 2131296624;
		public static final int passport_login_instead_reg = 2131296625;
		public static final int passport_trust_device = 2131296626;
		public static final int passport_vcode = 2131296627;
		public static final int password_layout = 2131296628;
		public static final int password_rules = 2131296629;
		public static final int phone_account_name_area = 2131296630;
		public static final int phone_account_title = 2131296631;
		public static final int phone_area = 2131296632;
		public static final int phone_icon = 2131296634;
		public static final int phone_notice = 2131296635;
		public static final int phone_region_iso = 2131296636;
		public static final int phone_summary = 2131296637;
		public static final int phone_ticket_area = 2131296638;
		public static final int phone_title = 2131296639;
		public static final int phone_user1 = 2131296640;
		public static final int phone_user2 = 2131296641;
		public static final int pin = 2131296642;
		public static final int progress_bar = 2131296647;
		public static final int progress_circular = 2131296648;
		public static final int progress_horizontal = 2131296649;
		public static final int progress_img = 2131296650;
		public static final int progress_text = 2131296651;
		public static final int publish = 2131296652;
		public static final int radio = 2131296653;
		public static final int rb_beta = 2131296658;
		public static final int rb_offline = 2131296659;
		public static final int rb_online = 2131296660;
		public static final int recycle_prompt = 2131296661;
		public static final int recyclerView = 2131296662;
		public static final int reg_by_email = 2131296668;
		public static final int reg_by_other_phone = 2131296669;
		public static final int reg_by_slot1 = 2131296670;
		public static final int reg_by_slot2 = 2131296671;
		public static final int reg_new_account = 2131296672;
		public static final int reg_prompt = 2131296673;
		public static final int reg_via_sms_alert = 2131296674;
		public static final int rg_host = 2131296675;
		public static final int right = 2131296677;
		public static final int right_icon = 2131296678;
		public static final int right_side = 2131296680;
		public static final int root = 2131296683;
		public static final int save_image_matrix = 2131296688;
		public static final int save_non_transition_alpha = 2131296689;
		public static final int save_scale_type = 2131296690;
		public static final int screen = 2131296692;
		public static final int scrollIndicatorDown = 2131296694;
		public static final int scrollIndicatorUp = 2131296695;
		public static final int scrollView = 2131296696;
		public static final int scrollable = 2131296697;
		public static final int search_badge = 2131296698;
		public static final int search_bar = 2131296699;
		public static final int search_button = 2131296700;
		public static final int search_close_btn = 2131296701;
		public static final int search_edit_frame = 2131296702;
		public static final int search_go_btn = 2131296703;
		public static final int search_mag_icon = 2131296704;
		public static final int search_plate = 2131296705;
		public static final int search_src_text = 2131296706;
		public static final int search_voice_btn = 2131296707;
		public static final int section_header = 2131296708;
		public static final int section_header_layout = 2131296709;
		public static final int select_add = 2131296710;
		public static final int select_dialog_listview = 2131296711;
		public static final int select_title_tv = 2131296713;
		public static final int send_vcode_notice = 2131296714;
		public static final int set_password_title = 2131296715;
		public static final int share = 2131296725;
		public static final int shortcut = 2131296728;
		public static final int showCustom = 2131296729;
		public static final int showHome = 2131296730;
		public static final int showTitle = 2131296731;
		public static final int show_password_img = 2131296732;
		public static final int show_password_img_area = 2131296733;
		public static final int slidable_content = 2131296736;
		public static final int slidable_panel = 2131296737;
		public static final int smallLabel = 2131296738;
		public static final int smart = 2131296739;
		public static final int sms_send_notice = 2131296740;
		public static final int snackbar_action = 2131296741;
		public static final int snackbar_text = 2131296742;
		public static final int spacer = 2131296746;
		public static final int split_action_bar = 2131296747;
		public static final int spread = 2131296748;
		public static final int spread_inside = 2131296749;
		public static final int src_atop = 2131296750;
		public static final int src_in = 2131296751;
		public static final int src_over = 2131296752;
		public static final int star = 2131296753;
		public static final int start = 2131296754;
		public static final int status_bar_latest_event_content = 2131296755;
		public static final int stub_loading = 2131296756;
		public static final int stub_network_error = 2131296757;
		public static final int stub_no_data = 2131296758;
		public static final int submenuarrow = 2131296759;
		public static final int submit_area = 2131296760;
		public static final int sync_failed_warning = 2131296763;
		public static final int sync_loading_layout = 2131296764;
		public static final int tab = 2131296765;
		public static final int tabMode = 2131296766;
		public static final int tag = 2131296773;
		public static final int tag_ll = 2131296778;
		public static final int tag_transition_group = 2131296779;
		public static final int text = 2131296781;
		public static final int text2 = 2131296782;
		public static final int textSpacerNoButtons = 2131296783;
		public static final int textSpacerNoTitle = 2131296784;
		public static final int text_input_password_toggle = 2131296785;
		public static final int textinput_counter = 2131296786;
		public static final int textinput_error = 2131296787;
		public static final int time = 2131296788;
		public static final int title = 2131296790;
		public static final int titleDividerNoCustom = 2131296791;
		public static final int title_template = 2131296796;
		public static final int toast_text = 2131296798;
		/**
		 * Blank final, assigned 2131296799 in the static block, one above toast_text (2131296798)
		 * and one below top (2131296800). It is a different field from Layout.common_toolbar,
		 * which has its own name and the value 2131427401.
		 */
		public static final int toolbar;
		public static final int top = 2131296800;
		public static final int topPanel = 2131296801;
		public static final int top_divider = 2131296803;
		public static final int top_prompt = 2131296804;
		public static final int top_toast = 2131296806;
		public static final int touch_outside = 2131296807;
		public static final int transition_current_scene = 2131296808;
		public static final int transition_layout_save = 2131296809;
		public static final int transition_position = 2131296810;
		public static final int transition_scene_layoutid_cache = 2131296811;
		public static final int transition_transform = 2131296812;
		public static final int transparentDark = 2131296813;
		public static final int transparentLight = 2131296814;
		public static final int trust_device = 2131296815;
		public static final int tv_account_not_activate = 2131296816;
		public static final int tv_device_id = 2131296829;
		public static final int tv_email = 2131296832;
		public static final int tv_empty_tips = 2131296833;
		public static final int tv_forget_pwd = 2131296837;
		public static final int tv_msg = 2131296851;
		public static final int tv_navigation_bar_title = 2131296852;
		public static final int tv_negative = 2131296853;
		public static final int tv_no_data = 2131296854;
		public static final int tv_not_take = 2131296856;
		public static final int tv_placeholder_network_error_title = 2131296859;
		public static final int tv_positive = 2131296860;
		public static final int tv_remind_later = 2131296863;
		public static final int tv_take_login = 2131296876;
		public static final int tv_tips = 2131296877;
		public static final int tv_title = 2131296878;
		public static final int uniform = 2131296883;
		public static final int up = 2131296884;
		public static final int uplink_reg_layout = 2131296885;
		public static final int useLogo = 2131296886;
		public static final int user_id_notice = 2131296893;
		public static final int user_phone = 2131296900;
		public static final int vcode_prompt = 2131296907;
		public static final int view_no_network = 2131296914;
		public static final int view_object_tag = 2131296915;
		public static final int view_offset_helper = 2131296916;
		public static final int visible = 2131296918;
		/**
		 * The fourteen vo_action_id_ fields run unbroken from 2131296919 to 2131296932, each one
		 * above the previous. For example, vo_action_id_share is 2131296926, seven above this
		 * field.
		 */
		public static final int vo_action_id_cancel_subscribe_btn_click = 2131296919;
		public static final int vo_action_id_click = 2131296920;
		public static final int vo_action_id_delete = 2131296921;
		public static final int vo_action_id_init = 2131296922;
		public static final int vo_action_id_item_checkbox_click = 2131296923;
		public static final int vo_action_id_item_click = 2131296924;
		public static final int vo_action_id_not_interesting_click = 2131296925;
		public static final int vo_action_id_share = 2131296926;
		public static final int vo_action_id_show_img = 2131296927;
		public static final int vo_action_id_subject_more_btn_click = 2131296928;
		public static final int vo_action_id_subject_sumbit_btn_click = 2131296929;
		public static final int vo_action_id_subscribe_btn_click = 2131296930;
		public static final int vo_action_id_update = 2131296931;
		public static final int vo_action_id_upload = 2131296932;
		public static final int wave_view = 2131296935;
		/**
		 * webView (2131296936), web_view (2131296939) and common_webView (2131296391) are three
		 * separate fields with three different values. The name a caller writes decides which
		 * value it gets, and the compiler cannot catch a swap between them.
		 */
		public static final int webView = 2131296936;
		public static final int web_view = 2131296939;
		public static final int withText = 2131296941;
		public static final int wrap = 2131296942;
		/**
		 * Highest inline value in Id, 2131296943, still below every Layout value.
		 */
		public static final int wrap_content = 2131296943;

		static {
			// Assigns the three Id blank finals, each exactly once and without reading any other
			// field, so their order inside the block has no effect. The block runs on the first
			// read of any one of them, and later reads see the stored values.
			actionbar_title = 2131296292;
			common_webView = 2131296391;
			toolbar = 2131296799;
		}
	}

	/**
	 * Drawable group, holding the lowest values in the file (2131230726 to 2131231254). Every
	 * Drawable value is below every Id value, and every Id value is below every Layout value, so
	 * in this code no number appears in two groups. It has one blank final,
	 * ic_navigation_return_selector, set in its static block.
	 */
	public static final class Drawable {
		/**
		 * Lowest Drawable value. The abc_ entries that follow climb one at a time up to
		 * abc_vector_test at 2131230808. Within that run, a field's value is 2131230726 plus its
		 * position counted from zero; for example, abc_edit_text_material at position 18 is
		 * 2131230744.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
		public static final int abc_action_bar_item_background_material = 2131230727;
		public static final int abc_btn_borderless_material = 2131230728;
		public static final int abc_btn_check_material = 2131230729;
		public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
		public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
		public static final int abc_btn_colored_material = 2131230732;
		public static final int abc_btn_default_mtrl_shape = 2131230733;
		public static final int abc_btn_radio_material = 2131230734;
		public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
		public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
		public static final int abc_cab_background_internal_bg = 2131230739;
		public static final int abc_cab_background_top_material = 2131230740;
		public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
		public static final int abc_control_background_material = 2131230742;
		public static final int abc_dialog_material_background = 2131230743;
		public static final int abc_edit_text_material = 2131230744;
		public static final int abc_ic_ab_back_material = 2131230745;
		public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
		public static final int abc_ic_clear_material = 2131230747;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
		public static final int abc_ic_go_search_api_material = 2131230749;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
		public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
		public static final int abc_ic_menu_overflow_material = 2131230752;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
		public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
		public static final int abc_ic_search_api_material = 2131230756;
		public static final int abc_ic_star_black_16dp = 2131230757;
		public static final int abc_ic_star_black_36dp = 2131230758;
		public static final int abc_ic_star_black_48dp = 2131230759;
		public static final int abc_ic_star_half_black_16dp = 2131230760;
		public static final int abc_ic_star_half_black_36dp = 2131230761;
		public static final int abc_ic_star_half_black_48dp = 2131230762;
		public static final int abc_ic_voice_search_api_material = 2131230763;
		public static final int abc_item_background_holo_dark = 2131230764;
		public static final int abc_item_background_holo_light = 2131230765;
		public static final int abc_list_divider_mtrl_alpha = 2131230766;
		public static final int abc_list_focused_holo = 2131230767;
		public static final int abc_list_longpressed_holo = 2131230768;
		public static final int abc_list_pressed_holo_dark = 2131230769;
		public static final int abc_list_pressed_holo_light = 2131230770;
		public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
		public static final int abc_list_selector_background_transition_holo_light = 2131230772;
		public static final int abc_list_selector_disabled_holo_dark = 2131230773;
		public static final int abc_list_selector_disabled_holo_light = 2131230774;
		public static final int abc_list_selector_holo_dark = 2131230775;
		public static final int abc_list_selector_holo_light = 2131230776;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
		public static final int abc_popup_background_mtrl_mult = 2131230778;
		public static final int abc_ratingbar_indicator_material = 2131230779;
		public static final int abc_ratingbar_material = 2131230780;
		public static final int abc_ratingbar_small_material = 2131230781;
		public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
		public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
		public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
		public static final int abc_seekbar_thumb_material = 2131230787;
		public static final int abc_seekbar_tick_mark_material = 2131230788;
		public static final int abc_seekbar_track_material = 2131230789;
		public static final int abc_spinner_mtrl_am_alpha = 2131230790;
		public static final int abc_spinner_textfield_background_material = 2131230791;
		public static final int abc_switch_thumb_material = 2131230792;
		public static final int abc_switch_track_mtrl_alpha = 2131230793;
		public static final int abc_tab_indicator_material = 2131230794;
		public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
		public static final int abc_text_cursor_material = 2131230796;
		public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
		public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
		public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
		public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
		public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
		public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
		public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
		public static final int abc_textfield_default_mtrl_alpha = 2131230804;
		public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
		public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
		public static final int abc_textfield_search_material = 2131230807;
		public static final int abc_vector_test = 2131230808;
		public static final int anim_loading = 2131230809;
		public static final int avd_hide_password = 2131230810;
		public static final int avd_show_password = 2131230811;
		public static final int background_tab = 2131230812;
		public static final int bb_bottom_bar_top_shadow = 2131230813;
		public static final int bg_0dd4e0_6alpha_with_corner = 2131230814;
		public static final int bg_actionbar_with_border = 2131230815;
		public static final int bg_btn_blue_radius_rectangle = 2131230816;
		public static final int bg_btn_disable_50corner = 2131230817;
		public static final int bg_btn_enable_50corner = 2131230818;
		public static final int bg_btn_enable_selector_50corner = 2131230819;
		/**
		 * The step from bg_btn_enable_selector_50corner (2131230819) to bg_dialog_growth_integral
		 * (2131230825) skips five numbers, so drawable values are not dense either.
		 */
		public static final int bg_dialog_growth_integral = 2131230825;
		public static final int bg_divier_line = 2131230826;
		public static final int bg_f8f8f8_round_top_5corner = 2131230827;
		public static final int bg_feed_tag = 2131230828;
		public static final int bg_item_list_selector = 2131230830;
		public static final int bg_msg_circle_red = 2131230831;
		public static final int bg_only_border_checkable_selector = 2131230832;
		public static final int bg_only_border_pressed_selector = 2131230833;
		public static final int bg_only_border_with_corner = 2131230834;
		public static final int bg_only_border_with_corner_pressed = 2131230835;
		public static final int bg_only_check_border_with_corner = 2131230836;
		public static final int bg_select_list_item = 2131230840;
		public static final int bg_select_publish = 2131230841;
		public static final int bg_toast = 2131230842;
		public static final int bg_user_check = 2131230843;
		public static final int bg_user_check_cccccc = 2131230844;
		public static final int bg_user_login = 2131230845;
		public static final int bg_user_score = 2131230846;
		public static final int bg_viewpager_dot = 2131230847;
		public static final int bg_viewpager_dot_press = 2131230848;
		public static final int bg_white_round_5corner = 2131230849;
		public static final int bg_white_with_bottom_border = 2131230850;
		public static final int bg_white_with_top_border = 2131230851;
		public static final int bg_white_with_top_bottom_border = 2131230852;
		public static final int btn_0dd4e0_disable = 2131230853;
		public static final int btn_0dd4e0_pressed = 2131230854;
		public static final int btn_0dd4e0_rec_disable = 2131230855;
		public static final int btn_0dd4e0_rec_pressed = 2131230856;
		public static final int btn_0dd4e0_rec_selector = 2131230857;
		public static final int btn_0dd4e0_selector = 2131230858;
		public static final int btn_add_normal = 2131230859;
		public static final int btn_add_pressed = 2131230860;
		public static final int btn_add_selector = 2131230861;
		public static final int btn_enter_normal = 2131230862;
		public static final int btn_enter_pressed = 2131230863;
		public static final int btn_enter_selector = 2131230864;
		public static final int btn_ff6b00_pressed = 2131230865;
		public static final int btn_ff6b00_selector = 2131230866;
		public static final int btn_toolbar_share_selector = 2131230869;
		public static final int btn_white_rec_selector = 2131230870;
		public static final int design_bottom_navigation_item_background = 2131230871;
		public static final int design_fab_background = 2131230872;
		public static final int design_ic_visibility = 2131230873;
		public static final int design_ic_visibility_off = 2131230874;
		public static final int design_password_eye = 2131230875;
		public static final int design_snackbar_background = 2131230876;
		public static final int divider_e3e2e2 = 2131230877;
		public static final int divider_horizontal_10dp = 2131230879;
		public static final int divider_horizontal_20dp = 2131230880;
		public static final int divider_horizontal_30dp = 2131230881;
		public static final int divider_horizontal_5dp = 2131230882;
		public static final int divider_horizontal_def = 2131230883;
		public static final int divider_horizontal_e3e2e2_def = 2131230884;
		public static final int divider_list_left_padding = 2131230885;
		public static final int divider_list_left_padding_58 = 2131230886;
		public static final int divider_list_left_rignt_padding = 2131230887;
		public static final int divider_transparent_10dp = 2131230888;
		public static final int divider_vertical_10dp = 2131230889;
		public static final int divider_vertical_default = 2131230890;
		public static final int ic_album_normal = 2131230894;
		public static final int ic_album_pressed = 2131230895;
		public static final int ic_article_dynamic_normal = 2131230896;
		public static final int ic_camera_normal = 2131230903;
		public static final int ic_camera_pressed = 2131230904;
		public static final int ic_car_add_normal = 2131230905;
		public static final int ic_card_q_a_normal = 2131230906;
		public static final int ic_card_share_normal = 2131230907;
		public static final int ic_card_topic_normal = 2131230908;
		public static final int ic_choose_normal = 2131230909;
		public static final int ic_choose_selected = 2131230910;
		public static final int ic_choose_selector = 2131230911;
		public static final int ic_comment = 2131230914;
		public static final int ic_community_normal = 2131230915;
		public static final int ic_community_selected = 2131230916;
		public static final int ic_community_selector = 2131230917;
		public static final int ic_dot_default = 2131230923;
		public static final int ic_dot_selected = 2131230924;
		public static final int ic_download_normal = 2131230925;
		public static final int ic_download_pressed = 2131230926;
		public static final int ic_download_selector = 2131230927;
		public static final int ic_drop_down_normal = 2131230928;
		public static final int ic_earn_points_normal = 2131230929;
		public static final int ic_filter_normal = 2131230930;
		public static final int ic_filter_pressed = 2131230931;
		public static final int ic_filter_selector = 2131230932;
		public static final int ic_freed_normal = 2131230934;
		public static final int ic_home_normal = 2131230936;
		public static final int ic_home_selected = 2131230937;
		public static final int ic_image_close_normal = 2131230938;
		public static final int ic_initiated_edit_normal = 2131230941;
		public static final int ic_input_box_like_normal = 2131230942;
		public static final int ic_input_box_like_selected = 2131230943;
		public static final int ic_input_box_normal = 2131230944;
		public static final int ic_input_box_reply_normal = 2131230945;
		public static final int ic_latest_reply_normal = 2131230947;
		public static final int ic_level_normal = 2131230951;
		public static final int ic_like_normal = 2131230952;
		public static final int ic_like_selected = 2131230953;
		public static final int ic_list_1_normal = 2131230954;
		public static final int ic_list_2_normal = 2131230955;
		public static final int ic_list_3_normal = 2131230956;
		public static final int ic_list_4_normal = 2131230957;
		public static final int ic_list_close_normal = 2131230958;
		public static final int ic_list_display_normal = 2131230959;
		public static final int ic_list_enter_normal = 2131230960;
		public static final int ic_list_enter_pressed = 2131230961;
		public static final int ic_list_enter_selector = 2131230962;
		public static final int ic_list_loading_play = 2131230963;
		public static final int ic_list_play_normal = 2131230964;
		public static final int ic_list_reply_normal = 2131230965;
		public static final int ic_mine_selector = 2131230967;
		public static final int ic_nav_close_normal = 2131230968;
		public static final int ic_nav_close_pressed = 2131230969;
		public static final int ic_nav_collection_normal = 2131230970;
		public static final int ic_nav_collection_selected = 2131230971;
		public static final int ic_nav_share_normal = 2131230972;
		public static final int ic_nav_share_pressed = 2131230973;
		public static final int ic_navigation_close_x_selector = 2131230974;
		public static final int ic_navigation_return_normal = 2131230975;
		public static final int ic_navigation_return_pressed = 2131230976;
		/**
		 * Blank final, assigned 2131230977 in the static block. It falls between
		 * ic_navigation_return_pressed (2131230976) and ic_notice_normal (2131230978), which keeps
		 * the ascending order intact.
		 */
		public static final int ic_navigation_return_selector;
		public static final int ic_notice_normal = 2131230978;
		public static final int ic_official_normal = 2131230979;
		public static final int ic_order_normal = 2131230980;
		public static final int ic_pengyouquan_line_normal = 2131230981;
		public static final int ic_pengyouquan_normal = 2131230982;
		public static final int ic_pop_ups_close_black_normal = 2131230983;
		public static final int ic_pop_ups_close_normal = 2131230984;
		public static final int ic_pull_up_normal = 2131230986;
		public static final int ic_q_a_normal = 2131230987;
		public static final int ic_qq_line_normal = 2131230988;
		public static final int ic_qq_normal = 2131230989;
		public static final int ic_radio_button_normal = 2131230990;
		public static final int ic_radio_button_pressed = 2131230991;
		public static final int ic_radio_button_selector = 2131230992;
		public static final int ic_rangbar_handle_normal = 2131230993;
		public static final int ic_red_dot = 2131230994;
		public static final int ic_refresh_normal = 2131230995;
		public static final int ic_refresh_selected = 2131230996;
		public static final int ic_reply_normal = 2131230997;
		public static final int ic_round_0dd4e0 = 2131230998;
		public static final int ic_round_cccccc = 2131230999;
		public static final int ic_share_2_normal = 2131231000;
		public static final int ic_share_2_pressed = 2131231001;
		public static final int ic_store_normal = 2131231007;
		public static final int ic_store_selected = 2131231008;
		public static final int ic_store_selector = 2131231009;
		public static final int ic_system_notification_normal = 2131231010;
		public static final int ic_tags_close_normal = 2131231011;
		public static final int ic_topic_normal = 2131231012;
		public static final int ic_topline_refresh_selector = 2131231013;
		public static final int ic_topline_selector = 2131231014;
		public static final int ic_user_article_normal = 2131231015;
		public static final int ic_user_center_enter_normal = 2131231016;
		public static final int ic_user_center_integral_normal = 2131231017;
		public static final int ic_user_center_no_sign_in_normal = 2131231018;
		public static final int ic_user_center_sign_in_normal = 2131231019;
		public static final int ic_user_collection_normal = 2131231020;
		public static final int ic_user_dynamic_normal = 2131231021;
		public static final int ic_user_enter_normal = 2131231022;
		public static final int ic_user_enter_pressed = 2131231023;
		public static final int ic_user_feedback_normal = 2131231024;
		public static final int ic_user_footprint_normal = 2131231025;
		public static final int ic_user_news_normal = 2131231026;
		public static final int ic_user_normal = 2131231027;
		public static final int ic_user_photo_normal = 2131231028;
		public static final int ic_user_selected = 2131231029;
		public static final int ic_user_setting_normal = 2131231030;
		public static final int ic_user_sign_in_normal = 2131231031;
		public static final int ic_wechat_line_normal = 2131231032;
		public static final int ic_wechat_normal = 2131231033;
		public static final int ic_weibo_line_normal = 2131231034;
		public static final int ic_weibo_normal = 2131231035;
		public static final int ic_white_return_normal = 2131231036;
		public static final int img_chexi_def_medium = 2131231039;
		public static final int img_chexi_def_normal = 2131231040;
		public static final int img_default_focus = 2131231044;
		public static final int img_default_much_pic = 2131231045;
		public static final int img_default_single = 2131231046;
		public static final int img_experience_normal = 2131231047;
		public static final int img_gallery_list = 2131231048;
		public static final int img_invalid_large = 2131231049;
		public static final int img_invalid_small = 2131231050;
		public static final int img_logo_def_normal = 2131231051;
		public static final int img_mi_integral_normal = 2131231061;
		public static final int img_mi_ten_points_normal = 2131231062;
		public static final int img_no_car_normal = 2131231069;
		public static final int img_no_content_normal = 2131231070;
		/**
		 * img_no_content_normal_aritcle (2131231071) and img_no_content_normal_article
		 * (2131231072) are two separate fields with adjacent values. A caller gets whichever one
		 * it spells.
		 */
		public static final int img_no_content_normal_aritcle = 2131231071;
		public static final int img_no_content_normal_article = 2131231072;
		public static final int img_no_internet_normal = 2131231073;
		public static final int img_pop_up_sribbons_normal = 2131231077;
		public static final int img_schedule_normal = 2131231078;
		public static final int img_sofa_normal = 2131231082;
		public static final int img_user_center_background_normal = 2131231090;
		public static final int info_video_bg_circle_white = 2131231094;
		public static final int info_video_bg_gradinet_title = 2131231095;
		public static final int info_video_bg_right_tag = 2131231096;
		public static final int launchimage = 2131231097;
		/**
		 * loading_00000 through loading_00024 are 25 fields running unbroken from 2131231098 to
		 * 2131231122, each one above the last. In this code, loading_000nn equals 2131231098 + nn;
		 * for example, loading_00010 is 2131231108. Code that picks a frame by adding to
		 * loading_00000 instead of naming the field depends on the run staying unbroken and on the
		 * count staying at 25. An offset of 25 would land on loading_icon, which is 2131231123.
		 */
		public static final int loading_00000 = 2131231098;
		public static final int loading_00001 = 2131231099;
		public static final int loading_00002 = 2131231100;
		public static final int loading_00003 = 2131231101;
		public static final int loading_00004 = 2131231102;
		public static final int loading_00005 = 2131231103;
		public static final int loading_00006 = 2131231104;
		public static final int loading_00007 = 2131231105;
		public static final int loading_00008 = 2131231106;
		public static final int loading_00009 = 2131231107;
		public static final int loading_00010 = 2131231108;
		public static final int loading_00011 = 2131231109;
		public static final int loading_00012 = 2131231110;
		public static final int loading_00013 = 2131231111;
		public static final int loading_00014 = 2131231112;
		public static final int loading_00015 = 2131231113;
		public static final int loading_00016 = 2131231114;
		public static final int loading_00017 = 2131231115;
		public static final int loading_00018 = 2131231116;
		public static final int loading_00019 = 2131231117;
		public static final int loading_00020 = 2131231118;
		public static final int loading_00021 = 2131231119;
		public static final int loading_00022 = 2131231120;
		public static final int loading_00023 = 2131231121;
		public static final int loading_00024 = 2131231122;
		public static final int loading_icon = 2131231123;
		public static final int main_buttom_left_corner_red = 2131231124;
		public static final int navigation_empty_icon = 2131231125;
		public static final int notification_action_background = 2131231126;
		public static final int notification_bg = 2131231127;
		public static final int notification_bg_low = 2131231128;
		public static final int notification_bg_low_normal = 2131231129;
		public static final int notification_bg_low_pressed = 2131231130;
		public static final int notification_bg_normal = 2131231131;
		public static final int notification_bg_normal_pressed = 2131231132;
		public static final int notification_icon_background = 2131231133;
		public static final int notification_template_icon_bg = 2131231134;
		public static final int notification_template_icon_low_bg = 2131231135;
		public static final int notification_tile_bg = 2131231136;
		public static final int notify_panel_notification_icon_bg = 2131231137;
		public static final int passport_action_bar_back_light = 2131231138;
		public static final int passport_action_bar_back_normal_light = 2131231139;
		public static final int passport_action_bar_back_pressed_light = 2131231140;
		public static final int passport_action_bar_bg_light = 2131231141;
		public static final int passport_action_mode_bg_dialog_light = 2131231142;
		public static final int passport_action_mode_split_bg_dialog_light = 2131231143;
		public static final int passport_alphabet_indexer_bg = 2131231144;
		public static final int passport_alphabet_indexer_overlay = 2131231145;
		public static final int passport_alphabet_indexer_text_highlight_bg = 2131231146;
		public static final int passport_arrow_right = 2131231147;
		public static final int passport_arrow_right_disable = 2131231148;
		public static final int passport_arrow_right_normal = 2131231149;
		public static final int passport_arrow_right_pressed = 2131231150;
		public static final int passport_bg_editor = 2131231151;
		public static final int passport_btn_bg_dialog_first_light = 2131231152;
		public static final int passport_btn_bg_dialog_first_normal_light = 2131231153;
		public static final int passport_btn_bg_dialog_first_pressed_light = 2131231154;
		public static final int passport_btn_bg_dialog_last_light = 2131231155;
		public static final int passport_btn_bg_dialog_last_normal_light = 2131231156;
		public static final int passport_btn_bg_dialog_last_pressed_light = 2131231157;
		public static final int passport_btn_bg_dialog_light = 2131231158;
		public static final int passport_btn_bg_dialog_middle_normal_light = 2131231159;
		public static final int passport_btn_bg_dialog_middle_pressed_light = 2131231160;
		public static final int passport_btn_bg_dialog_single_normal_light = 2131231161;
		public static final int passport_btn_bg_dialog_single_pressed_light = 2131231162;
		public static final int passport_btn_bg_first_light = 2131231163;
		public static final int passport_btn_bg_first_normal_light = 2131231164;
		public static final int passport_btn_bg_first_pressed_light = 2131231165;
		public static final int passport_btn_bg_last_light = 2131231166;
		public static final int passport_btn_bg_last_normal_light = 2131231167;
		public static final int passport_btn_bg_last_pressed_light = 2131231168;
		public static final int passport_btn_bg_light = 2131231169;
		public static final int passport_btn_bg_middle_normal_light = 2131231170;
		public static final int passport_btn_bg_middle_pressed_light = 2131231171;
		public static final int passport_btn_bg_single_normal_light = 2131231172;
		public static final int passport_btn_bg_single_pressed_light = 2131231173;
		public static final int passport_btn_bg_warn_light = 2131231174;
		public static final int passport_btn_bg_warn_single_disable_light = 2131231175;
		public static final int passport_btn_bg_warn_single_normal_light = 2131231176;
		public static final int passport_btn_bg_warn_single_pressed_light = 2131231177;
		public static final int passport_btn_checkbox_light = 2131231178;
		public static final int passport_btn_checkbox_off_disabled_light = 2131231179;
		public static final int passport_btn_checkbox_off_normal_light = 2131231180;
		public static final int passport_btn_checkbox_on_disabled_light = 2131231181;
		public static final int passport_btn_checkbox_on_normal_light = 2131231182;
		public static final int passport_btn_transparent_bkg = 2131231183;
		public static final int passport_default_avatar = 2131231184;
		public static final int passport_dialog_bg_light = 2131231185;
		public static final int passport_dialog_button_bar_bg = 2131231186;
		public static final int passport_edit_text_bg_light = 2131231187;
		public static final int passport_edit_text_bg_single_light = 2131231188;
		public static final int passport_group_first_item_normal_bg = 2131231189;
		public static final int passport_group_first_item_warn_bg = 2131231190;
		public static final int passport_group_first_left_item_normal_bg = 2131231191;
		public static final int passport_group_first_right_item_normal_bg = 2131231192;
		public static final int passport_group_last_item_normal_bg = 2131231193;
		public static final int passport_group_last_item_warn_bg = 2131231194;
		public static final int passport_group_middle_item_normal_bg = 2131231195;
		public static final int passport_group_middle_item_warn_bg = 2131231196;
		public static final int passport_group_single_item_normal_bg = 2131231197;
		public static final int passport_group_single_item_warn_bg = 2131231198;
		public static final int passport_ic_captcha_switch_image = 2131231199;
		public static final int passport_ic_captcha_switch_speaker = 2131231200;
		public static final int passport_ic_contact_photo_bg = 2131231201;
		public static final int passport_ic_contact_photo_fg = 2131231202;
		public static final int passport_ic_contact_photo_mask = 2131231203;
		public static final int passport_ic_sound_wave = 2131231204;
		public static final int passport_ic_sound_wave_retry = 2131231205;
		public static final int passport_list_item_bg_light = 2131231206;
		public static final int passport_list_item_last_bg_normal = 2131231207;
		public static final int passport_list_item_last_bg_normal_light = 2131231208;
		public static final int passport_list_item_last_bg_pressed_light = 2131231209;
		public static final int passport_list_item_single_bg_normal_light = 2131231210;
		public static final int passport_list_item_single_bg_pressed_light = 2131231211;
		public static final int passport_list_item_single_bg_selected_light = 2131231212;
		public static final int passport_mi_icon = 2131231213;
		public static final int passport_miui_provision_back = 2131231214;
		public static final int passport_miui_provision_back_n = 2131231215;
		public static final int passport_miui_provision_back_p = 2131231216;
		public static final int passport_miui_provision_circular_btn_bg = 2131231217;
		public static final int passport_miui_provision_country_code = 2131231218;
		public static final int passport_miui_provision_country_code_rtl = 2131231219;
		public static final int passport_miui_provision_sim_dual = 2131231220;
		public static final int passport_miui_provision_sim_single = 2131231221;
		public static final int passport_password_not_show = 2131231222;
		public static final int passport_password_show = 2131231223;
		public static final int passport_phone_get_code_bg = 2131231224;
		public static final int passport_phone_get_code_bg_n = 2131231225;
		public static final int passport_phone_get_code_bg_p = 2131231226;
		public static final int passport_progressbar_indeterminate_bg_light = 2131231227;
		public static final int passport_progressbar_indeterminate_circle_light = 2131231228;
		public static final int passport_progressbar_indeterminate_light = 2131231229;
		public static final int passport_provision_bg = 2131231230;
		public static final int passport_provision_btn_n = 2131231231;
		public static final int passport_provision_btn_p = 2131231232;
		public static final int passport_provision_btn_transparent_bkg = 2131231233;
		public static final int passport_reg_account_info_bg = 2131231234;
		public static final int passport_sim_dual = 2131231235;
		public static final int passport_sim_single = 2131231236;
		public static final int passport_text_cursor_light = 2131231237;
		public static final int passport_vcode_gray_bg = 2131231238;
		public static final int passport_vcode_input_bg = 2131231239;
		public static final int passport_vertical_divider = 2131231240;
		public static final int passport_warning = 2131231241;
		public static final int passport_window_bg_light = 2131231242;
		public static final int progressbar = 2131231243;
		public static final int rotate = 2131231247;
		public static final int roundrect = 2131231248;
		public static final int splash = 2131231249;
		public static final int tooltip_frame_dark = 2131231250;
		public static final int tooltip_frame_light = 2131231251;
		public static final int user_bg_btn_delete_selector = 2131231252;
		public static final int user_msg_notice_bg_red = 2131231253;
		/**
		 * Highest Drawable value, 2131231254, one above user_msg_notice_bg_red. It remains below
		 * Id's lowest value, 2131296259.
		 */
		public static final int webview_progressbar = 2131231254;

		static {
			// Runs once, on the first read of ic_navigation_return_selector, and writes that blank
			// final exactly once. Reads of the other Drawable fields use inlined literals and do
			// not trigger it.
			ic_navigation_return_selector = 2131230977;
		}
	}

}
