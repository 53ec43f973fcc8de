// Stand-in for the maker's account SDK (account.statistics): event statistics, written to the log only.
package com.xiaomi.accountsdk.account.statistics;

import com.xiaomi.accountsdk.utils.AccountLog;

public class AccountStatistics {
    private static final AccountStatistics INSTANCE = new AccountStatistics();

    public static AccountStatistics getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event, String value) {
        AccountLog.d("AccountStatistics", event + ": " + value);
    }
}
