// Stand-in for the maker's passport SDK (v2.helper): reads the phone numbers of the SIM cards from
// the operator. This host has no SIM, so the lookup fails.
package com.xiaomi.passport.v2.helper;

import com.xiaomi.accountsdk.account.data.ActivatorPhoneInfo;

public class ActivatorPhoneLoader {
    public interface Callback {
        void onSuccess(ActivatorPhoneInfo phoneInfo);

        void onDualSuccess(ActivatorPhoneInfo primary, ActivatorPhoneInfo secondary);

        void onFailure();
    }

    public void loadActivatorPhone(Callback callback, boolean shouldSuicide) {
        callback.onFailure();
    }

    public void updateSlot(int slotId) {
    }
}
