// Stand-in for the maker's account SDK (account.data): the check of a phone number before registering.
package com.xiaomi.accountsdk.account.data;

import android.app.Application;

public class VerifyRegisterPhoneParams {
    public String sid;
    public String verifyCode;
    public String userId;
    public String passToken;
    public String captcha;
    public String deviceId;
    public String region;
    public Application application;

    public static class Builder {
        private final VerifyRegisterPhoneParams p = new VerifyRegisterPhoneParams();

        public Builder setSidAndVerifyCode(String sid, String verifyCode) {
            p.sid = sid;
            p.verifyCode = verifyCode;
            return this;
        }

        public Builder setUserCredentials(String userId, String passToken, String captcha) {
            p.userId = userId;
            p.passToken = passToken;
            p.captcha = captcha;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            p.deviceId = deviceId;
            return this;
        }

        public Builder setRegion(String region) {
            p.region = region;
            return this;
        }

        public Builder setApplication(Application application) {
            p.application = application;
            return this;
        }

        public VerifyRegisterPhoneParams build() {
            return p;
        }
    }
}
