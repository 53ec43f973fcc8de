// Stand-in for the maker's account SDK (account): the application context of the SDK and the
// find-password page, which the stand-in service leaves to the web.
package com.xiaomi.accountsdk.account;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.xiaomi.passport.R;

public final class PassportNavigator {
    private static Context applicationContext;

    private PassportNavigator() {
    }

    public static void attachApplication(Application application) {
        setApplicationContext(application);
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** Tells the user to reset the password on the web. */
    public static void startFindPassword(Context context) {
        Toast.makeText(context, R.string.passport_find_password_on_web_msg, Toast.LENGTH_LONG).show();
    }
}
