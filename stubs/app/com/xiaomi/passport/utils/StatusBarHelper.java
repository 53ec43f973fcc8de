// Stand-in for the maker's passport SDK (utils): status bar colour of the sign-in screens.
package com.xiaomi.passport.utils;

import android.app.Activity;

public class StatusBarHelper {
    private final Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setDarkMode(boolean dark) {
    }

    public void setTransparent(boolean transparent) {
    }

    public void setStatusBarColor(int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
