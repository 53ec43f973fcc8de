// Stand-in for the maker's account SDK (account.data): a stored service token and its user.
package com.xiaomi.accountsdk.account.data;

public class ServiceTokenInfo {
    public final String userId;
    public final String serviceToken;

    private ServiceTokenInfo(String userId, String serviceToken) {
        this.userId = userId;
        this.serviceToken = serviceToken;
    }

    /** Reads "<userId>:<serviceToken>", as AccountStore keeps it; null for another form. */
    public static ServiceTokenInfo parse(String stored) {
        int colon = stored == null ? -1 : stored.indexOf(':');
        return colon > 0 ? new ServiceTokenInfo(stored.substring(0, colon), stored.substring(colon + 1)) : null;
    }
}
