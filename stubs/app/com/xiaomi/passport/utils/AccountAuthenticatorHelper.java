// Stand-in for the maker's passport SDK (utils): answers the account manager's add-account request.
package com.xiaomi.passport.utils;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public final class AccountAuthenticatorHelper {
    private AccountAuthenticatorHelper() {
    }

    public static void setAuthenticatorResult(Parcelable response, Bundle result) {
        if (!(response instanceof AccountAuthenticatorResponse)) {
            return;
        }
        AccountAuthenticatorResponse r = (AccountAuthenticatorResponse) response;
        if (result != null && result.containsKey(AccountManager.KEY_ACCOUNT_NAME)) {
            r.onResult(result);
        } else {
            r.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
        }
    }

    /** The sign-in screen again, for an account whose login must be confirmed. */
    public static Intent createLoginIntent(Activity activity, String userId, String passToken, boolean needNotice,
                                           String url, boolean showSkipLogin) {
        Intent intent = new Intent("com.xiaomi.account.action.XIAOMI_ACCOUNT_LOGIN");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_show_skip_login", showSkipLogin);
        return intent;
    }
}
