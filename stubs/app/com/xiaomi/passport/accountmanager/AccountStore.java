// Stand-in for the maker's passport SDK (accountmanager): the stored tokens of the signed-in account.
package com.xiaomi.passport.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class AccountStore {
    private final Context context;

    private AccountStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AccountStore getInstance(Context context) {
        return new AccountStore(context);
    }

    /** "<userId>:<serviceToken>" of the passport API, or null when none is stored. */
    public String getServiceToken(Account account) {
        String token = AccountManager.get(context).peekAuthToken(account, "passportapi");
        return token != null ? account.name + ":" + token : null;
    }
}
