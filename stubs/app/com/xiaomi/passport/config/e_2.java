// Stand-in for the maker's passport SDK (com.xiaomi.passport.config): the passport API of one sid
// for the signed-in account, backed by android.accounts.AccountManager.
package com.xiaomi.passport.config;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.xiaomi.passport.accountmanager.f_2;

public class e_2 {
    public final Context context;
    public final Account account;
    public final String sid;

    private e_2(Context context, Account account, String sid) {
        this.context = context;
        this.account = account;
        this.sid = sid;
    }

    /** Null when no account is signed in. */
    public static e_2 a(Context context, String sid) {
        Account account = f_2.a(context).e();
        return account == null ? null : new e_2(context.getApplicationContext(), account, sid);
    }

    /** Refreshes the auth token: the cached one is invalidated, so the next use fetches a new one. */
    public void a(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        String token = accountManager.peekAuthToken(account, sid);
        if (token != null) {
            accountManager.invalidateAuthToken(account.type, token);
        }
    }
}
