/*
 * Runs the login screen. After the launch check it first tries to finish at once with an account
 * already on the device. Otherwise it adds a login fragment chosen from intent extras and the
 * device locale, registers with RegisterEventBus and runs LoginPreparer. The fragment reports back
 * through LoginCallback, and onLoginResult finishes with the pass id and service token as result
 * -1. Startup work runs through a LoginRunnableWrapper held in a field, so that permission results
 * can be forwarded to it.
 */
package com.xiaomi.passport.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.accountsdk.utils.LaunchChecker;
import com.xiaomi.passport.PassportConfig;
import com.xiaomi.passport.R;
import com.xiaomi.passport.config.RegisterEventBus;
import com.xiaomi.passport.register.DownloadAppConfigRunnable;
import com.xiaomi.passport.utils.BackgroundExecutor;
import com.xiaomi.passport.utils.FragmentHelper;
import com.xiaomi.passport.utils.FragmentSwitcher;
import com.xiaomi.passport.utils.LoginPreparer;
import com.xiaomi.passport.utils.LoginRunnableWrapper;
import com.xiaomi.passport.v2.ui.GetActivatorPhoneFragment;
import com.xiaomi.passport.v2.ui.PasswordLoginFragment;

import java.util.Locale;

public class LoginActivity extends BaseActivity implements BaseLoginFragment.LoginCallback {
    /**
     * Set once a login result arrives. After that, onResume no longer looks for an existing
     * account.
     */
    private boolean loginHandled;
    private LoginRunnableWrapper loginRunnableWrapper;
    private final int mode = 1;

    private boolean isAutoLoginRequested() {
        return getIntent().getBooleanExtra("extra_auto_login", false);
    }

    /**
     * The extra is removed after it is read, so it selects ConfirmPhoneFragment at most once per
     * intent, and later calls return false.
     */
    private boolean isRegisteredButNotRecycled() {
        boolean registeredButNotRecycled = getIntent().getBooleanExtra("registered_but_not_recycled_phone", false);
        getIntent().removeExtra("registered_but_not_recycled_phone");
        return registeredButNotRecycled;
    }

    /**
     * The config download runs on the background executor, but it is started through the login
     * wrapper, which is also the object that receives permission results.
     */
    private void runStartupTasks() {
        runWithLoginWrapper(new Runnable() {
            @Override
            public void run() {
                BackgroundExecutor.getExecutor().execute(new DownloadAppConfigRunnable(LoginActivity.this.getApplication()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!new LaunchChecker().canLaunch(this)) {
            finish();
            return;
        }
        // When an account is found the activity has already finished, so none of the setup below
        // runs.
        if (!tryAutoLoginWithAccount()) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.passport_login_title);
            }
            showLoginFragment();
            RegisterEventBus.register(null);
            new LoginPreparer(this).prepare();
        }
    }

    private void showLoginFragment() {
        runStartupTasks();
        BaseLoginFragment loginFragment = createLoginFragment();
        // Extras are null when the activity is launched without any. The fragment gets all the
        // extras plus the device's country code under extra_build_region_info.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("extra_build_region_info", Locale.getDefault().getCountry());

        loginFragment.setArguments(bundle);
        ((BaseLoginFragment) FragmentHelper.addFragmentAndReturn(getFragmentManager(), 16908290, loginFragment))
                .setCallback(this);
    }

    /**
     * The checks run in order: auto login first, then registered-but-not-recycled, then locale.
     * When auto login is requested, isRegisteredButNotRecycled is never called, so its extra stays
     * in the intent. Example: with neither extra set, country "US" gives
     * PhonePasswordLoginFragment and "CN" gives GetActivatorPhoneFragment.
     */
    protected BaseLoginFragment createLoginFragment() {
        if (isAutoLoginRequested()) {
            return new PasswordLoginFragment();
        }
        if (isRegisteredButNotRecycled()) {
            return new ConfirmPhoneFragment();
        }

        if (!TextUtils.equals(Locale.getDefault().getCountry(), Locale.CHINA.getCountry())) {
            return new PhonePasswordLoginFragment();
        }
        return new GetActivatorPhoneFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once a login result has been delivered, the existing account is not checked again.
        if (!loginHandled && tryAutoLoginWithAccount()) {
            return;
        }
        if (!PassportConfig.isDialogMode) {
            FragmentSwitcher.applyTransition(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (this.loginRunnableWrapper != null) {
            this.loginRunnableWrapper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // With no wrapper, for example after onDestroy cleared the field, permission results are
        // dropped.
        if (this.loginRunnableWrapper != null) {
            this.loginRunnableWrapper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    private void finishWithCredentials(String passId, String servceToken) {
        finishWithAccountResult(-1, passId, servceToken);
    }

    @Override // com.xiaomi.passport.ui.BaseLoginFragment.LoginCallback
    public void onLoginResult(String passId, String serviceToken, boolean mindNotify) {
        this.loginHandled = true;
        finishWithCredentials(passId, serviceToken);
    }

    @Override // com.xiaomi.passport.ui.BaseLoginFragment.LoginCallback
    public void runDeferred(Runnable task) {
        // The task runs at once on the calling thread, and a null task is ignored.
        if (task != null) {
            task.run();
        }
    }

    @Override // com.xiaomi.passport.ui.BaseLoginFragment.LoginCallback
    public void onStateChange(BaseLoginFragment.SessionListener sessionListener) {
    }

    public void runWithLoginWrapper(Runnable r) {
        newLoginRunnableWrapper(r).execute();
    }

    /**
     * This throws IllegalStateException off the main thread. Each call replaces the previous
     * wrapper, so only the most recent one receives permission results.
     */
    private LoginRunnableWrapper newLoginRunnableWrapper(Runnable r) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("newLoginRunnableWrapper should only be called from main thread.");
        }
        if (this.loginRunnableWrapper != null) {
            this.loginRunnableWrapper = null;
        }
        this.loginRunnableWrapper = new LoginRunnableWrapper.Builder().setType(1).setRunnable(r).setActivity(this)
                .build();
        return this.loginRunnableWrapper;
    }
}
