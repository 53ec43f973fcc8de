// Stand-in for the maker's account SDK (account.data): a registration by e-mail and password.
package com.xiaomi.accountsdk.account.data;

import android.app.Application;

public class RegisterRequest {
    public String email;
    public String password;
    public String captcha;
    public String captchaIck;
    public String region;

    public static class Builder {
        private final RegisterRequest r = new RegisterRequest();

        public Builder setEmail(String email) {
            r.email = email;
            return this;
        }

        public Builder setPassword(String password) {
            r.password = password;
            return this;
        }

        public Builder setCaptcha(String captcha, String ick) {
            r.captcha = captcha;
            r.captchaIck = ick;
            return this;
        }

        public Builder setContext(Application application) {
            return this;
        }

        public Builder setRegion(String region) {
            r.region = region;
            return this;
        }

        public RegisterRequest build() {
            return r;
        }
    }
}
