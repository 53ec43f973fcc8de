// Stand-in for the maker's passport SDK: shared constants.
package com.xiaomi.passport;

public final class PassportConstants {
    /** The captcha type of e-mail registration. */
    public static final String REGISTER_CAPTCHA_TYPE = "register";

    private PassportConstants() {
    }
}
