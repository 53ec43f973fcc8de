// Stand-in for the maker's account SDK (account): the application context of the SDK and the
// find-password page, which here is the reset-password screen of this app.
package com.xiaomi.accountsdk.account;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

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

    /** Opens the password reset page of the registration screen. */
    public static void startFindPassword(Context context) {
        Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_REG");
        intent.setPackage(context.getPackageName());
        intent.putExtra("register_type_index", 2);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
