// Stand-in for the maker's passport SDK (utils): work before sign-in; the region table is loaded.
package com.xiaomi.passport.utils;

import android.app.Activity;

public class LoginPreparer {
    private final Activity activity;

    public LoginPreparer(Activity activity) {
        this.activity = activity;
    }

    public void prepare() {
        AccountUtils.init(activity.getApplicationContext());
    }
}
