// Stand-in for the maker's passport SDK (aidl): stores an account's new tokens.
package com.xiaomi.passport.aidl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.passport.task.TokenTask;
import com.xiaomi.passport.utils.AccountResultHelper;

public class NotificationTaskFactory {
    private final Context context;

    private NotificationTaskFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NotificationTaskFactory getInstance(Context context) {
        return new NotificationTaskFactory(context);
    }

    /** Keeps the new pass token with the account and tells the callback. */
    public void saveAccountInfo(AccountInfo info, TokenTask.TokenCallback callback) {
        Account account = AccountResultHelper.findAccount(context);
        boolean saved = account != null && account.name.equals(info.getUserId());
        if (saved) {
            AccountManager.get(context).setPassword(account, info.getPassToken());
        }
        callback.deliver(new TokenTask.TokenFuture(saved));
    }
}
