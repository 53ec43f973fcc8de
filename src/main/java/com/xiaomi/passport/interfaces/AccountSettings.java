/*
 * Read-only contract for two boolean states, an integer mode with a flag test, position-indexed
 * account infos and labels, and two intents.
 */
package com.xiaomi.passport.interfaces;

import android.content.Intent;

import com.xiaomi.accountsdk.account.data.AccountInfo;

public interface AccountSettings {

    boolean isAllowed();

    boolean isEnabled();

    int getMode();

    boolean isFlagSet(int flag);

    int getCount();

    AccountInfo getAccountInfo(int position);

    String getLabel(int position);

    Intent getLoginIntent();

    Intent getIntent();

}
