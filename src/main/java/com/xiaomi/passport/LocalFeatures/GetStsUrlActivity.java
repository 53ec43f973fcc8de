/*
 * Shows a StsUrlFragment as the whole content view, passing it the launching intent's extras,
 * after attaching the application to PassportNavigator.
 */
package com.xiaomi.passport.LocalFeatures;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.xiaomi.accountsdk.account.PassportNavigator;

public class GetStsUrlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PassportNavigator.attachApplication(getApplication());
        FragmentManager fManager = getFragmentManager();
        StsUrlFragment f = (StsUrlFragment) fManager.findFragmentByTag("sts_url");
        // On recreation the fragment manager already holds the "sts_url" fragment, so a new one is
        // added only on first creation and never stacked twice.
        if (f == null) {
            f = new StsUrlFragment();
            f.setArguments(getIntent().getExtras());
            fManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                    replace(android.R.id.content, f, "sts_url").commit();
        }
    }
}
