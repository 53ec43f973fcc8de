/*
 * Shows the unactivated-account screen by hosting an AccountUnactivatedFragment, which gets the
 * skip-login flag and package name read from the launching intent. Leaving through the handled
 * menu item or the back key finishes with result code 0 through the base class. The base class
 * also hands that result to the authenticator response carried in the intent. An intent extra can
 * switch the back key off.
 */
package com.xiaomi.passport.ui;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.xiaomi.accountsdk.utils.LaunchChecker;
import com.xiaomi.passport.PassportConfig;
import com.xiaomi.passport.R;
import com.xiaomi.passport.utils.FragmentSwitcher;

public class AccountUnactivatedActivity extends BaseActivity {
    private String androidPackageName;
    private boolean disableBackKey;
    private boolean showSkipLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate so that the dialog theme is already set when
        // the base class sets up the window.
        if (PassportConfig.isDialogMode) {
            setTheme(R.style.Passport_Theme_Light_Dialog_FixedSize);
        }
        super.onCreate(savedInstanceState);
        // When the launch check fails, the activity finishes without reading extras or adding the
        // fragment.
        if (!new LaunchChecker().canLaunch(this)) {
            finish();
        } else {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.passport_title_reg);
            }
            Intent intent = getIntent();
            // Missing extras fall back to false for both flags and null for the package name, and
            // those values are passed on to the fragment unchanged.
            this.disableBackKey = intent.getBooleanExtra("extra_disable_back_key", false);
            this.androidPackageName = intent.getStringExtra("androidPackageName");
            this.showSkipLogin = intent.getBooleanExtra("extra_show_skip_login", false);
            addUnactivatedFragment(getFragmentManager());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!PassportConfig.isDialogMode) {
            FragmentSwitcher.applyTransition(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls, such as the authenticator response lookup in
        // finishWithAccountResult, see the newest intent. The fields read in onCreate are not
        // refreshed.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this one item id finishes with code 0. Every other item goes to the base handling.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finishWithResult(0);
        return true;
    }

    @Override
    public void onBackPressed() {
        // With the back key disabled the press is swallowed entirely. Neither finishWithResult nor
        // the base back handling runs, so no BackHandler is consulted either.
        if (!this.disableBackKey) {
            finishWithResult(0);
        }
    }

    private void addUnactivatedFragment(FragmentManager fragmentManager) {
        Fragment createFragment = new AccountUnactivatedFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_show_skip_login", this.showSkipLogin);
        bundle.putString("androidPackageName", this.androidPackageName);
        createFragment.setArguments(bundle);
        // replace swaps out any fragment already in that container. This runs on every onCreate
        // without a savedInstanceState check, so a recreated activity gets a fresh fragment.
        fragmentManager.beginTransaction().setTransition(4099).replace(16908290, createFragment, "unactivated").commit();
    }
}
