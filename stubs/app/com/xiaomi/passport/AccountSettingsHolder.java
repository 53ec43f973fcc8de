// Stand-in for the maker's passport SDK: the settings of the system's account app; there is none here.
package com.xiaomi.passport;

import com.xiaomi.passport.interfaces.AccountSettings;

public final class AccountSettingsHolder {
    private static AccountSettings accountSettings;

    private AccountSettingsHolder() {
    }

    public static AccountSettings getAccountSettings() {
        return accountSettings;
    }
}
