// Stand-in for the maker's account SDK (utils): whether the sign-in screen may open for its caller.
package com.xiaomi.accountsdk.utils;

import android.app.Activity;

public class LaunchChecker {
    /** Only this app starts its sign-in screens here, so every launch is allowed. */
    public boolean canLaunch(Activity activity) {
        return true;
    }
}
