// Stand-in for the maker's passport SDK: the SIM cards and the accounts activated by SMS from them.
// This host has no SIM, so there is no manager and callers take their no-SIM paths.
package com.xiaomi.passport;

import com.xiaomi.accountsdk.account.data.UpLinkAccountInfo;

public abstract class SimInfoManager {
    public static SimInfoManager getInstance() {
        return null;
    }

    public abstract boolean isSimAvailable();

    public abstract int getActiveSimCount();

    public abstract int getSlotCount();

    public abstract boolean isSlotActive(int slot);

    public abstract UpLinkAccountInfo getUpLinkAccount(int slot);
}
