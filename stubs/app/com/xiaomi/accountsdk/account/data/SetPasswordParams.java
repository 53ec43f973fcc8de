// Stand-in for the maker's account SDK (account.data): a password set for an account that has none.
package com.xiaomi.accountsdk.account.data;

public class SetPasswordParams {
    public final String accountName;
    public String password;
    public String ticket;
    public String userId;
    public String serviceId;
    public ServiceAccount serviceAccount;

    private SetPasswordParams(String accountName) {
        this.accountName = accountName;
    }

    public static class Builder {
        private final SetPasswordParams p;

        public Builder(String accountName) {
            p = new SetPasswordParams(accountName);
        }

        public Builder password(String v) { p.password = v; return this; }
        public Builder ticket(String v) { p.ticket = v; return this; }
        public Builder userId(String v) { p.userId = v; return this; }
        public Builder serviceId(String v) { p.serviceId = v; return this; }
        public Builder serviceAccount(ServiceAccount v) { p.serviceAccount = v; return this; }

        public SetPasswordParams build() {
            return p;
        }
    }
}
