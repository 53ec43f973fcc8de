// Stand-in for the maker's passport SDK: its holders of resource ids, backed by com.xiaomi.passport.R.
package com.xiaomi.passport;

public final class PassportRes {
    private PassportRes() {
    }

    public static final class IdRes {
        public static final int btn_continue = R.id.btn_continue;
        public static final int btn_login = R.id.btn_login;
        public static final int btn_password_confirm = R.id.btn_password_confirm;
        public static final int cancel = R.id.cancel;
        public static final int captcha_layout = R.id.captcha_layout;
        public static final int country_area = R.id.country_area;
        public static final int country_region = R.id.country_region;
        public static final int email = R.id.email;
        public static final int entry_to_quick_register = R.id.entry_to_quick_register;
        public static final int et_account_name = R.id.et_account_name;
        public static final int et_account_password = R.id.et_account_password;
        public static final int forgot_pwd = R.id.forgot_pwd;
        public static final int input_phone_num = R.id.input_phone_num;
        public static final int license = R.id.license;
        public static final int login_by_other_ways = R.id.login_by_other_ways;
        public static final int login_prompt = R.id.login_prompt;
        public static final int passport_get_back_pwd = R.id.passport_get_back_pwd;
        public static final int passport_login_instead_reg = R.id.passport_login_instead_reg;
        public static final int phone_account_name_area = R.id.phone_account_name_area;
        public static final int phone_region_iso = R.id.phone_region_iso;
        public static final int reg_by_email = R.id.reg_by_email;
        public static final int reg_by_other_phone = R.id.reg_by_other_phone;
        public static final int reg_by_slot1 = R.id.reg_by_slot1;
        public static final int reg_by_slot2 = R.id.reg_by_slot2;
        public static final int reg_via_sms_alert = R.id.reg_via_sms_alert;
        public static final int show_password_img = R.id.show_password_img;
    }

    public static final class LayoutRes {
        public static final int passport_input_reg_email = R.layout.passport_input_reg_email;
        public static final int passport_miui_provision_input_reg_email = R.layout.passport_miui_provision_input_reg_email;
        public static final int passport_miui_provision_phone_password_login = R.layout.passport_miui_provision_phone_password_login;
        public static final int passport_phone_password_login = R.layout.passport_phone_password_login;
        public static final int passport_reg_by_other_ways_dialog = R.layout.passport_reg_by_other_ways_dialog;
        public static final int passport_reg_failed_used_email_dialog = R.layout.passport_reg_failed_used_email_dialog;
    }

    public static final class StringRes {
        public static final int passport_access_denied = R.string.passport_access_denied;
        public static final int passport_activing_account = R.string.passport_activing_account;
        public static final int passport_change_phone_number = R.string.passport_change_phone_number;
        public static final int passport_checking_account = R.string.passport_checking_account;
        public static final int passport_downlink_reg = R.string.passport_downlink_reg;
        public static final int passport_error_dup_email = R.string.passport_error_dup_email;
        public static final int passport_error_email = R.string.passport_error_email;
        public static final int passport_error_empty_email = R.string.passport_error_empty_email;
        public static final int passport_error_empty_pwd = R.string.passport_error_empty_pwd;
        public static final int passport_error_empty_username = R.string.passport_error_empty_username;
        public static final int passport_error_illegal_pwd = R.string.passport_error_illegal_pwd;
        public static final int passport_error_invalid_dev_id = R.string.passport_error_invalid_dev_id;
        public static final int passport_error_invalid_phone_num = R.string.passport_error_invalid_phone_num;
        public static final int passport_error_network = R.string.passport_error_network;
        public static final int passport_error_phone_error = R.string.passport_error_phone_error;
        public static final int passport_error_server = R.string.passport_error_server;
        public static final int passport_error_sim_not_ready = R.string.passport_error_sim_not_ready;
        public static final int passport_error_unknown = R.string.passport_error_unknown;
        public static final int passport_find_password_on_web_msg = R.string.passport_find_password_on_web_msg;
        public static final int passport_forget_password = R.string.passport_forget_password;
        public static final int passport_pwd_generate_failure = R.string.passport_pwd_generate_failure;
        public static final int passport_pwd_generating = R.string.passport_pwd_generating;
        public static final int passport_re_register = R.string.passport_re_register;
        public static final int passport_reg_btn_using_other_phone = R.string.passport_reg_btn_using_other_phone;
        public static final int passport_reg_failed = R.string.passport_reg_failed;
        public static final int passport_register_restricted = R.string.passport_register_restricted;
        public static final int passport_select_reg_ways_title = R.string.passport_select_reg_ways_title;
        public static final int passport_send_too_many_code = R.string.passport_send_too_many_code;
        public static final int passport_skip_register = R.string.passport_skip_register;
        public static final int passport_uplink_reg = R.string.passport_uplink_reg;
        public static final int passport_wrong_vcode = R.string.passport_wrong_vcode;
    }
}
