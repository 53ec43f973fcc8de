/*
 * Holds the integer identifiers that gallery code uses to look up views and layouts, split into
 * two static nested holders: Id for view identifiers and Layout for layout identifiers. Most
 * entries are compile-time constants that javac copies into any class that reads them. A few are
 * blank finals filled in by static initializer blocks, so reading one of those loads and
 * initializes its nested holder at run time. There are no methods or mutable state, and the two
 * holders are independent, so the same simple name can carry a different value in each.
 */
package com.miui.media.auto.android.gallery;

/**
 * Declared final so no subclass can add or shadow entries. It has no declared constructor, so
 * javac supplies a default one, and its only members are the two nested holders.
 */
public final class GalleryResources {
    /**
     * Static nested holder, so its fields are read as GalleryResources.Id.name with no enclosing
     * instance. Its class initialization runs on its own, separately from that of GalleryResources
     * and Layout.
     */
    public static final class Id {
        /**
         * Each field initialized with a literal, like this one, is a constant variable. Callers
         * compile the number into their own code and may use it as a switch case label, so a
         * changed value reaches a caller only after that caller is recompiled.
         */
        public static final int FixedBehind = 2131296259;
        public static final int FixedFront = 2131296260;
        public static final int MatchLayout = 2131296262;
        public static final int Scale = 2131296265;
        public static final int Translate = 2131296266;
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
        public static final int actionbar_title = 2131296292;
        public static final int actions = 2131296293;
        public static final int activity_chooser_view_content = 2131296296;
        public static final int add = 2131296297;
        public static final int alertTitle = 2131296298;
        public static final int all = 2131296299;
        public static final int async = 2131296306;
        public static final int auto = 2131296307;
        public static final int auto_center = 2131296308;
        public static final int basic = 2131296309;
        public static final int bb_bottom_bar_appearance_id = 2131296310;
        public static final int bb_bottom_bar_background_overlay = 2131296311;
        public static final int bb_bottom_bar_color_id = 2131296312;
        public static final int bb_bottom_bar_icon = 2131296313;
        /**
         * Layout also declares bb_bottom_bar_item_container, with 2131427391 rather than
         * 2131296314. The simple name alone does not say which one is meant, so callers must
         * qualify it with Id or Layout.
         */
        public static final int bb_bottom_bar_item_container = 2131296314;
        public static final int bb_bottom_bar_outer_container = 2131296315;
        public static final int bb_bottom_bar_shadow = 2131296316;
        public static final int bb_bottom_bar_title = 2131296317;
        public static final int big = 2131296320;
        public static final int blocking = 2131296324;
        public static final int bottom = 2131296326;
        public static final int btn_add_match = 2131296330;
        public static final int btn_cancel = 2131296332;
        public static final int btn_submit = 2131296354;
        public static final int buttonPanel = 2131296359;
        public static final int cancel_action = 2131296361;
        public static final int center = 2131296365;
        public static final int centerCrop = 2131296366;
        public static final int centerInside = 2131296367;
        public static final int chains = 2131296370;
        public static final int checkbox = 2131296372;
        public static final int chronometer = 2131296375;
        /**
         * Layout has a field with the same name, but the value is 2131296389 here and 2131427399
         * there. Qualifying with the wrong holder silently yields a number from the other group
         * rather than a compile error.
         */
        public static final int common_divider_line = 2131296389;
        public static final int common_loading_text = 2131296390;
        public static final int community_question = 2131296393;
        public static final int community_talk = 2131296394;
        public static final int container = 2131296397;
        public static final int contentPanel = 2131296400;
        public static final int coordinator = 2131296405;
        public static final int custom = 2131296408;
        public static final int customPanel = 2131296409;
        public static final int decor_content_parent = 2131296410;
        public static final int default_activity_button = 2131296411;
        public static final int del_iv = 2131296412;
        public static final int design_bottom_sheet = 2131296416;
        public static final int design_menu_item_action_area = 2131296417;
        public static final int design_menu_item_action_area_stub = 2131296418;
        public static final int design_menu_item_text = 2131296419;
        public static final int design_navigation_view = 2131296420;
        public static final int edit_query = 2131296429;
        public static final int edit_select_rv = 2131296430;
        public static final int end = 2131296433;
        public static final int end_padder = 2131296434;
        public static final int et_nickname = 2131296448;
        public static final int expand_activities_button = 2131296454;
        public static final int expanded_menu = 2131296455;
        public static final int fill = 2131296459;
        public static final int fitBottomStart = 2131296464;
        public static final int fitCenter = 2131296465;
        public static final int fitEnd = 2131296466;
        public static final int fitStart = 2131296467;
        public static final int fitXY = 2131296468;
        public static final int fixed = 2131296469;
        public static final int focusCrop = 2131296475;
        public static final int forever = 2131296476;
        public static final int ghost_view = 2131296479;
        public static final int git_img = 2131296480;
        public static final int higher = 2131296487;
        public static final int home = 2131296488;
        public static final int icon = 2131296492;
        public static final int icon_group = 2131296493;
        public static final int image = 2131296496;
        public static final int info = 2131296515;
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
        public static final int line1 = 2131296553;
        public static final int line3 = 2131296554;
        public static final int linear = 2131296555;
        public static final int listMode = 2131296557;
        public static final int listView = 2131296558;
        public static final int list_item = 2131296559;
        public static final int loading_view = 2131296572;
        public static final int masked = 2131296578;
        public static final int media_actions = 2131296579;
        public static final int menu_publish = 2131296580;
        public static final int message = 2131296581;
        public static final int mini = 2131296585;
        public static final int multiply = 2131296589;
        public static final int navigation_bar = 2131296592;
        public static final int navigation_bar_container = 2131296593;
        public static final int navigation_header_container = 2131296594;
        public static final int none = 2131296598;
        public static final int normal = 2131296599;
        public static final int notification_background = 2131296600;
        public static final int notification_main_column = 2131296601;
        public static final int notification_main_column_container = 2131296602;
        public static final int packed = 2131296615;
        public static final int parallax = 2131296617;
        public static final int parent = 2131296618;
        public static final int parentPanel = 2131296619;
        public static final int parent_matrix = 2131296620;
        public static final int pin = 2131296642;
        public static final int progress_circular = 2131296648;
        public static final int progress_horizontal = 2131296649;
        public static final int progress_img = 2131296650;
        public static final int progress_text = 2131296651;
        public static final int publish = 2131296652;
        public static final int radio = 2131296653;
        public static final int rb_beta = 2131296658;
        public static final int rb_offline = 2131296659;
        public static final int rb_online = 2131296660;
        public static final int recyclerView = 2131296662;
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
        public static final int select_add = 2131296710;
        public static final int select_dialog_listview = 2131296711;
        public static final int select_title_tv = 2131296713;
        public static final int share = 2131296725;
        public static final int shortcut = 2131296728;
        public static final int slidable_content = 2131296736;
        public static final int slidable_panel = 2131296737;
        public static final int smallLabel = 2131296738;
        public static final int smart = 2131296739;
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
        public static final int toolbar = 2131296799;
        public static final int top = 2131296800;
        public static final int topPanel = 2131296801;
        public static final int top_toast = 2131296806;
        public static final int touch_outside = 2131296807;
        public static final int transition_current_scene = 2131296808;
        public static final int transition_layout_save = 2131296809;
        public static final int transition_position = 2131296810;
        public static final int transition_scene_layoutid_cache = 2131296811;
        public static final int transition_transform = 2131296812;
        public static final int tv_device_id = 2131296829;
        public static final int tv_empty_tips = 2131296833;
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
        public static final int view_no_network = 2131296914;
        public static final int view_object_tag = 2131296915;
        public static final int view_offset_helper = 2131296916;
        public static final int visible = 2131296918;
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
        public static final int wrap = 2131296942;
        public static final int wrap_content = 2131296943;
        /**
         * Blank final with no initializer, so unlike the literal entries above it is not a
         * constant variable. A caller reads it from Id at run time, which triggers Id's static
         * initialization, and it cannot appear as a switch case label.
         */
        public static final int swipe_back;
        static {
            swipe_back = 2131296761;
        }
        /**
         * Follows the same pattern as swipe_back: declared without a value and given 2131296514 by
         * the block right after it, so it is also read at run time.
         */
        public static final int indicator;

        static {
            // Static initializers run in the order they appear, top to bottom, when Id is first
            // initialized. None of these blocks reads another field, so the order does not change
            // any value.
            indicator = 2131296514;
        }
        /**
         * Declared blank and assigned 2131296531 below. Like the other blank finals, it takes its
         * value only when Id is initialized, not when a caller is compiled.
         */
        public static final int iv_image;

        static {
            iv_image = 2131296531;
        }
        /**
         * Declared blank and assigned 2131296529 in the next block. Moving that literal onto this
         * declaration would turn it into a constant variable that callers inline.
         */
        public static final int iv_download;

        static {
            iv_download = 2131296529;
        }

        static {
            // This block comes before the declaration of viewpager. Java accepts the forward
            // reference because the simple name is only the left side of an assignment; reading
            // viewpager here instead would be a compile error.
            viewpager = 2131296917;
        }

        /**
         * Holds 2131296917 from the block above. No static block in Id calls out to other code, so
         * nothing can observe this field before that assignment has run.
         */
        public static final int viewpager;

        static {
            // Assigns progress before its declaration, which is legal for the same reason as the
            // viewpager block. Each of these blocks must remain the only assignment to its field.
            progress = 2131296646;
        }

        /**
         * Ends up as 2131296646 once Id is initialized. Like the other blank finals, it is fetched
         * from Id at run time instead of being copied into callers.
         */
        public static final int progress;
    }



    /**
     * Static nested holder for layout identifiers, with its own class initialization independent
     * of Id. Its values are separate from Id's, so the same simple name in both holders does not
     * collide.
     */
    public static final class Layout {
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
         * Left without a value here and assigned 2131427369 by the static block near the end of
         * Layout. It is therefore read from Layout at run time rather than inlined into callers,
         * and cannot be a switch case label.
         */
        public static final int activity_image_gallery;
        /**
         * Not the same value as Id.bb_bottom_bar_item_container (2131296314). Code that passes
         * this number where a view identifier is expected gets the layout value, not the view one.
         */
        public static final int bb_bottom_bar_item_container = 2131427391;
        public static final int bb_bottom_bar_item_container_tablet = 2131427392;
        public static final int bb_bottom_bar_item_fixed = 2131427393;
        public static final int bb_bottom_bar_item_fixed_tablet = 2131427394;
        public static final int bb_bottom_bar_item_shifting = 2131427395;
        public static final int bb_bottom_bar_item_titleless = 2131427396;
        /**
         * Pairs by name with Id.common_divider_line, but the value differs (2131427399 here).
         * Always reference it through Layout when a layout identifier is wanted.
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
        public static final int dialog_base_custom = 2131427416;
        public static final int dialog_debug = 2131427417;
        public static final int dialog_growth_integral = 2131427418;
        public static final int dialog_integral_login = 2131427419;
        public static final int dialog_make_new_post = 2131427425;
        public static final int dialog_set_nickname = 2131427426;
        public static final int include_item_list_buttom = 2131427444;
        public static final int include_item_list_image = 2131427445;
        public static final int include_select_auto_ui = 2131427446;
        /**
         * Blank final like activity_image_gallery, given 2131427462 by the last static block.
         * Every entry around it is a literal constant that callers compile in directly.
         */
        public static final int item_image;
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
        public static final int placeholder_common_layout_loading = 2131427571;
        public static final int placeholder_common_layout_no_community = 2131427572;
        public static final int placeholder_common_layout_no_data = 2131427573;
        public static final int placeholder_common_layout_no_data_autoselect = 2131427574;
        public static final int placeholder_common_layout_no_data_experience = 2131427575;
        public static final int placeholder_common_layout_no_data_history = 2131427576;
        public static final int placeholder_common_layout_no_data_msg = 2131427577;
        public static final int placeholder_common_layout_no_data_star = 2131427578;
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

        static {
            // Runs when Layout is first initialized and supplies the only assignment
            // activity_image_gallery receives. Without it, the blank final would be unassigned and
            // compilation would fail.
            activity_image_gallery = 2131427369;
        }

        static {
            // Supplies the single assignment for item_image. It follows the block above in textual
            // order, but neither block reads the other's field, so their order does not affect the
            // results.
            item_image = 2131427462;
        }
    }
}
