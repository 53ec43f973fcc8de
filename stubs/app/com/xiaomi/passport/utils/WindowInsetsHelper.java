// Stand-in for the maker's passport SDK (utils): the status bar height, for the screens' top padding.
package com.xiaomi.passport.utils;

import android.app.Activity;
import android.content.res.Resources;

public class WindowInsetsHelper {
    private final Activity activity;

    public WindowInsetsHelper(Activity activity) {
        this.activity = activity;
    }

    public Insets getInsets() {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return new Insets(id > 0 ? res.getDimensionPixelSize(id) : 0);
    }

    public static class Insets {
        private final int statusBarHeight;

        Insets(int statusBarHeight) {
            this.statusBarHeight = statusBarHeight;
        }

        public int getStatusBarHeight(boolean translucent) {
            return translucent ? statusBarHeight : 0;
        }
    }
}
