/*
 * Base for login screens. onCreate reads the launch arguments into shared fields, filling in
 * defaults. onViewCreated may pad the view below the status bar, shows a locale-matched back
 * button when skip-login is on, and sets the action bar title. While resumed, the fragment is the
 * host's back-press handler and the session manager is attached; onPause undoes both. Login
 * results go to the host through a LoginCallback, either directly from notifyLoginSuccess or when
 * the verification activity started with request code 1 returns. Skipping and cancelling both end
 * the activity with a result code.
 */
package com.xiaomi.passport.ui;

import android.accounts.AccountAuthenticatorResponse;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.SecurityTokenBuilder;
import com.xiaomi.accountsdk.account.session.AccountSessionManager;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.passport.R;
import com.xiaomi.passport.config.AppConfig;
import com.xiaomi.passport.utils.AccountAuthenticatorHelper;
import com.xiaomi.passport.utils.AccountResultHelper;
import com.xiaomi.passport.utils.ErrorReporter;
import com.xiaomi.passport.utils.WindowInsetsHelper;

import java.util.Locale;

public abstract class BaseLoginFragment extends Fragment implements BackHandler {
    /**
     * May be null; every use below checks it first.
     */
    protected LoginCallback callback;
    protected boolean showSkipLogin;
    protected String serviceId;
    protected String appPackageName;
    protected String buildRegion;
    /**
     * Set by startVerification and read back in onActivityResult, so the flag survives the round
     * trip to the verification activity.
     */
    private boolean needNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String statKeySource = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            showSkipLogin = bundle.getBoolean("extra_show_skip_login", false);
            appPackageName = bundle.getString("androidPackageName");
            serviceId = bundle.getString("service_id");
            // The default applies only when the key is absent, giving China's country code "CN".
            buildRegion = bundle.getString("extra_build_region_info", Locale.CHINA.getCountry());
            statKeySource = bundle.getString("stat_key_source");
        }
        // Both missing and empty service ids fall back to "passportapi".
        serviceId = TextUtils.isEmpty(serviceId) ? "passportapi" : serviceId;
        appPackageName = !TextUtils.isEmpty(appPackageName) ? appPackageName : getActivity().getPackageName();
        if (!TextUtils.isEmpty(statKeySource)) {
            // With package "com.example" and source "setup", the value becomes "com.example:
            // setup". The three log helpers report this combined string.
            appPackageName += ": " + statKeySource;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) getActivity();
            // The padding goes on the fragment's root view, not on a single child.
            if (baseActivity.shouldFitSystemWindows()) {
                applyTopPadding(baseActivity, view);
            }
        }
        if (showSkipLogin) {
            // Only the language is compared, so any Chinese-language locale counts. The text
            // button is shown for Chinese and the image button otherwise, so at most one of the
            // two is visible.
            boolean isChineseLocale = TextUtils.equals(Locale.getDefault().getLanguage(), Locale.CHINA.getLanguage());
            View backChinaView = view.findViewById(R.id.btn_miui_provision_back);
            updateBackButton(backChinaView, isChineseLocale);
            View backGlobalView = view.findViewById(R.id.image_btn_miui_provision_back);
            updateBackButton(backGlobalView, !isChineseLocale);
        }
        ActionBar actionBar = getActivity().getActionBar();
        final int titleResId = getTitleResId();
        // A subclass can return -1 from getTitleResId to leave the action bar title unchanged.
        if (actionBar != null && titleResId != -1) {
            actionBar.setTitle(titleResId);
        }
    }

    protected void initSkipButton(View contentView) {
        TextView btnSkipLogin = contentView.findViewById(R.id.btn_skip_login);
        if (btnSkipLogin != null) {
            boolean skipLogin = true;
            if (getArguments() != null) {
                skipLogin = getArguments().getBoolean("skip_login", true);
            }
            // Visible only when both showSkipLogin and the "skip_login" argument (default true)
            // hold.
            btnSkipLogin.setVisibility(showSkipLogin && skipLogin ? View.VISIBLE : View.GONE);
            btnSkipLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipLogin();
                }
            });
        }
    }

    protected int getTitleResId() {
        return R.string.passport_title_reg;
    }

    private void updateBackButton(View backButton, boolean show) {
        // Layouts without this view are skipped silently.
        if (backButton == null) {
            return;
        }
        backButton.setVisibility(show ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    public static void applyTopPadding(Activity activity, View logo) {
        // Below KitKat no padding is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        WindowInsetsHelper windowInsetsHelper = new WindowInsetsHelper(activity);
        WindowInsetsHelper.Insets insets = windowInsetsHelper.getInsets();
        // The status bar height is added to the existing top padding, so each call on the same
        // view adds it again.
        logo.setPadding(logo.getPaddingLeft(), logo.getPaddingTop() + insets.getStatusBarHeight(true),
                logo.getPaddingRight(), logo.getPaddingBottom());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof FragmentHost) {
            ((FragmentHost) getActivity()).setBackPressHandler(this);
        }
        // The service id from the subclass's getServiceIdForLog is what the session manager is
        // attached with.
        AccountSessionManager.getInstance().attach(getActivity(), getServiceIdForLog());
    }

    @Override
    public void onPause() {
        // The handler is cleared only if this fragment is still the registered one, so a handler
        // set by another fragment in the meantime stays.
        if (getActivity() instanceof FragmentHost &&
                equals(((FragmentHost) getActivity()).getBackPressHandler())) {
            ((FragmentHost) getActivity()).setBackPressHandler(null);
        }
        // Detaching happens before super.onPause, mirroring onResume, which attaches after
        // super.onResume.
        AccountSessionManager.getInstance().detach();
        super.onPause();
    }

    @Override
    public boolean onBackPressed2() {
        // With an empty back stack, back ends the activity as cancelled and consumes the press.
        // Otherwise it returns false so the press is left to the caller.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            finishWithResult(Activity.RESULT_CANCELED);
            return true;
        }
        return false;
    }

    public void finishWithResult(int resultCode) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The extra may be absent; whatever is found is passed on unchanged.
        AccountAuthenticatorResponse response = activity.getIntent().getParcelableExtra(
                "accountAuthenticatorResponse");
        // The same result code reaches both the authenticator response and the activity result
        // before finishing.
        AccountAuthenticatorHelper.setAuthenticatorResult(response,
                AccountResultHelper.createResultBundle(resultCode, null, null));
        activity.setResult(resultCode);
        activity.finish();
    }

    protected void bindPolicyText(TextView policy, AppConfig.ConfigureId configureId, boolean defaultDisplay) {
        if (policy == null || configureId == null) {
            return;
        }
        AppConfig config = AppConfig.getInstance();
        // The text is replaced only when the config has non-empty text for this id. Visibility
        // always comes from the config's answer given defaultDisplay.
        setTextOrHide(policy, config.getText(configureId), config.getDisplay(configureId, defaultDisplay));
    }

    static void setTextOrHide(TextView textView, String text, boolean visible) {
        // Empty text keeps the view's current text, but the visibility is still applied.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected boolean isPolicyEnabled(AppConfig.ConfigureId configureId, boolean defaultDisplay) {
        AppConfig config = AppConfig.getInstance();
        return config.getDisplay(configureId, defaultDisplay);
    }

    protected void logEventWithFlag(String event, boolean googleOnly) {
        ErrorReporter.logWithFlag(event, googleOnly, showSkipLogin, appPackageName);
    }

    protected void logEventBasic(String event) {
        ErrorReporter.logBasic(event, showSkipLogin, appPackageName);
    }

    protected void logClickEvent(String event) {
        ErrorReporter.logClick(event, showSkipLogin, appPackageName);
    }

    protected void showErrorDialog(int defTitle, int defMessage) {
        // Without a live activity the dialog is not shown and only an error is logged.
        if (getActivity() == null || getActivity().isFinishing()) {
            AccountLog.error(getServiceIdForLog(), "detail attached activity not alive");
            return;
        }
        PassportDialogFragment dialog = new PassportDialogFragment.Builder(1)
                .setTitle(getString(defTitle))
                .setMessage(getString(defMessage))
                .build();
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.show(getActivity().getFragmentManager(), "detail message");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Matches the request code used in startVerification. The success click event is
            // logged before the result code is checked, so it is logged for any result.
            case 1:
                logClickEvent("do_identification_success");
                if (Activity.RESULT_OK == resultCode) {
                    if (null != callback) {
                        // A missing Intent gives null user id and token, which are still
                        // forwarded.
                        String userId = null != data ? data.getStringExtra("extra_user_id") : null;
                        String authToken = null != data ? data.getStringExtra("extra_authtoken") : null;
                        callback.onLoginResult(userId, authToken, needNotification);
                    }
                } else {
                    // Any result other than RESULT_OK, including cancellation, shows the relogin
                    // error.
                    showErrorDialog(R.string.passport_login_failed, R.string.passport_relogin_notice);
                }
                break;
        }
    }

    protected void startVerification(String userId, String passToken, boolean needNotice) {
        logClickEvent("need_notification");
        // Stored before launching so the later result can be forwarded with the same flag.
        this.needNotification = needNotice;
        Intent verifyIntent = AccountAuthenticatorHelper.createLoginIntent(getActivity(),
                userId, passToken, true, null, showSkipLogin);
        // Request code 1 routes the result to the branch in onActivityResult.
        startActivityForResult(verifyIntent, 1);
    }

    protected void notifyLoginSuccess(AccountInfo accountInfo, boolean needNotice) {
        if (null != callback) {
            // The service token and security value are encoded into one auth token string. Nothing
            // happens when no callback is set.
            SecurityTokenBuilder builder = SecurityTokenBuilder.of(accountInfo.getServiceToken(),
                    accountInfo.getSecurity());
            String authToken = builder.encode();
            callback.onLoginResult(accountInfo.getUserId(), authToken, needNotice);
        }
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    protected void runWithCallback(Runnable runnable) {
        if (null == runnable) {
            return;
        }

        // With a callback, the callback decides when the runnable runs. Without one, it runs
        // immediately on the calling thread.
        if (null != callback) {
            callback.runDeferred(runnable);
        } else {
            runnable.run();
        }
    }

    protected void skipLogin() {
        logSkipClick();
        runWithCallback(new Runnable() {
            @Override
            public void run() {
                boolean onlineSyncStatus = true;
                if (getArguments() != null) {
                    onlineSyncStatus = getArguments().getBoolean("extra_provision_sync_status", true);
                }
                // An online sync status (the default) asks for confirmation first. Otherwise the
                // activity finishes straight away.
                if (onlineSyncStatus) {
                    showSkipConfirmDialog();
                } else {
                    // Skipping is reported as RESULT_OK, not as a cancellation.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    protected void logSkipClick() {
        logClickEvent("provision_click_skip_login_btn");
    }

    /**
     * 显示跳过登录确认提示框
     */
    private void showSkipConfirmDialog() {
        PassportDialogFragment dialog = new PassportDialogFragment.Builder(1)
                .setTitle(getString(R.string.passport_skip_setup_account_title))
                .setMessage(getString(R.string.passport_skip_setup_account_msg))
                .build();
        // The confirm button has no action of its own; only the skip button below finishes the
        // activity.
        dialog.setPositiveButton(R.string.passport_confirm_login, null);
        dialog.setNegativeButton(R.string.passport_skip_login, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logConfirmSkip();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        // This dialog uses the fragment's manager, whereas showErrorDialog uses the activity's.
        dialog.show(getFragmentManager(), "SkipAlert");
    }

    protected void logConfirmSkip() {
        logClickEvent("provision_click_confirm_skip_login_btn");
    }

    protected boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    /**
     * Supplies the service id used both for error logs and for attaching the session manager.
     */
    protected abstract String getServiceIdForLog();

    public interface SessionListener {}

    /**
     * Implemented by the host. runDeferred lets it control when skip handling runs, and
     * onLoginResult receives every login outcome from this fragment.
     */
    public interface LoginCallback {
        void onStateChange(SessionListener listener);

        void runDeferred(Runnable runnable);

        void onLoginResult(String userId, String authtoken, boolean needNotice);
    }
}
