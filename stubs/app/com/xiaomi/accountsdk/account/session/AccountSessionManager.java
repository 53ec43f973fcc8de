// Stand-in for the maker's account SDK (account.session): the screen whose sign-in is under way.
package com.xiaomi.accountsdk.account.session;

import android.app.Activity;

public class AccountSessionManager {
    private static final AccountSessionManager INSTANCE = new AccountSessionManager();
    private Activity activity;
    private String tag;

    public static AccountSessionManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public void detach() {
        activity = null;
        tag = null;
    }
}
