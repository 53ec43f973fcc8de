// Stand-in for the maker's account SDK (account.data): joins a service token and its security into one auth token.
package com.xiaomi.accountsdk.account.data;

public class SecurityTokenBuilder {
    private final String serviceToken;
    private final String security;

    private SecurityTokenBuilder(String serviceToken, String security) {
        this.serviceToken = serviceToken;
        this.security = security;
    }

    public static SecurityTokenBuilder of(String serviceToken, String security) {
        return new SecurityTokenBuilder(serviceToken, security);
    }

    public String encode() {
        return security == null ? serviceToken : serviceToken + "," + security;
    }
}
