/*
 * Holds integer identifiers as compile-time constants in two nested holder classes, ViewIds and
 * LayoutIds, which other code reads by qualified name without creating any object. Every ViewIds
 * value starts with the hex digits 0x7f09 and every LayoutIds value with 0x7f0b, so the two sets
 * never overlap even where the same member name appears in both classes. No state changes and no
 * method runs; the file is a read-only table. Because the fields are static final ints set from
 * literals, the Java compiler copies their values straight into any class that reads them.
 */
package com.miui.media.android.webview;

/**
 * Only groups the two nested constant classes and declares nothing of its own. Callers reach a
 * value as ResourceIds.ViewIds.name or ResourceIds.LayoutIds.name. Because each field is a
 * constant expression, editing any value here takes effect only in classes that are recompiled
 * afterwards. A caller compiled earlier keeps the old number inlined in its own bytecode, and no
 * error at build or run time reports the mismatch.
 */
public final class ResourceIds {
    /**
     * Every value in this class has 0x7f09 as its upper sixteen bits and differs only in the lower
     * sixteen, which span 0x0003 to 0x02af. The first block, ending with wrap_content, runs in
     * ascending order of value, and that order also follows the names. A short block added after
     * it breaks the order. Java does not reject two fields that share a value, so before adding or
     * renumbering an entry, check by hand that the new number is not already in use in this class.
     */
    public static final class ViewIds {
        /**
         * The two names that start with a capital letter sort before the lowercase names in the
         * first block, matching their lower values. Worked number: 0x7f090009 is 127 × 16777216 +
         * 9 × 65536 + 9, which is 2131296265. Since the top byte 0x7f is below 0x80, the sign bit
         * is clear and every constant in this class is a positive int.
         */
        public static final int Scale = 0x7f090009;
        public static final int Translate = 0x7f09000a;
        public static final int account_info = 0x7f09000b;
        public static final int account_login_title = 0x7f09000c;
        public static final int account_name_area = 0x7f09000d;
        public static final int action0 = 0x7f09000e;
        public static final int action_bar = 0x7f09000f;
        public static final int action_bar_activity_content = 0x7f090010;
        public static final int action_bar_container = 0x7f090011;
        public static final int action_bar_root = 0x7f090012;
        public static final int action_bar_spinner = 0x7f090013;
        public static final int action_bar_subtitle = 0x7f090014;
        public static final int action_bar_title = 0x7f090015;
        public static final int action_container = 0x7f090016;
        public static final int action_context_bar = 0x7f090017;
        public static final int action_divider = 0x7f090018;
        public static final int action_image = 0x7f09001b;
        public static final int action_menu_divider = 0x7f09001c;
        public static final int action_menu_presenter = 0x7f09001d;
        public static final int action_mode_bar = 0x7f09001e;
        public static final int action_mode_bar_stub = 0x7f09001f;
        public static final int action_mode_close_button = 0x7f090020;
        public static final int action_text = 0x7f090023;
        public static final int actionbar_title = 0x7f090024;
        public static final int actions = 0x7f090025;
        public static final int activate_email_panel = 0x7f090026;
        public static final int activate_sms_panel = 0x7f090027;
        public static final int activity_chooser_view_content = 0x7f090028;
        public static final int add = 0x7f090029;
        public static final int alertTitle = 0x7f09002a;
        public static final int all = 0x7f09002b;
        public static final int always = 0x7f09002c;
        public static final int area = 0x7f09002d;
        public static final int area_code = 0x7f09002e;
        public static final int arrow_right = 0x7f09002f;
        public static final int async = 0x7f090032;
        public static final int auto = 0x7f090033;
        public static final int auto_center = 0x7f090034;
        public static final int basic = 0x7f090035;
        /**
         * The eight entries starting with bb_bottom_bar take consecutive values 0x7f090036 to
         * 0x7f09003d. bb_bottom_bar_item_container also appears in LayoutIds with a different
         * value, so the class qualifier decides which number a caller gets.
         */
        public static final int bb_bottom_bar_appearance_id = 0x7f090036;
        public static final int bb_bottom_bar_background_overlay = 0x7f090037;
        public static final int bb_bottom_bar_color_id = 0x7f090038;
        public static final int bb_bottom_bar_icon = 0x7f090039;
        public static final int bb_bottom_bar_item_container = 0x7f09003a;
        public static final int bb_bottom_bar_outer_container = 0x7f09003b;
        public static final int bb_bottom_bar_shadow = 0x7f09003c;
        public static final int bb_bottom_bar_title = 0x7f09003d;
        public static final int beginning = 0x7f09003e;
        public static final int big = 0x7f090040;
        public static final int blocking = 0x7f090044;
        public static final int body = 0x7f090045;
        public static final int bottom = 0x7f090046;
        public static final int bottom_divider = 0x7f090048;
        public static final int bottom_panel = 0x7f090049;
        public static final int btn_add_match = 0x7f09004a;
        public static final int btn_auto_generate_password = 0x7f09004b;
        public static final int btn_cancel = 0x7f09004c;
        public static final int btn_continue = 0x7f09004e;
        public static final int btn_downlink_reg = 0x7f090051;
        public static final int btn_goto_email = 0x7f090052;
        public static final int btn_login = 0x7f090054;
        public static final int btn_login_account = 0x7f090055;
        public static final int btn_login_or_register = 0x7f090056;
        public static final int btn_miui_provision_back = 0x7f090058;
        public static final int btn_password_confirm = 0x7f09005a;
        public static final int btn_reg_account = 0x7f09005b;
        public static final int btn_register = 0x7f09005c;
        public static final int btn_remove_account = 0x7f09005d;
        public static final int btn_resend_email = 0x7f09005e;
        public static final int btn_skip_login = 0x7f09005f;
        public static final int btn_slot1_reg = 0x7f090060;
        public static final int btn_slot2_reg = 0x7f090061;
        public static final int btn_submit = 0x7f090062;
        public static final int btn_uplink_reg = 0x7f090064;
        public static final int btn_verify = 0x7f090065;
        public static final int btn_verify_email = 0x7f090066;
        public static final int buttonPanel = 0x7f090067;
        public static final int cancel = 0x7f090068;
        public static final int cancel_action = 0x7f090069;
        public static final int captcha_layout = 0x7f09006a;
        public static final int center = 0x7f09006d;
        public static final int centerCrop = 0x7f09006e;
        public static final int centerInside = 0x7f09006f;
        public static final int chains = 0x7f090072;
        public static final int checkbox = 0x7f090074;
        public static final int chronometer = 0x7f090077;
        public static final int collapseActionView = 0x7f090081;
        /**
         * common_divider_line has a twin of the same name in LayoutIds (0x7f0b0047). The two are
         * not interchangeable: this one is 0x7f090085, and a static import of both classes would
         * make the bare name ambiguous.
         */
        public static final int common_divider_line = 0x7f090085;
        public static final int common_loading_text = 0x7f090086;
        public static final int community_question = 0x7f090089;
        public static final int community_talk = 0x7f09008a;
        public static final int container = 0x7f09008d;
        public static final int content = 0x7f09008e;
        public static final int contentPanel = 0x7f090090;
        public static final int coordinator = 0x7f090095;
        public static final int country_area = 0x7f090096;
        public static final int country_region = 0x7f090097;
        public static final int custom = 0x7f090098;
        public static final int customPanel = 0x7f090099;
        public static final int decor_content_parent = 0x7f09009a;
        public static final int default_activity_button = 0x7f09009b;
        public static final int del_iv = 0x7f09009c;
        public static final int design_bottom_sheet = 0x7f0900a0;
        /**
         * design_menu_item_action_area is declared again in LayoutIds as 0x7f0b0050. The stub
         * variant on the next line exists only in this class, one value higher.
         */
        public static final int design_menu_item_action_area = 0x7f0900a1;
        public static final int design_menu_item_action_area_stub = 0x7f0900a2;
        public static final int design_menu_item_text = 0x7f0900a3;
        public static final int design_navigation_view = 0x7f0900a4;
        public static final int disableHome = 0x7f0900a5;
        public static final int divider = 0x7f0900aa;
        public static final int double_slot_view = 0x7f0900ab;
        public static final int edit_query = 0x7f0900ad;
        public static final int edit_select_rv = 0x7f0900ae;
        public static final int email = 0x7f0900af;
        public static final int end = 0x7f0900b1;
        public static final int end_padder = 0x7f0900b2;
        public static final int entry_to_password_login = 0x7f0900b5;
        public static final int entry_to_quick_register = 0x7f0900b6;
        public static final int entry_to_sms_login = 0x7f0900b7;
        public static final int et_account_name = 0x7f0900ba;
        public static final int et_account_password = 0x7f0900bb;
        public static final int et_captcha_area = 0x7f0900bc;
        public static final int et_captcha_code = 0x7f0900bd;
        public static final int et_captcha_image = 0x7f0900be;
        public static final int et_nickname = 0x7f0900c0;
        public static final int et_switch = 0x7f0900c1;
        public static final int et_vcode = 0x7f0900c2;
        public static final int ev_phone_notice = 0x7f0900c3;
        public static final int ev_verify_code = 0x7f0900c4;
        public static final int expand_activities_button = 0x7f0900c6;
        public static final int expanded_menu = 0x7f0900c7;
        public static final int extra_license = 0x7f0900c8;
        public static final int fast_indexer = 0x7f0900c9;
        public static final int fill = 0x7f0900cb;
        public static final int fitBottomStart = 0x7f0900d0;
        public static final int fitCenter = 0x7f0900d1;
        public static final int fitEnd = 0x7f0900d2;
        public static final int fitStart = 0x7f0900d3;
        public static final int fitXY = 0x7f0900d4;
        public static final int fixed = 0x7f0900d5;
        public static final int focusCrop = 0x7f0900db;
        public static final int forever = 0x7f0900dc;
        public static final int forgot_pwd = 0x7f0900dd;
        public static final int get_vcode_notice = 0x7f0900de;
        public static final int ghost_view = 0x7f0900df;
        public static final int git_img = 0x7f0900e0;
        public static final int has_sim_card_reg_area = 0x7f0900e5;
        public static final int higher = 0x7f0900e7;
        public static final int home = 0x7f0900e8;
        public static final int homeAsUp = 0x7f0900e9;
        public static final int icon = 0x7f0900ec;
        public static final int icon_group = 0x7f0900ed;
        public static final int ifRoom = 0x7f0900ef;
        public static final int image = 0x7f0900f0;
        public static final int image_btn_miui_provision_back = 0x7f0900f1;
        public static final int info = 0x7f090103;
        public static final int inner_content = 0x7f090104;
        public static final int inner_content_step2 = 0x7f090105;
        public static final int input_password_layout = 0x7f090106;
        public static final int input_password_prompt = 0x7f090107;
        public static final int input_phone_num = 0x7f090108;
        public static final int invisible = 0x7f090109;
        public static final int italic = 0x7f09010a;
        public static final int item_touch_helper_previous_elevation = 0x7f09010c;
        public static final int iv_close = 0x7f09010e;
        public static final int iv_img = 0x7f090114;
        public static final int iv_navigation_action = 0x7f090117;
        public static final int iv_navigation_icon = 0x7f090118;
        public static final int iv_no_data = 0x7f090119;
        public static final int iv_photo = 0x7f09011b;
        /**
         * iv_placeholder_network_error here and layout_network_error in the trailing block are
         * separate constants with unrelated values, 0x7f09011c and 0x7f090122. Neither one equals
         * the LayoutIds constant placeholder_layout_network_error.
         */
        public static final int iv_placeholder_network_error = 0x7f09011c;
        public static final int largeLabel = 0x7f090120;
        public static final int left = 0x7f090123;
        public static final int license = 0x7f090126;
        public static final int line1 = 0x7f090129;
        public static final int line3 = 0x7f09012a;
        public static final int linear = 0x7f09012b;
        public static final int list = 0x7f09012c;
        public static final int listMode = 0x7f09012d;
        public static final int listView = 0x7f09012e;
        public static final int list_item = 0x7f09012f;
        public static final int loading_notice = 0x7f09013b;
        public static final int loading_view = 0x7f09013c;
        public static final int login_by_other_ways = 0x7f09013d;
        public static final int login_other_account = 0x7f09013e;
        public static final int login_prompt = 0x7f09013f;
        public static final int masked = 0x7f090142;
        public static final int media_actions = 0x7f090143;
        public static final int menu_publish = 0x7f090144;
        public static final int message = 0x7f090145;
        public static final int middle = 0x7f090146;
        public static final int middle_divider = 0x7f090147;
        public static final int middle_divider2 = 0x7f090148;
        public static final int mini = 0x7f090149;
        public static final int multiply = 0x7f09014d;
        public static final int navigation_bar = 0x7f090150;
        public static final int navigation_bar_container = 0x7f090151;
        public static final int navigation_header_container = 0x7f090152;
        public static final int never = 0x7f090153;
        public static final int none = 0x7f090156;
        public static final int normal = 0x7f090157;
        public static final int notification_background = 0x7f090158;
        public static final int notification_main_column = 0x7f090159;
        public static final int notification_main_column_container = 0x7f09015a;
        public static final int opaque = 0x7f09015f;
        public static final int other_account_layout = 0x7f090162;
        public static final int packed = 0x7f090167;
        public static final int parallax = 0x7f090169;
        public static final int parent = 0x7f09016a;
        public static final int parentPanel = 0x7f09016b;
        public static final int parent_matrix = 0x7f09016c;
        public static final int passport_account_name = 0x7f09016d;
        /**
         * passport_account_title is one of several names present in both nested classes. Here it
         * is 0x7f09016e; in LayoutIds it is 0x7f0b00b6.
         */
        public static final int passport_account_title = 0x7f09016e;
        public static final int passport_confirm = 0x7f09016f;
        public static final int passport_get_back_pwd = 0x7f090170;
        public static final int passport_login_instead_reg = 0x7f090171;
        public static final int passport_trust_device = 0x7f090172;
        public static final int passport_vcode = 0x7f090173;
        public static final int password_layout = 0x7f090174;
        public static final int password_rules = 0x7f090175;
        public static final int phone_account_name_area = 0x7f090176;
        public static final int phone_account_title = 0x7f090177;
        public static final int phone_area = 0x7f090178;
        public static final int phone_icon = 0x7f09017a;
        public static final int phone_notice = 0x7f09017b;
        public static final int phone_region_iso = 0x7f09017c;
        public static final int phone_summary = 0x7f09017d;
        public static final int phone_ticket_area = 0x7f09017e;
        public static final int phone_title = 0x7f09017f;
        public static final int phone_user1 = 0x7f090180;
        public static final int phone_user2 = 0x7f090181;
        public static final int pin = 0x7f090182;
        /**
         * progress_circular (0x7f090188) and progress_horizontal (0x7f090189) are distinct from
         * progress_bar in the trailing block, whose value 0x7f090187 sits just below them. A
         * caller that switches over these ids can use all three as separate case labels.
         */
        public static final int progress_circular = 0x7f090188;
        public static final int progress_horizontal = 0x7f090189;
        public static final int progress_img = 0x7f09018a;
        public static final int progress_text = 0x7f09018b;
        public static final int publish = 0x7f09018c;
        public static final int radio = 0x7f09018d;
        public static final int rb_beta = 0x7f090192;
        public static final int rb_offline = 0x7f090193;
        public static final int rb_online = 0x7f090194;
        public static final int recycle_prompt = 0x7f090195;
        public static final int recyclerView = 0x7f090196;
        public static final int reg_by_email = 0x7f09019c;
        public static final int reg_by_other_phone = 0x7f09019d;
        public static final int reg_by_slot1 = 0x7f09019e;
        public static final int reg_by_slot2 = 0x7f09019f;
        public static final int reg_new_account = 0x7f0901a0;
        public static final int reg_prompt = 0x7f0901a1;
        public static final int reg_via_sms_alert = 0x7f0901a2;
        /**
         * rg_host and the three rb_ constants above it are separate values. The rb_ entries are
         * consecutive, 0x7f090192 to 0x7f090194, followed by recycle_prompt and recyclerView
         * before rg_host at 0x7f0901a3.
         */
        public static final int rg_host = 0x7f0901a3;
        public static final int right = 0x7f0901a5;
        public static final int right_icon = 0x7f0901a6;
        public static final int right_side = 0x7f0901a8;
        public static final int root = 0x7f0901ab;
        public static final int save_image_matrix = 0x7f0901b0;
        public static final int save_non_transition_alpha = 0x7f0901b1;
        public static final int save_scale_type = 0x7f0901b2;
        public static final int screen = 0x7f0901b4;
        public static final int scrollIndicatorDown = 0x7f0901b6;
        public static final int scrollIndicatorUp = 0x7f0901b7;
        public static final int scrollView = 0x7f0901b8;
        public static final int scrollable = 0x7f0901b9;
        public static final int search_badge = 0x7f0901ba;
        public static final int search_bar = 0x7f0901bb;
        public static final int search_button = 0x7f0901bc;
        public static final int search_close_btn = 0x7f0901bd;
        public static final int search_edit_frame = 0x7f0901be;
        public static final int search_go_btn = 0x7f0901bf;
        public static final int search_mag_icon = 0x7f0901c0;
        public static final int search_plate = 0x7f0901c1;
        public static final int search_src_text = 0x7f0901c2;
        public static final int search_voice_btn = 0x7f0901c3;
        public static final int section_header = 0x7f0901c4;
        public static final int section_header_layout = 0x7f0901c5;
        public static final int select_add = 0x7f0901c6;
        public static final int select_dialog_listview = 0x7f0901c7;
        public static final int select_title_tv = 0x7f0901c9;
        public static final int send_vcode_notice = 0x7f0901ca;
        public static final int set_password_title = 0x7f0901cb;
        public static final int share = 0x7f0901d5;
        public static final int shortcut = 0x7f0901d8;
        public static final int showCustom = 0x7f0901d9;
        public static final int showHome = 0x7f0901da;
        public static final int showTitle = 0x7f0901db;
        public static final int show_password_img = 0x7f0901dc;
        public static final int show_password_img_area = 0x7f0901dd;
        public static final int slidable_content = 0x7f0901e0;
        public static final int slidable_panel = 0x7f0901e1;
        public static final int smallLabel = 0x7f0901e2;
        public static final int smart = 0x7f0901e3;
        public static final int sms_send_notice = 0x7f0901e4;
        public static final int snackbar_action = 0x7f0901e5;
        public static final int snackbar_text = 0x7f0901e6;
        public static final int spacer = 0x7f0901ea;
        public static final int split_action_bar = 0x7f0901eb;
        public static final int spread = 0x7f0901ec;
        public static final int spread_inside = 0x7f0901ed;
        public static final int src_atop = 0x7f0901ee;
        public static final int src_in = 0x7f0901ef;
        public static final int src_over = 0x7f0901f0;
        public static final int star = 0x7f0901f1;
        public static final int start = 0x7f0901f2;
        public static final int status_bar_latest_event_content = 0x7f0901f3;
        public static final int stub_loading = 0x7f0901f4;
        public static final int stub_network_error = 0x7f0901f5;
        public static final int stub_no_data = 0x7f0901f6;
        public static final int submenuarrow = 0x7f0901f7;
        public static final int submit_area = 0x7f0901f8;
        public static final int sync_failed_warning = 0x7f0901fb;
        public static final int sync_loading_layout = 0x7f0901fc;
        public static final int tab = 0x7f0901fd;
        public static final int tabMode = 0x7f0901fe;
        public static final int tag = 0x7f090205;
        public static final int tag_ll = 0x7f09020a;
        public static final int tag_transition_group = 0x7f09020b;
        public static final int text = 0x7f09020d;
        public static final int text2 = 0x7f09020e;
        public static final int textSpacerNoButtons = 0x7f09020f;
        public static final int textSpacerNoTitle = 0x7f090210;
        public static final int text_input_password_toggle = 0x7f090211;
        public static final int textinput_counter = 0x7f090212;
        public static final int textinput_error = 0x7f090213;
        public static final int time = 0x7f090214;
        public static final int title = 0x7f090216;
        public static final int titleDividerNoCustom = 0x7f090217;
        public static final int title_template = 0x7f09021c;
        public static final int toast_text = 0x7f09021e;
        public static final int toolbar = 0x7f09021f;
        public static final int top = 0x7f090220;
        public static final int topPanel = 0x7f090221;
        public static final int top_divider = 0x7f090223;
        public static final int top_prompt = 0x7f090224;
        public static final int top_toast = 0x7f090226;
        public static final int touch_outside = 0x7f090227;
        public static final int transition_current_scene = 0x7f090228;
        public static final int transition_layout_save = 0x7f090229;
        public static final int transition_position = 0x7f09022a;
        public static final int transition_scene_layoutid_cache = 0x7f09022b;
        public static final int transition_transform = 0x7f09022c;
        public static final int transparentDark = 0x7f09022d;
        public static final int transparentLight = 0x7f09022e;
        public static final int trust_device = 0x7f09022f;
        public static final int tv_account_not_activate = 0x7f090230;
        public static final int tv_device_id = 0x7f09023d;
        public static final int tv_email = 0x7f090240;
        public static final int tv_empty_tips = 0x7f090241;
        public static final int tv_forget_pwd = 0x7f090245;
        public static final int tv_msg = 0x7f090253;
        public static final int tv_navigation_bar_title = 0x7f090254;
        public static final int tv_negative = 0x7f090255;
        public static final int tv_no_data = 0x7f090256;
        public static final int tv_not_take = 0x7f090258;
        public static final int tv_placeholder_network_error_title = 0x7f09025b;
        public static final int tv_positive = 0x7f09025c;
        public static final int tv_remind_later = 0x7f09025f;
        public static final int tv_take_login = 0x7f09026c;
        public static final int tv_tips = 0x7f09026d;
        public static final int tv_title = 0x7f09026e;
        public static final int uniform = 0x7f090273;
        public static final int up = 0x7f090274;
        public static final int uplink_reg_layout = 0x7f090275;
        public static final int useLogo = 0x7f090276;
        public static final int user_id_notice = 0x7f09027d;
        public static final int user_phone = 0x7f090284;
        public static final int vcode_prompt = 0x7f09028b;
        public static final int view_no_network = 0x7f090292;
        public static final int view_object_tag = 0x7f090293;
        public static final int view_offset_helper = 0x7f090294;
        public static final int visible = 0x7f090296;
        /**
         * The fourteen vo_action_id constants occupy the unbroken run 0x7f090297 to 0x7f0902a4,
         * one per name. Because each is a compile-time constant, they can serve as case labels in
         * a switch, and the compiler would reject a switch whose labels collided if two of them
         * were ever given the same number.
         */
        public static final int vo_action_id_cancel_subscribe_btn_click = 0x7f090297;
        public static final int vo_action_id_click = 0x7f090298;
        public static final int vo_action_id_delete = 0x7f090299;
        public static final int vo_action_id_init = 0x7f09029a;
        public static final int vo_action_id_item_checkbox_click = 0x7f09029b;
        public static final int vo_action_id_item_click = 0x7f09029c;
        public static final int vo_action_id_not_interesting_click = 0x7f09029d;
        public static final int vo_action_id_share = 0x7f09029e;
        public static final int vo_action_id_show_img = 0x7f09029f;
        public static final int vo_action_id_subject_more_btn_click = 0x7f0902a0;
        public static final int vo_action_id_subject_sumbit_btn_click = 0x7f0902a1;
        public static final int vo_action_id_subscribe_btn_click = 0x7f0902a2;
        public static final int vo_action_id_update = 0x7f0902a3;
        public static final int vo_action_id_upload = 0x7f0902a4;
        public static final int wave_view = 0x7f0902a7;
        /**
         * web_view (0x7f0902ab) and webView (0x7f0902a8, declared in the trailing block) differ
         * only in spelling, yet they hold different numbers. Swapping one for the other compiles
         * without complaint but yields a different integer.
         */
        public static final int web_view = 0x7f0902ab;
        public static final int withText = 0x7f0902ad;
        public static final int wrap = 0x7f0902ae;
        /**
         * wrap_content ends the ascending run with the highest value in this class, 0x7f0902af,
         * which is 2131296943 in decimal.
         */
        public static final int wrap_content = 0x7f0902af;

        /**
         * This trailing block does not follow the ascending order of the first block. FixedBehind,
         * FixedFront and MatchLayout take 0x7f090003, 0x7f090004 and 0x7f090006, all lower than
         * Scale, which opens the first block. The later three fall between neighbours of the first
         * block without repeating any of its values. When inserting a value anywhere in this
         * class, search the whole class for it, not only the sorted part.
         */
        public static final int FixedBehind = 0x7f090003;
        public static final int FixedFront = 0x7f090004;
        public static final int MatchLayout = 0x7f090006;
        /**
         * layout_network_error is 0x7f090122, which falls between largeLabel (0x7f090120) and left
         * (0x7f090123) in the first block and matches neither.
         */
        public static final int layout_network_error = 0x7f090122;
        /**
         * progress_bar is 0x7f090187, one below progress_circular and five above pin (0x7f090182).
         * It does not collide with either.
         */
        public static final int progress_bar = 0x7f090187;
        /**
         * webView is 0x7f0902a8, just after wave_view (0x7f0902a7) and below web_view
         * (0x7f0902ab). The shared spelling with web_view makes a mix-up easy, so callers should
         * check which constant they mean.
         */
        public static final int webView = 0x7f0902a8;
    }

    /**
     * Every value in this class has 0x7f0b as its upper sixteen bits, spanning 0x0000 to 0x0115 in
     * the lower half, and the entries run in ascending order of value, which also follows the
     * names. The upper bits differ from ViewIds, so no constant here equals any constant there,
     * even where the names match. As in ViewIds, duplicates within the class would compile
     * silently, so new values need a manual uniqueness check.
     */
    public static final class LayoutIds {
        /**
         * The first entry has lower half zero. Worked number: 0x7f0b0000 is 127 × 16777216 + 11 ×
         * 65536, which is 2131427328, and each later entry adds its lower half to that base.
         */
        public static final int abc_action_bar_title_item = 0x7f0b0000;
        public static final int abc_action_bar_up_container = 0x7f0b0001;
        public static final int abc_action_menu_item_layout = 0x7f0b0002;
        public static final int abc_action_menu_layout = 0x7f0b0003;
        public static final int abc_action_mode_bar = 0x7f0b0004;
        public static final int abc_action_mode_close_item_material = 0x7f0b0005;
        public static final int abc_activity_chooser_view = 0x7f0b0006;
        public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
        public static final int abc_alert_dialog_material = 0x7f0b0009;
        public static final int abc_alert_dialog_title_material = 0x7f0b000a;
        public static final int abc_dialog_title_material = 0x7f0b000b;
        public static final int abc_expanded_menu_layout = 0x7f0b000c;
        public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
        public static final int abc_list_menu_item_icon = 0x7f0b000e;
        public static final int abc_list_menu_item_layout = 0x7f0b000f;
        public static final int abc_list_menu_item_radio = 0x7f0b0010;
        public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
        public static final int abc_popup_menu_item_layout = 0x7f0b0012;
        public static final int abc_screen_content_include = 0x7f0b0013;
        public static final int abc_screen_simple = 0x7f0b0014;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
        public static final int abc_screen_toolbar = 0x7f0b0016;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
        public static final int abc_search_view = 0x7f0b0018;
        public static final int abc_select_dialog_material = 0x7f0b0019;
        /**
         * The three actionbar_ entries take 0x7f0b001a to 0x7f0b001c, directly after the abc_ run
         * ends at 0x7f0b0019. The values stay consecutive up to this point.
         */
        public static final int actionbar_default = 0x7f0b001a;
        public static final int actionbar_in_fragment = 0x7f0b001b;
        public static final int actionbar_with_clickable_title = 0x7f0b001c;
        /**
         * bb_bottom_bar_item_container here is 0x7f0b003f, while the ViewIds field of the same
         * name is 0x7f09003a. Code that needs both must name the class explicitly.
         */
        public static final int bb_bottom_bar_item_container = 0x7f0b003f;
        public static final int bb_bottom_bar_item_container_tablet = 0x7f0b0040;
        public static final int bb_bottom_bar_item_fixed = 0x7f0b0041;
        public static final int bb_bottom_bar_item_fixed_tablet = 0x7f0b0042;
        public static final int bb_bottom_bar_item_shifting = 0x7f0b0043;
        public static final int bb_bottom_bar_item_titleless = 0x7f0b0044;
        /**
         * common_divider_line here is 0x7f0b0047; the ViewIds constant of the same name is
         * 0x7f090085. Both can exist because they live in different nested classes.
         */
        public static final int common_divider_line = 0x7f0b0047;
        public static final int common_divider_top_line = 0x7f0b0048;
        public static final int common_toolbar = 0x7f0b0049;
        public static final int design_bottom_navigation_item = 0x7f0b004a;
        public static final int design_bottom_sheet_dialog = 0x7f0b004b;
        public static final int design_layout_snackbar = 0x7f0b004c;
        public static final int design_layout_snackbar_include = 0x7f0b004d;
        public static final int design_layout_tab_icon = 0x7f0b004e;
        public static final int design_layout_tab_text = 0x7f0b004f;
        /**
         * design_menu_item_action_area here is 0x7f0b0050, distinct from
         * ViewIds.design_menu_item_action_area at 0x7f0900a1.
         */
        public static final int design_menu_item_action_area = 0x7f0b0050;
        public static final int design_navigation_item = 0x7f0b0051;
        public static final int design_navigation_item_header = 0x7f0b0052;
        public static final int design_navigation_item_separator = 0x7f0b0053;
        public static final int design_navigation_item_subheader = 0x7f0b0054;
        public static final int design_navigation_menu = 0x7f0b0055;
        public static final int design_navigation_menu_item = 0x7f0b0056;
        public static final int design_text_input_password_icon = 0x7f0b0057;
        public static final int dialog_base_custom = 0x7f0b0058;
        public static final int dialog_debug = 0x7f0b0059;
        public static final int dialog_growth_integral = 0x7f0b005a;
        public static final int dialog_integral_login = 0x7f0b005b;
        public static final int dialog_login = 0x7f0b0060;
        public static final int dialog_make_new_post = 0x7f0b0061;
        public static final int dialog_set_nickname = 0x7f0b0062;
        public static final int include_item_list_buttom = 0x7f0b0074;
        public static final int include_item_list_image = 0x7f0b0075;
        public static final int include_select_auto_ui = 0x7f0b0076;
        public static final int item_layout_feed_tag = 0x7f0b0089;
        public static final int item_no_car = 0x7f0b008b;
        public static final int item_no_content = 0x7f0b008c;
        public static final int item_no_internet = 0x7f0b008d;
        public static final int item_placeholder = 0x7f0b0090;
        public static final int item_space = 0x7f0b0091;
        public static final int layout_public_load = 0x7f0b00a0;
        public static final int menu_layout_publish = 0x7f0b00a2;
        public static final int navbar_title = 0x7f0b00a3;
        /**
         * The notification_ entries form the consecutive run 0x7f0b00a4 to 0x7f0b00b2. The
         * passport_ entries continue the sequence from 0x7f0b00b3.
         */
        public static final int notification_action = 0x7f0b00a4;
        public static final int notification_action_tombstone = 0x7f0b00a5;
        public static final int notification_media_action = 0x7f0b00a6;
        public static final int notification_media_cancel_action = 0x7f0b00a7;
        public static final int notification_template_big_media = 0x7f0b00a8;
        public static final int notification_template_big_media_custom = 0x7f0b00a9;
        public static final int notification_template_big_media_narrow = 0x7f0b00aa;
        public static final int notification_template_big_media_narrow_custom = 0x7f0b00ab;
        public static final int notification_template_custom_big = 0x7f0b00ac;
        public static final int notification_template_icon_group = 0x7f0b00ad;
        public static final int notification_template_lines_media = 0x7f0b00ae;
        public static final int notification_template_media = 0x7f0b00af;
        public static final int notification_template_media_custom = 0x7f0b00b0;
        public static final int notification_template_part_chronometer = 0x7f0b00b1;
        public static final int notification_template_part_time = 0x7f0b00b2;
        public static final int passport_account_login_item = 0x7f0b00b3;
        public static final int passport_account_quick_register = 0x7f0b00b4;
        public static final int passport_account_register_success = 0x7f0b00b5;
        /**
         * passport_account_title here is 0x7f0b00b6, and ViewIds.passport_account_title is
         * 0x7f09016e. Passing the wrong one compiles, since both are plain ints.
         */
        public static final int passport_account_title = 0x7f0b00b6;
        public static final int passport_account_unactivated = 0x7f0b00b7;
        public static final int passport_activator_phone_layout_license__panel = 0x7f0b00b8;
        public static final int passport_activator_phone_login = 0x7f0b00b9;
        public static final int passport_activator_phone_register = 0x7f0b00ba;
        public static final int passport_activator_phones_layout = 0x7f0b00bb;
        public static final int passport_alert_dialog = 0x7f0b00bc;
        public static final int passport_alert_dialog_progress = 0x7f0b00bd;
        public static final int passport_area_code_list_item = 0x7f0b00be;
        public static final int passport_area_code_picker_fragment = 0x7f0b00bf;
        public static final int passport_captcha = 0x7f0b00c0;
        public static final int passport_getting_activator_phone = 0x7f0b00c1;
        public static final int passport_input_phone_vcode = 0x7f0b00c2;
        public static final int passport_input_reg_email = 0x7f0b00c3;
        public static final int passport_input_reg_password = 0x7f0b00c4;
        public static final int passport_license_activity = 0x7f0b00c5;
        public static final int passport_login_step2 = 0x7f0b00c6;
        /**
         * The passport_miui_provision entries run consecutively from 0x7f0b00c7 to 0x7f0b00e1,
         * between passport_login_step2 and passport_password.
         */
        public static final int passport_miui_provision_account_login_register_item = 0x7f0b00c7;
        public static final int passport_miui_provision_account_register_success = 0x7f0b00c8;
        public static final int passport_miui_provision_account_unactivated = 0x7f0b00c9;
        public static final int passport_miui_provision_activator_phone_login = 0x7f0b00ca;
        public static final int passport_miui_provision_activator_phone_login_info = 0x7f0b00cb;
        public static final int passport_miui_provision_activator_phone_register = 0x7f0b00cc;
        public static final int passport_miui_provision_activator_phones_layout = 0x7f0b00cd;
        public static final int passport_miui_provision_area_code_picker_fragment = 0x7f0b00ce;
        public static final int passport_miui_provision_captcha = 0x7f0b00cf;
        public static final int passport_miui_provision_continue_bottom_panel = 0x7f0b00d0;
        public static final int passport_miui_provision_input_reg_email = 0x7f0b00d1;
        public static final int passport_miui_provision_input_reg_password = 0x7f0b00d2;
        public static final int passport_miui_provision_login_bottom_panel = 0x7f0b00d3;
        public static final int passport_miui_provision_login_input_area = 0x7f0b00d4;
        public static final int passport_miui_provision_login_step2 = 0x7f0b00d5;
        public static final int passport_miui_provision_password = 0x7f0b00d6;
        public static final int passport_miui_provision_password_login_fragment = 0x7f0b00d7;
        public static final int passport_miui_provision_phone_info = 0x7f0b00d8;
        public static final int passport_miui_provision_phone_input_layout = 0x7f0b00d9;
        public static final int passport_miui_provision_phone_login_register_item = 0x7f0b00da;
        public static final int passport_miui_provision_phone_password_login = 0x7f0b00db;
        public static final int passport_miui_provision_phone_ticket_login = 0x7f0b00dc;
        public static final int passport_miui_provision_phone_ticket_reg = 0x7f0b00dd;
        public static final int passport_miui_provision_probably_recycle_phone = 0x7f0b00de;
        public static final int passport_miui_provision_registered_not_recycle_phone_login = 0x7f0b00df;
        public static final int passport_miui_provision_ticket_code = 0x7f0b00e0;
        public static final int passport_miui_provision_user_region = 0x7f0b00e1;
        public static final int passport_password = 0x7f0b00e2;
        public static final int passport_password_login = 0x7f0b00e3;
        public static final int passport_phone = 0x7f0b00e4;
        public static final int passport_phone_info = 0x7f0b00e5;
        public static final int passport_phone_password_login = 0x7f0b00e6;
        public static final int passport_phone_ticket_input_layout = 0x7f0b00e7;
        public static final int passport_phone_ticket_login = 0x7f0b00e8;
        public static final int passport_phone_ticket_register = 0x7f0b00e9;
        public static final int passport_probably_recycle_phone = 0x7f0b00ea;
        public static final int passport_probably_recycle_phone_content = 0x7f0b00eb;
        public static final int passport_progress_dialog = 0x7f0b00ec;
        public static final int passport_quick_login = 0x7f0b00ed;
        public static final int passport_reg_by_other_ways_dialog = 0x7f0b00ee;
        public static final int passport_reg_failed_used_email_dialog = 0x7f0b00ef;
        public static final int passport_register_success_content = 0x7f0b00f0;
        public static final int passport_registered_not_recycle_phone_login = 0x7f0b00f1;
        public static final int passport_user_region_layout = 0x7f0b00f2;
        /**
         * The placeholder_common_layout entries take consecutive values 0x7f0b00f3 to 0x7f0b00fa.
         */
        public static final int placeholder_common_layout_loading = 0x7f0b00f3;
        public static final int placeholder_common_layout_no_community = 0x7f0b00f4;
        public static final int placeholder_common_layout_no_data = 0x7f0b00f5;
        public static final int placeholder_common_layout_no_data_autoselect = 0x7f0b00f6;
        public static final int placeholder_common_layout_no_data_experience = 0x7f0b00f7;
        public static final int placeholder_common_layout_no_data_history = 0x7f0b00f8;
        public static final int placeholder_common_layout_no_data_msg = 0x7f0b00f9;
        public static final int placeholder_common_layout_no_data_star = 0x7f0b00fa;


        /**
         * placeholder_layout_network_error is 0x7f0b00fe. It is unrelated to
         * ViewIds.layout_network_error (0x7f090122), despite the shared wording.
         */
        public static final int placeholder_layout_network_error = 0x7f0b00fe;
        public static final int pull_refresh_layout = 0x7f0b0100;
        public static final int select_dialog_item_material = 0x7f0b0104;
        public static final int select_dialog_multichoice_material = 0x7f0b0105;
        public static final int select_dialog_singlechoice_material = 0x7f0b0106;
        public static final int sliding_tab = 0x7f0b0107;
        public static final int support_simple_spinner_dropdown_item = 0x7f0b0108;
        public static final int toast_layout = 0x7f0b0109;
        public static final int tooltip = 0x7f0b010a;
        public static final int top_toast_layout = 0x7f0b010b;
        public static final int top_toast_layout_include = 0x7f0b010c;
        /**
         * webview_base holds the highest value in this class, 0x7f0b0115, which is 2131427328 +
         * 277, or 2131427605. Any entry added after it that keeps the ascending order needs a
         * larger lower half.
         */
        public static final int webview_base = 0x7f0b0115;
    }
}
