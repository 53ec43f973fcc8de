// Stand-in for the maker's account SDK (account.data): a lookup of the account of a SIM's phone.
package com.xiaomi.accountsdk.account.data;

public class QueryPhoneInfoParams {
    public final ActivatorPhoneInfo activatorPhoneInfo;

    private QueryPhoneInfoParams(ActivatorPhoneInfo activatorPhoneInfo) {
        this.activatorPhoneInfo = activatorPhoneInfo;
    }

    public static class Builder {
        private ActivatorPhoneInfo activatorPhoneInfo;

        public Builder activatorPhoneInfo(ActivatorPhoneInfo info) {
            activatorPhoneInfo = info;
            return this;
        }

        public QueryPhoneInfoParams build() {
            return new QueryPhoneInfoParams(activatorPhoneInfo);
        }
    }
}
