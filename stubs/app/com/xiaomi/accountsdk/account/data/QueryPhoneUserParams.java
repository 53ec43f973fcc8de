// Stand-in for the maker's account SDK (account.data): the account of a phone number, proven by an
// SMS code.
package com.xiaomi.accountsdk.account.data;

public class QueryPhoneUserParams {
    public final String phone;
    public final String verifyCode;

    private QueryPhoneUserParams(String phone, String verifyCode) {
        this.phone = phone;
        this.verifyCode = verifyCode;
    }

    public static class Builder {
        private String phone;
        private String verifyCode;

        public Builder phoneAndVerifyCode(String phone, String verifyCode) {
            this.phone = phone;
            this.verifyCode = verifyCode;
            return this;
        }

        public QueryPhoneUserParams build() {
            return new QueryPhoneUserParams(phone, verifyCode);
        }
    }
}
