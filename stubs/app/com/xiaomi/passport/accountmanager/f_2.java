// Stand-in for the maker's passport SDK (com.xiaomi.passport.accountmanager): the account manager,
// backed by android.accounts.AccountManager and accounts of type "com.xiaomi".
package com.xiaomi.passport.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.xiaomi.passport.servicetoken.ServiceTokenFuture;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

public class f_2 {
    private static final String TYPE = "com.xiaomi";
    private static f_2 instance;

    private final AccountManager accountManager;
    private boolean useLocal;

    private f_2(Context context) {
        accountManager = AccountManager.get(context.getApplicationContext());
    }

    public static synchronized f_2 a(Context context) {
        if (instance == null) {
            instance = new f_2(context);
        }
        return instance;
    }

    /** Whether the local (app-private) account store is in use rather than the system one. */
    public boolean b() {
        return useLocal;
    }

    /** Switches to the system account store. */
    public void d() {
        useLocal = false;
    }

    /** The signed-in account, or null. */
    public Account e() {
        Account[] accounts = a(TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    public Account[] a(String type) {
        return accountManager.getAccountsByType(type);
    }

    /** Requests the service token of sid for the signed-in account. */
    public ServiceTokenFuture a(Context context, String sid) {
        return () -> {
            Account account = e();
            if (account == null) {
                return new ServiceTokenResult(null, null, ServiceTokenResult.b_2.ERROR_NO_ACCOUNT, null);
            }
            try {
                Bundle bundle = accountManager.getAuthToken(account, sid, null, false, null, null).getResult();
                Intent intent = bundle.getParcelable(AccountManager.KEY_INTENT);
                if (intent != null) {
                    return new ServiceTokenResult(null, null, ServiceTokenResult.b_2.ERROR_USER_INTERACTION_NEEDED, intent);
                }
                return new ServiceTokenResult(bundle.getString(AccountManager.KEY_AUTHTOKEN),
                        accountManager.getUserData(account, "cUserId"), ServiceTokenResult.b_2.ERROR_NONE, null);
            } catch (Exception ex) {
                return new ServiceTokenResult(null, null, ServiceTokenResult.b_2.ERROR_UNKNOWN, null);
            }
        };
    }

    /** Invalidates the token in result, so the next request fetches a new one. */
    public void a(Context context, ServiceTokenResult result) {
        if (result != null && result.serviceToken != null) {
            accountManager.invalidateAuthToken(TYPE, result.serviceToken);
        }
    }

    /** Starts the add-account flow of the authenticator for type. */
    public AccountManagerFuture<Bundle> a(String type, String sid, String[] features, Bundle options,
                                          Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        return accountManager.addAccount(type, sid, features, options, activity, callback, handler);
    }

    /** Removes the signed-in account, if any. */
    public void a(AccountManagerCallback<Boolean> callback, Handler handler) {
        Account account = e();
        if (account != null) {
            accountManager.removeAccount(account, callback, handler);
        }
    }
}
