// Stand-in for the maker's account SDK (account): keeps the application for the SDK's helpers.
package com.xiaomi.accountsdk.account;

import android.app.Application;

public final class AccountSdkContext {
    private AccountSdkContext() {
    }

    public static void init(Application application) {
        PassportNavigator.setApplicationContext(application);
    }
}
