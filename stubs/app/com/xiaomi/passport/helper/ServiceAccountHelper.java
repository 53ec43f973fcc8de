// Stand-in for the maker's passport SDK (helper): the signed-in account for one service.
package com.xiaomi.passport.helper;

import android.accounts.Account;
import android.content.Context;

import com.xiaomi.accountsdk.account.data.ServiceAccount;
import com.xiaomi.passport.utils.AccountResultHelper;

public final class ServiceAccountHelper {
    private ServiceAccountHelper() {
    }

    public static ServiceAccount getServiceAccount(Context context, String serviceId) {
        Account account = AccountResultHelper.findAccount(context);
        return account != null ? new ServiceAccount(account.name, serviceId) : null;
    }
}
