// Stand-in for the maker's passport SDK (ui): a login that must be confirmed on a web page ends with
// the account's pass token. The stand-in service asks for no confirmation, so the pass token kept
// with the signed-in account is used; without that account the login is cancelled.
package com.xiaomi.passport.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.passport.aidl.NotificationFlow;
import com.xiaomi.passport.utils.AccountResultHelper;

public abstract class NotificationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userName = NotificationFlow.getFromIntent(getIntent()).userName;
        Account account = AccountResultHelper.findAccount(this);
        String passToken = account != null && TextUtils.equals(account.name, userName)
                ? AccountManager.get(this).getPassword(account) : null;
        if (passToken != null) {
            onPassTokenLogin(userName, passToken);
        } else {
            onLoginCancelled();
        }
    }

    protected abstract void onPassTokenLogin(String userName, String passToken);

    protected abstract void onLoginCancelled();
}
