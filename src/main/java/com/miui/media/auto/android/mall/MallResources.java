/*
 * Holds fixed int ids for the mall module: layout ids in Layout and view ids in Id, each read as
 * MallResources.Layout.name or MallResources.Id.name without creating any object. There is no
 * logic and no mutable state, since every field is a static final int set from a literal. The
 * compiler copies such constant values into each class that reads them, so a changed number only
 * reaches a caller once that caller is recompiled. Every value in the file is distinct. The whole
 * Layout range, 2131427328 to 2131427605, lies above the whole Id range, 2131296259 to 2131296943,
 * so no Layout value equals an Id value.
 */
package com.miui.media.auto.android.mall;

/**
 * Resource id constants of the mall module.
 */
public final class MallResources {
	//layout resources.
	public final static class Layout {
		/**
		 * Declared ahead of the sorted run below, although its value 2131427435 belongs between
		 * dialog_set_nickname (2131427426) and include_item_list_buttom (2131427444). To check a
		 * new value for a clash, compare it with that pair rather than with the lines next to this
		 * one. The modifier order static final here and final static below mean the same thing in
		 * Java.
		 */
		public static final int fragment_mall = 2131427435;
		/**
		 * From here to webview_base the entries rise in value with each line, starting at
		 * 2131427328, the lowest Layout value. Keeping a new entry in that order lets a clash be
		 * spotted by reading only the lines just above and below it.
		 */
		public final static int abc_action_bar_title_item = 2131427328;
		public final static int abc_action_bar_up_container = 2131427329;
		public final static int abc_action_menu_item_layout = 2131427330;
		public final static int abc_action_menu_layout = 2131427331;
		public final static int abc_action_mode_bar = 2131427332;
		public final static int abc_action_mode_close_item_material = 2131427333;
		public final static int abc_activity_chooser_view = 2131427334;
		public final static int abc_activity_chooser_view_list_item = 2131427335;
		public final static int abc_alert_dialog_button_bar_material = 2131427336;
		public final static int abc_alert_dialog_material = 2131427337;
		public final static int abc_alert_dialog_title_material = 2131427338;
		public final static int abc_dialog_title_material = 2131427339;
		public final static int abc_expanded_menu_layout = 2131427340;
		public final static int abc_list_menu_item_checkbox = 2131427341;
		public final static int abc_list_menu_item_icon = 2131427342;
		public final static int abc_list_menu_item_layout = 2131427343;
		public final static int abc_list_menu_item_radio = 2131427344;
		public final static int abc_popup_menu_header_item_layout = 2131427345;
		public final static int abc_popup_menu_item_layout = 2131427346;
		public final static int abc_screen_content_include = 2131427347;
		public final static int abc_screen_simple = 2131427348;
		public final static int abc_screen_simple_overlay_action_mode = 2131427349;
		public final static int abc_screen_toolbar = 2131427350;
		public final static int abc_search_dropdown_item_icons_2line = 2131427351;
		public final static int abc_search_view = 2131427352;
		public final static int abc_select_dialog_material = 2131427353;
		/**
		 * The three actionbar_ entries take 2131427354 to 2131427356 in sequence, and the next
		 * sorted value is 2131427391. Values are not contiguous across the class, so one id can
		 * never be derived from another by adding an offset.
		 */
		public final static int actionbar_default = 2131427354;
		public final static int actionbar_in_fragment = 2131427355;
		public final static int actionbar_with_clickable_title = 2131427356;
		/**
		 * The name bb_bottom_bar_item_container also appears in Id, with 2131296314, while this
		 * one is 2131427391. The class qualifier decides which number a caller gets. Write Layout.
		 * or Id. explicitly, because an unqualified use after static-importing both classes would
		 * not compile.
		 */
		public final static int bb_bottom_bar_item_container = 2131427391;
		public final static int bb_bottom_bar_item_container_tablet = 2131427392;
		public final static int bb_bottom_bar_item_fixed = 2131427393;
		public final static int bb_bottom_bar_item_fixed_tablet = 2131427394;
		public final static int bb_bottom_bar_item_shifting = 2131427395;
		public final static int bb_bottom_bar_item_titleless = 2131427396;
		/**
		 * Another name shared with Id: Layout.common_divider_line is 2131427399 and
		 * Id.common_divider_line is 2131296389, so passing one where the other is expected gives a
		 * different number. common_divider_top_line on the next line exists only in Layout.
		 */
		public final static int common_divider_line = 2131427399;
		public final static int common_divider_top_line = 2131427400;
		public final static int common_toolbar = 2131427401;
		/**
		 * The design_ entries fill one unbroken block of values, 2131427402 through 2131427415,
		 * with fourteen names on fourteen consecutive numbers.
		 */
		public final static int design_bottom_navigation_item = 2131427402;
		public final static int design_bottom_sheet_dialog = 2131427403;
		public final static int design_layout_snackbar = 2131427404;
		public final static int design_layout_snackbar_include = 2131427405;
		public final static int design_layout_tab_icon = 2131427406;
		public final static int design_layout_tab_text = 2131427407;
		/**
		 * design_menu_item_action_area is also declared in Id as 2131296417; this Layout value is
		 * 2131427408.
		 */
		public final static int design_menu_item_action_area = 2131427408;
		public final static int design_navigation_item = 2131427409;
		public final static int design_navigation_item_header = 2131427410;
		public final static int design_navigation_item_separator = 2131427411;
		public final static int design_navigation_item_subheader = 2131427412;
		public final static int design_navigation_menu = 2131427413;
		public final static int design_navigation_menu_item = 2131427414;
		public final static int design_text_input_password_icon = 2131427415;
		/**
		 * dialog_base_custom through dialog_integral_login take 2131427416 to 2131427419, then
		 * dialog_login jumps to 2131427424. Each name's number has to be read from its own line,
		 * not counted from the previous one.
		 */
		public final static int dialog_base_custom = 2131427416;
		public final static int dialog_debug = 2131427417;
		public final static int dialog_growth_integral = 2131427418;
		public final static int dialog_integral_login = 2131427419;
		public final static int dialog_login = 2131427424;
		public final static int dialog_make_new_post = 2131427425;
		public final static int dialog_set_nickname = 2131427426;
		/**
		 * The three include_ entries are consecutive, 2131427444 to 2131427446, and
		 * fragment_mall's value 2131427435 falls just below this group.
		 */
		public final static int include_item_list_buttom = 2131427444;
		public final static int include_item_list_image = 2131427445;
		public final static int include_select_auto_ui = 2131427446;
		/**
		 * After include_select_auto_ui at 2131427446 the run resumes at 2131427465. The item_
		 * entries that follow also skip values: 2131427465, then 2131427467 to 2131427469, then
		 * 2131427472 and 2131427473.
		 */
		public final static int item_layout_feed_tag = 2131427465;
		public final static int item_no_car = 2131427467;
		public final static int item_no_content = 2131427468;
		public final static int item_no_internet = 2131427469;
		public final static int item_placeholder = 2131427472;
		public final static int item_space = 2131427473;
		public final static int layout_public_load = 2131427488;
		public final static int menu_layout_publish = 2131427490;
		public final static int navbar_title = 2131427491;
		/**
		 * The notification_ entries run unbroken from 2131427492 to 2131427506, fifteen lines with
		 * one value each, right after navbar_title at 2131427491.
		 */
		public final static int notification_action = 2131427492;
		public final static int notification_action_tombstone = 2131427493;
		public final static int notification_media_action = 2131427494;
		public final static int notification_media_cancel_action = 2131427495;
		public final static int notification_template_big_media = 2131427496;
		public final static int notification_template_big_media_custom = 2131427497;
		public final static int notification_template_big_media_narrow = 2131427498;
		public final static int notification_template_big_media_narrow_custom = 2131427499;
		public final static int notification_template_custom_big = 2131427500;
		public final static int notification_template_icon_group = 2131427501;
		public final static int notification_template_lines_media = 2131427502;
		public final static int notification_template_media = 2131427503;
		public final static int notification_template_media_custom = 2131427504;
		public final static int notification_template_part_chronometer = 2131427505;
		public final static int notification_template_part_time = 2131427506;
		/**
		 * The passport_ group, including its passport_miui_provision_ subset, is the longest
		 * contiguous block in Layout. It has 64 names on consecutive values from 2131427507 to
		 * 2131427570.
		 */
		public final static int passport_account_login_item = 2131427507;
		public final static int passport_account_quick_register = 2131427508;
		public final static int passport_account_register_success = 2131427509;
		/**
		 * passport_account_title also exists in Id as 2131296622; this Layout value is 2131427510,
		 * so the qualifier matters here too.
		 */
		public final static int passport_account_title = 2131427510;
		public final static int passport_account_unactivated = 2131427511;
		public final static int passport_activator_phone_layout_license__panel = 2131427512;
		public final static int passport_activator_phone_login = 2131427513;
		public final static int passport_activator_phone_register = 2131427514;
		public final static int passport_activator_phones_layout = 2131427515;
		public final static int passport_alert_dialog = 2131427516;
		public final static int passport_alert_dialog_progress = 2131427517;
		public final static int passport_area_code_list_item = 2131427518;
		public final static int passport_area_code_picker_fragment = 2131427519;
		public final static int passport_captcha = 2131427520;
		public final static int passport_getting_activator_phone = 2131427521;
		public final static int passport_input_phone_vcode = 2131427522;
		public final static int passport_input_reg_email = 2131427523;
		public final static int passport_input_reg_password = 2131427524;
		public final static int passport_license_activity = 2131427525;
		public final static int passport_login_step2 = 2131427526;
		/**
		 * The passport_miui_provision_ names take 27 consecutive values, 2131427527 to 2131427553.
		 * In name order they sit between passport_login_step2 (2131427526) and passport_password
		 * (2131427554).
		 */
		public final static int passport_miui_provision_account_login_register_item = 2131427527;
		public final static int passport_miui_provision_account_register_success = 2131427528;
		public final static int passport_miui_provision_account_unactivated = 2131427529;
		public final static int passport_miui_provision_activator_phone_login = 2131427530;
		public final static int passport_miui_provision_activator_phone_login_info = 2131427531;
		public final static int passport_miui_provision_activator_phone_register = 2131427532;
		public final static int passport_miui_provision_activator_phones_layout = 2131427533;
		public final static int passport_miui_provision_area_code_picker_fragment = 2131427534;
		public final static int passport_miui_provision_captcha = 2131427535;
		public final static int passport_miui_provision_continue_bottom_panel = 2131427536;
		public final static int passport_miui_provision_input_reg_email = 2131427537;
		public final static int passport_miui_provision_input_reg_password = 2131427538;
		public final static int passport_miui_provision_login_bottom_panel = 2131427539;
		public final static int passport_miui_provision_login_input_area = 2131427540;
		public final static int passport_miui_provision_login_step2 = 2131427541;
		public final static int passport_miui_provision_password = 2131427542;
		public final static int passport_miui_provision_password_login_fragment = 2131427543;
		public final static int passport_miui_provision_phone_info = 2131427544;
		public final static int passport_miui_provision_phone_input_layout = 2131427545;
		public final static int passport_miui_provision_phone_login_register_item = 2131427546;
		public final static int passport_miui_provision_phone_password_login = 2131427547;
		public final static int passport_miui_provision_phone_ticket_login = 2131427548;
		public final static int passport_miui_provision_phone_ticket_reg = 2131427549;
		public final static int passport_miui_provision_probably_recycle_phone = 2131427550;
		public final static int passport_miui_provision_registered_not_recycle_phone_login = 2131427551;
		public final static int passport_miui_provision_ticket_code = 2131427552;
		public final static int passport_miui_provision_user_region = 2131427553;
		public final static int passport_password = 2131427554;
		public final static int passport_password_login = 2131427555;
		public final static int passport_phone = 2131427556;
		public final static int passport_phone_info = 2131427557;
		public final static int passport_phone_password_login = 2131427558;
		public final static int passport_phone_ticket_input_layout = 2131427559;
		public final static int passport_phone_ticket_login = 2131427560;
		public final static int passport_phone_ticket_register = 2131427561;
		public final static int passport_probably_recycle_phone = 2131427562;
		public final static int passport_probably_recycle_phone_content = 2131427563;
		public final static int passport_progress_dialog = 2131427564;
		public final static int passport_quick_login = 2131427565;
		public final static int passport_reg_by_other_ways_dialog = 2131427566;
		public final static int passport_reg_failed_used_email_dialog = 2131427567;
		public final static int passport_register_success_content = 2131427568;
		public final static int passport_registered_not_recycle_phone_login = 2131427569;
		public final static int passport_user_region_layout = 2131427570;
		/**
		 * The eight placeholder_common_layout_ entries are consecutive, 2131427571 to 2131427578.
		 * placeholder_layout_network_error then jumps to 2131427582, so the two placeholder groups
		 * are not one numeric block.
		 */
		public final static int placeholder_common_layout_loading = 2131427571;
		public final static int placeholder_common_layout_no_community = 2131427572;
		public final static int placeholder_common_layout_no_data = 2131427573;
		public final static int placeholder_common_layout_no_data_autoselect = 2131427574;
		public final static int placeholder_common_layout_no_data_experience = 2131427575;
		public final static int placeholder_common_layout_no_data_history = 2131427576;
		public final static int placeholder_common_layout_no_data_msg = 2131427577;
		public final static int placeholder_common_layout_no_data_star = 2131427578;
		public final static int placeholder_layout_network_error = 2131427582;
		/**
		 * pull_refresh_layout is 2131427584. From select_dialog_item_material on, values run
		 * unbroken from 2131427588 to 2131427596 across nine lines, ending at
		 * top_toast_layout_include.
		 */
		public final static int pull_refresh_layout = 2131427584;
		public final static int select_dialog_item_material = 2131427588;
		public final static int select_dialog_multichoice_material = 2131427589;
		public final static int select_dialog_singlechoice_material = 2131427590;
		public final static int sliding_tab = 2131427591;
		public final static int support_simple_spinner_dropdown_item = 2131427592;
		/**
		 * toast_layout (2131427593), top_toast_layout (2131427595) and top_toast_layout_include
		 * (2131427596) are three separate layout ids despite the shared words in their names.
		 */
		public final static int toast_layout = 2131427593;
		public final static int tooltip = 2131427594;
		public final static int top_toast_layout = 2131427595;
		public final static int top_toast_layout_include = 2131427596;
		/**
		 * webview_base, 2131427605, is the highest Layout value and the last of the sorted run.
		 * Its name resembles Id.webView, Id.web_view and Id.webview_mall, but it is a layout
		 * value, well above every Id value.
		 */
		public final static int webview_base = 2131427605;
		/**
		 * Declared after the sorted run, yet 2131427377 falls between
		 * actionbar_with_clickable_title (2131427356) and bb_bottom_bar_item_container
		 * (2131427391). It is the second of the two Layout entries out of value order; the other
		 * is fragment_mall.
		 */
		public final static int activity_sub_webpage = 2131427377;
	}

	/**
	 *Id resources. 
	 */
	public final static class Id {
		/**
		 * The four constants before the blank line stand apart from the sorted run.
		 * view_no_network, 2131296914, belongs by value between vcode_prompt (2131296907) and
		 * view_object_tag (2131296915).
		 */
		public static final int view_no_network = 2131296914;
		/**
		 * webView (2131296936), webView_sub_page (2131296938), web_view (2131296939) and
		 * webview_mall (2131296940) differ only in case, underscores or suffix, yet they are four
		 * separate numbers. A view matched by one will not match another. A switch with case
		 * labels for both webView and web_view compiles because their values differ.
		 */
		public static final int webView = 2131296936;
		/**
		 * Its value 2131296938 lies between wave_view (2131296935) and web_view (2131296939), the
		 * same gap that holds webView. So both sit inside the sorted range even though they are
		 * declared outside it.
		 */
		public static final int webView_sub_page = 2131296938;
		/**
		 * menu_publish, 2131296580, is a different number from publish (2131296652) in this class
		 * and from Layout.menu_layout_publish (2131427490). By value it sits between media_actions
		 * (2131296579) and message (2131296581).
		 */
		public static final int menu_publish = 2131296580;

		/**
		 * The sorted run starts here at 2131296259, the lowest Id value, and rises with each line
		 * through wrap_content, with capitalised names first. Every value in the run is different,
		 * and the four entries above do not collide with it. So any set of Id constants can serve
		 * as separate case labels in one switch.
		 */
		public final static int FixedBehind = 2131296259;
		public final static int FixedFront = 2131296260;
		public final static int MatchLayout = 2131296262;
		public final static int Scale = 2131296265;
		public final static int Translate = 2131296266;
		public final static int account_info = 2131296267;
		public final static int account_login_title = 2131296268;
		public final static int account_name_area = 2131296269;
		public final static int action0 = 2131296270;
		public final static int action_bar = 2131296271;
		public final static int action_bar_activity_content = 2131296272;
		public final static int action_bar_container = 2131296273;
		public final static int action_bar_root = 2131296274;
		public final static int action_bar_spinner = 2131296275;
		public final static int action_bar_subtitle = 2131296276;
		public final static int action_bar_title = 2131296277;
		public final static int action_container = 2131296278;
		public final static int action_context_bar = 2131296279;
		public final static int action_divider = 2131296280;
		public final static int action_image = 2131296283;
		public final static int action_menu_divider = 2131296284;
		public final static int action_menu_presenter = 2131296285;
		public final static int action_mode_bar = 2131296286;
		public final static int action_mode_bar_stub = 2131296287;
		public final static int action_mode_close_button = 2131296288;
		public final static int action_text = 2131296291;
		/**
		 * actionbar_title (2131296292) and action_bar_title (2131296277) differ only by an
		 * underscore but are separate ids. Both also differ from title (2131296790) and tv_title
		 * (2131296878), so a lookup with the wrong one of these names yields a different id.
		 */
		public final static int actionbar_title = 2131296292;
		public final static int actions = 2131296293;
		public final static int activate_email_panel = 2131296294;
		public final static int activate_sms_panel = 2131296295;
		public final static int activity_chooser_view_content = 2131296296;
		public final static int add = 2131296297;
		public final static int alertTitle = 2131296298;
		public final static int all = 2131296299;
		public final static int always = 2131296300;
		public final static int area = 2131296301;
		public final static int area_code = 2131296302;
		public final static int arrow_right = 2131296303;
		public final static int async = 2131296306;
		public final static int auto = 2131296307;
		public final static int auto_center = 2131296308;
		public final static int basic = 2131296309;
		/**
		 * The eight bb_ entries are consecutive, 2131296310 to 2131296317.
		 * bb_bottom_bar_item_container among them is 2131296314 here but 2131427391 in Layout.
		 */
		public final static int bb_bottom_bar_appearance_id = 2131296310;
		public final static int bb_bottom_bar_background_overlay = 2131296311;
		public final static int bb_bottom_bar_color_id = 2131296312;
		public final static int bb_bottom_bar_icon = 2131296313;
		public final static int bb_bottom_bar_item_container = 2131296314;
		public final static int bb_bottom_bar_outer_container = 2131296315;
		public final static int bb_bottom_bar_shadow = 2131296316;
		public final static int bb_bottom_bar_title = 2131296317;
		public final static int beginning = 2131296318;
		public final static int big = 2131296320;
		public final static int blocking = 2131296324;
		public final static int body = 2131296325;
		public final static int bottom = 2131296326;
		public final static int bottom_divider = 2131296328;
		public final static int bottom_panel = 2131296329;
		public final static int btn_add_match = 2131296330;
		public final static int btn_auto_generate_password = 2131296331;
		public final static int btn_cancel = 2131296332;
		public final static int btn_continue = 2131296334;
		public final static int btn_downlink_reg = 2131296337;
		public final static int btn_goto_email = 2131296338;
		public final static int btn_login = 2131296340;
		public final static int btn_login_account = 2131296341;
		public final static int btn_login_or_register = 2131296342;
		public final static int btn_miui_provision_back = 2131296344;
		public final static int btn_password_confirm = 2131296346;
		public final static int btn_reg_account = 2131296347;
		public final static int btn_register = 2131296348;
		public final static int btn_remove_account = 2131296349;
		public final static int btn_resend_email = 2131296350;
		public final static int btn_skip_login = 2131296351;
		public final static int btn_slot1_reg = 2131296352;
		public final static int btn_slot2_reg = 2131296353;
		public final static int btn_submit = 2131296354;
		public final static int btn_uplink_reg = 2131296356;
		public final static int btn_verify = 2131296357;
		public final static int btn_verify_email = 2131296358;
		public final static int buttonPanel = 2131296359;
		public final static int cancel = 2131296360;
		public final static int cancel_action = 2131296361;
		public final static int captcha_layout = 2131296362;
		public final static int center = 2131296365;
		public final static int centerCrop = 2131296366;
		public final static int centerInside = 2131296367;
		public final static int chains = 2131296370;
		public final static int checkbox = 2131296372;
		public final static int chronometer = 2131296375;
		public final static int collapseActionView = 2131296385;
		/**
		 * Id.common_divider_line is 2131296389, distinct from Layout.common_divider_line at
		 * 2131427399. Id has no common_divider_top_line counterpart.
		 */
		public final static int common_divider_line = 2131296389;
		public final static int common_loading_text = 2131296390;
		public final static int community_question = 2131296393;
		public final static int community_talk = 2131296394;
		public final static int container = 2131296397;
		public final static int content = 2131296398;
		public final static int contentPanel = 2131296400;
		public final static int coordinator = 2131296405;
		public final static int country_area = 2131296406;
		public final static int country_region = 2131296407;
		public final static int custom = 2131296408;
		public final static int customPanel = 2131296409;
		public final static int decor_content_parent = 2131296410;
		public final static int default_activity_button = 2131296411;
		public final static int del_iv = 2131296412;
		public final static int design_bottom_sheet = 2131296416;
		/**
		 * design_menu_item_action_area is 2131296417 here and 2131427408 in Layout.
		 * design_menu_item_action_area_stub on the next line is a separate id, 2131296418, with no
		 * Layout entry of that name.
		 */
		public final static int design_menu_item_action_area = 2131296417;
		public final static int design_menu_item_action_area_stub = 2131296418;
		public final static int design_menu_item_text = 2131296419;
		public final static int design_navigation_view = 2131296420;
		public final static int disableHome = 2131296421;
		public final static int divider = 2131296426;
		public final static int double_slot_view = 2131296427;
		public final static int edit_query = 2131296429;
		public final static int edit_select_rv = 2131296430;
		public final static int email = 2131296431;
		public final static int end = 2131296433;
		public final static int end_padder = 2131296434;
		public final static int entry_to_password_login = 2131296437;
		public final static int entry_to_quick_register = 2131296438;
		public final static int entry_to_sms_login = 2131296439;
		public final static int et_account_name = 2131296442;
		public final static int et_account_password = 2131296443;
		public final static int et_captcha_area = 2131296444;
		public final static int et_captcha_code = 2131296445;
		public final static int et_captcha_image = 2131296446;
		public final static int et_nickname = 2131296448;
		public final static int et_switch = 2131296449;
		public final static int et_vcode = 2131296450;
		public final static int ev_phone_notice = 2131296451;
		public final static int ev_verify_code = 2131296452;
		public final static int expand_activities_button = 2131296454;
		public final static int expanded_menu = 2131296455;
		public final static int extra_license = 2131296456;
		public final static int fast_indexer = 2131296457;
		public final static int fill = 2131296459;
		public final static int fitBottomStart = 2131296464;
		public final static int fitCenter = 2131296465;
		public final static int fitEnd = 2131296466;
		public final static int fitStart = 2131296467;
		public final static int fitXY = 2131296468;
		public final static int fixed = 2131296469;
		public final static int focusCrop = 2131296475;
		public final static int forever = 2131296476;
		public final static int forgot_pwd = 2131296477;
		public final static int get_vcode_notice = 2131296478;
		public final static int ghost_view = 2131296479;
		public final static int git_img = 2131296480;
		public final static int has_sim_card_reg_area = 2131296485;
		public final static int higher = 2131296487;
		public final static int home = 2131296488;
		public final static int homeAsUp = 2131296489;
		public final static int icon = 2131296492;
		public final static int icon_group = 2131296493;
		public final static int ifRoom = 2131296495;
		public final static int image = 2131296496;
		public final static int image_btn_miui_provision_back = 2131296497;
		public final static int info = 2131296515;
		public final static int inner_content = 2131296516;
		public final static int inner_content_step2 = 2131296517;
		public final static int input_password_layout = 2131296518;
		public final static int input_password_prompt = 2131296519;
		public final static int input_phone_num = 2131296520;
		public final static int invisible = 2131296521;
		public final static int italic = 2131296522;
		public final static int item_touch_helper_previous_elevation = 2131296524;
		public final static int iv_close = 2131296526;
		public final static int iv_img = 2131296532;
		public final static int iv_navigation_action = 2131296535;
		public final static int iv_navigation_icon = 2131296536;
		/**
		 * iv_no_data (2131296537), stub_no_data (2131296758) and tv_no_data (2131296854) are three
		 * distinct ids sharing the no_data wording, so matching on one never matches the others.
		 */
		public final static int iv_no_data = 2131296537;
		public final static int iv_photo = 2131296539;
		public final static int iv_placeholder_network_error = 2131296540;
		public final static int largeLabel = 2131296544;
		/**
		 * layout_network_error (2131296546) is distinct from iv_placeholder_network_error
		 * (2131296540), stub_network_error (2131296757), tv_placeholder_network_error_title
		 * (2131296859) and view_no_network (2131296914). Layout.placeholder_layout_network_error
		 * (2131427582) is a layout value, not one of these ids.
		 */
		public final static int layout_network_error = 2131296546;
		public final static int left = 2131296547;
		public final static int license = 2131296550;
		public final static int line1 = 2131296553;
		public final static int line3 = 2131296554;
		public final static int linear = 2131296555;
		public final static int list = 2131296556;
		public final static int listMode = 2131296557;
		public final static int listView = 2131296558;
		public final static int list_item = 2131296559;
		public final static int loading_notice = 2131296571;
		public final static int loading_view = 2131296572;
		public final static int login_by_other_ways = 2131296573;
		public final static int login_other_account = 2131296574;
		public final static int login_prompt = 2131296575;
		public final static int masked = 2131296578;
		public final static int media_actions = 2131296579;
		public final static int message = 2131296581;
		public final static int middle = 2131296582;
		public final static int middle_divider = 2131296583;
		public final static int middle_divider2 = 2131296584;
		public final static int mini = 2131296585;
		public final static int multiply = 2131296589;
		public final static int navigation_bar = 2131296592;
		public final static int navigation_bar_container = 2131296593;
		public final static int navigation_header_container = 2131296594;
		public final static int never = 2131296595;
		public final static int none = 2131296598;
		public final static int normal = 2131296599;
		public final static int notification_background = 2131296600;
		public final static int notification_main_column = 2131296601;
		public final static int notification_main_column_container = 2131296602;
		public final static int opaque = 2131296607;
		public final static int other_account_layout = 2131296610;
		public final static int packed = 2131296615;
		public final static int parallax = 2131296617;
		public final static int parent = 2131296618;
		public final static int parentPanel = 2131296619;
		public final static int parent_matrix = 2131296620;
		public final static int passport_account_name = 2131296621;
		/**
		 * passport_account_title is 2131296622 here and 2131427510 in Layout; the two cannot stand
		 * in for each other.
		 */
		public final static int passport_account_title = 2131296622;
		public final static int passport_confirm = 2131296623;
		public final static int passport_get_back_pwd = 2131296624;
		public final static int passport_login_instead_reg = 2131296625;
		public final static int passport_trust_device = 2131296626;
		public final static int passport_vcode = 2131296627;
		public final static int password_layout = 2131296628;
		public final static int password_rules = 2131296629;
		public final static int phone_account_name_area = 2131296630;
		public final static int phone_account_title = 2131296631;
		public final static int phone_area = 2131296632;
		public final static int phone_icon = 2131296634;
		public final static int phone_notice = 2131296635;
		public final static int phone_region_iso = 2131296636;
		public final static int phone_summary = 2131296637;
		public final static int phone_ticket_area = 2131296638;
		public final static int phone_title = 2131296639;
		public final static int phone_user1 = 2131296640;
		public final static int phone_user2 = 2131296641;
		public final static int pin = 2131296642;
		public final static int progress_bar = 2131296647;
		public final static int progress_circular = 2131296648;
		public final static int progress_horizontal = 2131296649;
		public final static int progress_img = 2131296650;
		public final static int progress_text = 2131296651;
		public final static int publish = 2131296652;
		public final static int radio = 2131296653;
		public final static int rb_beta = 2131296658;
		public final static int rb_offline = 2131296659;
		public final static int rb_online = 2131296660;
		public final static int recycle_prompt = 2131296661;
		public final static int recyclerView = 2131296662;
		/**
		 * The reg_ entries from reg_by_email to reg_via_sms_alert take consecutive values
		 * 2131296668 to 2131296674, and rg_host follows at 2131296675.
		 */
		public final static int reg_by_email = 2131296668;
		public final static int reg_by_other_phone = 2131296669;
		public final static int reg_by_slot1 = 2131296670;
		public final static int reg_by_slot2 = 2131296671;
		public final static int reg_new_account = 2131296672;
		public final static int reg_prompt = 2131296673;
		public final static int reg_via_sms_alert = 2131296674;
		public final static int rg_host = 2131296675;
		public final static int right = 2131296677;
		public final static int right_icon = 2131296678;
		public final static int right_side = 2131296680;
		public final static int root = 2131296683;
		public final static int save_image_matrix = 2131296688;
		public final static int save_non_transition_alpha = 2131296689;
		public final static int save_scale_type = 2131296690;
		public final static int screen = 2131296692;
		public final static int scrollIndicatorDown = 2131296694;
		public final static int scrollIndicatorUp = 2131296695;
		public final static int scrollView = 2131296696;
		public final static int scrollable = 2131296697;
		public final static int search_badge = 2131296698;
		public final static int search_bar = 2131296699;
		public final static int search_button = 2131296700;
		public final static int search_close_btn = 2131296701;
		public final static int search_edit_frame = 2131296702;
		public final static int search_go_btn = 2131296703;
		public final static int search_mag_icon = 2131296704;
		public final static int search_plate = 2131296705;
		public final static int search_src_text = 2131296706;
		public final static int search_voice_btn = 2131296707;
		public final static int section_header = 2131296708;
		public final static int section_header_layout = 2131296709;
		public final static int select_add = 2131296710;
		public final static int select_dialog_listview = 2131296711;
		public final static int select_title_tv = 2131296713;
		public final static int send_vcode_notice = 2131296714;
		public final static int set_password_title = 2131296715;
		public final static int share = 2131296725;
		public final static int shortcut = 2131296728;
		public final static int showCustom = 2131296729;
		public final static int showHome = 2131296730;
		public final static int showTitle = 2131296731;
		public final static int show_password_img = 2131296732;
		public final static int show_password_img_area = 2131296733;
		public final static int slidable_content = 2131296736;
		public final static int slidable_panel = 2131296737;
		public final static int smallLabel = 2131296738;
		public final static int smart = 2131296739;
		public final static int sms_send_notice = 2131296740;
		public final static int snackbar_action = 2131296741;
		public final static int snackbar_text = 2131296742;
		public final static int spacer = 2131296746;
		public final static int split_action_bar = 2131296747;
		public final static int spread = 2131296748;
		public final static int spread_inside = 2131296749;
		public final static int src_atop = 2131296750;
		public final static int src_in = 2131296751;
		public final static int src_over = 2131296752;
		public final static int star = 2131296753;
		public final static int start = 2131296754;
		public final static int status_bar_latest_event_content = 2131296755;
		/**
		 * stub_loading, stub_network_error and stub_no_data are consecutive values, 2131296756 to
		 * 2131296758, one apart in name order.
		 */
		public final static int stub_loading = 2131296756;
		public final static int stub_network_error = 2131296757;
		public final static int stub_no_data = 2131296758;
		public final static int submenuarrow = 2131296759;
		public final static int submit_area = 2131296760;
		public final static int sync_failed_warning = 2131296763;
		public final static int sync_loading_layout = 2131296764;
		public final static int tab = 2131296765;
		public final static int tabMode = 2131296766;
		public final static int tag = 2131296773;
		public final static int tag_ll = 2131296778;
		public final static int tag_transition_group = 2131296779;
		public final static int text = 2131296781;
		public final static int text2 = 2131296782;
		public final static int textSpacerNoButtons = 2131296783;
		public final static int textSpacerNoTitle = 2131296784;
		public final static int text_input_password_toggle = 2131296785;
		public final static int textinput_counter = 2131296786;
		public final static int textinput_error = 2131296787;
		public final static int time = 2131296788;
		public final static int title = 2131296790;
		public final static int titleDividerNoCustom = 2131296791;
		public final static int title_template = 2131296796;
		public final static int toast_text = 2131296798;
		public final static int toolbar = 2131296799;
		public final static int top = 2131296800;
		public final static int topPanel = 2131296801;
		public final static int top_divider = 2131296803;
		public final static int top_prompt = 2131296804;
		public final static int top_toast = 2131296806;
		public final static int touch_outside = 2131296807;
		public final static int transition_current_scene = 2131296808;
		public final static int transition_layout_save = 2131296809;
		public final static int transition_position = 2131296810;
		public final static int transition_scene_layoutid_cache = 2131296811;
		public final static int transition_transform = 2131296812;
		public final static int transparentDark = 2131296813;
		public final static int transparentLight = 2131296814;
		public final static int trust_device = 2131296815;
		public final static int tv_account_not_activate = 2131296816;
		public final static int tv_device_id = 2131296829;
		public final static int tv_email = 2131296832;
		public final static int tv_empty_tips = 2131296833;
		public final static int tv_forget_pwd = 2131296837;
		public final static int tv_msg = 2131296851;
		public final static int tv_navigation_bar_title = 2131296852;
		public final static int tv_negative = 2131296853;
		public final static int tv_no_data = 2131296854;
		public final static int tv_not_take = 2131296856;
		public final static int tv_placeholder_network_error_title = 2131296859;
		public final static int tv_positive = 2131296860;
		public final static int tv_remind_later = 2131296863;
		public final static int tv_take_login = 2131296876;
		public final static int tv_tips = 2131296877;
		public final static int tv_title = 2131296878;
		public final static int uniform = 2131296883;
		public final static int up = 2131296884;
		public final static int uplink_reg_layout = 2131296885;
		public final static int useLogo = 2131296886;
		public final static int user_id_notice = 2131296893;
		public final static int user_phone = 2131296900;
		public final static int vcode_prompt = 2131296907;
		public final static int view_object_tag = 2131296915;
		public final static int view_offset_helper = 2131296916;
		public final static int visible = 2131296918;
		/**
		 * The fourteen vo_action_id_ entries take consecutive values 2131296919 to 2131296932,
		 * ordered by name. This is the last unbroken block before the web view ids.
		 */
		public final static int vo_action_id_cancel_subscribe_btn_click = 2131296919;
		public final static int vo_action_id_click = 2131296920;
		public final static int vo_action_id_delete = 2131296921;
		public final static int vo_action_id_init = 2131296922;
		public final static int vo_action_id_item_checkbox_click = 2131296923;
		public final static int vo_action_id_item_click = 2131296924;
		public final static int vo_action_id_not_interesting_click = 2131296925;
		public final static int vo_action_id_share = 2131296926;
		public final static int vo_action_id_show_img = 2131296927;
		public final static int vo_action_id_subject_more_btn_click = 2131296928;
		public final static int vo_action_id_subject_sumbit_btn_click = 2131296929;
		public final static int vo_action_id_subscribe_btn_click = 2131296930;
		public final static int vo_action_id_update = 2131296931;
		public final static int vo_action_id_upload = 2131296932;
		public final static int wave_view = 2131296935;
		/**
		 * web_view, 2131296939, sits directly after the out-of-order webView_sub_page value
		 * 2131296938. It must not be confused with webView at 2131296936.
		 */
		public final static int web_view = 2131296939;
		/**
		 * webview_mall, 2131296940, is the only one of the four web view ids with mall in its
		 * name. Layout.webview_base, 2131427605, is a layout value, not a view id.
		 */
		public final static int webview_mall = 2131296940;
		public final static int withText = 2131296941;
		public final static int wrap = 2131296942;
		/**
		 * wrap_content, 2131296943, is the highest Id value and ends the sorted run; wrap just
		 * before it is 2131296942. The lowest Layout value, 2131427328, is 130385 above it, which
		 * keeps the two classes' ranges apart.
		 */
		public final static int wrap_content = 2131296943;
	}
}
