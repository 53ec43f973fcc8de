// Stand-in for the maker's account SDK (account.exception): the login needs a picture captcha.
package com.xiaomi.accountsdk.account.exception;

public class NeedCaptchaException extends Exception {
    private final String captchaUrl;

    public NeedCaptchaException(String captchaUrl) {
        super("need captcha");
        this.captchaUrl = captchaUrl;
    }

    public String getCaptchaUrl() {
        return captchaUrl;
    }
}
