// Stand-in for the maker's account SDK (account.data): the signed-in account as one service sees it.
package com.xiaomi.accountsdk.account.data;

public class ServiceAccount {
    public final String userId;
    public final String serviceId;

    public ServiceAccount(String userId, String serviceId) {
        this.userId = userId;
        this.serviceId = serviceId;
    }
}
